package unnamed;

import android.view.View;

import iskuld.com.client993540.view.WeShopAroundView;

public final class AroundSearchClickListener implements View.OnClickListener  {
  private WeShopAroundView view;

  public AroundSearchClickListener(WeShopAroundView paramWeShopAroundView) {
    this.view = paramWeShopAroundView;
  }
  
  @Override
  public final void onClick(View paramView) {
    // Tapping the box enters editing mode. The cursor shows, the hint clears, and the clear button
    // is hidden.
    WeShopAroundView.getSearchEdit(this.view).setCursorVisible(true);
    WeShopAroundView.getSearchEdit(this.view).setHint((CharSequence)null);
    WeShopAroundView.getClearButton(this.view).setVisibility(View.GONE);
  }
}
