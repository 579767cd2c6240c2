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
    Uri localUri = Uri.parse("tel:" + MapCardActivity.getCard(this.updater.activity).phone);
    Intent localIntent = new Intent("android.intent.action.DIAL", localUri);
    this.updater.activity.startActivity(localIntent);
  }
}
