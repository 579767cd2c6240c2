/*
 * Holds the views of one detailed coupon row: icon, title, merchant, usage, note, discount and two
 * action labels, all filled in by the caller.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import iskuld.com.client993540.MyCouponActivity;

public final class CouponDetailViewHolder {
   ImageView icon;
   TextView title;
   TextView merchant;
   TextView usage;
   TextView note;
   TextView firstAction;
   TextView secondAction;
   TextView discount;

   CouponDetailViewHolder(MyCouponActivity activity) {
   }
}
