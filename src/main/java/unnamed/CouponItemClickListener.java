package unnamed;

import android.view.View;
import android.widget.AdapterView;

import iskuld.com.client993540.MyCouponActivity;

/**
 * 优惠券按钮
 *
 */
public final class CouponItemClickListener implements AdapterView.OnItemClickListener{

    private MyCouponActivity activity;

    public CouponItemClickListener(MyCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View v, int position, long id) {
        // List position 1 maps to coupon index 0. Coupons without a link ignore the click.
        if (((Coupon) MyCouponActivity.getCoupons(activity).get(position - 1)).link != null) {
            ActionLauncher.open(MyCouponActivity.getContext(activity),
                    ((Coupon) MyCouponActivity.getCoupons(activity).get(position - 1)).link, null);
        }
    }

}
