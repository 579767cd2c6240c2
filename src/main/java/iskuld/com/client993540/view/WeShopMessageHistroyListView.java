/*
 * Builds a conversation screen: a list stacked from the bottom with a hidden preview panel layered
 * over it in a FrameLayout, and a MySendMessage input bar under both. The item's actionParam
 * becomes the Params token, and the constructor starts loadTask on a new thread. Paging state
 * lives here and is shared through static accessors: startLoading raises loading and advances
 * page, and finishLoading hands the stored response to the main thread, so setHistoryResponse must
 * come before it. Messages, images and the first and last times are kept here for the helper
 * classes that fill and read them.
 */
package iskuld.com.client993540.view;

import android.app.AlertDialog;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;

import iskuld.com.client993540.BaseActivity;
import iskuld.com.client993540.R;
import iskuld.com.client993540.component.MySendMessage;
import unnamed.ActionItem;
import unnamed.DialogDismissClickListener2;
import unnamed.HistoryListUpdateRunnable;
import unnamed.ImageItem;
import unnamed.ListRefresher;
import unnamed.LoadHistoryTask;
import unnamed.MessageHistoryAdapter;
import unnamed.MessageHistoryClickListener;
import unnamed.MessageHistoryFinishListener;
import unnamed.MessageHistoryResult;
import unnamed.MessageHistoryScrollListener;

/**
 * A conversation (code 240) with the contact that the item's query ("&toUID=N") names: 10 messages
 * a page, oldest on top, older pages by scrolling to the top or tapping the top row; the input bar
 * sends a text. A message's picture opens a preview that slides down over the list. Finishing sets
 * result 60235, so that the conversation list reloads.
 */
public class WeShopMessageHistroyListView extends LinearLayout {
    /**
     * Not assigned in this class; it stays null until code elsewhere sets it.
     */
    public MessageHistoryAdapter adapter;
    private final BaseActivity activity;
    private final Params params = new Params();
    private final ListView listView;
    private final MySendMessage input;
    private final LinearLayout previewLayout;
    private final ImageView previewImage;
    private final TextView previewTitle;
    private final TextView previewTime;
    private final TextView previewClose;
    private final TextView arrowView;
    private final ArrayList messages = new ArrayList();
    private final ArrayList<ImageItem> images = new ArrayList<ImageItem>();
    /**
     * One Runnable instance made with the view; the constructor runs it, and getLoadTask hands out
     * the same instance.
     */
    private final Runnable loadTask = new LoadHistoryTask(this);
    private final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private MessageHistoryResult response;
    /**
     * Starts at 1 for the first load; startLoading raises it before each older page, e.g. 1
     * becomes 2 on the first extra load.
     */
    private int page = 1;
    private int pageCount;
    /**
     * volatile so a write on the loading thread is seen by a read on the main thread and the other
     * way round.
     */
    private volatile boolean loading;
    private String lastTime;
    private String firstTime;

    public WeShopMessageHistroyListView(BaseActivity activity, ActionItem item) {
        super(activity);
        this.activity = activity;
        // Kept as the token for the conversation's requests.
        params.token = item.actionParam;
        setOrientation(VERTICAL);
        FrameLayout frame = new FrameLayout(activity);
        listView = new ListView(activity);
        // A conversation keeps to the bottom of the screen, where the newest message is.
        listView.setStackFromBottom(true);
        listView.setOnScrollListener(new MessageHistoryScrollListener(this));
        frame.addView(listView);
        previewLayout = new LinearLayout(activity);
        previewLayout.setOrientation(VERTICAL);
        previewLayout.setBackgroundColor(Color.WHITE);
        // Hidden until a picture preview opens.
        previewLayout.setVisibility(GONE);
        previewLayout.setOnClickListener(new MessageHistoryClickListener(this));
        previewImage = new ImageView(activity);
        previewLayout.addView(previewImage, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        previewTitle = new TextView(activity);
        previewLayout.addView(previewTitle);
        previewTime = new TextView(activity);
        previewLayout.addView(previewTime);
        previewClose = new TextView(activity);
        previewClose.setText(R.string.chat_preview_close);
        previewClose.setPadding(20, 20, 20, 20);
        previewLayout.addView(previewClose);
        arrowView = new TextView(activity);
        arrowView.setText("\u25b2");
        previewLayout.addView(arrowView);
        // Added after the list, so the FrameLayout draws it on top; WRAP_CONTENT keeps its height
        // to its content.
        frame.addView(previewLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        // Height 0 with weight 1: the frame fills what the input bar leaves.
        addView(frame, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        input = new MySendMessage(activity);
        input.setSendListener(new ListRefresher(this));
        addView(input);
        // Routes the activity's finish through MessageHistoryFinishListener.
        BaseActivity.setFinishListener(activity, new MessageHistoryFinishListener(this));
        // The first load runs off the main thread with page still at 1.
        new Thread(loadTask).start();
    }

    /** The query of the conversation's requests, as "&toUID=N". */
    public static class Params {
        public String token;
    }

    public static BaseActivity getActivity(WeShopMessageHistroyListView v) {
        return v.activity;
    }

    public static View getContentView(WeShopMessageHistroyListView v) {
        // Returns the view itself, which serves as the content view.
        return v;
    }

    public static ListView getListView(WeShopMessageHistroyListView v) {
        return v.listView;
    }

    public static ArrayList getMessages(WeShopMessageHistroyListView v) {
        return v.messages;
    }

    public static MessageHistoryResult getHistoryResponse(WeShopMessageHistroyListView v) {
        return v.response;
    }

    public static void setHistoryResponse(WeShopMessageHistroyListView v, MessageHistoryResult response) {
        v.response = response;
    }

    public static Params getParams(WeShopMessageHistroyListView v) {
        return v.params;
    }

    public static int getPage(WeShopMessageHistroyListView v) {
        return v.page;
    }

    public static int getPageCount(WeShopMessageHistroyListView v) {
        return v.pageCount;
    }

    public static void setPageCount(WeShopMessageHistroyListView v, int pageCount) {
        v.pageCount = pageCount;
    }

    public static boolean isLoading(WeShopMessageHistroyListView v) {
        return v.loading;
    }

    public static void setLoading(WeShopMessageHistroyListView v, boolean loading) {
        v.loading = loading;
    }

    /** Marks a load as running for the next older page. */
    public static void startLoading(WeShopMessageHistroyListView v) {
        // Call before each older-page load: page goes from N to N+1 before the task runs, so
        // getPage during the load gives the raised number.
        v.loading = true;
        v.page++;
    }

    /** A page came (on the loading thread): its pictures are kept and its messages shown. */
    public static void finishLoading(final WeShopMessageHistroyListView v) {
        // View.post runs both runnables on the main thread in posting order, so the pictures are
        // added before the list update runs.
        v.post(new Runnable() {
            public void run() {
                // response is read when this runs, not when posted, so it must still hold this
                // page's result then.
                v.images.addAll(v.response.images);
            }
        });
        v.post(new HistoryListUpdateRunnable(v));
    }

    public static Runnable getLoadTask(WeShopMessageHistroyListView v) {
        return v.loadTask;
    }

    public static DateFormat getDateFormat(WeShopMessageHistroyListView v) {
        return v.dateFormat;
    }

    /** The time of the message below the one that the page merge is at. */
    public static String getFirstTime(WeShopMessageHistroyListView v) {
        return v.firstTime;
    }

    public static String getLastTime(WeShopMessageHistroyListView v) {
        return v.lastTime;
    }

    public static void setLastTime(WeShopMessageHistroyListView v, String time) {
        v.lastTime = time;
    }

    public static void setFirstTime(WeShopMessageHistroyListView v, String time) {
        v.firstTime = time;
    }

    public static MySendMessage getInput(WeShopMessageHistroyListView v) {
        return v.input;
    }

    /**
     * Returns the live list, not a copy.
     */
    public static Collection<ImageItem> getImageList(WeShopMessageHistroyListView v) {
        return v.images;
    }

    public static View getPreviewLayout(WeShopMessageHistroyListView v) {
        return v.previewLayout;
    }

    public static ImageView getPreviewImage(WeShopMessageHistroyListView v) {
        return v.previewImage;
    }

    public static TextView getPreviewTitle(WeShopMessageHistroyListView v) {
        return v.previewTitle;
    }

    public static TextView getPreviewTime(WeShopMessageHistroyListView v) {
        return v.previewTime;
    }

    public static View getPreviewCloseButton(WeShopMessageHistroyListView v) {
        return v.previewClose;
    }

    public static View getArrowView(WeShopMessageHistroyListView v) {
        return v.arrowView;
    }

    public static void showError(WeShopMessageHistroyListView v, BaseActivity activity, String message) {
        // Builds the dialog on the given activity; its confirm button's listener is built with
        // this view.
        new AlertDialog.Builder(activity).setMessage(message)
                .setPositiveButton(R.string.confirmTitle, new DialogDismissClickListener2(v)).show();
    }
}
