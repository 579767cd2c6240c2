/*
 * Menu handler that opens the view's webUrl with an ACTION_VIEW intent started from the view's
 * context.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import iskuld.com.client993540.view.ContentShowView;

public final class OpenWebUrlListener implements MenuItem.OnMenuItemClickListener
{
  private ContentShowView view;

  public OpenWebUrlListener(ContentShowView paramContentShowView)
  {
    view = paramContentShowView;
  }

  public final boolean onMenuItemClick(MenuItem paramMenuItem)
  {
    // With no webUrl set, the tap does nothing.
    if (this.view.webUrl != null)
    {
      Intent intent = new Intent("android.intent.action.VIEW");
      intent.setData(Uri.parse(this.view.webUrl));
      this.view.context.startActivity(intent);
    }
    // Returning false leaves the tap unconsumed, so normal menu handling continues.
    return false;
  }
}
