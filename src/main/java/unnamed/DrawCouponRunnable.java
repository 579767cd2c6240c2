package unnamed;

import android.widget.Toast;

import iskuld.com.client993540.MyCouponActivity;

/**
 * Draws a coupon by key off the UI thread. Success, failure and an exception all post to the UI
 * handler.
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

        } catch (final Exception e) {
            e.printStackTrace();
            // The draw dialog closes on an error too, and the error is told.
            MyCouponActivity.getUiHandler(activity).post(new Runnable() {
                public void run() {
                    MyCouponActivity.getDrawDialog(activity).dismiss();
                    Toast.makeText(MyCouponActivity.getContext(activity), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

}
