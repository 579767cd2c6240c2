/*
 * Posted by LoadCouponListRunnable when no usable coupons came back. It hides the coupon list view
 * and shows the empty view on the UI thread.
 */
package unnamed;

import android.view.View;

import iskuld.com.client993540.MyCouponActivity;

final class ShowEmptyCouponRunnable implements Runnable{

    private LoadCouponListRunnable outer;

    ShowEmptyCouponRunnable(LoadCouponListRunnable loadCouponListRunnable) {
        this.outer = loadCouponListRunnable;
    }

    @Override
    public final void run() {
        MyCouponActivity.getCouponListView(this.outer.activity).setVisibility(View.GONE);
        MyCouponActivity.getEmptyView(this.outer.activity).setVisibility(View.VISIBLE);
    }
}
