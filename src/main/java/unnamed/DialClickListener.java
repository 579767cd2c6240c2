/*
 * Opens the dialer with the map card's phone number. It builds a tel: URI from the number getCard
 * returns at click time and starts ACTION_DIAL, which fills in the number without placing a call.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import iskuld.com.client993540.MapCardActivity;

final class DialClickListener
  implements View.OnClickListener
{
  private MapCardUpdater updater;

  DialClickListener(MapCardUpdater paramMapCardUpdater)
  {
    this.updater = paramMapCardUpdater;
  }

  public final void onClick(View paramView)
  {
    this.updater.activity.startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:" + MapCardActivity.getCard(this.updater.activity).phone)));
  }
}
