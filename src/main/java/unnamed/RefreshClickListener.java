/*
 * Reloads the ContentShowView's content on click.
 */
package unnamed;

import android.view.View;

import iskuld.com.client993540.view.ContentShowView;

public final class RefreshClickListener implements View.OnClickListener {
  private ContentShowView view;

  public RefreshClickListener(ContentShowView view) {
    this.view = view;
  }
  
  @Override
  public final void onClick(View clicked) {
    this.view.refresh();
  }
}
