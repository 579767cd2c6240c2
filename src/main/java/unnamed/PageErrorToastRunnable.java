package unnamed;

import android.widget.Toast;

import iskuld.com.client993540.R;

/** Shows an inner web page's load error as a long toast: "<page error>: <description>". */
final class PageErrorToastRunnable implements Runnable {
    private InnerWebViewClient client;
    private String message;

    PageErrorToastRunnable(InnerWebViewClient client, String message) {
        this.client = client;
        this.message = message;
    }

    public final void run() {
        Toast.makeText(client.webView.context, client.webView.context.getString(R.string.pageError) + ": " + message,
                Toast.LENGTH_LONG).show();
    }
}
