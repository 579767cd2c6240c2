/*
 * Posted by LoadCouponPageRunnable when the merged list is not empty, and hands the display to
 * showCoupons on the UI thread.
 */
package unnamed;

import iskuld.com.client993540.MyCouponActivity;

final class ShowCouponPageRunnable implements Runnable{

    private LoadCouponPageRunnable outer;

    ShowCouponPageRunnable(LoadCouponPageRunnable loadCouponPageRunnable) {
        this.outer = loadCouponPageRunnable;
    }

    @Override
    public final void run() {
        MyCouponActivity.showCoupons(outer.activity);
    }

}
