package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/** A file linked from HTML mode's page: its URL is handed to the browser to download. */
final class HtmlDownloadListener implements DownloadListener {
    private WebViewSetupRunnable holder;

    HtmlDownloadListener(WebViewSetupRunnable holder) {
        this.holder = holder;
    }

    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType,
            long contentLength) {
        holder.outer.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
