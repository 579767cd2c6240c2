/*
 * On a click, sends action 240 addressed to the user id given at construction, as an
 * ActionRequestTask from the finish view's activity.
 */
package unnamed;

import android.view.View;

import iskuld.com.client993540.view.WeShopFinishView;

public final class MessageToUserClickListener implements View.OnClickListener {
    private WeShopFinishView view;
    // 点击的用户ID
    private long userId;

    public MessageToUserClickListener(WeShopFinishView weShopFinishView, long uid) {
        this.view = weShopFinishView;
        this.userId = uid;
    }

    @Override
    public final void onClick(View arg0) {
        ActionItem action = new ActionItem();
        action.actionId = 240;
        // The parameter starts with an ampersand; for example, uid 42 gives "&toUID=42", unlike
        // FilterClickListener's "FilterType=0".
        action.actionParam = "&toUID=" + this.userId;
        new ActionRequestTask(WeShopFinishView.getActivity(view), action, 0, null, null, null).execute();
    }
}
