/*
 * Passes the wrapped WebChromeClient to its parent and replaces page alerts with the app's own
 * dialog, which reuses the download title string.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import iskuld.com.client993540.MyApplication;
import iskuld.com.client993540.MyWebChromeClient;
import iskuld.com.client993540.R;
import iskuld.com.client993540.view.WeShopAroundDetailView;

public final class DetailWebChromeClient extends MyWebChromeClient {
  
  public DetailWebChromeClient(WeShopAroundDetailView paramWeShopAroundDetailView, WebChromeClient paramWebChromeClient) {
    super(paramWebChromeClient);
  }
  
  @Override
  public final boolean onJsAlert(WebView paramWebView, String paramString1, String paramString2, JsResult paramJsResult) {
    // The dialog is built on the screen in front.
    new AlertDialog.Builder(MyApplication.currentContext).setTitle(R.string.downloadTitle).setMessage(paramString2).setNegativeButton(R.string.CloseApp, new DetailAlertCancelListener(this)).setCancelable(true).create().show();
    // The alert is cancelled at once, so the page's script resumes without waiting for the dialog.
    // Returning true stops WebView from showing its own alert.
    paramJsResult.cancel();
    return true;
  }
}
