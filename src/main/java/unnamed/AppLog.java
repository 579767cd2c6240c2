package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import org.json.JSONArray;

import java.util.ArrayList;

import iskuld.com.client993540.BaseActivity;
import iskuld.com.client993540.MapCardActivity;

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

    /** Loads the user centre of the logged-in user. */
    public static UserInfoResult fetchUserInfo(BaseActivity activity) throws Exception {
        return new UserInfoResult(HttpClient.request(activity, ApiHelper.getServerUrl(activity, "")
                + "/weshop/user/WsUserInfo." + ApiHelper.pageExtension + "?" + ApiHelper.getCommonParams(activity), 0, true, false));
    }
}
