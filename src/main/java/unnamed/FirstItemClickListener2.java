/*
 * On a click, launches the action of the product's first action link (index 0) from the detail
 * page's activity; actionLinks must hold at least one link or get throws
 * IndexOutOfBoundsException.
 */
package unnamed;

import android.view.View;

import iskuld.com.client993540.view.WeShopDetailPageView;

public final class FirstItemClickListener2 implements View.OnClickListener {
    private WeShopDetailPageView view;

    public FirstItemClickListener2(WeShopDetailPageView weShopDetailPageView) {
        this.view = weShopDetailPageView;
    }

    @Override
    public final void onClick(View arg0) {
        ActionLauncher.launch(WeShopDetailPageView
                                  .getActivity(view), ((ActionLink) WeShopDetailPageView.getProductData(this.view).actionLinks
                                  .get(0)).action, null);
    }
}
