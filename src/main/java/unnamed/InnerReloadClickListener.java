/*
 * Reloads the InnerWebView's current page on click.
 */
package unnamed;

import android.view.View;

import iskuld.com.client993540.view.InnerWebView;

public final class InnerReloadClickListener implements View.OnClickListener {
  private InnerWebView view;

  public InnerReloadClickListener(InnerWebView view) {
    this.view = view;
  }
  
  @Override
  public final void onClick(View clicked) {
    this.view.webView.reload();
  }
}
