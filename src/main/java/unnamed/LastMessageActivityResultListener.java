/*
 * Reloads the last-messages list from page 1 when a returning activity reports result code 60235,
 * the code the history screen's listeners set.
 */
package unnamed;

import android.content.Intent;

import iskuld.com.client993540.view.WeShopMessageLastListView;

public final class LastMessageActivityResultListener implements ActivityResultCallback {
    private WeShopMessageLastListView listView;

    public LastMessageActivityResultListener(WeShopMessageLastListView listView) {
        this.listView = listView;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(resultCode == 60235) {
            // The list is emptied and the adapter notified before the page is reset, so the
            // background load refills it from the first page.
            WeShopMessageLastListView.getMessages(this.listView).clear();
            WeShopMessageLastListView.getAdapter(this.listView).notifyDataSetChanged();
            WeShopMessageLastListView.setPage(this.listView, 1);
            (new Thread(WeShopMessageLastListView.getLoadTask(this.listView))).start();
        }

    }
}
