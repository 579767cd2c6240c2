/*
 * Fetches the grid's current page and is started on a new thread by its callers. The result is
 * stored on the grid; a failed status posts GridPostTask through the grid's handler to show the
 * error, and success calls postUpdate. Any thrown exception dismisses the progress dialog, clears
 * loading and posts ErrorDialogTask2 with that exception.
 */
package unnamed;

import iskuld.com.client993540.view.CListGridView;

public final class GridLoadTask implements Runnable {
    final CListGridView grid;

    public GridLoadTask(CListGridView cListGridView) {
        this.grid = cListGridView;
    }

    @Override
    public final void run() {
        // Loading is set first so GridScrollListener does not start a second load while this one
        // runs.
        CListGridView.setLoading(this.grid, true);
        try {
            // The request, page and query params are read from the grid now, so callers must set
            // them before starting the thread.
            CListGridView.setResult(this.grid, AppLog.loadList(CListGridView.getHostActivity(this.grid), CListGridView.getRequest(this.grid), "", CListGridView.getPage(this.grid), 0, CListGridView.getQueryParams(this.grid)));
            CListGridView.setPending(this.grid, false);

            if (!CListGridView.getResult(this.grid).status.success) {
                ErrorInfo errorInfo = CListGridView.getResult(this.grid).status;
                CListGridView.getHandler(this.grid).post(new GridPostTask(this, errorInfo, errorInfo.message));
            } else {
                CListGridView.postUpdate(this.grid);
            }
        } catch (Exception e) {
            CListGridView.getProgressDialog(this.grid).dismiss();
            CListGridView.setLoading(this.grid, false);
            CListGridView.getHandler(this.grid).post(new ErrorDialogTask2(this, e));
        }
    }
}
