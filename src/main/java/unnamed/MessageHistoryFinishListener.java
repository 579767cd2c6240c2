/*
 * On finish, sets the history activity's result to 60235, which LastMessageActivityResultListener
 * treats as a cue to reload.
 */
package unnamed;

import iskuld.com.client993540.view.WeShopMessageHistroyListView;

public final class MessageHistoryFinishListener implements OnFinishListener {
    private WeShopMessageHistroyListView listView;

    public MessageHistoryFinishListener(WeShopMessageHistroyListView listView) {
        this.listView = listView;
    }

    @Override
    public final void onFinish() {
        WeShopMessageHistroyListView.getActivity(this.listView).setResult(60235);
    }
}
