package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * HTML mode's page client: web links load in the page, app links ("actionitems:N" ...) go to
 * AppLog.parseUrl; when a page has loaded, the network images blocked for the load are let in.
 */
final class HtmlWebViewClient extends WebViewClient {
    private WebViewSetupRunnable holder;

    HtmlWebViewClient(WebViewSetupRunnable holder) {
        this.holder = holder;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        return !AppLog.parseUrl(holder.outer.activity, url).passThrough;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        view.getSettings().setBlockNetworkImage(false);
    }
}
