/*
 * Accepts a coupon log entry on a background thread by calling the accept endpoint with logId and
 * the common parameters. When StatusInfo reports success it sends message 1 to the activity's
 * CouponHandler, which then reloads the coupons. A failed status or an exception sends nothing, so
 * the list stays as it was.
 */
package unnamed;

import android.os.Message;

import iskuld.com.client993540.MyCouponActivity;

public final class AcceptCouponRunnable implements Runnable{

    private MyCouponActivity activity2;
    private int logId;

    public AcceptCouponRunnable(MyCouponActivity activity,
            int logId) {
        this.activity2 = activity;
        this.logId = logId;
    }

    @Override
    public void run() {

        try {

            String url = ApiHelper.getServerUrl(MyCouponActivity.getContext(activity2), "") + "/weshop/coupon/WsAcceptCoupon.json?logId="
                    + logId + ApiHelper.getCommonParams(MyCouponActivity.getContext(activity2));
            ErrorInfo error = new ErrorInfo(HttpClient.request(MyCouponActivity.getContext(activity2), url, 0, true, false)
                    .optJSONObject("StatusInfo"));
            if (error.success) {
                // success
                Message message = new Message();
                // Code 1 is the only value CouponHandler acts on by reloading.
                message.what = 1;
                MyCouponActivity.getCouponHandler(activity2).sendMessage(message);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
