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

    /** Loads the user centre of the logged-in user. */
    public static UserInfoResult fetchUserInfo(BaseActivity activity) throws Exception {
        return new UserInfoResult(HttpClient.request(activity, ApiHelper.getServerUrl(activity, "")
                + "/weshop/user/WsUserInfo." + ApiHelper.pageExtension + "?" + ApiHelper.getCommonParams(activity), 0, true, false));
    }

    /**
     * Page page (pageSize a page, 0 the server's own size) of the list that the request names, under
     * its parent, narrowed by query (the chosen filter's query, starting with "&", or "").
     */
    public static GalleryData loadList(BaseActivity activity, ListRequest request, String server, int page,
            int pageSize, String query) throws Exception {
        return new GalleryData(HttpClient.request(activity, ApiHelper.getServerUrl(activity, server)
                + "/weshop/list/WsList." + ApiHelper.pageExtension + "?" + request.params + "&ParentID="
                + request.parentId + "&PageIndex=" + page + "&PageSize=" + pageSize + query
                + ApiHelper.getCommonParams(activity), 0, true, false));
    }

    /** One random item of the list that the request names, its pictures at imageSize; the shake's fetch. */
    public static GalleryData requestList(BaseActivity activity, ListRequest request, String server, int page,
            int imageSize, boolean useCache) throws Exception {
        return new GalleryData(HttpClient.request(activity, ApiHelper.getServerUrl(activity, server)
                + "/weshop/list/WsShake." + ApiHelper.pageExtension + "?" + request.params + "&ImageSize="
                + imageSize + ApiHelper.getCommonParams(activity), 0, useCache, false));
    }

    /** Page pageIndex (pageSize a page) of a list module's order items at url. */
    public static OrderItemList load(BaseActivity activity, String url, int pageIndex, int pageSize) throws Exception {
        return new OrderItemList(HttpClient.request(activity, url + (url.contains("?") ? "&" : "?") + "PageIndex="
                + pageIndex + "&PageSize=" + pageSize + ApiHelper.getCommonParams(activity), 0, true, false));
    }
}
