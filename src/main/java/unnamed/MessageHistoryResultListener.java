/*
 * Sets the history activity's result to 60235 when status 4 is reported, so the last-messages list
 * reloads on return. Other statuses leave the result untouched.
 */
package unnamed;

import iskuld.com.client993540.view.WeShopMessageHistroyListView;

public final class MessageHistoryResultListener implements OnStatusListener {
    private WeShopMessageHistroyListView listView;

    public MessageHistoryResultListener(WeShopMessageHistroyListView listView) {
        this.listView = listView;
    }

    @Override
    public final void onStatus(int status) {
        if(status == 4) {
            WeShopMessageHistroyListView.getActivity(this.listView).setResult(60235);
        }

    }
}
