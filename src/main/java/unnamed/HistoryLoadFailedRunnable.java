/*
 * Posted by LoadHistoryTask when loading history throws. When run, it shows the exception's
 * message as an error on the history view's activity.
 */
package unnamed;

import iskuld.com.client993540.view.WeShopMessageHistroyListView;

final class HistoryLoadFailedRunnable implements Runnable {
    private LoadHistoryTask task;
    private Exception exception;

    HistoryLoadFailedRunnable(LoadHistoryTask task, Exception exception) {
        this.task = task;
        this.exception = exception;
    }

    @Override
    public final void run() {
        WeShopMessageHistroyListView.showError(this.task.view, WeShopMessageHistroyListView.getActivity(this.task.view), this.exception.getMessage());
    }
}
