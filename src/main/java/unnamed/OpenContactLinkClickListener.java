/*
 * Launches the action held in the product's share link when clicked, with no login check and no
 * callback.
 */
package unnamed;

import android.view.View;

import iskuld.com.client993540.view.WeShopDetailPageView;

public final class OpenContactLinkClickListener
        implements View.OnClickListener
{

    public OpenContactLinkClickListener(WeShopDetailPageView view)
    {
        detailView = view;
    }

    @Override
    public final void onClick(View view)
    {
        ActionLauncher.launch(WeShopDetailPageView.getActivity(detailView), WeShopDetailPageView.getProductData(detailView).shareInfo.link, null);
    }

    private WeShopDetailPageView detailView;
}
