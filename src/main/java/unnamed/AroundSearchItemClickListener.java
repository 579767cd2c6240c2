/*
 * Opens a tapped shop by sending action 281, with the shop's id as its parameter, through a
 * ConfigRequestTask.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import iskuld.com.client993540.view.WeShopAroundView;

public final class AroundSearchItemClickListener implements AdapterView.OnItemClickListener {
  private WeShopAroundView view;

  public AroundSearchItemClickListener(WeShopAroundView paramWeShopAroundView) {
    this.view = paramWeShopAroundView;
  }

  @Override
  public final void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong) {
    ActionItem localActionItem = new ActionItem();
    localActionItem.actionId = 281;
    // The position indexes the shop list directly, so a shop with id 57 gives the parameter
    // ShopID=57.
    localActionItem.actionParam = "ShopID=" + WeShopAroundView.getShops(this.view).get(paramInt).id;
    new ConfigRequestTask(WeShopAroundView.getActivity(this.view), localActionItem, 1, null, null, null).execute();
  }
}
