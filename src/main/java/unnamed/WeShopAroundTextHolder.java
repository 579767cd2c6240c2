/*
 * Keeps the single TextView of a city row so that a recycled row needs no lookup; the view
 * argument is not stored.
 */
package unnamed;

import android.widget.TextView;

import iskuld.com.client993540.view.WeShopAroundView;

public final class WeShopAroundTextHolder {
    TextView titleView;
    public WeShopAroundTextHolder(WeShopAroundView view) {
    }
}
