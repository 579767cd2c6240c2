/*
 * Routes file-picker requests and JavaScript alerts from an InnerWebView's page to Android UI,
 * passing the given WebChromeClient to the superclass. Each chooser variant parks the page's
 * ValueCallback in the view's mUploadMessage and starts a GET_CONTENT chooser with request code 1;
 * InnerActivityResultListener later delivers the result to that callback and clears it. Alerts
 * become a cancelable dialog on MyApplication.currentContext.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import iskuld.com.client993540.MyApplication;
import iskuld.com.client993540.MyWebChromeClient;
import iskuld.com.client993540.R;
import iskuld.com.client993540.view.InnerWebView;

public final class InnerChromeClient extends MyWebChromeClient {
  /**
   * Host view whose mUploadMessage and context the choosers use.
   */
  private InnerWebView view;

  public InnerChromeClient(InnerWebView view, WebChromeClient baseview) {
    super(baseview);
    this.view = view;
  }
  
  /**
   * The two- and three-argument variants restrict the picker to images and overwrite any pending
   * callback; acceptType and capture are ignored.
   */
  @Override
  @TargetApi(7)
  public final void openFileChooser(ValueCallback callback, String acceptType, String capture) {
    this.view.mUploadMessage = callback;
    Intent intent = new Intent("android.intent.action.GET_CONTENT");
    intent.addCategory("android.intent.category.OPENABLE");
    intent.setType("image/*");
    this.view.context.startActivityForResult(Intent.createChooser(intent, this.view.context.getString(R.string.str_choosefile)), 1);
  }

  @Override
  @TargetApi(7)
  public final void openFileChooser(ValueCallback callback, String acceptType) {
    this.view.mUploadMessage = callback;
    Intent intent = new Intent("android.intent.action.GET_CONTENT");
    intent.addCategory("android.intent.category.OPENABLE");
    intent.setType("image/*");
    this.view.context.startActivityForResult(Intent.createChooser(intent, this.view.context.getString(R.string.str_choosefile)), 1);
  }

  @Override
  public final void openFileChooser(ValueCallback callback) {
    if (this.view.mUploadMessage == null) {
      this.view.mUploadMessage = callback;
      Intent intent = new Intent("android.intent.action.GET_CONTENT");
      intent.addCategory("android.intent.category.OPENABLE");
      intent.setType("*/*");
      this.view.context.startActivityForResult(Intent.createChooser(intent, this.view.context.getString(R.string.str_selectfile)), 1);
    }
  }

  @Override
  public final boolean onJsAlert(WebView webView, String url, String message, JsResult result) {
    AlertDialog.Builder builder = new AlertDialog.Builder(MyApplication.currentContext).setTitle(R.string.downloadTitle).setMessage(message).setNegativeButton(R.string.CloseApp, new ContentJsAlertListener(this));
    // Unlike the content view's client, this dialog may be dismissed with the back key.
    builder.setCancelable(true);
    builder.create();
    builder.show();
    // The JsResult is cancelled immediately so page script is not blocked; returning true stops
    // the WebView from showing its own alert.
    result.cancel();
    return true;
  }
}
