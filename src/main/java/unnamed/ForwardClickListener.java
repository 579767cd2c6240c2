/*
 * Moves the ContentShowView forward in its history when the forward control is clicked.
 */
package unnamed;

import android.view.View;

import iskuld.com.client993540.view.ContentShowView;

public final class ForwardClickListener implements View.OnClickListener {
  private ContentShowView view;

  public ForwardClickListener(ContentShowView view) {
    this.view = view;
  }
  
  @Override
  public final void onClick(View clicked) {
    this.view.forward();
  }
}
