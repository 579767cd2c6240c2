/*
 * Shows a paged list of order items fetched from the server's order item list page, with the
 * item's action parameter as the query. The constructor builds the request URL into a ListModule,
 * fills the view with an XListView whose onLoadMore hook is an MListViewUpdateTask, and starts the
 * first ListLoadTask on a new thread. Each later page comes from loadItems, which bumps pageIndex
 * and then starts another load thread. Results come back through the static setters and are shown
 * on the main thread by postRefresh, and the page counters, items, adapter and last result are all
 * reached through static accessors.
 */
package iskuld.com.client993540.view;

import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;

import iskuld.com.client993540.BaseActivity;
import iskuld.com.client993540.component.XListView;
import unnamed.ActionItem;
import unnamed.ApiHelper;
import unnamed.ListItemAdapter;
import unnamed.ListLoadTask;
import unnamed.ListModule;
import unnamed.ListPager;
import unnamed.ListRefreshTask;
import unnamed.MListViewUpdateTask;
import unnamed.OrderItemList;

import java.util.ArrayList;
import java.util.List;

/**
 * A list module's order items, 20 a page, on a list whose footer loads the next page; a row
 * opens its item.
 */
public class MListView extends LinearLayout {
    private final BaseActivity activity;
    /**
     * Bound to the main looper, so work posted from the load threads, as postRefresh does, runs on
     * the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ListModule module;
    private final XListView list;
    /**
     * pageIndex starts at 1 for the first load, and pageCount stays at 1 until a load sets it
     * through setPageCount.
     */
    private int pageIndex = 1;
    private int pageCount = 1;
    private OrderItemList loadResult;
    private List items = new ArrayList();
    private ListItemAdapter adapter;

    public MListView(BaseActivity activity, ActionItem item) {
        super(activity);
        this.activity = activity;
        // The URL joins the server base, the order item list path with ApiHelper's page extension,
        // and the item's actionParam as the query string after "?".
        module = new ListModule(ApiHelper.getServerUrl(activity, "") + "/weshop/order/WsOrderItemList."
                + ApiHelper.pageExtension + "?" + item.actionParam);
        list = new XListView(activity);
        list.onLoadMore = new MListViewUpdateTask(this);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The first page loads off the UI thread while pageIndex is still 1.
        new Thread(new ListLoadTask(this)).start();
    }

    /** Loads the page after the last one in. */
    public static void loadItems(MListView v) {
        // The increment comes before the thread starts, so the new task sees the next index; two
        // calls in a row move pageIndex ahead by two.
        v.pageIndex++;
        new Thread(new ListLoadTask(v)).start();
    }

    public static void postRefresh(MListView v) {
        // Posts to the main-looper handler, so callers on a loading thread can use it.
        v.handler.post(new ListRefreshTask(v));
    }

    public static BaseActivity getActivity(MListView v) {
        return v.activity;
    }

    public static Handler getHandler(MListView v) {
        return v.handler;
    }

    public static ListModule getListModule(MListView v) {
        return v.module;
    }

    public static int getPageIndex(MListView v) {
        return v.pageIndex;
    }

    public static void setPageIndex(MListView v, int pageIndex) {
        v.pageIndex = pageIndex;
    }

    public static int getPageCount(MListView v) {
        return v.pageCount;
    }

    public static void setPageCount(MListView v, int pageCount) {
        v.pageCount = pageCount;
    }

    public static void setLoadResult(MListView v, OrderItemList result) {
        v.loadResult = result;
    }

    public static OrderItemList getLoadResult(MListView v) {
        return v.loadResult;
    }

    public static XListView getListView(MListView v) {
        return v.list;
    }

    public static List getItems(MListView v) {
        return v.items;
    }

    public static void setItems(MListView v, List items) {
        // Replaces the list reference rather than its contents, so anything still holding the old
        // list keeps the old one.
        v.items = items;
    }

    public static ListItemAdapter getListAdapter(MListView v) {
        return v.adapter;
    }

    public static void setListAdapter(MListView v, ListItemAdapter adapter) {
        v.adapter = adapter;
    }

    /** The list pages by itself. */
    public static ListPager getPager(MListView v) {
        return null;
    }
}
