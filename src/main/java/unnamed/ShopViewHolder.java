/*
 * Holds the avatar, price, rating, subtitle and title views of one shop cell in fields visible
 * within the package. The constructor takes the around view but stores nothing.
 */
package unnamed;

import android.widget.TextView;

import iskuld.com.client993540.component.RoundImageView;
import iskuld.com.client993540.view.WeShopAroundView;

public final class ShopViewHolder {
  RoundImageView avatarView;
  TextView priceView;
  TextView ratingView;
  TextView subtitleView;
  TextView titleView;

  public ShopViewHolder(WeShopAroundView paramWeShopAroundView) {
  }
}
