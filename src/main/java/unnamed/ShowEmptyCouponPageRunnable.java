/*
 * Posted by LoadCouponPageRunnable when the merged coupon list is null or empty. It hides the list
 * view and shows the empty view in its place.
 */
package unnamed;

import android.view.View;

import iskuld.com.client993540.MyCouponActivity;

final class ShowEmptyCouponPageRunnable implements Runnable{

    private LoadCouponPageRunnable outer;

    ShowEmptyCouponPageRunnable(LoadCouponPageRunnable loadCouponPageRunnable) {
        this.outer = loadCouponPageRunnable;
    }

    @Override
    public final void run() {
        MyCouponActivity.getCouponListView(this.outer.activity).setVisibility(View.GONE);
        MyCouponActivity.getEmptyView(this.outer.activity).setVisibility(View.VISIBLE);
    }
}
