/*
 * Starts loading the next order page when the scroll values show the end of the list has been
 * reached. It shows the loading footer and runs the view's load task on a new thread.
 */
package unnamed;

import android.view.View;

import iskuld.com.client993540.view.WeShopMyOrderView;

public final class OrderScrollListener
    implements ScrollListener
{

    public OrderScrollListener(WeShopMyOrderView weshopmyorderview)
    {
        view = weshopmyorderview;
    }

    @Override
    public final void onScroll(int i, int firstVisibleItem, int loadedPage)
    {
        // Example: values 5, 15 and 20 pass because 15 < 20 and 5 + 15 = 20, provided 5 is not the
        // value last recorded.
        if (firstVisibleItem < loadedPage && i + firstVisibleItem == loadedPage && i != WeShopMyOrderView.getLoadedPage(view))
        {
            // Recording the first value before the page check means repeated events with the same
            // value never start a second load.
            WeShopMyOrderView.setLoadedPage(view, i);
            if (WeShopMyOrderView.getPage(view) < WeShopMyOrderView.getTotalPages(view) && !WeShopMyOrderView.isLoading(view))
            {
                WeShopMyOrderView.startLoading(view);
                WeShopMyOrderView.getLoadingView(view).setVisibility(View.VISIBLE);
                (new Thread(WeShopMyOrderView.getLoadTask(view))).start();
                return;
            }
        }
    }

    private WeShopMyOrderView view;
}
