/*
 * Shows the server's error message as a short toast when the add-to-cart reply reports failure.
 * AddToCartTask posts it through the page's handler.
 */
package unnamed;

import android.widget.Toast;

import iskuld.com.client993540.view.WeShopDetailPageView;

final class AddToCartFailRunnable
        implements Runnable
{

    AddToCartFailRunnable(AddToCartTask addtocarttask, CartAddResult cartaddresult)
    {
        owner = addtocarttask;
        result = cartaddresult;
    }

    @Override
    public final void run()
    {
        // The text comes from the error part of the parsed reply, not from an exception.
        Toast.makeText(WeShopDetailPageView.getActivity(owner.owner.detailView), result.error.message, Toast.LENGTH_SHORT).show();
    }

    private AddToCartTask owner;
    private CartAddResult result;
}
