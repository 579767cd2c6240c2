/*
 * Shows the message of an exception raised while loading orders, through the order view's
 * showMessage; OrderLoadTask posts it from its catch block.
 */
package unnamed;

import iskuld.com.client993540.view.WeShopMyOrderView;

final class OrderLoadFailureTask
    implements Runnable
{

    OrderLoadFailureTask(OrderLoadTask orderloadtask, Exception exception)
    {
        loader = orderloadtask;
        error = exception;
    }

    @Override
    public final void run()
    {
        // getMessage can be null for some exceptions and is passed on unchanged.
        WeShopMyOrderView.showMessage(loader.view, WeShopMyOrderView.getActivity(loader.view), error.getMessage());
    }

    private Exception error;
    private OrderLoadTask loader;
}
