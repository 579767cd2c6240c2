package unnamed;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import org.json.JSONArray;

import java.util.ArrayList;

import iskuld.com.client993540.BaseActivity;
import iskuld.com.client993540.R;
import iskuld.com.client993540.MapCardActivity;

/**
 * Logging, link reading, image-URL sizing and the app's server calls, one helper for each screen's
 * request (comments, user and personal centre, feed and detail pages, the shop, addresses, orders, lists).
 */
public final class AppLog {

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logError(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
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

    /** Page pageIndex (pageSize a page) of the shops of the city cityCode (0: all) whose name holds keyword. */
    public static ShopsResult queryShops(Context context, int cityCode, String keyword, int pageIndex, int pageSize)
            throws Exception {
        return new ShopsResult(HttpClient.request(context, ApiHelper.getServerUrl(context, "") + "/weshop/shop/WsShopList."
                + ApiHelper.pageExtension + "?CityID=" + cityCode + "&Keyword=" + Uri.encode(keyword) + "&PageIndex="
                + pageIndex + "&PageSize=" + pageSize + ApiHelper.getCommonParams(context), 0, true, false));
    }

    /** The shop that the query actionParam ("ShopID=N") names, as the only shop of the result. */
    public static ShopsResult fetchShop(Context context, String actionParam) throws Exception {
        return new ShopsResult(HttpClient.request(context, ApiHelper.getServerUrl(context, "") + "/weshop/shop/WsShopDetail."
                + ApiHelper.pageExtension + "?" + actionParam + ApiHelper.getCommonParams(context), 0, true, false));
    }

    /** The cities that the shop search offers; none when the server fails. */
    public static ArrayList<CityItem> fetchCities(Context context) throws Exception {
        JSONArray list = HttpClient.request(context, ApiHelper.getServerUrl(context, "") + "/weshop/shop/WsCityList."
                + ApiHelper.pageExtension + "?" + ApiHelper.getCommonParams(context), 0, true, false).optJSONArray("Cities");
        ArrayList<CityItem> cities = new ArrayList<CityItem>();
        for (int i = 0; list != null && i < list.length(); i++) {
            cities.add(new CityItem(list.optJSONObject(i)));
        }
        return cities;
    }

    /** The places that a map screen shows for its query (as "CityID=1"), each a page with its location. */
    public static GalleryData queryPlaces(Context context, String actionParam) throws Exception {
        return new GalleryData(HttpClient.request(context, ApiHelper.getServerUrl(context, "") + "/weshop/shop/WsShopMap."
                + ApiHelper.pageExtension + "?" + actionParam + ApiHelper.getCommonParams(context), 0, true, false));
    }

    /** A plain map page: the place's map data and its point; no tiles are fetched. */
    public static String buildMapHtml(MapCardActivity activity, String mapData, double latitude, double longitude) {
        return "<html><body style=\"background:#c8e1c8\"><p>" + TextUtils.htmlEncode(mapData) + "</p><p>"
                + latitude + ", " + longitude + "</p></body></html>";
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

    /** Page pageIndex (pageSize entries a page) of the personal centre that the query actionParam names. */
    public static HomePageResult fetchHomePage(Context context, String actionParam, int pageIndex, int pageSize)
            throws Exception {
        return new HomePageResult(HttpClient.request(context, ApiHelper.getServerUrl(context, "")
                + "/weshop/user/WsPersonalCenter." + ApiHelper.pageExtension + "?" + actionParam + "&PageIndex="
                + pageIndex + "&PageSize=" + pageSize + ApiHelper.getCommonParams(context), 0, true, false));
    }

    /** Checks the unread messages of the user. */
    public static MessageCountResult loadMessageCount(Context context, String userId) throws Exception {
        return new MessageCountResult(HttpClient.request(context, ApiHelper.getServerUrl(context, "")
                + "/weshop/message/WsMessageCount." + ApiHelper.pageExtension + "?UserID=" + Uri.encode(userId)
                + ApiHelper.getCommonParams(context), 0, true, false));
    }

    /** Page pageIndex (pageSize entries a page) of the friend feed. */
    public static DynamicPage getFriendDynamics(Context context, int pageIndex, int pageSize) throws Exception {
        return new DynamicPage(HttpClient.request(context, ApiHelper.getServerUrl(context, "")
                + "/weshop/social/WsFriendDynamic." + ApiHelper.pageExtension + "?PageIndex=" + pageIndex
                + "&PageSize=" + pageSize + ApiHelper.getCommonParams(context), 0, true, false));
    }

    /** Page page (pageSize a page) of the logged-in user's conversations, each with its latest message. */
    public static MessageListResult loadLastMessages(BaseActivity activity, int pageSize, int page) throws Exception {
        return new MessageListResult(HttpClient.request(activity, ApiHelper.getServerUrl(activity, "")
                + "/weshop/user/WsMsgLastList." + ApiHelper.pageExtension + "?PageIndex=" + page + "&PageSize=" + pageSize
                + ApiHelper.getCommonParams(activity), 0, true, false));
    }

    /** Page page (pageSize a page, newest first) of the conversation with the contact that the query token names. */
    public static MessageHistoryResult loadHistory(BaseActivity activity, String token, int pageSize, int page)
            throws Exception {
        return new MessageHistoryResult(HttpClient.request(activity, ApiHelper.getServerUrl(activity, "")
                + "/weshop/user/WsMsgHistory." + ApiHelper.pageExtension + "?" + token + "&PageIndex=" + page
                + "&PageSize=" + pageSize + ApiHelper.getCommonParams(activity), 0, true, false));
    }

    /** The logged-in user's saved receiver addresses. */
    public static ReceiverData getReceivers(Context context) throws Exception {
        return new ReceiverData(HttpClient.request(context, ApiHelper.getServerUrl(context, "")
                + "/weshop/user/WsReceiverList." + ApiHelper.pageExtension + "?" + ApiHelper.getCommonParams(context), 0, true, false));
    }

    /** Saves the changes of a receiver address, its default flag among them. */
    public static ErrorInfo updateReceiver(BaseActivity activity, ReceiverInfo info) throws Exception {
        String url = ApiHelper.getServerUrl(activity, "") + "/weshop/user/WsReceiverUpdate." + ApiHelper.pageExtension
                + "?ID=" + info.id + "&Province=" + info.province + "&City=" + info.city + "&District=" + info.district
                + "&postCode=" + Uri.encode(info.postCode) + "&address=" + Uri.encode(info.address)
                + "&receiverName=" + Uri.encode(info.receiverName) + "&mobileNumber=" + Uri.encode(info.mobileNumber)
                + "&IsDefault=" + info.isDefault + ApiHelper.getCommonParams(activity);
        return new ErrorInfo(HttpClient.request(activity, url, 0, true, false).optJSONObject("StatusInfo"));
    }

    /** The places of the region list under the place with code parentId (1 is the country: its provinces). */
    public static CityListResult loadCityList(BaseActivity activity, int parentId) throws Exception {
        return new CityListResult(HttpClient.request(activity, ApiHelper.getServerUrl(activity, "") + "/weshop/user/WsCityList."
                + ApiHelper.pageExtension + "?ParentID=" + parentId + ApiHelper.getCommonParams(activity), 0, true, false));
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
