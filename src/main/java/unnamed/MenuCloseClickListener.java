/*
 * A click handler that closes the given menu bar by calling BaseMenuBar.close and does nothing
 * else.
 */
package unnamed;

import android.view.View;

import iskuld.com.client993540.view.BaseMenuBar;

public final class MenuCloseClickListener implements View.OnClickListener {
    private BaseMenuBar menuBar;

    public MenuCloseClickListener(BaseMenuBar argMenuBar) {
        menuBar = argMenuBar;
    }

    public final void onClick(View paramView) {
        menuBar.close();
    }
}
