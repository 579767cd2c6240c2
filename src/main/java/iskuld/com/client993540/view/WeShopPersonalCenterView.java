/*
 * Inflates the personal centre layout; setup then takes the activity, item and home page result,
 * shows the account name and the notice and starts MessageCountLoadTask on its own thread. The
 * notice's hide is posted to run 5 seconds after setup, through HideViewTask. A tap on the count
 * posts PersonalCenterReloadTask and a tap on the hint posts ReloadViewTask. reload fetches page 1
 * with 20 entries on a worker thread, keeps the new count only when the status succeeds, then runs
 * MessageCountLoadTask on that same thread. The helpers share the page's data through State and
 * getState.
 */
package iskuld.com.client993540.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import iskuld.com.client993540.BaseActivity;
import iskuld.com.client993540.R;
import unnamed.ActionItem;
import unnamed.AppLog;
import unnamed.HideViewTask;
import unnamed.HomePageResult;
import unnamed.MessageCountLoadTask;
import unnamed.PersonalCenterReloadTask;
import unnamed.ReloadViewTask;

/**
 * The personal centre page (PersonalCenterLoadTask): the account, its unread-message count, which
 * a tap on the count or the hint loads anew, and the server's notice, which hides after a while.
 */
public class WeShopPersonalCenterView extends LinearLayout implements View.OnClickListener {
    /**
     * Null until setup runs; reload reads both this and item, so setup must come first.
     */
    private BaseActivity activity;
    private ActionItem item;
    private final State state = new State();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TextView noticeView;
    private final TextView countView;
    private final TextView hintView;

    /** What the page holds: its account, whether a count was loaded, the count shown and the newest unread message. */
    public static class State {
        public HomePageResult.Account account;
        public boolean loaded;
        public int count;
        public String info;
    }

    public WeShopPersonalCenterView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // Inflated into this view, so the findViewById calls below find the layout's views.
        inflate(context, R.layout.weshop_personal_center, this);
        noticeView = (TextView) findViewById(R.id.centreNotice);
        countView = (TextView) findViewById(R.id.centreMessageCount);
        hintView = (TextView) findViewById(R.id.centreHint);
    }

    public void setup(BaseActivity activity, ActionItem item, HomePageResult result) {
        this.activity = activity;
        this.item = item;
        state.account = result.account;
        // The count from the home page result is stored first; reload may replace it later.
        state.count = result.messageCount;
        ((TextView) findViewById(R.id.centreUserName)).setText(result.account.name);
        noticeView.setText(result.notice);
        // An empty notice hides the notice view.
        noticeView.setVisibility(result.notice.equals("") ? GONE : VISIBLE);
        // Posted after 5000 ms whether or not the notice is shown.
        handler.postDelayed(new HideViewTask(this), 5000);
        countView.setOnClickListener(this);
        hintView.setOnClickListener(this);
        new Thread(new MessageCountLoadTask(this)).start();
    }

    public void onClick(View view) {
        // Only countView and hintView have this listener, so any view other than the count is the
        // hint.
        handler.post(view == countView ? new PersonalCenterReloadTask(this) : new ReloadViewTask(this));
    }

    /** Loads the page's count anew, then checks the unread messages again. */
    public static void reload(final WeShopPersonalCenterView view) {
        new Thread(new Runnable() {
            public void run() {
                try {
                    // Asks for page 1 with 20 entries.
                    HomePageResult page = AppLog.fetchHomePage(view.activity, view.item.actionParam, 1, 20);
                    // On a failed status the old count stays.
                    if (page.status.success) {
                        view.state.count = page.messageCount;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs on this worker thread, not a new one, and runs even after an exception in
                // the fetch.
                new MessageCountLoadTask(view).run();
            }
        }).start();
    }

    public static BaseActivity getActivity(WeShopPersonalCenterView view) {
        return view.activity;
    }

    public static State getState(WeShopPersonalCenterView view) {
        return view.state;
    }

    public static Handler getHandler(WeShopPersonalCenterView view) {
        return view.handler;
    }

    public static View getNoticeView(WeShopPersonalCenterView view) {
        return view.noticeView;
    }

    public static TextView getCountView(WeShopPersonalCenterView view) {
        return view.countView;
    }

    public static TextView getHintView(WeShopPersonalCenterView view) {
        return view.hintView;
    }
}
