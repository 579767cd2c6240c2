/*
 * Fills the shop detail screen from the view's shop item, and does nothing when no shop is set.
 * Each string field is compared with the empty string, so the fields must be non-null, and an
 * empty string means the value is absent. Some absent fields get a fallback text or title, while
 * others leave their view as it was.
 */
package unnamed;

import android.view.View;

import iskuld.com.client993540.R;
import iskuld.com.client993540.view.WeShopAroundDetailView;

public final class ShopDetailBindRunnable implements Runnable {
  private WeShopAroundDetailView detailView;

  public ShopDetailBindRunnable(WeShopAroundDetailView paramWeShopAroundDetailView) {
    this.detailView = paramWeShopAroundDetailView;
  }

  @Override
  public final void run() {
    if (WeShopAroundDetailView.getShop(this.detailView) != null) {
      // A name sets both the name view and the activity title. Without a name, the title comes
      // from a string resource and the name view is left unchanged.
      if (!WeShopAroundDetailView.getShop(this.detailView).name.equals("")) {
        WeShopAroundDetailView.getNameView(this.detailView).setText(WeShopAroundDetailView.getShop(this.detailView).name);
        WeShopAroundDetailView.getActivity(this.detailView).setTitleText(WeShopAroundDetailView.getShop(this.detailView).name);
      } else {
        WeShopAroundDetailView.getActivity(this.detailView).setTitle(R.string.shop_detail_title);
      }
      if (!WeShopAroundDetailView.getShop(this.detailView).imageUrl.equals("")) {
        // The image loads at 70 by 70, and only when a URL is given.
        WeShopAroundDetailView.getActivity(this.detailView).imageLoader.loadImage(WeShopAroundDetailView.getActivity(this.detailView), WeShopAroundDetailView.getShop(this.detailView).imageUrl, WeShopAroundDetailView.getImageView(this.detailView), null, 70, 70, "", 0);
      }
      if (!WeShopAroundDetailView.getShop(this.detailView).hours.equals("")) {
        // Hours always get the fixed label prefix. When the hours are empty, the label is followed
        // by a fixed placeholder instead.
        WeShopAroundDetailView.getHoursView(this.detailView).setText("营业时间: " + WeShopAroundDetailView.getShop(this.detailView).hours);
      } else {
        WeShopAroundDetailView.getHoursView(this.detailView).setText("营业时间: 暂无");
      }
      // Price, address and distance are set only when present, so an empty value keeps the view's
      // existing text.
      if (!WeShopAroundDetailView.getShop(this.detailView).price.equals("")) {
        WeShopAroundDetailView.getPriceView(this.detailView).setText(WeShopAroundDetailView.getShop(this.detailView).price);
      }
      if (!WeShopAroundDetailView.getShop(this.detailView).address.equals("")) {
        WeShopAroundDetailView.getAddressView(this.detailView).setText(WeShopAroundDetailView.getShop(this.detailView).address);
      }
      if (!WeShopAroundDetailView.getShop(this.detailView).phone.equals("")) {
        WeShopAroundDetailView.getPhoneView(this.detailView).setText(WeShopAroundDetailView.getShop(this.detailView).phone);
      }
      else {
        // A missing phone number shows the no-phone string resource instead.
        WeShopAroundDetailView.getPhoneView(this.detailView).setText(R.string.shop_no_phone);
      }
      if (!WeShopAroundDetailView.getShop(this.detailView).webUrl.equals("")) {
        // The shop's web page loads only when a URL is given. Otherwise the web view stays as it
        // was.
        WeShopAroundDetailView.getWebView(this.detailView).loadUrl(WeShopAroundDetailView.getShop(this.detailView).webUrl);
      }
      if (!WeShopAroundDetailView.getShop(this.detailView).distance.equals("")) {
        WeShopAroundDetailView.getDistanceView(this.detailView).setText(WeShopAroundDetailView.getShop(this.detailView).distance);
      }
      // Discount type 1 shows the badge with a resource colour. Any other type hides it with
      // INVISIBLE, which keeps its layout space.
      switch (WeShopAroundDetailView.getShop(this.detailView).discountType) {
      case 1:
        WeShopAroundDetailView.getDiscountView(this.detailView).setText("折");
        WeShopAroundDetailView.getDiscountView(this.detailView).setBackgroundColor(this.detailView.getResources().getColor(R.color.shop_off_bg));
        break;
      default:
        WeShopAroundDetailView.getDiscountView(this.detailView).setVisibility(View.INVISIBLE);
      }
    }
  }
}
