package unnamed;

import android.content.Context;
import android.util.Log;

import iskuld.com.client993540.BaseActivity;

/** Logging, link reading, image-URL sizing and user-centre loading helpers of the app. */
public final class AppLog {

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    /**
     * Reads a link of an app page. An "actionitems:N" link is carried out here: it opens the
     * action with id N.
     */
    public static UrlAction parseUrl(Context context, String url) {
        UrlAction action = new UrlAction(url);
        if (action.type == UrlActionType.ACTIONITEMS) {
            ActionItem item = new ActionItem();
            item.actionId = Integer.parseInt(action.value);
            ActionLauncher.launch(context, item, null);
        }
        return action;
    }

    /** The URL of an image at the given size; 0 keeps the image's own size. */
    public static String buildImageUrl(Context context, String url, int width, int height) {
        if (width <= 0 || height <= 0) {
            return url;
        }
        return url + (url.contains("?") ? "&" : "?") + "w=" + width + "&h=" + height;
    }

    /** Loads the user centre of the logged-in user. */
    public static UserInfoResult fetchUserInfo(BaseActivity activity) throws Exception {
        return new UserInfoResult(HttpClient.request(activity, ApiHelper.getServerUrl(activity, "")
                + "/weshop/user/WsUserInfo." + ApiHelper.pageExtension + "?" + ApiHelper.getCommonParams(activity), 0, true, false));
    }
}
