/*
 * Background Runnable that sends the input box's text as a chat message by a GET request. It posts
 * MessageSentRunnable to the UI thread on a failed status and MessageAddRunnable on success.
 */
package unnamed;

import iskuld.com.client993540.BaseActivity;
import iskuld.com.client993540.view.WeShopMessageHistroyListView;

import java.net.URLEncoder;

public final class SendMessageTask implements Runnable {
    final ListRefresher refresher;

    public SendMessageTask(ListRefresher refresher) {
        this.refresher = refresher;
    }

    @Override
    public final void run() {
        try {
            BaseActivity activity = WeShopMessageHistroyListView.getActivity(this.refresher.listView);
            // The token string goes right after the question mark, so it must already be in
            // name=value form.
            String params = WeShopMessageHistroyListView.getParams(this.refresher.listView).token;
            String message = WeShopMessageHistroyListView.getInput(this.refresher.listView).getText();
            StringBuilder builder = new StringBuilder();
            String baseUrl = ApiHelper.getServerUrl(activity, "");
            String extension = ApiHelper.pageExtension;
            // The text is URL-encoded with the platform's default charset by the one-argument
            // URLEncoder.encode, and the common parameters are appended after it.
            String url = builder.append(baseUrl).append("/weshop/user/WsMsgAdd.").append(extension).append("?").append(params).append("&Msg=").append(URLEncoder.encode(message)).append(ApiHelper.getCommonParams(activity)).toString();
            ApiResponse response = new ApiResponse(HttpClient.request(activity, url, 0, true, false));
            if(!response.status.success) {
                WeShopMessageHistroyListView.getContentView(this.refresher.listView).post(new MessageSentRunnable(this, response));
            } else {
                WeShopMessageHistroyListView.getContentView(this.refresher.listView).post(new MessageAddRunnable(this, response));
            }
        } catch (Exception e) {
            // Network and parse errors are only logged, so no error is shown and the input keeps
            // its text.
            e.printStackTrace();
        }

    }
}
