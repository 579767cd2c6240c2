/*
 * Loads one page of the current user's orders into the view, 20 per page, using the page number
 * the view holds. The loading flag is raised first and lowered on a failed status or an exception,
 * each of which also posts a message task to the handler. A good result goes to
 * WeShopMyOrderView.updateList, and this method leaves the flag set on that path.
 */
package unnamed;

import iskuld.com.client993540.view.WeShopMyOrderView;

public final class OrderLoadTask
    implements Runnable
{

    public OrderLoadTask(WeShopMyOrderView weshopmyorderview)
    {
        view = weshopmyorderview;
    }

    @Override
    public final void run()
    {
        WeShopMyOrderView.setLoading(view, true);
        try
        {
            // The page number is read at load time, so callers set it (to 1 on reload) before
            // starting this task.
            WeShopMyOrderView.setOrderResult(view, AppLog.loadOrders(WeShopMyOrderView.getActivity(view), WeShopMyOrderView.getActivity(view).userInfo.userId, 20, WeShopMyOrderView.getPage(view)));
            // A non-ok status posts OrderLoadSuccessTask, which only shows the status message, and
            // ends the load so that a later scroll can ask again.
            if(!WeShopMyOrderView.getOrderResult(view).status.success)
            {
                WeShopMyOrderView.setLoading(view, false);
                WeShopMyOrderView.getHandler(view).post(new OrderLoadSuccessTask(this));
            } else
            {
                WeShopMyOrderView.updateList(view);
            }
        }
        catch(Exception exception)
        {
            // The flag is cleared before the failure message is posted, so scrolling can retry
            // even before the message appears.
            exception.printStackTrace();
            WeShopMyOrderView.setLoading(view, false);
            WeShopMyOrderView.getHandler(view).post(new OrderLoadFailureTask(this, exception));
        }
    }

    final WeShopMyOrderView view;
}
