/*
 * Builds the conversation-list screen: a weighted ListView above a loading text. Scroll events go
 * to a LastMessageScrollListener, and activity results go to a LastMessageActivityResultListener.
 * The constructor starts loadTask on a new thread. Loading follows a shared cycle through the
 * static accessors: startLoading sets loading and advances page, the response is stored with
 * setResponse, and onNoMoreData copies its page count and posts the refresh and the clearing of
 * loading to the main thread. The adapter starts null and is installed through setAdapter.
 */
package iskuld.com.client993540.view;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import iskuld.com.client993540.BaseActivity;
import iskuld.com.client993540.R;
import unnamed.LastMessageActivityResultListener;
import unnamed.LastMessageRefreshRunnable;
import unnamed.LastMessageScrollListener;
import unnamed.ListPager;
import unnamed.LoadLastMessagesTask;
import unnamed.MessageListAdapter;
import unnamed.MessageListResult;
import unnamed.ScrollListener;

/**
 * The conversation list (code 250): each contact with the latest message, 20 a page, the next page
 * loaded when the list is scrolled to its end. A row opens the conversation; when it comes back
 * with result 60235 the list loads anew from page 1.
 */
public class WeShopMessageLastListView extends LinearLayout {
    private final BaseActivity activity;
    private final ListView listView;
    private final TextView loadingView;
    /**
     * Built with null and handed out by getInflater.
     */
    private final ListPager pager = new ListPager(null);
    private final List messages = new ArrayList();
    private final Runnable loadTask = new LoadLastMessagesTask(this);
    /**
     * A time read with inputFormat and written with outputFormat loses its year and seconds, as
     * outputFormat's pattern has neither.
     */
    private final DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private final DateFormat outputFormat = new SimpleDateFormat("MM-dd HH:mm");
    private MessageListAdapter adapter;
    private MessageListResult response;
    private int page = 1;
    /**
     * Stays 0 until onNoMoreData copies the response's page count; no setter exists.
     */
    private int totalPages;
    /**
     * volatile because the loading thread and the main thread both use it.
     */
    private volatile boolean loading;

    public WeShopMessageLastListView(BaseActivity activity) {
        super(activity);
        this.activity = activity;
        setOrientation(VERTICAL);
        listView = new ListView(activity);
        // Height 0 with weight 1 lets the list fill the space above the loading text.
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        loadingView = new TextView(activity);
        loadingView.setText(R.string.messages_loading);
        addView(loadingView);
        final ScrollListener scrollListener = new LastMessageScrollListener(this);
        // The platform listener forwards only onScroll, passing first, visible and total through;
        // scroll-state changes are dropped.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            public void onScroll(AbsListView view, int first, int visible, int total) {
                scrollListener.onScroll(first, visible, total);
            }
        });
        // The activity's results go to this listener, which holds this view.
        BaseActivity.setResultCallback(activity, new LastMessageActivityResultListener(this));
        // The first load runs off the main thread with page still at 1.
        new Thread(loadTask).start();
    }

    public static BaseActivity getActivity(WeShopMessageLastListView v) {
        return v.activity;
    }

    public static View getContentView(WeShopMessageLastListView v) {
        return v;
    }

    public static ListView getListView(WeShopMessageLastListView v) {
        return v.listView;
    }

    public static View getLoadingView(WeShopMessageLastListView v) {
        return v.loadingView;
    }

    public static ListPager getInflater(WeShopMessageLastListView v) {
        return v.pager;
    }

    public static MessageListAdapter getAdapter(WeShopMessageLastListView v) {
        return v.adapter;
    }

    public static void setAdapter(WeShopMessageLastListView v, MessageListAdapter adapter) {
        v.adapter = adapter;
    }

    public static List getMessages(WeShopMessageLastListView v) {
        return v.messages;
    }

    public static MessageListResult getResponse(WeShopMessageLastListView v) {
        return v.response;
    }

    public static void setResponse(WeShopMessageLastListView v, MessageListResult response) {
        v.response = response;
    }

    public static int getPage(WeShopMessageLastListView v) {
        return v.page;
    }

    public static void setPage(WeShopMessageLastListView v, int page) {
        v.page = page;
    }

    public static int getTotalPages(WeShopMessageLastListView v) {
        return v.totalPages;
    }

    public static boolean isLoading(WeShopMessageLastListView v) {
        return v.loading;
    }

    public static void setLoading(WeShopMessageLastListView v, boolean loading) {
        v.loading = loading;
    }

    /** Marks a load as running for the next page. */
    public static void startLoading(WeShopMessageLastListView v) {
        // Call before each further load: page goes from N to N+1 before the task runs, e.g. the
        // first scroll-triggered load finds page 2.
        v.loading = true;
        v.page++;
    }

    /** A page came (on the loading thread): the page count is kept and the page shown. */
    public static void onNoMoreData(WeShopMessageLastListView v) {
        // Read on the calling thread, so response must already hold this page's result.
        v.totalPages = v.response.pageCount;
        v.post(new LastMessageRefreshRunnable(v));
        // Posted after the refresh, so loading stays true until the refreshed list has been shown.
        v.post(new Runnable() {
            public void run() {
                setLoading(v, false);
            }
        });
    }

    public static Runnable getLoadTask(WeShopMessageLastListView v) {
        return v.loadTask;
    }

    public static DateFormat getInputFormat(WeShopMessageLastListView v) {
        return v.inputFormat;
    }

    public static DateFormat getOutputFormat(WeShopMessageLastListView v) {
        return v.outputFormat;
    }

    public static void showError(WeShopMessageLastListView v, BaseActivity activity, String message) {
        // Changes views, so this must run on the main thread; the dialog's null listener means its
        // button only closes it.
        v.loadingView.setVisibility(GONE);
        new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.confirmTitle, null).show();
    }
}
