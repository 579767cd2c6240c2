/*
 * Flips the NightMode flag in the htmlshow preferences and retitles the menu item to offer the
 * other mode. It then reloads content from page 1 on a new thread running view.loadContent.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import iskuld.com.client993540.R;
import iskuld.com.client993540.view.ContentShowView;

public final class ToggleNightModeListener implements MenuItem.OnMenuItemClickListener
{
  private ContentShowView view;

  public ToggleNightModeListener(ContentShowView paramContentShowView)
  {
    view = paramContentShowView;
  }

  public final boolean onMenuItemClick(MenuItem paramMenuItem)
  {
      SharedPreferences sp = this.view.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
      SharedPreferences.Editor ed = sp.edit();
      
      // A missing key counts as false, so the first tap turns night mode on.
      boolean b = !sp.getBoolean("NightMode", false);
      ed.putBoolean("NightMode", b);
      // commit completes the write before the reload thread below is started.
      ed.commit();
      
      // While night mode is on, the item offers day mode, and the reverse.
      if(b)
      {
          paramMenuItem.setTitle(this.view.context.getString(R.string.content_day_mode));
      }
      else
      {
          paramMenuItem.setTitle(this.view.context.getString(R.string.content_night_mode));
      }
    
      // Each toggle restarts the content at page 1.
      this.view.CurrentPage = 1;
    
      Thread t = new Thread(this.view.loadContent);
      t.start();
      
      return false;
  }
}
