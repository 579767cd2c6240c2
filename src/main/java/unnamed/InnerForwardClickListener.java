/*
 * Moves the InnerWebView forward on click, doing nothing when the WebView has no forward history.
 */
package unnamed;

import android.view.View;

import iskuld.com.client993540.view.InnerWebView;

public final class InnerForwardClickListener implements View.OnClickListener {
  private InnerWebView view;

  public InnerForwardClickListener(InnerWebView view) {
    this.view = view;
  }
  
  @Override
  public final void onClick(View clicked) {
    if (this.view.webView.canGoForward()) {
      this.view.webView.goForward();
    }
  }
}
