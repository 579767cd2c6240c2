/*
 * Holds the icon, title and validity views of one compact coupon row, filled in by the caller.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import iskuld.com.client993540.MyCouponActivity;

public final class CouponCompactViewHolder {
   ImageView icon;
   TextView title;
   TextView validity;

   CouponCompactViewHolder(MyCouponActivity activity) {
   }
}
