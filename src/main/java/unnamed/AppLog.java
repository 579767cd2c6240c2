package unnamed;

import android.content.Context;
import android.util.Log;

import iskuld.com.client993540.BaseActivity;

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

    /** Loads a module page: the query params (as "ModuleID=1"), with moduleId when one is given. */
    public static ModulePage loadModulePage(BaseActivity activity, String moduleId, String params) throws Exception {
        return new ModulePage(HttpClient.request(activity, ApiHelper.getServerUrl(activity, "") + "/weshop/module/WsModulePage."
                + ApiHelper.pageExtension + "?" + params + (moduleId == null ? "" : "&ModuleID=" + moduleId)
                + ApiHelper.getCommonParams(activity), 0, false, false));
    }

    /** Loads page pageIndex of an action screen. */
    public static ActionResult fetch(BaseActivity activity, String baseUrl, String userId, String token, int pageIndex,
            ActionParams params, boolean useCache) throws Exception {
        return new ActionResult(HttpClient.request(activity, baseUrl + "/weshop/action/WsAction." + ApiHelper.pageExtension
                + "?" + params.query + "&PageIndex=" + pageIndex + "&UserID=" + userId
                + ApiHelper.getCommonParams(activity), 0, useCache, false), useCache);
    }

    /** Loads the user centre of the logged-in user. */
    public static UserInfoResult fetchUserInfo(BaseActivity activity) throws Exception {
        return new UserInfoResult(HttpClient.request(activity, ApiHelper.getServerUrl(activity, "")
                + "/weshop/user/WsUserInfo." + ApiHelper.pageExtension + "?" + ApiHelper.getCommonParams(activity), 0, true, false));
    }
}
