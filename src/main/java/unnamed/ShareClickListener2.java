/*
 * Opens ShareActivity from the ContentShowView's activity, passing the action item and the share
 * title.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import iskuld.com.client993540.ShareActivity;
import iskuld.com.client993540.view.ContentShowView;

public final class ShareClickListener2 implements View.OnClickListener {
  private ContentShowView view;
  private ActionItem item;
  private ShareInfo info;

  public ShareClickListener2(ContentShowView view, ActionItem item, ShareInfo info) {
    this.view = view;
    this.item = item;
    this.info = info;
  }
  
  @Override
  public final void onClick(View clicked) {
    Intent intent = new Intent(this.view.context, ShareActivity.class);
    // The extras are keyed "ActionItem" and "Title", which ShareActivity must read under the same
    // keys.
    intent.putExtra("ActionItem", this.item);
    intent.putExtra("Title", this.info.title);
    this.view.context.startActivity(intent);
  }
}
