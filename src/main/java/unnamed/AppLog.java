package unnamed;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import iskuld.com.client993540.BaseActivity;
import iskuld.com.client993540.R;

/** Logging, link reading, image-URL sizing, comment fetches and user-centre loading helpers of the app. */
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

    /** Page pageIndex (pageSize comments a page) of the comments that the query actionParam names. */
    public static CommentResult fetchComments(Context context, String actionParam, int pageIndex, int pageSize)
            throws Exception {
        return fetchComments(context, "WsCommentList", actionParam, pageIndex, pageSize);
    }

    /** As fetchComments, but only the comments of the query's Type (a rating: 1 good, 2 fair, 3 poor). */
    public static CommentResult fetchTypedComments(Context context, String actionParam, int pageIndex, int pageSize)
            throws Exception {
        return fetchComments(context, "WsCommentTypeList", actionParam, pageIndex, pageSize);
    }

    private static CommentResult fetchComments(Context context, String page, String actionParam, int pageIndex,
            int pageSize) throws Exception {
        String url = ApiHelper.getServerUrl(context, "") + "/weshop/comment/" + page + "." + ApiHelper.pageExtension
                + "?" + actionParam + "&PageIndex=" + pageIndex + "&PageSize=" + pageSize
                + ApiHelper.getCommonParams(context);
        return new CommentResult(HttpClient.request(context, url, 0, true, false));
    }

    /** Loads the user centre of the logged-in user. */
    public static UserInfoResult fetchUserInfo(BaseActivity activity) throws Exception {
        return new UserInfoResult(HttpClient.request(activity, ApiHelper.getServerUrl(activity, "")
                + "/weshop/user/WsUserInfo." + ApiHelper.pageExtension + "?" + ApiHelper.getCommonParams(activity), 0, true, false));
    }

    /** The user's saved receivers. */
    public static ReceiverData getReceivers(Context context) throws Exception {
        return new ReceiverData(HttpClient.request(context, ApiHelper.getServerUrl(context, "") + "/weshop/user/WsReceiverList."
                + ApiHelper.pageExtension + "?" + ApiHelper.getCommonParams(context), 0, true, false));
    }

    /** The trace of the package with the logistics number. */
    public static LogisticsResult getLogistics(Context context, String logisticsNo) throws Exception {
        return getPackages(context, "LogisticsNo=" + Uri.encode(logisticsNo));
    }

    /** The packages of the order that the query names ("OID=3"), or a package's trace ("LogisticsNo=..."). */
    public static LogisticsResult getPackages(Context context, String query) throws Exception {
        return new LogisticsResult(HttpClient.request(context, ApiHelper.getServerUrl(context, "") + "/weshop/order/WsOrderLogistic."
                + ApiHelper.pageExtension + "?" + query + ApiHelper.getCommonParams(context), 0, true, false));
    }

    /** Page page (pageSize a page) of the user's orders, filtered by the screen item's query. */
    public static OrderInfo loadOrders(BaseActivity activity, String userId, int pageSize, int page) throws Exception {
        return new OrderInfo(HttpClient.request(activity, ApiHelper.getServerUrl(activity, "") + "/weshop/order/WsOrderList."
                + ApiHelper.pageExtension + "?UserID=" + Uri.encode(userId) + "&PageSize=" + pageSize + "&PageIndex=" + page
                + "&" + activity.item.actionParam + ApiHelper.getCommonParams(activity), 0, true, false));
    }

    /** Shows a progress dialog with the message. */
    public static ProgressDialog showProgress(Context context, String title, String message, boolean cancelable) {
        return ProgressDialog.show(context, title, message, true, cancelable);
    }

    /** Shows a message dialog with its title and icon. */
    public static void showAlert(Context context, String title, String message, int icon) {
        new AlertDialog.Builder(context).setIcon(icon).setTitle(title).setMessage(message)
                .setPositiveButton(R.string.confirmTitle, null).show();
    }
}
