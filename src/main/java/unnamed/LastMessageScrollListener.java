/*
 * Starts loading the next page of the last-messages list when the user scrolls to its bottom.
 */
package unnamed;

import android.view.View;

import iskuld.com.client993540.view.WeShopMessageLastListView;

public final class LastMessageScrollListener implements ScrollListener {
    private WeShopMessageLastListView listView;

    public LastMessageScrollListener(WeShopMessageLastListView listView) {
        this.listView = listView;
    }

    @Override
    public final void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // load the next page when scrolled to the bottom
        if(visibleItemCount < totalItemCount && firstVisibleItem + visibleItemCount == totalItemCount && WeShopMessageLastListView.getPage(this.listView) < WeShopMessageLastListView.getTotalPages(this.listView) && !WeShopMessageLastListView.isLoading(this.listView)) {
            // All four conditions must hold. For example, 20 items with 8 visible from index 12
            // trigger a load, but 8 items that are all visible do not, since visibleItemCount is
            // not below totalItemCount.
            WeShopMessageLastListView.startLoading(this.listView);
            WeShopMessageLastListView.getLoadingView(this.listView).setVisibility(View.VISIBLE);
            (new Thread(WeShopMessageLastListView.getLoadTask(this.listView))).start();
        }

    }
}
