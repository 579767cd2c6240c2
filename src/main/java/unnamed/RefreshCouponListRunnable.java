/*
 * Reloads the activity's coupons through loadCoupons when run, so it can be posted to a handler to
 * refresh the list later.
 */
package unnamed;

import iskuld.com.client993540.MyCouponActivity;

/**
 * 刷新优惠券列表
 *
 */
public final class RefreshCouponListRunnable implements Runnable{

    private MyCouponActivity activity;

    public RefreshCouponListRunnable(MyCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MyCouponActivity.loadCoupons(activity);
    }

}
