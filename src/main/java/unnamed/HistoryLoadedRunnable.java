/*
 * Posted by LoadHistoryTask when the history response reports a failed status. When run, it shows
 * the response's status message as an error.
 */
package unnamed;

import iskuld.com.client993540.view.WeShopMessageHistroyListView;

final class HistoryLoadedRunnable implements Runnable {
    private LoadHistoryTask task;

    HistoryLoadedRunnable(LoadHistoryTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        WeShopMessageHistroyListView.showError(this.task.view, WeShopMessageHistroyListView.getActivity(this.task.view), WeShopMessageHistroyListView.getHistoryResponse(this.task.view).status.message);
    }
}
