/*
 * Shows the message of an exception from the add-to-cart request as a short toast. AddToCartTask
 * posts it through the page's handler.
 */
package unnamed;

import android.widget.Toast;

import iskuld.com.client993540.view.WeShopDetailPageView;

final class AddToCartErrorRunnable
        implements Runnable
{

    AddToCartErrorRunnable(AddToCartTask addtocarttask, Exception exception)
    {
        owner = addtocarttask;
        error = exception;
    }

    @Override
    public final void run()
    {
        // String.valueOf turns a null message into the text "null" instead of failing.
        Toast.makeText(WeShopDetailPageView.getActivity(owner.owner.detailView), String.valueOf(error.getMessage()), Toast.LENGTH_SHORT).show();
    }

    private AddToCartTask owner;
    private Exception error;
}
