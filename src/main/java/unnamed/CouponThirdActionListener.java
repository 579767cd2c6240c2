/*
 * Click handler for a type-2 detailed row's first action. It opens the detail view through
 * MyCouponActivity.showCouponDetail for the coupon bound when the row was filled.
 */
package unnamed;

import android.view.View;

import iskuld.com.client993540.MyCouponActivity;

final class CouponThirdActionListener
  implements View.OnClickListener
{
  private CouponAdapter adapter;
  private CouponItem coupon;

  CouponThirdActionListener(CouponAdapter paramCouponAdapter, CouponItem paramCouponItem)
  {
    this.adapter = paramCouponAdapter;
    this.coupon = paramCouponItem;
  }

  public final void onClick(View paramView)
  {
    MyCouponActivity.showCouponDetail(this.adapter.activity, this.coupon);
  }
}
