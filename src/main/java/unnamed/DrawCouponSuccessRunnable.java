/*
 * Runs on the UI thread after a successful draw. It dismisses the draw dialog first, then passes
 * the parsed coupon to showDrawnCoupon for display.
 */
package unnamed;

import iskuld.com.client993540.MyCouponActivity;

final class DrawCouponSuccessRunnable implements Runnable{

    private DrawCouponRunnable outer;
    private DrawCouponResult result;

    DrawCouponSuccessRunnable(DrawCouponRunnable drawCouponRunnable,
            DrawCouponResult result) {
        this.outer = drawCouponRunnable;
        this.result = result;
    }

    @Override
    public final void run() {
        MyCouponActivity.getDrawDialog(outer.activity).dismiss();
        MyCouponActivity.showDrawnCoupon(outer.activity, result.coupon);
    }
}
