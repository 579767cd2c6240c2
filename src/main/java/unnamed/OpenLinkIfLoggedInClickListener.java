/*
 * Launches the product's contact URL as an action on click, but only after AppUtils.ensureLoggedIn
 * passes. When that returns false, nothing else happens here.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import iskuld.com.client993540.view.WeShopDetailPageView;

public final class OpenLinkIfLoggedInClickListener
        implements View.OnClickListener
{

    public OpenLinkIfLoggedInClickListener(WeShopDetailPageView view)
    {
        detailView = view;
    }

    @Override
    public final void onClick(View view)
    {
        if(AppUtils.ensureLoggedIn((Context)WeShopDetailPageView.getActivity(detailView)))
        {
            ActionLauncher.launch(WeShopDetailPageView.getActivity(detailView), WeShopDetailPageView.getProductData(detailView).detail.contactUrl, null);
        }
    }

    private WeShopDetailPageView detailView;
}
