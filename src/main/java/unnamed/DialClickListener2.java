/*
 * Opens the phone dialer with the shop's number when tapped. An empty number does nothing.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import iskuld.com.client993540.view.WeShopAroundDetailView;

public final class DialClickListener2 implements View.OnClickListener {
  private WeShopAroundDetailView detailView;
  private ShopItem shop;

  public DialClickListener2(WeShopAroundDetailView paramWeShopAroundDetailView, ShopItem paramShopItem) {
    this.detailView = paramWeShopAroundDetailView;
    this.shop = paramShopItem;
  }

  @Override
  public final void onClick(View paramView) {
    if (!this.shop.phone.equals("")) {
      // ACTION_DIAL only fills in the dialer and places no call. FLAG_ACTIVITY_NEW_TASK starts it
      // as a new task.
      Intent localIntent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + this.shop.phone));
      localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      WeShopAroundDetailView.getActivity(this.detailView).startActivity(localIntent);
    }
  }
}
