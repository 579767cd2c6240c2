package unnamed;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import iskuld.com.client993540.BaseActivity;

/**
 * Logging, link reading, image-URL sizing, comment fetches, user-centre loading and the shop's calls
 * (favourite removal, posts, likes, the commodity page) of the app.
 */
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

    /** Removes the session user's favourite of item itemId (group groupId). */
    public static FavoriteResult removeFavorite(BaseActivity activity, long itemId, long groupId) throws Exception {
        return new FavoriteResult(HttpClient.request(activity, ApiHelper.getServerUrl(activity, "")
                + "/weshop/item/WsUserFavDel." + ApiHelper.pageExtension + "?ItemId=" + itemId + "&gid=" + groupId
                + ApiHelper.getCommonParams(activity), 0, true, false));
    }

    /** Publishes a post of the given type on item itemId, at the given place (0, 0 for none). */
    public static PostResult postContent(BaseActivity activity, int type, String content, double latitude,
            double longitude, long itemId, String pictures, String video) throws Exception {
        return new PostResult(HttpClient.request(activity, ApiHelper.getServerUrl(activity, "")
                + "/weshop/item/WsItemPostAdd." + ApiHelper.pageExtension + "?ItemID=" + itemId + "&Type=" + type
                + "&Content=" + Uri.encode(content) + "&Lat=" + latitude + "&Lng=" + longitude
                + "&Pictures=" + Uri.encode(pictures) + "&Video=" + Uri.encode(video)
                + ApiHelper.getCommonParams(activity), 0, true, false));
    }

    /** Likes item itemId for the session user; refused when the user likes it already. */
    public static ActionStatus requestStatus(BaseActivity activity, long itemId) throws Exception {
        return new ActionStatus(HttpClient.request(activity, ApiHelper.getServerUrl(activity, "")
                + "/weshop/item/WsItemLike." + ApiHelper.pageExtension + "?ItemID=" + itemId
                + ApiHelper.getCommonParams(activity), 0, true, false));
    }

    /**
     * Loads the page of an item: its url, else the commodity page of item id; type is the item's code.
     * The other arguments are the page's paging and cache settings, which this server ignores.
     */
    public static DetailResult requestDetail(Context context, String url, String id, String title, int type,
            int pageIndex, int flags, String filter, String sort, int pageSize, ActionItem item, boolean useCache)
            throws Exception {
        String page = url == null || url.equals("") ? ApiHelper.getServerUrl(context, "") + "/weshop/item/WsCommodityDetail."
                + ApiHelper.pageExtension : url;
        return new DetailResult(HttpClient.request(context, page + (page.contains("?") ? "&" : "?") + "ID=" + Uri.encode(id)
                + "&Type=" + type + ApiHelper.getCommonParams(context), 0, useCache, false));
    }
}
