/*
 * Toggles the ShowImg preference between 0 and 1, retitles the menu item, and reloads content from
 * page 1 on a new thread running view.loadContent.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import iskuld.com.client993540.R;
import iskuld.com.client993540.view.ContentShowView;

public final class ToggleShowImgListener implements MenuItem.OnMenuItemClickListener
{
  private ContentShowView view;

  public ToggleShowImgListener(ContentShowView paramContentShowView)
  {
    view = paramContentShowView;
  }

  public final boolean onMenuItemClick(MenuItem paramMenuItem)
  {
      SharedPreferences sp = view.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
      SharedPreferences.Editor ed = sp.edit();
      
      // The default here is 1, unlike NoOptimize, so the first tap stores (1+1)%2 = 0.
      int s = (sp.getInt("ShowImg", 1)+1)%2;
      ed.putInt("ShowImg", s);
      ed.commit();
      
      // With 0 stored, the item offers to show images; with 1, it offers to hide them.
      if(s==0)
      {
          paramMenuItem.setTitle(this.view.context.getString(R.string.content_show_images));
      }
      else
      {
          paramMenuItem.setTitle(this.view.context.getString(R.string.content_hide_images));
      }
    
      // The page is reset to 1 before the reload thread starts.
      this.view.CurrentPage = 1;
    
      Thread t = new Thread(this.view.loadContent);
      t.start();
      
      return false;
  }
}
