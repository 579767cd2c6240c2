/*
 * Click handler for a type-2 detailed row's second action. It shows the code through
 * MyCouponActivity.showCouponCode for the coupon bound when the row was filled.
 */
package unnamed;

import android.view.View;

import iskuld.com.client993540.MyCouponActivity;

final class CouponFourthActionListener
  implements View.OnClickListener
{
  private CouponAdapter adapter;
  private CouponItem coupon;

  CouponFourthActionListener(CouponAdapter paramCouponAdapter, CouponItem paramCouponItem)
  {
    this.adapter = paramCouponAdapter;
    this.coupon = paramCouponItem;
  }

  public final void onClick(View paramView)
  {
    MyCouponActivity.showCouponCode(this.adapter.activity, this.coupon);
  }
}
