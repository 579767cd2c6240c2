/*
 * Intercepts WebView downloads and asks the user to confirm each one in a dialog built on
 * MyApplication.currentContext.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import iskuld.com.client993540.MyApplication;
import iskuld.com.client993540.R;
import iskuld.com.client993540.view.InnerWebView;

public final class DownloadPromptListener implements DownloadListener {
  /**
   * The view argument is not stored; nothing here depends on it.
   */
  public DownloadPromptListener(InnerWebView view) {}
  
  /**
   * The confirm listener is given the download URL; every other argument from the WebView is
   * unused here.
   */
  @Override
  public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
    (new AlertDialog.Builder(MyApplication.currentContext)).setIcon(R.drawable.iskuld_icon).setTitle(R.string.downloadTitle).setMessage(R.string.confirmDownload).setPositiveButton(R.string.confirmTitle, new DownloadConfirmListener(this, url)).setNegativeButton(R.string.cancleTitle, new DownloadCancelListener(this)).show();
  }
}
