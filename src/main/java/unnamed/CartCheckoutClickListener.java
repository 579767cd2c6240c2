/*
 * Starts order submission from the cart only when shipping info exists: it shows the progress
 * dialog and posts CartSubmitRunnable to the view's handler. Otherwise it shows a fixed toast and
 * submits nothing.
 */
package unnamed;

import android.view.View;

import iskuld.com.client993540.view.WeShopOrderCartView;

public final class CartCheckoutClickListener
    implements android.view.View.OnClickListener
{

    public CartCheckoutClickListener(WeShopOrderCartView weshopordercartview)
    {
        view = weshopordercartview;
    }

    @Override
    public final void onClick(View view1)
    {
        if(WeShopOrderCartView.getCartInfo(view).shippingInfo != null)
        {
            // The dialog goes up before the post; CartSubmitTask dismisses it once the request is
            // done, and also in its catch block.
            WeShopOrderCartView.getProgressDialog(view).show();
            WeShopOrderCartView.getHandler(view).post(new CartSubmitRunnable(this));
            return;
        } else
        {
            WeShopOrderCartView.showToast(view, WeShopOrderCartView.getActivity(view), "\u8BF7\u586B\u5199\u6536\u8D27\u5730\u5740\uFF01");
            return;
        }
    }

    final WeShopOrderCartView view;
}
