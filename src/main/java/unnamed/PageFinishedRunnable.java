package unnamed;

/** An inner web page has finished loading: its title becomes the screen's. */
final class PageFinishedRunnable implements Runnable {
    private InnerWebViewClient client;

    PageFinishedRunnable(InnerWebViewClient client) {
        this.client = client;
    }

    public final void run() {
        client.webView.context.setTitleText(client.webView.OrgTitle);
    }
}
