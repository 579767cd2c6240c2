/*
 * Loads a person detail from the item's link on a background thread and shows it in the
 * person_detail layout. The constructor fills in item.link when it is null or empty, inflates the
 * layout, creates a loading dialog and calls refresh, which shows the dialog and starts the single
 * PersonDetailLoader. On success, showDetail parses the content as JSON and posts a
 * PersonDetailUpdater, then the loaded callback, to the main-looper handler. On failure,
 * showResult offers the server's actions and Retry. A downward drag over the whole view fires the
 * refresh callback, and the static finders hand the layout's views, by id, to the helper classes.
 */
package iskuld.com.client993540.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;

import iskuld.com.client993540.BaseActivity;
import iskuld.com.client993540.R;
import unnamed.ActionItem;
import unnamed.ApiHelper;
import unnamed.DetailResult;
import unnamed.ErrorInfo;
import unnamed.LoadingDialog;
import unnamed.PersonDetail;
import unnamed.PersonDetailCallback;
import unnamed.PersonDetailItemClickListener;
import unnamed.PersonDetailLoader;
import unnamed.PersonDetailRefreshCallback;
import unnamed.PersonDetailUpdater;
import unnamed.RefreshCallback;

/**
 * A person's page: avatar, name, gender, signature, area, three stat tiles, the action and send
 * buttons and the person's posts, loaded from the item's link (or, without one, from the person
 * detail of the item's query). Pulled down it loads anew.
 */
public class PersonDetailPageView extends LinearLayout {
    private final BaseActivity activity;
    private final ActionItem detailItem;
    /**
     * Main-looper handler; the two posts in showDetail run on the UI thread in the order they were
     * posted.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Dialog progressDialog;
    /**
     * One loader, one refresh callback and one loaded callback are made per view and reused for
     * every load.
     */
    private final PersonDetailLoader loadTask = new PersonDetailLoader(this);
    private final RefreshCallback refreshCallback = new PersonDetailRefreshCallback(this);
    private final PersonDetailCallback loadedCallback = new PersonDetailCallback(this);
    private DetailResult detailData;
    private boolean loading;
    /**
     * The y of the last down event, compared with the up event's y in dispatchTouchEvent.
     */
    private float downY;

    public PersonDetailPageView(BaseActivity activity, ActionItem item) {
        super(activity);
        this.activity = activity;
        detailItem = item;
        // Writes the built URL back into the passed item, so the caller's ActionItem keeps it and
        // a later view for the same item skips this step.
        if (item.link == null || item.link.equals("")) {
            item.link = ApiHelper.getServerUrl(activity, "") + "/weshop/social/WsPersonDetail." + ApiHelper.pageExtension
                    + "?" + item.actionParam;
        }
        setOrientation(VERTICAL);
        setClickable(true);
        inflate(activity, R.layout.person_detail, this);
        progressDialog = LoadingDialog.create(activity);
        // The first load starts only after progressDialog is assigned, because refresh shows it
        // straight away.
        refresh(this, activity);
    }

    /** A pull down of more than 100 px reloads the page. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Because this runs in dispatchTouchEvent, it sees every touch on the page, even touches a
        // child handles. For example, down at y 50 and up at y 160 is 110 px and reloads.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP && event.getY() - downY > 100) {
            refreshCallback.refresh();
        }
        // The event is always passed on, so children still get their taps and scrolls.
        return super.dispatchTouchEvent(event);
    }

    /** Loads the page anew, with the loading dialog up. */
    public static void refresh(PersonDetailPageView view, BaseActivity activity) {
        view.progressDialog.show();
        // Runs the shared loadTask runnable on a fresh thread on each call.
        new Thread(view.loadTask).start();
    }

    /** Shows the loaded content (a person detail as JSON text) on the UI thread. */
    public static void showDetail(final PersonDetailPageView view, BaseActivity activity, String content) throws Exception {
        // Parsing happens before anything is posted, so invalid JSON throws here on the calling
        // thread and neither post takes place.
        view.handler.post(new PersonDetailUpdater(view, new PersonDetail(new JSONObject(content)), activity));
        // Posted after the updater on the same handler, so onComplete runs only after the updater
        // has run.
        view.handler.post(new Runnable() {
            public void run() {
                view.loadedCallback.onComplete();
            }
        });
    }

    /** A failed load: the server's message with its actions to choose from, and Retry unless hidden. */
    public void showResult(BaseActivity activity, ErrorInfo result) {
        loading = false;
        progressDialog.dismiss();
        // Sized to the actions plus one for Retry unless retryHidden is set, with Retry in the
        // last slot. For example, 3 actions give 4 choices, with Retry at index 3.
        CharSequence[] choices = new CharSequence[result.actions.size() + (result.retryHidden ? 0 : 1)];
        for (int i = 0; i < result.actions.size(); i++) {
            choices[i] = ((ActionItem) result.actions.get(i)).text;
        }
        if (!result.retryHidden) {
            choices[choices.length - 1] = activity.getString(R.string.retryTitle);
        }
        // The listener receives result and this same choices array, whose indexes follow
        // result.actions with Retry last.
        new AlertDialog.Builder(activity).setTitle(result.message)
                .setItems(choices, new PersonDetailItemClickListener(this, result, activity, choices)).show();
    }

    public static BaseActivity getActivity(PersonDetailPageView view) {
        return view.activity;
    }

    public static ActionItem getDetailItem(PersonDetailPageView view) {
        return view.detailItem;
    }

    public static DetailResult getDetailData(PersonDetailPageView view) {
        return view.detailData;
    }

    public static void setDetailData(PersonDetailPageView view, DetailResult data) {
        view.detailData = data;
    }

    public static boolean isLoading(PersonDetailPageView view) {
        return view.loading;
    }

    public static void setLoading(PersonDetailPageView view, boolean loading) {
        view.loading = loading;
    }

    public static Handler getHandler(PersonDetailPageView view) {
        return view.handler;
    }

    public static Dialog getProgressDialog(PersonDetailPageView view) {
        return view.progressDialog;
    }

    public static Runnable getLoadTask(PersonDetailPageView view) {
        return view.loadTask;
    }

    public static int getScreenWidth(PersonDetailPageView view) {
        // The width of the whole display in pixels, taken from the resources' display metrics, not
        // the width of this view.
        return view.getResources().getDisplayMetrics().widthPixels;
    }

    public static View getUserLayout(PersonDetailPageView view) {
        // Each finder looks its view up by id on every call, in the inflated person_detail layout.
        return view.findViewById(R.id.person_user);
    }

    public static ImageView getAvatarView(PersonDetailPageView view) {
        // The casts expect the layout's views to be of these types, or a ClassCastException is
        // thrown.
        return (ImageView) view.findViewById(R.id.person_avatar);
    }

    public static TextView getNameView(PersonDetailPageView view) {
        return (TextView) view.findViewById(R.id.person_name);
    }

    public static View getGenderView(PersonDetailPageView view) {
        return view.findViewById(R.id.person_gender);
    }

    public static TextView getSignatureView(PersonDetailPageView view) {
        return (TextView) view.findViewById(R.id.person_signature);
    }

    public static TextView getAreaView(PersonDetailPageView view) {
        return (TextView) view.findViewById(R.id.person_area);
    }

    public static View getFirstStatLayout(PersonDetailPageView view) {
        return view.findViewById(R.id.person_stat1);
    }

    public static View getSecondStatLayout(PersonDetailPageView view) {
        return view.findViewById(R.id.person_stat2);
    }

    public static View getThirdStatLayout(PersonDetailPageView view) {
        return view.findViewById(R.id.person_stat3);
    }

    public static TextView getFirstStatCountView(PersonDetailPageView view) {
        return (TextView) view.findViewById(R.id.person_stat1_count);
    }

    public static TextView getFirstStatLabelView(PersonDetailPageView view) {
        return (TextView) view.findViewById(R.id.person_stat1_label);
    }

    public static TextView getSecondStatCountView(PersonDetailPageView view) {
        return (TextView) view.findViewById(R.id.person_stat2_count);
    }

    public static TextView getSecondStatLabelView(PersonDetailPageView view) {
        return (TextView) view.findViewById(R.id.person_stat2_label);
    }

    public static TextView getThirdStatCountView(PersonDetailPageView view) {
        return (TextView) view.findViewById(R.id.person_stat3_count);
    }

    public static TextView getThirdStatLabelView(PersonDetailPageView view) {
        return (TextView) view.findViewById(R.id.person_stat3_label);
    }

    public static TextView getActionButton(PersonDetailPageView view) {
        return (TextView) view.findViewById(R.id.person_action);
    }

    public static TextView getSendButton(PersonDetailPageView view) {
        return (TextView) view.findViewById(R.id.person_send);
    }

    public static ListView getPostListView(PersonDetailPageView view) {
        return (ListView) view.findViewById(R.id.person_posts);
    }

    public static View getMorePostsView(PersonDetailPageView view) {
        return view.findViewById(R.id.person_more);
    }
}
