/*
 * On a click, launches the action of the product's third action link (index 2) from the detail
 * page's activity; actionLinks must hold at least three links or get throws
 * IndexOutOfBoundsException.
 */
package unnamed;

import android.view.View;

import iskuld.com.client993540.view.WeShopDetailPageView;

public final class ThirdItemClickListener implements View.OnClickListener {
    private WeShopDetailPageView view;

    public ThirdItemClickListener(WeShopDetailPageView weShopDetailPageView) {
        this.view = weShopDetailPageView;
    }

    @Override
    public final void onClick(View v) {
        ActionLauncher.launch(WeShopDetailPageView
                                  .getActivity(view), ((ActionLink) WeShopDetailPageView.getProductData(this.view).actionLinks
                                  .get(2)).action, null);
    }
}
