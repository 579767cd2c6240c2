/*
 * Switches the product page to its second tab, index 1, whenever the bound view is clicked. The
 * clicked view itself is not used.
 */
package unnamed;

import android.view.View;

import iskuld.com.client993540.view.WeShopDetailPageView;

public final class SelectSecondTabListener
        implements View.OnClickListener
{

    public SelectSecondTabListener(WeShopDetailPageView view)
    {
        detailView = view;
    }

    @Override
    public final void onClick(View view)
    {
        detailView.setTab(1);
    }

    private WeShopDetailPageView detailView;
}
