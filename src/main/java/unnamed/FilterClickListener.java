/*
 * Handles a click on the finish view by sending an action request from the hosting activity; the
 * clicked View itself is ignored.
 */
package unnamed;

import android.view.View;

import iskuld.com.client993540.view.WeShopFinishView;

public final class FilterClickListener implements View.OnClickListener {
    private WeShopFinishView view;

    public FilterClickListener(WeShopFinishView weShopFinishView) {
        this.view = weShopFinishView;
    }

    @Override
    public final void onClick(View v) {
        // A new ActionItem and a new task are built for each click, so clicks share no request
        // state.
        ActionItem action = new ActionItem();
        action.actionId = 232;
        action.actionParam = "FilterType=0";
        // Runs action 232 with the parameter FilterType=0 as an ActionRequestTask from the hosting
        // activity.
        new ActionRequestTask(WeShopFinishView.getActivity(this.view), action, 1, null, null, null).execute();
    }
}
