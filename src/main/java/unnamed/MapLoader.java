package unnamed;

import android.app.Activity;
import android.webkit.WebView;

/** Puts a map page (HTML that AppLog.buildMapHtml makes) into a WebView. */
public class MapLoader {
    public void load(Activity activity, String html, WebView webView, String detail, double latitude, double longitude,
            Object unused, int flags) {
        webView.loadDataWithBaseURL(ApiHelper.getServerUrl(activity, ""), html, "text/html", "utf-8", null);
    }
}
