/*
 * When onFinish fires, sets result code 1 on the finish view's hosting activity, which Android
 * returns to whichever activity started it for a result.
 */
package unnamed;

import iskuld.com.client993540.view.WeShopFinishView;

public final class FinishListener implements FinishCallback {
    private WeShopFinishView view;

    public FinishListener(WeShopFinishView weShopFinishView) {
        this.view = weShopFinishView;
    }

    @Override
    public final void onFinish() {
        WeShopFinishView.getActivity(view).setResult(1);
    }
}
