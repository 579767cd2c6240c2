/*
 * Handles a finished activity for the order list. Only when the second argument is 60235 does it
 * empty the loaded orders, refresh any adapter, reset to page 1 and start the view's load task on
 * a new thread.
 */
package unnamed;

import android.content.Intent;

import iskuld.com.client993540.view.WeShopMyOrderView;

public final class OrderActivityResultListener
    implements ActivityResultCallback
{

    public OrderActivityResultListener(WeShopMyOrderView weshopmyorderview)
    {
        view = weshopmyorderview;
    }

    @Override
    public final void onActivityResult(int j, int i, Intent intent)
    {
        if (i == 60235)
        {
            WeShopMyOrderView.getOrders(view).clear();
            if (WeShopMyOrderView.getAdapter(view) != null) {
                WeShopMyOrderView.getAdapter(view).notifyDataSetChanged();
            }
            // With the page set back to 1, OrderListUpdater installs a new OrderListAdapter
            // instead of appending to the old one.
            WeShopMyOrderView.setPage(view, 1);
            (new Thread(WeShopMyOrderView.getLoadTask(view))).start();
        }
    }

    private WeShopMyOrderView view;
}
