/*
 * Fetches a coupon list on a background thread, stores it on the activity as the usable coupons,
 * and posts either the list or the empty view to the UI handler. A failed status or an exception
 * posts nothing, so the screen keeps its previous state.
 */
package unnamed;

import iskuld.com.client993540.MyCouponActivity;

public final class LoadCouponListRunnable implements Runnable{

    final MyCouponActivity activity;

    public LoadCouponListRunnable(MyCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        try {

            String url = ApiHelper.getServerUrl(MyCouponActivity.getContext(activity), "") +
                    "/weshop/coupon/wsusercouponlist.json?ft=-2" + ApiHelper.getCommonParams(MyCouponActivity.getContext(activity));
            CouponListResult info = new CouponListResult(
                    HttpClient.request(MyCouponActivity.getContext(activity), url, 0, true, false));
            if (info.status.success) {
                // success
                MyCouponActivity.setUsableCoupons(activity, info.coupons);

                // A null list and an empty list both lead to the empty view.
                if (MyCouponActivity.getUsableCoupons(activity) != null &&
                        MyCouponActivity.getUsableCoupons(activity).size() > 0) {
                    MyCouponActivity.getUiHandler(activity).post(new ShowCouponListRunnable(this));
                } else {
                    MyCouponActivity.getUiHandler(activity).post(new ShowEmptyCouponRunnable(this));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
