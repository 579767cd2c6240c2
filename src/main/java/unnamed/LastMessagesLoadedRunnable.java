/*
 * Posted by LoadLastMessagesTask when the response reports a failed status. When run, it shows the
 * response's status message as an error.
 */
package unnamed;

import iskuld.com.client993540.view.WeShopMessageLastListView;

final class LastMessagesLoadedRunnable implements Runnable {
    private LoadLastMessagesTask task;

    LastMessagesLoadedRunnable(LoadLastMessagesTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        WeShopMessageLastListView.showError(this.task.view, WeShopMessageLastListView.getActivity(this.task.view), WeShopMessageLastListView.getResponse(this.task.view).status.message);
    }
}
