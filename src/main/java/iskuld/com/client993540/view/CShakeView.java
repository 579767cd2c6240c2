/*
 * Builds a hint and a hidden container of four vertical blocks (reward, post, item, link) whose
 * image and text views are handed out by static getters. Each shake from ShakeListener, while busy
 * is false, starts a ShakeLoadTask on a new thread. That task works through the accessors for the
 * request, result and page. The uiTask and the error dialog are posted to a main-looper handler.
 * showBlockOfType makes visible only the block that matches the page's type code. The host
 * activity's resume and pause callbacks are replaced with ones bound to this view.
 */
package iskuld.com.client993540.view;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import iskuld.com.client993540.BaseActivity;
import iskuld.com.client993540.R;
import unnamed.ActionItem;
import unnamed.GalleryData;
import unnamed.GalleryPage;
import unnamed.ListRequest;
import unnamed.ShakeActionCallback;
import unnamed.ShakeErrorDialogTask;
import unnamed.ShakeListener;
import unnamed.ShakeLoadTask;
import unnamed.ShakeStopCallback;
import unnamed.ShakeUiUpdateTask;

/**
 * The shake screen: a shake of the phone fetches one random item of the list and shows it as a
 * reward (11), a post (12), an item (18) or a link (19); a tap on it opens it.
 */
public class CShakeView extends LinearLayout {
    private final BaseActivity activity;
    private final ListRequest request;
    /**
     * Main-looper handler, so work posted by the loading thread touches views on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single UI-update Runnable, handed out through getUiTask for posting.
     */
    private final Runnable uiTask = new ShakeUiUpdateTask(this);
    private final ShakeListener listener;
    /**
     * Half the screen width in pixels; for example, 1080 gives 540.
     */
    private final int imageSize;
    /**
     * Within this class, set only through setBusy and cleared by showError.
     */
    private boolean busy;
    private GalleryData result;
    /**
     * The shaken page; getPageType and showBlockOfType dereference it, so it must be set first.
     */
    private GalleryPage page;
    private final LinearLayout container;
    private final LinearLayout reward;
    private final LinearLayout post;
    private final LinearLayout item;
    private final LinearLayout link;
    private final ImageView rewardImage;
    private final ImageView avatar;
    private final ImageView postImage;
    private final ImageView itemImage;
    private final ImageView likedIcon;
    private final ImageView linkImage;
    private final TextView rewardTitle;
    private final TextView rewardCount;
    private final TextView author;
    private final TextView postText;
    private final TextView itemTitle;
    private final TextView itemSubtitle;
    private final TextView itemDescription;

    public CShakeView(BaseActivity activity, ActionItem actionItem) {
        super(activity);
        setOrientation(VERTICAL);
        this.activity = activity;
        request = new ListRequest(actionItem.actionParam);
        imageSize = activity.getResources().getDisplayMetrics().widthPixels / 2;
        TextView hint = new TextView(activity);
        hint.setText(R.string.shake_hint);
        addView(hint);
        container = group(this);
        // The container stays hidden until it is made visible outside this class; showBlockOfType
        // switches only its child blocks.
        container.setVisibility(GONE);
        reward = group(container);
        rewardImage = image(reward);
        rewardTitle = text(reward);
        rewardCount = text(reward);
        post = group(container);
        avatar = image(post);
        author = text(post);
        postText = text(post);
        postImage = image(post);
        item = group(container);
        itemImage = image(item);
        itemTitle = text(item);
        likedIcon = image(item);
        itemSubtitle = text(item);
        itemDescription = text(item);
        link = group(container);
        linkImage = image(link);
        // A spoken label for the link block's picture, since that block has no text view.
        linkImage.setContentDescription(activity.getString(R.string.shake_link));
        listener = new ShakeListener(activity, new Runnable() {
            public void run() {
                // This runnable does not set busy itself; skipping a shake depends on setBusy
                // having been called by then.
                if (!busy) {
                    new Thread(new ShakeLoadTask(CShakeView.this)).start();
                }
            }
        });
        // Plain assignments that replace whatever callbacks the activity held before.
        activity.resumeCallback = new ShakeActionCallback(this);
        activity.pauseCallback = new ShakeStopCallback(this);
    }

    private LinearLayout group(LinearLayout parent) {
        LinearLayout group = new LinearLayout(activity);
        group.setOrientation(VERTICAL);
        parent.addView(group);
        return group;
    }

    private ImageView image(LinearLayout parent) {
        ImageView image = new ImageView(activity);
        // Wrap-content size; the image size limit is not applied here.
        parent.addView(image, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return image;
    }

    private TextView text(LinearLayout parent) {
        TextView text = new TextView(activity);
        parent.addView(text);
        return text;
    }

    /** The shake failed: the shake may be tried again, and the failure dialog tells of it. */
    public void showError() {
        // Clearing busy lets the next shake start a new fetch.
        busy = false;
        // Posted so the dialog opens on the main thread even when the failure is reported from the
        // worker.
        handler.post(new ShakeErrorDialogTask(this));
    }

    /** The shake listener. */
    public static ShakeListener getListener(CShakeView v) {
        return v.listener;
    }

    /** Whether a shake's fetch is running. */
    public static void setBusy(CShakeView v, boolean busy) {
        v.busy = busy;
    }

    public static void setResult(CShakeView v, GalleryData result) {
        v.result = result;
    }

    public static void setPage(CShakeView v, GalleryPage page) {
        v.page = page;
    }

    public static BaseActivity getActivity(CShakeView v) {
        return v.activity;
    }

    public static ListRequest getRequest(CShakeView v) {
        return v.request;
    }

    /** The size of the item's pictures. */
    public static int getImageSize(CShakeView v) {
        return v.imageSize;
    }

    public static GalleryData getResult(CShakeView v) {
        return v.result;
    }

    public static Runnable getUiTask(CShakeView v) {
        return v.uiTask;
    }

    public static Handler getHandler(CShakeView v) {
        return v.handler;
    }

    public static GalleryPage getPage(CShakeView v) {
        return v.page;
    }

    /** The kind of the shaken item. */
    public static int getPageType(CShakeView v) {
        return v.page.type;
    }

    public static ImageView getRewardImage(CShakeView v) {
        return v.rewardImage;
    }

    public static TextView getRewardTitle(CShakeView v) {
        return v.rewardTitle;
    }

    public static TextView getRewardCount(CShakeView v) {
        return v.rewardCount;
    }

    public static View getRewardBlock(CShakeView v) {
        return v.reward;
    }

    public static ImageView getAvatar(CShakeView v) {
        return v.avatar;
    }

    public static TextView getAuthor(CShakeView v) {
        return v.author;
    }

    public static TextView getPostText(CShakeView v) {
        return v.postText;
    }

    public static ImageView getPostImage(CShakeView v) {
        return v.postImage;
    }

    public static View getPostBlock(CShakeView v) {
        return v.post;
    }

    public static ImageView getItemImage(CShakeView v) {
        return v.itemImage;
    }

    public static TextView getItemTitle(CShakeView v) {
        return v.itemTitle;
    }

    public static ImageView getLikedIcon(CShakeView v) {
        return v.likedIcon;
    }

    public static TextView getItemSubtitle(CShakeView v) {
        return v.itemSubtitle;
    }

    public static TextView getItemDescription(CShakeView v) {
        return v.itemDescription;
    }

    public static View getItemBlock(CShakeView v) {
        return v.item;
    }

    public static ImageView getLinkImage(CShakeView v) {
        return v.linkImage;
    }

    public static View getLinkBlock(CShakeView v) {
        return v.link;
    }

    /** The shown item: only the block of its kind is up. */
    public static View showBlockOfType(CShakeView v) {
        int type = getPageType(v);
        // Type codes: 11 shows the reward block, 12 the post, 18 the item and 19 the link. For
        // example, type 12 makes the post VISIBLE and the other three GONE. Any other code hides
        // all four.
        v.reward.setVisibility(type == 11 ? VISIBLE : GONE);
        v.post.setVisibility(type == 12 ? VISIBLE : GONE);
        v.item.setVisibility(type == 18 ? VISIBLE : GONE);
        v.link.setVisibility(type == 19 ? VISIBLE : GONE);
        // Returns the container without changing its own visibility.
        return v.container;
    }
}
