/*
 * Restores the InnerWebView's original title on the activity when an action finishes.
 */
package unnamed;

import iskuld.com.client993540.view.InnerWebView;

public final class InnerCompleteCallback implements ActionCallback {
  private InnerWebView view;
  
  public InnerCompleteCallback(InnerWebView view) {
    this.view = view;
  }
  
  @Override
  public final void onComplete() {
    this.view.context.setTitleText(this.view.OrgTitle);
  }
}
