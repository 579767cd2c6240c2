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
        // The list's header row is at position 0, so position 1 is the adapter's first coupon (of the
        // list that it shows: all coupons or the usable ones). Coupons without a link ignore the click.
        if (((CouponItem) parent.getItemAtPosition(position)).link != null) {
            ActionLauncher.launch(MyCouponActivity.getContext(activity),
                    ((CouponItem) parent.getItemAtPosition(position)).link, null);
        }
    }

}
