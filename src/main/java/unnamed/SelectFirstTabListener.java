/*
 * Switches the product page to its first tab, index 0, whenever the bound view is clicked. The
 * clicked view itself is not used.
 */
package unnamed;

import android.view.View;

import iskuld.com.client993540.view.WeShopDetailPageView;

public final class SelectFirstTabListener
        implements View.OnClickListener
{

    public SelectFirstTabListener(WeShopDetailPageView view)
    {
        detailView = view;
    }

    @Override
    public final void onClick(View view)
    {
        detailView.setTab(0);
    }

    private WeShopDetailPageView detailView;
}
