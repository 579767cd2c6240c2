/*
 * Refresh callback that reloads the grid through CListGridView.reload each time refresh is called.
 */
package unnamed;

import iskuld.com.client993540.view.CListGridView;

public final class GridRetryCallback implements RefreshCallback {
    private CListGridView grid;

    public GridRetryCallback(CListGridView cListGridView) {
        this.grid = cListGridView;
    }

    @Override
    public final void refresh() {
        CListGridView.reload(this.grid);
    }
}
