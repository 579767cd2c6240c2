/*
 * When the pay control is tapped, hands the cart info's actionItem to ActionLauncher with the
 * cart's activity, passing null as the third argument.
 */
package unnamed;

import android.view.View;

import iskuld.com.client993540.view.WeShopOrderCartView;

public final class CartPayClickListener
    implements android.view.View.OnClickListener
{

    public CartPayClickListener(WeShopOrderCartView weshopordercartview)
    {
        view = weshopordercartview;
    }

    @Override
    public final void onClick(View view1)
    {
        ActionLauncher.launch(WeShopOrderCartView.getActivity(view), WeShopOrderCartView.getCartInfo(view).actionItem, null);
    }

    private WeShopOrderCartView view;
}
