package unnamed;

import android.content.Context;
import android.net.Uri;

import iskuld.com.client993540.R;

/** Builds the server URLs of the app and holds the session's login string and location. */
public final class ApiHelper {
    /** Extension of the server's pages, as in "/passport/UserRegAuto." + pageExtension. */
    public static String pageExtension = "aspx";
    public static String loginString = "";
    public static String location = "";

    /** The server's base URL: the given override, or the app's serverUrl setting. */
    public static String getServerUrl(Context context, String server) {
        return server == null || server.equals("") ? context.getString(R.string.serverUrl) : server;
    }

    /** The query tail that every request carries, starting with "&". */
    public static String getCommonParams(Context context) {
        String version = "";
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "&LoginStr=" + Uri.encode(loginString) + "&Location=" + Uri.encode(location)
                + "&Ver=" + Uri.encode(version);
    }
}
