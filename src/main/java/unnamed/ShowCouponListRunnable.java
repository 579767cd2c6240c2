/*
 * Runs on the UI thread after LoadCouponListRunnable finds coupons. It shows the list, hides the
 * empty view and sets a new CouponAdapter over the usable coupons stored on the activity. Each run
 * builds a fresh adapter, replacing whatever the list showed before.
 */
package unnamed;

import android.view.View;

import iskuld.com.client993540.MyCouponActivity;

final class ShowCouponListRunnable implements Runnable{

    private LoadCouponListRunnable outer;

    ShowCouponListRunnable(LoadCouponListRunnable loadCouponListRunnable) {
        this.outer = loadCouponListRunnable;
    }

    @Override
    public final void run() {
        MyCouponActivity.getCouponListView(this.outer.activity).setVisibility(View.VISIBLE);
        MyCouponActivity.getEmptyView(this.outer.activity).setVisibility(View.GONE);
        MyCouponActivity.getCouponListView(this.outer.activity).setAdapter(
                new CouponAdapter(this.outer.activity,
                        MyCouponActivity.getContext(this.outer.activity),
                        MyCouponActivity.getUsableCoupons(this.outer.activity)));
    }
}
