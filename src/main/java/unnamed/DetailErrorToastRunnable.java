/*
 * Shows a long toast made of the page error string, a colon and the WebView's error description.
 * The client posts it to the root view, so it runs on the UI thread.
 */
package unnamed;

import android.annotation.TargetApi;
import android.widget.Toast;

import iskuld.com.client993540.R;
import iskuld.com.client993540.view.WeShopAroundDetailView;

final class DetailErrorToastRunnable implements Runnable {
  private DetailWebViewClient client;
  private String message;

  DetailErrorToastRunnable(DetailWebViewClient paramDetailWebViewClient, String paramString) {
    this.client = paramDetailWebViewClient;
    this.message = paramString;
  }

  @Override
  @TargetApi(8)
  public final void run() {
    String text = WeShopAroundDetailView.getActivity(this.client.detailView).getString(R.string.pageError) + ": " + this.message;
    Toast.makeText(WeShopAroundDetailView.getActivity(this.client.detailView), text, Toast.LENGTH_LONG).show();
  }
}
