/*
 * Shows three share channels in a list and holds the share text taken from the Intent for the
 * click handling. The title, image URL and description extras are read once in onCreate, and an
 * absent extra is stored as an empty string. The title and the ActionItem extra also make up a
 * ShareInfo. The static accessors expose this state, along with a loading dialog, an item list and
 * a sharing flag that this class only stores.
 */
package iskuld.com.client993540;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionItem;
import unnamed.ItemList;
import unnamed.LoadingDialog;
import unnamed.ShareAdapter;
import unnamed.ShareInfo;
import unnamed.ShareItem;
import unnamed.ShareItemClickListener;

/**
 * The share screen: a row a channel; a tap shares the item (extras "ActionItem", "Title",
 * "ImageURL", "Description") through the server and opens the reply's list.
 */
public class ShareActivity extends Activity {
    /**
     * Filled in onCreate, passed to the ShareAdapter and returned by getShareItems; positions 0, 1
     * and 2 hold the channels with ids 1, 2 and 3 in the order they are added.
     */
    private final List<ShareItem> shareItems = new ArrayList<ShareItem>();
    private ShareInfo shareInfo;
    private String title;
    private String imageUrl;
    private String description;
    private ItemList itemList;
    private LoadingDialog progressDialog;
    /**
     * Created on the thread that constructs the activity, which for an Activity is the main
     * thread, so work posted to it runs there.
     */
    private final Handler handler = new Handler();
    private boolean sharing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title = extra("Title");
        imageUrl = extra("ImageURL");
        description = extra("Description");
        // The ActionItem extra is cast as it stands; when it is absent, the ShareInfo gets null.
        shareInfo = new ShareInfo(title, (ActionItem) getIntent().getSerializableExtra("ActionItem"));
        // Channels 1 and 2 are WeChat's.
        shareItems.add(new ShareItem(this, R.drawable.menu_icon_message, getString(R.string.share_wechat), 1));
        shareItems.add(new ShareItem(this, R.drawable.menu_icon_comment, getString(R.string.share_moments), 2));
        shareItems.add(new ShareItem(this, R.drawable.menu_icon_share, getString(R.string.share_weibo), 3));
        ListView list = new ListView(this);
        list.setAdapter(new ShareAdapter(this, this, shareItems));
        list.setOnItemClickListener(new ShareItemClickListener(this));
        setContentView(list);
    }

    /**
     * Returns an empty string instead of null, so the title, image URL and description fields are
     * never null.
     */
    private String extra(String name) {
        String value = getIntent().getStringExtra(name);
        return value == null ? "" : value;
    }

    public static List<ShareItem> getShareItems(ShareActivity activity) {
        return activity.shareItems;
    }

    public static ShareInfo getShareInfo(ShareActivity activity) {
        return activity.shareInfo;
    }

    public static String getTitle(ShareActivity activity) {
        return activity.title;
    }

    public static String getImageUrl(ShareActivity activity) {
        return activity.imageUrl;
    }

    public static String getDescription(ShareActivity activity) {
        return activity.description;
    }

    public static ItemList getItemList(ShareActivity activity) {
        return activity.itemList;
    }

    public static void setItemList(ShareActivity activity, ItemList itemList) {
        activity.itemList = itemList;
    }

    public static LoadingDialog getProgressDialog(ShareActivity activity) {
        return activity.progressDialog;
    }

    public static void setProgressDialog(ShareActivity activity, LoadingDialog dialog) {
        activity.progressDialog = dialog;
    }

    public static Handler getHandler(ShareActivity activity) {
        return activity.handler;
    }

    public static boolean isSharing(ShareActivity activity) {
        return activity.sharing;
    }

    public static void setSharing(ShareActivity activity, boolean sharing) {
        activity.sharing = sharing;
    }

    /**
     * Shows a short toast through the given context rather than through the activity itself.
     */
    public static void showMessage(ShareActivity activity, Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
