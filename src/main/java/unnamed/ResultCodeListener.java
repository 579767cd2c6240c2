/*
 * Sets result code 1 on the finish view's hosting activity when the callback reports code 4; any
 * other code leaves the activity's result unchanged.
 */
package unnamed;

import iskuld.com.client993540.view.WeShopFinishView;

// 按返回的code设置结果
public final class ResultCodeListener implements ResultCodeCallback {
    private WeShopFinishView view;

    public ResultCodeListener(WeShopFinishView weShopFinishView) {
        this.view = weShopFinishView;
    }

    @Override
    public final void onResultCode(int code) {
        if (code == 4) {
            WeShopFinishView.getActivity(view).setResult(1);
        }
    }
}
