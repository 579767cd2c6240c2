/*
 * Posted by LoadLastMessagesTask when loading throws. When run, it shows the exception's message
 * as an error on the last-messages view's activity.
 */
package unnamed;

import iskuld.com.client993540.view.WeShopMessageLastListView;

final class LastMessagesLoadFailedRunnable implements Runnable {
    private LoadLastMessagesTask task;
    private Exception exception;

    LastMessagesLoadFailedRunnable(LoadLastMessagesTask task, Exception exception) {
        this.task = task;
        this.exception = exception;
    }

    @Override
    public final void run() {
        WeShopMessageLastListView.showError(this.task.view, WeShopMessageLastListView.getActivity(this.task.view), this.exception.getMessage());
    }
}
