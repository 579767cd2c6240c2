/*
 * Merges one fetched page of chat history into the history view's shared message list. The
 * response's messages are taken in order and each is inserted at index 0, so their order is
 * reversed at the top of the list. Along the way, a message's time is cleared when it lies within
 * 20 minutes of the message handled just before it. A placeholder with messageId 0 at index 0
 * marks that more pages remain. It is removed before the merge and added again afterwards when
 * paging.total exceeds the current page. Page 1 builds a fresh adapter, and later pages reuse the
 * attached one.
 */
package unnamed;

import iskuld.com.client993540.view.WeShopMessageHistroyListView;

import java.text.ParseException;

public final class HistoryListUpdateRunnable implements Runnable {
    private WeShopMessageHistroyListView listView;

    public HistoryListUpdateRunnable(WeShopMessageHistroyListView listView) {
        this.listView = listView;
    }

    @Override
    public final void run() {
        // drop the "load more" placeholder at the top
        if(WeShopMessageHistroyListView.getMessages(this.listView).size() > 0 && ((ChatMessage)WeShopMessageHistroyListView.getMessages(this.listView).get(0)).messageId == 0L) {
            WeShopMessageHistroyListView.getMessages(this.listView).remove(0);
        }

        // An empty page changes no rows but still falls through to clear the loading flag and
        // update the paging state below.
        if(WeShopMessageHistroyListView.getHistoryResponse(this.listView).messages.size() > 0) {
            // On page 1 both timestamps start from the response's first message, so that message's
            // gap is zero and its time is hidden. lastTime is the reference MessageAddRunnable
            // compares newly sent messages against.
            if(WeShopMessageHistroyListView.getPage(this.listView) == 1) {
                WeShopMessageHistroyListView.setFirstTime(this.listView, ((ChatMessage)WeShopMessageHistroyListView.getHistoryResponse(this.listView).messages.get(0)).time);
                WeShopMessageHistroyListView.setLastTime(this.listView, ((ChatMessage)WeShopMessageHistroyListView.getHistoryResponse(this.listView).messages.get(0)).time);
            }

            for(int i = 0; i < WeShopMessageHistroyListView.getHistoryResponse(this.listView).messages.size(); ++i) {
                ChatMessage message = (ChatMessage)WeShopMessageHistroyListView.getHistoryResponse(this.listView).messages.get(i);

                try {
                    // Minutes are the following message's time minus this message's time, floored.
                    // For example, 10:00 and 09:45 give 15, so the time is hidden.
                    long minutes = (WeShopMessageHistroyListView.getDateFormat(this.listView).parse(WeShopMessageHistroyListView.getFirstTime(this.listView)).getTime() - WeShopMessageHistroyListView.getDateFormat(this.listView).parse(message.time).getTime()) / 1000L / 60L;
                    // firstTime is advanced to the raw timestamp before it may be blanked, so the
                    // next message is compared with this one's real time.
                    WeShopMessageHistroyListView.setFirstTime(this.listView, message.time);
                    // hide the time when it is less than 20 minutes before the following message
                    if(minutes < 20L) {
                        message.time = "";
                    }
                } catch (ParseException e) {
                    // An unparsable timestamp leaves the time shown, and the message is still
                    // inserted below.
                    e.printStackTrace();
                }

                WeShopMessageHistroyListView.getMessages(this.listView).add(0, WeShopMessageHistroyListView.getHistoryResponse(this.listView).messages.get(i));
            }

            // For example, total 3 on page 2 adds the placeholder again, while on page 3 it is not
            // added, so the load-more row disappears.
            if(WeShopMessageHistroyListView.getHistoryResponse(this.listView).paging.total > WeShopMessageHistroyListView.getPage(this.listView)) {
                ChatMessage placeholder = new ChatMessage();
                WeShopMessageHistroyListView.getMessages(this.listView).add(0, placeholder);
            }

            if(WeShopMessageHistroyListView.getPage(this.listView) > 1) {
                // Later pages reuse the adapter already on the ListView and point it at the same
                // shared list. Selecting the response's message count lands at the boundary
                // between the new rows and the old ones, so the view does not jump to the top.
                this.listView.adapter = (MessageHistoryAdapter)WeShopMessageHistroyListView.getListView(this.listView).getAdapter();
                this.listView.adapter.items = WeShopMessageHistroyListView.getMessages(this.listView);
                this.listView.adapter.notifyDataSetChanged();
                WeShopMessageHistroyListView.getListView(this.listView).setSelection(WeShopMessageHistroyListView.getHistoryResponse(this.listView).messages.size());
            } else {
                // The first page creates the adapter and asks for the position at getCount(),
                // scrolling to the end of the list.
                this.listView.adapter = new MessageHistoryAdapter(this.listView, WeShopMessageHistroyListView.getActivity(this.listView), WeShopMessageHistroyListView.getMessages(this.listView));
                WeShopMessageHistroyListView.getListView(this.listView).setAdapter(this.listView.adapter);
                WeShopMessageHistroyListView.getListView(this.listView).setSelection(this.listView.adapter.getCount());
            }
        }

        // Runs whether or not the page had messages. It records the total page count used by the
        // scroll listener and replaces firstTime with paging.lastTime for the next older page.
        WeShopMessageHistroyListView.setLoading(this.listView, false);
        WeShopMessageHistroyListView.setPageCount(this.listView, WeShopMessageHistroyListView.getHistoryResponse(this.listView).paging.total);
        WeShopMessageHistroyListView.setFirstTime(this.listView, WeShopMessageHistroyListView.getHistoryResponse(this.listView).paging.lastTime);
    }
}
