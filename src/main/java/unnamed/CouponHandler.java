/*
 * Handles messages on the looper of the thread that created it. Code 1 reloads the activity's
 * coupons, and every message, whatever its code, is also passed on to the base handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import iskuld.com.client993540.MyCouponActivity;

/**
 * 优惠券处理
 *
 */
public final class CouponHandler extends Handler{

    private MyCouponActivity activity;

    public CouponHandler(MyCouponActivity activity){
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            MyCouponActivity.loadCoupons(activity);
        }

        super.handleMessage(msg);
    }

}
