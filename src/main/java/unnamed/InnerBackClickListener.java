/*
 * Back button for an InnerWebView: goes back in WebView history and refreshes the forward icon, or
 * finishes the activity when there is no page to go back to.
 */
package unnamed;

import android.view.View;

import iskuld.com.client993540.R;
import iskuld.com.client993540.view.InnerWebView;

public final class InnerBackClickListener implements View.OnClickListener {
  private InnerWebView view;

  public InnerBackClickListener(InnerWebView view) {
    this.view = view;
  }
  
  @Override
  public final void onClick(View clicked) {
    if (this.view.webView.canGoBack()) {
      this.view.webView.goBack();
      // The forward icon is shown enabled when the view's own forward list holds more than one
      // entry or the WebView reports forward history.
      if ((this.view.historyforward.size() > 1) || (this.view.webView.canGoForward())) {
        this.view.forward.setImageResource(R.drawable.web_forward);
      }
      else {
        this.view.forward.setImageResource(R.drawable.web_forward_off); 
      }
    }
    else {
    	this.view.context.finish();
    }
  }
}
