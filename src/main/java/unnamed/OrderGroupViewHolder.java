/*
 * Caches the views of one order row (name, image, shop, price, status, count and two action
 * labels) for OrderListAdapter; the order view argument is not stored.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import iskuld.com.client993540.view.WeShopMyOrderView;

public final class OrderGroupViewHolder
{

    OrderGroupViewHolder(WeShopMyOrderView weshopmyorderview)
    {
    }

    TextView countView;
    TextView firstActionView;
    ImageView image;
    TextView nameView;
    TextView priceView;
    TextView secondActionView;
    TextView shopView;
    TextView statusView;
}
