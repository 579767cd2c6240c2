/*
 * On a click, launches the action of the product's second action link (index 1) from the detail
 * page's activity; actionLinks must hold at least two links or get throws
 * IndexOutOfBoundsException.
 */
package unnamed;

import android.view.View;

import iskuld.com.client993540.view.WeShopDetailPageView;

public final class SecondItemClickListener implements View.OnClickListener {
    private WeShopDetailPageView view;

    public SecondItemClickListener(WeShopDetailPageView weShopDetailPageView) {
        this.view = weShopDetailPageView;
    }

    @Override
    public final void onClick(View v) {
        ActionLauncher.launch(WeShopDetailPageView
                                  .getActivity(view), ((ActionLink) WeShopDetailPageView.getProductData(this.view).actionLinks
                                  .get(1)).action, null);
    }
}
