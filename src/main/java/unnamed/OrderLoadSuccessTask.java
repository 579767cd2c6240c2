/*
 * Shows the status message of the view's current order result. The result is read when the task
 * runs, not when it is posted, and OrderLoadTask posts it when that status is not ok.
 */
package unnamed;

import iskuld.com.client993540.view.WeShopMyOrderView;

final class OrderLoadSuccessTask
    implements Runnable
{

    OrderLoadSuccessTask(OrderLoadTask orderloadtask)
    {
        loader = orderloadtask;
    }

    @Override
    public final void run()
    {
        WeShopMyOrderView.showMessage(loader.view, WeShopMyOrderView.getActivity(loader.view), WeShopMyOrderView.getOrderResult(loader.view).status.message);
    }

    private OrderLoadTask loader;
}
