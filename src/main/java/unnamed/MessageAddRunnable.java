/*
 * Runs after a message was sent successfully. It appends the returned message to the end of the
 * history list, blanks its time when it falls within 20 minutes of lastTime, and empties the input
 * box. lastTime, seeded by HistoryListUpdateRunnable from the first history message, then moves to
 * this message's time.
 */
package unnamed;

import iskuld.com.client993540.view.WeShopMessageHistroyListView;

import java.text.ParseException;

final class MessageAddRunnable implements Runnable {
    private SendMessageTask task;
    private ApiResponse response;

    MessageAddRunnable(SendMessageTask task, ApiResponse response) {
        this.task = task;
        this.response = response;
    }

    @Override
    public final void run() {
        try {
            // With no lastTime the reference stays 0, the epoch, so the gap is huge and the time
            // is shown.
            long lastTime = 0L;
            if(WeShopMessageHistroyListView.getLastTime(this.task.refresher.listView) != null && !WeShopMessageHistroyListView.getLastTime(this.task.refresher.listView).equals("")) {
                lastTime = WeShopMessageHistroyListView.getDateFormat(this.task.refresher.listView).parse(WeShopMessageHistroyListView.getLastTime(this.task.refresher.listView)).getTime();
            }

            // For example, a lastTime of 10:00 and a reply at 10:12 give 12 minutes, so the time
            // is hidden, while a reply at 10:25 gives 25 and keeps it.
            long minutes = (WeShopMessageHistroyListView.getDateFormat(this.task.refresher.listView).parse(this.response.message.time).getTime() - lastTime) / 1000L / 60L;
            // Stored before blanking, so the next send compares against the real time.
            WeShopMessageHistroyListView.setLastTime(this.task.refresher.listView, this.response.message.time);
            // hide the time when it is less than 20 minutes after the previous message
            if(minutes < 20L) {
                this.response.message.time = "";
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        WeShopMessageHistroyListView.getMessages(this.task.refresher.listView).add(this.response.message);
        // If no history page has built an adapter yet, one is created over the shared list.
        // Otherwise the adapter is notified and the list scrolls to the new last row.
        if(this.task.refresher.listView.adapter == null) {
            MessageHistoryAdapter adapter = new MessageHistoryAdapter(this.task.refresher.listView, WeShopMessageHistroyListView.getActivity(this.task.refresher.listView), WeShopMessageHistroyListView.getMessages(this.task.refresher.listView));
            this.task.refresher.listView.adapter = adapter;
            WeShopMessageHistroyListView.getListView(this.task.refresher.listView).setAdapter(this.task.refresher.listView.adapter);
        } else {
            this.task.refresher.listView.adapter.notifyDataSetChanged();
            WeShopMessageHistroyListView.getListView(this.task.refresher.listView).setSelection(WeShopMessageHistroyListView.getMessages(this.task.refresher.listView).size() - 1);
        }

        // Cleared only here, after success, so a failed send leaves the text for another try.
        WeShopMessageHistroyListView.getInput(this.task.refresher.listView).setMessage("");
    }
}
