/*
 * Redraws the total price whenever the quantity picker's value changes. The total is the price
 * label followed by quantity times unit price, with two decimals.
 */
package unnamed;

import android.widget.TextView;

import iskuld.com.client993540.view.WeShopDetailPageView;

public final class PriceUpdateListener
        implements ValueChangeListener
{

    public PriceUpdateListener(WeShopDetailPageView view)
    {
        detailView = view;
    }

    @Override
    public final void onValueChanged(int i)
    {
        TextView textview = WeShopDetailPageView.getTotalPriceView(detailView);
        String s = WeShopDetailPageView.getProductData(detailView).detail.priceInfo.label;
        // The picker is read again instead of using the passed value. For example, 3 at a unit
        // price of 19.9 gives the label plus 59.70, and String.format uses the default locale's
        // decimal mark.
        int j = WeShopDetailPageView.getQuantityPicker(detailView).getValue();
        textview.setText((new StringBuilder(String.valueOf(s))).append(String.format("%.2f", new Object[] {
            Double.valueOf(j * WeShopDetailPageView.getUnitPrice(detailView))
        })).toString());
    }

    private WeShopDetailPageView detailView;
}
