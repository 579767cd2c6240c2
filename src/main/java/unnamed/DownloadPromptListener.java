package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import iskuld.com.client993540.MyApplication;
import iskuld.com.client993540.view.InnerWebView;

/**
 * The view argument is not kept. The prompt uses the application's current context.
 */
public final class DownloadPromptListener implements DownloadListener {
  public DownloadPromptListener(InnerWebView view) {}
  
  @Override
  public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
    (new AlertDialog.Builder(MyApplication.currentContext)).setIcon(2130837672).setTitle(2131165224).setMessage(2131165373).setPositiveButton(2131165221, new DownloadConfirmListener(this, url)).setNegativeButton(2131165222, new DownloadCancelListener(this)).show();
  }
}
