/*
 * Holds one logistics row's layout and its title, subtitle and status views; the constructor
 * stores nothing.
 */
package unnamed;

import android.widget.RelativeLayout;
import android.widget.TextView;

import iskuld.com.client993540.view.WeShopLogisticView;

public final class WeShopLogisticViewHolder {
    RelativeLayout layout;
    TextView titleView;
    TextView subtitleView;
    TextView statusView;

    WeShopLogisticViewHolder(WeShopLogisticView view) {
    }
}
