/*
 * Holds the icon, title, merchant, discount and validity views of one coupon row, filled in by the
 * caller.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import iskuld.com.client993540.MyCouponActivity;

public final class CouponViewHolder {
   ImageView icon;
   TextView title;
   TextView merchant;
   TextView discount;
   TextView validity;

   CouponViewHolder(MyCouponActivity activity) {
   }
}
