/*
 * Toggles the NoOptimize preference between 0 and 1, retitles the menu item, and reloads content
 * from page 1 on a new thread running view.loadContent.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import iskuld.com.client993540.R;
import iskuld.com.client993540.view.ContentShowView;

public final class ToggleNoOptimizeListener implements MenuItem.OnMenuItemClickListener
{
  private ContentShowView view;

  public ToggleNoOptimizeListener(ContentShowView paramContentShowView)
  {
    view = paramContentShowView;
  }

  public final boolean onMenuItemClick(MenuItem paramMenuItem)
  {
      SharedPreferences sp = view.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
      SharedPreferences.Editor ed = sp.edit();
      
      // Adding one and taking mod 2 flips 0 to 1 and 1 to 0. A missing key counts as 0, so the
      // first tap stores (0+1)%2 = 1.
      int s = (sp.getInt("NoOptimize", 0)+1)%2;
      ed.putInt("NoOptimize", s);
      ed.commit();
      
      // With 0 stored, the item offers the raw page; with 1, it offers the optimized page.
      if(s==0)
      {
          paramMenuItem.setTitle(this.view.context.getString(R.string.content_raw_page));
      }
      else
      {
          paramMenuItem.setTitle(this.view.context.getString(R.string.content_optimized_page));
      }
    
      // The page is reset to 1 before the reload thread starts.
      this.view.CurrentPage = 1;
    
      Thread t = new Thread(this.view.loadContent);
      t.start();
      
      return false;
  }
}
