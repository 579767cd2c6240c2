/*
 * The refresh entry's handler fetches the menu bar's refresh listener and calls it, and does
 * nothing when none is set.
 */
package unnamed;

import android.view.View;

import iskuld.com.client993540.view.BaseMenuBar;

final class MenuRefreshClickListener implements View.OnClickListener {
    private MenuAdapter adapter;

    MenuRefreshClickListener(MenuAdapter argOwner) {
        adapter = argOwner;
    }

    public final void onClick(View view) {
        if (BaseMenuBar.getRefreshListener(adapter.menuBar) != null) {
            BaseMenuBar.getRefreshListener(adapter.menuBar).refresh();
        }
    }
}
