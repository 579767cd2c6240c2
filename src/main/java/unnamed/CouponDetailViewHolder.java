package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import iskuld.com.client993540.MyCouponActivity;

public final class CouponDetailViewHolder {
   ImageView image;
   TextView price;
   TextView status;
   TextView subtitle;
   TextView title;
   TextView date;
   TextView code;
   TextView expiry;

   CouponDetailViewHolder(MyCouponActivity activity) {
   }
}
