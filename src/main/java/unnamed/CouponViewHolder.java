package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import iskuld.com.client993540.MyCouponActivity;

public final class CouponViewHolder {
   ImageView image;
   TextView price;
   TextView status;
   TextView subtitle;
   TextView title;

   CouponViewHolder(MyCouponActivity activity) {
   }
}
