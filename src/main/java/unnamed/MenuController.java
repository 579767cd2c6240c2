/*
 * Hands a menu to the content view and rebuilds the menu there.
 */
package unnamed;

import android.view.Menu;

import iskuld.com.client993540.view.ContentShowView;

public class MenuController {
  public final ContentShowView view;

  public MenuController(final ContentShowView view) {
    this.view = view;
  }

  public void updateMenu(final Menu menu) {
    view.mMenu = menu;
    // The flag passed is true only when OrgURL is non-empty.
    view.reloadMenu(!view.OrgURL.equals(""));
  }
}
