/*
 * Updates the product page after the server accepts an add-to-cart. It confirms with a toast,
 * shows the returned cart count on the badge and in the app-wide counter, and closes the progress
 * dialog. AddToCartTask posts it only when the count is above zero.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import iskuld.com.client993540.MyApplication;
import iskuld.com.client993540.R;
import iskuld.com.client993540.view.WeShopDetailPageView;

final class AddToCartSuccessRunnable
        implements Runnable
{

    AddToCartSuccessRunnable(AddToCartTask addtocarttask, CartAddResult cartaddresult)
    {
        owner = addtocarttask;
        result = cartaddresult;
    }

    @Override
    public final void run()
    {
        Toast.makeText(WeShopDetailPageView.getActivity(owner.owner.detailView), WeShopDetailPageView.getActivity(owner.owner.detailView).getResources().getString(R.string.added_to_cart), Toast.LENGTH_SHORT).show();
        WeShopDetailPageView.getCartCountView(owner.owner.detailView).setVisibility(View.VISIBLE);
        // Appending the int count to an empty string turns it into badge text, so a count of 3
        // shows as "3".
        WeShopDetailPageView.getCartCountView(owner.owner.detailView).setText((new StringBuilder()).append("").append(result.count).toString());
        MyApplication.cartCount = result.count;
        WeShopDetailPageView.getProgressDialog(owner.owner.detailView).dismiss();
    }

    private AddToCartTask owner;
    private CartAddResult result;
}
