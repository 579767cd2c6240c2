package iskuld.com.client993540.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import iskuld.com.client993540.BaseActivity;
import iskuld.com.client993540.R;
import unnamed.DynamicPage;
import unnamed.FriendDynamicAdapter;
import unnamed.LoadMoreDynamicRunnable;
import unnamed.RefreshDynamicRunnable;

/**
 * The friend feed: a list of friends' posts (text, photos, video, shared services). Pulled down
 * at its top it loads page 1 anew; scrolled to its end it appends the next page, until the last.
 */
public class WeShopFriendDynamicView extends LinearLayout implements AbsListView.OnScrollListener {
    private BaseActivity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int pageIndex;
    private int pageCount;
    private List dynamics;
    private FriendDynamicAdapter adapter;
    private TextView pullView;
    private LoadMoreFooter footer;
    private ListView listView;
    private boolean loading;
    private float downY;

    public WeShopFriendDynamicView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    /** The list's footer: "finished" once the last page is in. */
    public static class LoadMoreFooter extends TextView {
        public boolean finished;

        LoadMoreFooter(Context context) {
            super(context);
        }
    }

    /** Shows page 1 of the feed, as the load task got it. */
    public void setup(BaseActivity activity, DynamicPage result) {
        this.activity = activity;
        pageIndex = result.pageInfo.pageIndex;
        pageCount = result.pageInfo.pageCount;
        dynamics = result.dynamics;
        pullView = new TextView(activity);
        pullView.setPadding(20, 10, 20, 10);
        addView(pullView);
        footer = new LoadMoreFooter(activity);
        footer.setPadding(20, 20, 20, 20);
        footer.finished = pageIndex >= pageCount;
        listView = new ListView(activity);
        listView.addFooterView(footer, null, false);
        adapter = new FriendDynamicAdapter(this, dynamics);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(this);
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        finishLoading(this);
    }

    /** A pull down of more than 100 px with the list at its top refreshes the feed. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP && event.getY() - downY > 100 && !loading
                && listView.getFirstVisiblePosition() == 0) {
            loading = true;
            pullView.setText(R.string.feed_refreshing);
            new Thread(new RefreshDynamicRunnable(this)).start();
        }
        return super.dispatchTouchEvent(event);
    }

    /** At the list's end the next page is asked for, unless the last one is in. */
    @Override
    public void onScroll(AbsListView view, int first, int visible, int total) {
        if (visible > 0 && first + visible >= total && !loading && !footer.finished) {
            loading = true;
            pageIndex++;
            footer.setText(R.string.feed_loading_more);
            new Thread(new LoadMoreDynamicRunnable(this)).start();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int state) {
    }

    /** Ends a refresh or a page load: the pull hint and the footer show the feed's state again. */
    public static void finishLoading(WeShopFriendDynamicView view) {
        view.loading = false;
        view.pullView.setText(R.string.feed_pull);
        view.footer.setText(view.footer.finished ? R.string.feed_no_more : R.string.feed_more);
    }

    public static BaseActivity getActivity(WeShopFriendDynamicView view) {
        return view.activity;
    }

    public static int getPageIndex(WeShopFriendDynamicView view) {
        return view.pageIndex;
    }

    public static void setPageIndex(WeShopFriendDynamicView view, int pageIndex) {
        view.pageIndex = pageIndex;
    }

    public static int getPageCount(WeShopFriendDynamicView view) {
        return view.pageCount;
    }

    public static void setPageCount(WeShopFriendDynamicView view, int pageCount) {
        view.pageCount = pageCount;
    }

    public static LoadMoreFooter getLoadMoreFooter(WeShopFriendDynamicView view) {
        return view.footer;
    }

    public static Handler getHandler(WeShopFriendDynamicView view) {
        return view.handler;
    }

    public static List getDynamics(WeShopFriendDynamicView view) {
        return view.dynamics;
    }

    public static void setDynamics(WeShopFriendDynamicView view, List dynamics) {
        view.dynamics = dynamics;
    }

    public static FriendDynamicAdapter getAdapter(WeShopFriendDynamicView view) {
        return view.adapter;
    }
}
