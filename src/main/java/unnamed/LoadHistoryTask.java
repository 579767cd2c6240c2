/*
 * Background Runnable that fetches one page of chat history, 10 messages per page, for the view's
 * current page and token. It stores the response on the view and then branches on its status.
 */
package unnamed;

import iskuld.com.client993540.view.WeShopMessageHistroyListView;

public final class LoadHistoryTask implements Runnable {
    final WeShopMessageHistroyListView view;

    public LoadHistoryTask(WeShopMessageHistroyListView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        WeShopMessageHistroyListView.setLoading(this.view, true);

        try {
            WeShopMessageHistroyListView.setHistoryResponse(this.view, AppLog.loadHistory(WeShopMessageHistroyListView.getActivity(this.view), WeShopMessageHistroyListView.getParams(this.view).token, 10, WeShopMessageHistroyListView.getPage(this.view)));
            // A failed status posts the status message to the UI thread through
            // HistoryLoadedRunnable, while success goes to finishLoading.
            if(!WeShopMessageHistroyListView.getHistoryResponse(this.view).status.success) {
                WeShopMessageHistroyListView.getContentView(this.view).post(new HistoryLoadedRunnable(this));
            } else {
                WeShopMessageHistroyListView.finishLoading(this.view);
            }
        } catch (final Exception e) {
            // On an exception the loading flag is cleared before the error is posted, so a later
            // scroll or tap can try again.
            WeShopMessageHistroyListView.setLoading(this.view, false);
            WeShopMessageHistroyListView.getContentView(this.view).post(new HistoryLoadFailedRunnable(this, e));
        }

    }
}
