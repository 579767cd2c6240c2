/*
 * Posted by SendMessageTask when the server rejects a sent message. When run, it shows the
 * response's status message as an error.
 */
package unnamed;

import iskuld.com.client993540.view.WeShopMessageHistroyListView;

final class MessageSentRunnable implements Runnable {
    private SendMessageTask task;
    private ApiResponse response;

    MessageSentRunnable(SendMessageTask task, ApiResponse response) {
        this.task = task;
        this.response = response;
    }

    @Override
    public final void run() {
        WeShopMessageHistroyListView.showError(this.task.refresher.listView, WeShopMessageHistroyListView.getActivity(this.task.refresher.listView), this.response.status.message);
    }
}
