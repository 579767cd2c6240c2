package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import iskuld.com.client993540.BaseActivity;
import iskuld.com.client993540.HtmlModeActivity;
import iskuld.com.client993540.MyCouponActivity;
import iskuld.com.client993540.MapCardActivity;
import iskuld.com.client993540.MediaPlayerActivity;
import iskuld.com.client993540.OptionListActivity;
import iskuld.com.client993540.PaylistActivity;
import iskuld.com.client993540.PhoneGap;
import iskuld.com.client993540.R;
import iskuld.com.client993540.WeShopArgueActivity;
import iskuld.com.client993540.view.CListGMapView;

/**
 * The app's router: opens the screen for an item's actionId. A code whose screen has no Activity
 * of its own opens BaseActivity, which puts up the view for the item. Opened from a BaseActivity,
 * the screen is started for result 60234, which goes to that BaseActivity's view.
 */
public final class ActionLauncher {

    public static void launch(Context context, ActionItem item, ActionGroupOptions options) {
        switch (item.actionId) {
            case 221:
            case 222:
                // The comment list: the first commit gives 222 to the typed list (CommentLoadTask); 221,
                // chosen here, is the plain one. The task opens BaseActivity with the extra "Comment".
                new CommentLoadTask(context, item, 0, options, null, null).execute();
                return;
            case 261:
                // The personal centre; the first commit names no code for it: 261, beside the user centre's 260.
                new PersonalCenterLoadTask(context, item, 0, options, null, null).execute();
                return;
            case 270:
                // The friend feed; the first commit names no code for it, 270 is the project's choice.
                new FriendDynamicLoadTask(context, item, 0, options, null, null).execute();
                return;
            case 1406:
                // The favourites list; 1406 is the project's choice (see BaseActivity's list screens).
                new FavoriteListLoadTask(context, item, 0, options, null, null).execute();
                return;
            case 285:
                // The product page (the first commit names no code for it; 285, chosen here).
                new DetailPageLoadTask(context, item, 0, options, null, null).execute();
                return;
            case 286:
                // A shop's home page (no code in the first commit, 286 chosen here; 281 is the nearby shop's page).
                new ShopHomeLoadTask(context, item, 0, options, null, null).execute();
                return;
            // 287, the commodity page, chosen here (no code in the first commit), opens BaseActivity,
            // whose CommodityDetailPageView loads the page itself.
            case 271:
                // A person's page (BaseActivity shows it); the first commit names none, 271 is the project's choice.
            default:
                if (context instanceof BaseActivity) {
                    ((BaseActivity) context).startActivityForResult(intentFor(context, item, options), 60234);
                } else {
                    context.startActivity(intentFor(context, item, options));
                }
        }
    }

    /** Opens the item for result from the screen; the result goes to the callback. */
    public static void launch(BaseActivity activity, ActionItem item, ActivityResultCallback callback,
            ActionGroupOptions options, Object unused) {
        BaseActivity.setResultCallback(activity, callback);
        launch(activity, item, options);
    }

    /** Tells of a failed load: the server's message, or the generic one with a null status. */
    public static void showError(Activity activity, String message, ErrorInfo status) {
        new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.confirmTitle, null).show();
    }

    /** Opens the item with the account flag ("1" hides the account) as extra "HideAccount". */
    public static void launch(Activity activity, ActionItem item, String accountFlag, ActionGroupOptions options,
            Object unused) {
        activity.startActivity(intentFor(activity, item, options).putExtra("HideAccount", accountFlag));
    }

    private static Intent intentFor(Context context, ActionItem item, ActionGroupOptions options) {
        Intent intent;
        switch (item.actionId) {
            case 10:
                // A web page: PhoneGap shows its start-up advert, then the page at the item's link.
                intent = new Intent(context, PhoneGap.class).putExtra("url", item.link);
                break;
            case 11:
                // HTML mode, the full-screen page with its own advert and exit button. The first commit
                // names no code for it; 11, beside the web page's 10, is the project's choice.
                intent = new Intent(context, HtmlModeActivity.class);
                break;
            case 275:
                // The user's coupons. The first commit names no code for them; 275 is the project's choice.
                intent = new Intent(context, MyCouponActivity.class);
                break;
            case 282:
                // The Google map screen. The first commit names no code for it, nor for the nearby
                // shops (280, in BaseActivity), the Baidu map screen (283) or the map card (284).
                intent = new Intent(context, CListGMapView.class);
                break;
            case 284:
                intent = new Intent(context, MapCardActivity.class);
                break;
            case 101:
                // The options (101 is their code in the menu bar, MenuAdapter). The first commit sets
                // no code for the user centre's options row; its row carries 101, and only that row
                // routes 101 here (the menu bar opens the options itself), so they offer logout.
                intent = new Intent(context, OptionListActivity.class).putExtra("fromUserInfo", true);
                break;
            case 200006:
                // The complaint on an order (ActionParam: the order's query). The first commit names no code for it; 200006 is the project's choice.
                intent = new Intent(context, WeShopArgueActivity.class);
                break;
            case 233:
                // The pay list of the item; the first commit starts PaylistActivity nowhere, 233 is the project's choice.
                intent = new Intent(context, PaylistActivity.class);
                break;
            case 14:
                // The media player for the item's link; the first commit names no code for it, 14 is the project's choice.
                intent = new Intent(context, MediaPlayerActivity.class);
                break;
            case 12:
            case 13:
                // A module page (12) and the action screen (13), whose views BaseActivity puts up. The first
                // commit names no codes for them; 12 and 13, after HTML mode's 11, are the project's choice.
                // 15, the content reader (ContentShowView in BaseActivity), and 16, a web page inside the
                // screen (InnerWebView), are the project's choice too.
            default:
                // BaseActivity's views include 212, a receiver address's detail (extra "ReceiverInfo"), and
                // 200004, the evaluation with its pictures: the first commit names no code for them; these are the project's choice.
                intent = new Intent(context, BaseActivity.class);
        }
        intent.putExtra("ActionItem", item);
        if (options != null) {
            intent.putExtra("InnerItem", options);
        }
        return intent;
    }
}
