/*
 * Scroll listener for the chat history ListView that starts loading the next older page once the
 * top row is visible.
 */
package unnamed;

import android.widget.AbsListView;

import iskuld.com.client993540.view.WeShopMessageHistroyListView;

public final class MessageHistoryScrollListener implements AbsListView.OnScrollListener {
    private WeShopMessageHistroyListView listView;

    public MessageHistoryScrollListener(WeShopMessageHistroyListView listView) {
        this.listView = listView;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // load older messages when scrolled to the top
        if(WeShopMessageHistroyListView.getPage(this.listView) < WeShopMessageHistroyListView.getPageCount(this.listView) && !WeShopMessageHistroyListView.isLoading(this.listView) && firstVisibleItem == 0) {
            // For example, on page 1 of 3 with no load running, reaching row 0 starts a thread,
            // while on page 3 of 3 nothing happens. The loading check keeps a second thread from
            // starting while one runs.
            WeShopMessageHistroyListView.startLoading(this.listView);
            (new Thread(WeShopMessageHistroyListView.getLoadTask(this.listView))).start();
        }

    }
}
