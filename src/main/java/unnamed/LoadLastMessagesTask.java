/*
 * Background Runnable that fetches one page of last messages, 20 per page, for the view's current
 * page and stores the response on the view.
 */
package unnamed;

import iskuld.com.client993540.view.WeShopMessageLastListView;

public final class LoadLastMessagesTask implements Runnable {
    final WeShopMessageLastListView view;

    public LoadLastMessagesTask(WeShopMessageLastListView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        WeShopMessageLastListView.setLoading(this.view, true);

        try {
            WeShopMessageLastListView.setResponse(this.view, AppLog.loadLastMessages(WeShopMessageLastListView.getActivity(this.view), 20, WeShopMessageLastListView.getPage(this.view)));
            // A failed status posts the status message to the UI thread, while success goes to
            // onNoMoreData.
            if(!WeShopMessageLastListView.getResponse(this.view).status.success) {
                WeShopMessageLastListView.getContentView(this.view).post(new LastMessagesLoadedRunnable(this));
            } else {
                WeShopMessageLastListView.onNoMoreData(this.view);
            }
        } catch (final Exception e) {
            e.printStackTrace();
            // On an exception the loading flag is cleared before the error is posted, so a later
            // scroll can try again.
            WeShopMessageLastListView.setLoading(this.view, false);
            WeShopMessageLastListView.getContentView(this.view).post(new LastMessagesLoadFailedRunnable(this, e));
        }

    }
}
