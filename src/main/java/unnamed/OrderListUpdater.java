/*
 * Applies a freshly loaded page of orders to the order view. It hides the loading footer and
 * appends the page's groups to the view's order list. It then either refreshes the existing
 * adapter or, for page 1, installs a new OrderListAdapter on the list view. The loading flag is
 * cleared at the end, even when the page had no orders.
 */
package unnamed;

import android.view.View;

import iskuld.com.client993540.view.WeShopMyOrderView;

import java.util.Iterator;

public final class OrderListUpdater
    implements Runnable
{

    public OrderListUpdater(WeShopMyOrderView weshopmyorderview)
    {
        view = weshopmyorderview;
    }

    @Override
    public final void run()
    {
        WeShopMyOrderView.getLoadingView(view).setVisibility(View.GONE);
        if(WeShopMyOrderView.getOrderResult(view).orders.size() > 0)
        {
            for(Iterator iterator = WeShopMyOrderView.getOrderResult(view).orders.iterator(); iterator.hasNext(); WeShopMyOrderView.getOrders(view).add((OrderGroup)iterator.next()));
            // Later pages reuse the adapter; page 1, including the reload
            // OrderActivityResultListener starts, builds a new one over the same orders list.
            if(WeShopMyOrderView.getPage(view) > 1)
            {
                WeShopMyOrderView.getAdapter(view).orders = WeShopMyOrderView.getOrders(view);
                WeShopMyOrderView.getAdapter(view).notifyDataSetChanged();
            } else
            {
                WeShopMyOrderView.setListAdapter(view, new OrderListAdapter(view, WeShopMyOrderView.getActivity(view), WeShopMyOrderView.getListPager(view), WeShopMyOrderView.getOrders(view)));
                WeShopMyOrderView.getListView(view).setAdapter(WeShopMyOrderView.getAdapter(view));
            }
        }
        WeShopMyOrderView.setLoading(view, false);
    }

    private WeShopMyOrderView view;
}
