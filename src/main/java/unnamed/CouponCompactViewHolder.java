package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import iskuld.com.client993540.MyCouponActivity;

public final class CouponCompactViewHolder {
   ImageView image;
   TextView price;
   TextView title;

   CouponCompactViewHolder(MyCouponActivity activity) {
   }
}
