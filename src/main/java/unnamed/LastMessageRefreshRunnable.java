/*
 * Appends a fetched page of last messages to the list view's shared message list and hides the
 * loading footer.
 */
package unnamed;

import android.view.View;

import iskuld.com.client993540.view.WeShopMessageLastListView;

import java.util.List;

public final class LastMessageRefreshRunnable implements Runnable {
    private WeShopMessageLastListView listView;

    public LastMessageRefreshRunnable(WeShopMessageLastListView listView) {
        this.listView = listView;
    }

    @Override
    public final void run() {
        // The footer is hidden even when the page is empty.
        WeShopMessageLastListView.getLoadingView(this.listView).setVisibility(View.GONE);
        if(WeShopMessageLastListView.getResponse(this.listView).messages.size() > 0) {
            for(MessageItem item : (List<MessageItem>)WeShopMessageLastListView.getResponse(this.listView).messages) {
                WeShopMessageLastListView.getMessages(this.listView).add(item);
            }

            // Later pages only notify the existing adapter. Page 1 builds a new MessageListAdapter
            // over the same shared list and attaches it, which also covers a reload after the list
            // was cleared.
            if(WeShopMessageLastListView.getPage(this.listView) > 1) {
                WeShopMessageLastListView.getAdapter(this.listView).notifyDataSetChanged();
            } else {
                WeShopMessageLastListView.setAdapter(this.listView, new MessageListAdapter(this.listView, WeShopMessageLastListView.getActivity(this.listView), WeShopMessageLastListView.getInflater(this.listView), WeShopMessageLastListView.getMessages(this.listView)));
                WeShopMessageLastListView.getListView(this.listView).setAdapter(WeShopMessageLastListView.getAdapter(this.listView));
            }

        }
    }
}
