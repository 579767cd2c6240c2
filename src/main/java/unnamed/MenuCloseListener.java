/*
 * Closes the options menu of the ContentShowView's activity when the item is clicked.
 */
package unnamed;

import android.view.MenuItem;

import iskuld.com.client993540.view.ContentShowView;

public final class MenuCloseListener implements MenuItem.OnMenuItemClickListener {
  private ContentShowView view;

  public MenuCloseListener(ContentShowView view) {
    this.view = view;
  }
  
  @Override
  public final boolean onMenuItemClick(MenuItem item) {
    this.view.context.closeOptionsMenu();
    // Returning false leaves the click unconsumed, so normal menu handling may still run.
    return false;
  }
}
