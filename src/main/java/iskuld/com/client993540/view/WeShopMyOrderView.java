/*
 * Shows the user's orders as a paged list, with a home button above the list and a loading footer
 * under its rows. The constructor wires the widgets, registers resultCallback with the activity
 * and starts loadTask on a new thread, so the first fetch begins as soon as the view exists. The
 * loader and updater classes reach the view's state through the static accessors: page, the
 * volatile loading flag, loadedPage, orderResult, orders and the adapter. Scrolls are forwarded to
 * OrderScrollListener. showOrders stores the page count and posts OrderListUpdater to the
 * main-thread handler.
 */
package iskuld.com.client993540.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import iskuld.com.client993540.BaseActivity;
import iskuld.com.client993540.R;
import unnamed.ActivityResultCallback;
import unnamed.HomeNavClickListener;
import unnamed.ListPager;
import unnamed.OrderActivityResultListener;
import unnamed.OrderInfo;
import unnamed.OrderListAdapter;
import unnamed.OrderListUpdater;
import unnamed.OrderLoadTask;
import unnamed.OrderScrollListener;
import unnamed.OrderViewController;

/**
 * My orders (code 200010; 232 with the item's filter): the user's orders, 20 a page, the next page
 * loaded when the list is scrolled to its end; each order with its actions. A screen that it opens
 * and that returns 60235 reloads the list from page 1.
 */
public class WeShopMyOrderView extends LinearLayout {
    private final BaseActivity activity;
    /**
     * Bound to the main looper, so anything posted here from the load thread runs on the UI
     * thread, where views may be touched.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ListView listView;
    private final TextView loadingView;
    private final ListPager listPager = new ListPager(null);
    /**
     * Raw list handed out by getOrders; this class never fills or clears it itself.
     */
    private final ArrayList orders = new ArrayList();
    private final Runnable loadTask = new OrderLoadTask(this);
    private final ActivityResultCallback resultCallback = new OrderActivityResultListener(this);
    private OrderListAdapter adapter;
    private OrderInfo orderResult;
    /**
     * Volatile because the constructor's thread and the UI thread both read and write this flag
     * through the static accessors, and a write on one must be seen by the other.
     */
    private volatile boolean loading;
    /**
     * Pages count from 1; startLoading advances it by one.
     */
    private int page = 1;
    private int totalPages;
    /**
     * Starts at -1, below any row index, until setLoadedPage stores a value.
     */
    private int loadedPage = -1;

    public WeShopMyOrderView(BaseActivity activity) {
        super(activity);
        this.activity = activity;
        setOrientation(VERTICAL);
        Button home = new Button(activity);
        home.setText(R.string.orders_home);
        home.setOnClickListener(new HomeNavClickListener(this));
        addView(home);
        listView = new ListView(activity);
        loadingView = new TextView(activity);
        loadingView.setText(R.string.loading);
        // The footer is added before any adapter is set; on older Android versions addFooterView
        // throws once an adapter is in place.
        listView.addFooterView(loadingView);
        final OrderScrollListener scrollListener = new OrderScrollListener(this);
        // Only onScroll is forwarded, with the first visible row, the visible count and the total,
        // which counts the footer row too; scroll state changes are ignored.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            public void onScrollStateChanged(AbsListView view, int state) {
            }

            public void onScroll(AbsListView view, int first, int visible, int total) {
                scrollListener.onScroll(first, visible, total);
            }
        });
        // Height 0 with weight 1 makes the list take all the height left under the home button.
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        // Registered before the load starts, so results from screens opened from this list reach
        // resultCallback.
        BaseActivity.setResultCallback(activity, resultCallback);
        // The first fetch runs off the UI thread; network work on the main thread would block it.
        new Thread(loadTask).start();
    }

    /** Shows a loaded page (OrderListUpdater, on the UI thread). */
    public void showOrders(OrderInfo info) {
        // Stored on the calling thread before the UI update is posted, so the update can read the
        // new page count.
        totalPages = info.totalPages;
        handler.post(new OrderListUpdater(this));
    }

    public static BaseActivity getActivity(WeShopMyOrderView view) {
        return view.activity;
    }

    public static OrderListAdapter getAdapter(WeShopMyOrderView view) {
        return view.adapter;
    }

    public static void setListAdapter(WeShopMyOrderView view, OrderListAdapter adapter) {
        view.adapter = adapter;
    }

    public static Handler getHandler(WeShopMyOrderView view) {
        return view.handler;
    }

    public static ListPager getListPager(WeShopMyOrderView view) {
        return view.listPager;
    }

    public static ListView getListView(WeShopMyOrderView view) {
        return view.listView;
    }

    public static Runnable getLoadTask(WeShopMyOrderView view) {
        return view.loadTask;
    }

    /** The first visible row when the last load was started by scrolling. */
    public static int getLoadedPage(WeShopMyOrderView view) {
        return view.loadedPage;
    }

    public static void setLoadedPage(WeShopMyOrderView view, int value) {
        view.loadedPage = value;
    }

    public static View getLoadingView(WeShopMyOrderView view) {
        return view.loadingView;
    }

    public static OrderInfo getOrderResult(WeShopMyOrderView view) {
        return view.orderResult;
    }

    public static void setOrderResult(WeShopMyOrderView view, OrderInfo result) {
        view.orderResult = result;
    }

    public static ArrayList getOrders(WeShopMyOrderView view) {
        return view.orders;
    }

    public static int getPage(WeShopMyOrderView view) {
        return view.page;
    }

    public static void setPage(WeShopMyOrderView view, int page) {
        view.page = page;
    }

    public static int getTotalPages(WeShopMyOrderView view) {
        return view.totalPages;
    }

    public static boolean isLoading(WeShopMyOrderView view) {
        return view.loading;
    }

    public static void setLoading(WeShopMyOrderView view, boolean loading) {
        view.loading = loading;
    }

    /** A scroll to the end: the next page is loaded. */
    public static void startLoading(WeShopMyOrderView view) {
        view.loading = true;
        // Sets the flag before the page advances, for example page 1 becomes 2; nothing here
        // clears loading again, which is left to setLoading.
        view.page++;
    }

    public static void showMessage(WeShopMyOrderView view, Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** A page has loaded (on the worker thread): it is shown on the UI thread. */
    public static void updateList(WeShopMyOrderView view) {
        // Binds whatever orderResult holds at this moment, set earlier through setOrderResult; it
        // is null until that call.
        new OrderViewController(view).bindOrders(view.orderResult);
    }

    public static ActivityResultCallback getResultCallback(WeShopMyOrderView view) {
        return view.resultCallback;
    }
}
