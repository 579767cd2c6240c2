/*
 * Loads the next page when the grid is scrolled to its end, unless the last page is already loaded
 * or a load is running.
 */
package unnamed;

import android.widget.AbsListView;

import iskuld.com.client993540.view.CListGridView;

public final class GridScrollListener implements AbsListView.OnScrollListener {
    private CListGridView grid;

    public GridScrollListener(CListGridView cListGridView) {
        this.grid = cListGridView;
    }

    @Override
    public final void onScrollStateChanged(AbsListView absListView, int i) {
    }

    @Override
    public final void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // load the next page once the last row becomes visible
        if (visibleItemCount < totalItemCount && firstVisibleItem + visibleItemCount == totalItemCount && firstVisibleItem != CListGridView.getLastFirstVisible(this.grid)) {
            CListGridView.setLastFirstVisible(this.grid, firstVisibleItem);
            if (CListGridView.getPage(this.grid) < CListGridView.getPageCount(this.grid) && !CListGridView.isLoading(this.grid)) {
                // Refresh off makes GridDataUpdater append the new page instead of clearing the
                // lists.
                CListGridView.setRefresh(this.grid, false);
                CListGridView.advancePage(this.grid);
                CListGridView.getProgressDialog(this.grid).show();
                new Thread(CListGridView.getLoadTask(this.grid)).start();
            }
        }
    }
}
