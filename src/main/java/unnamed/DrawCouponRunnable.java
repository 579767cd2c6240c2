package unnamed;

import iskuld.com.client993540.MyCouponActivity;

/**
 * Draws a coupon by key off the UI thread. Success and failure both post to the UI handler. An
 * exception posts nothing.
 */
public final class DrawCouponRunnable implements Runnable{

    final MyCouponActivity activity;
    private String couponKey;

    public DrawCouponRunnable(MyCouponActivity activity, String couponKey) {
        this.activity = activity;
        this.couponKey = couponKey;
    }

    @Override
    public void run() {

        try {

            // For example, key ABC gives the server URL plus
            // /weshop/coupon/WsDrawCoupon.json?key=ABC, followed by the suffix.
            String url = ApiHelper.getServerUrl(MyCouponActivity.getContext(activity), "")
                    + "/weshop/coupon/WsDrawCoupon.json?key=" + couponKey + ApiHelper.getCommonParams(MyCouponActivity.getContext(activity));

            DrawCouponResult result = new DrawCouponResult(
                    HttpClient.request(MyCouponActivity.getContext(activity), url, 0, true, false));

            if (result.status.success) {
                MyCouponActivity.getUiHandler(activity).post(new DrawCouponSuccessRunnable(this, result));
            } else {
                MyCouponActivity.getUiHandler(activity).post(new DrawCouponFailRunnable(this, result));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
