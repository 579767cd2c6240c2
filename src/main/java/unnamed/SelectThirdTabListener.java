/*
 * Switches the product page to its third tab, index 2, whenever the bound view is clicked. The
 * clicked view itself is not used.
 */
package unnamed;

import android.view.View;

import iskuld.com.client993540.view.WeShopDetailPageView;

public final class SelectThirdTabListener
        implements View.OnClickListener
{

    public SelectThirdTabListener(WeShopDetailPageView view)
    {
        detailView = view;
    }

    @Override
    public final void onClick(View view)
    {
        detailView.setTab(2);
    }

    private WeShopDetailPageView detailView;
}
