/*
 * Applies a city picked from the city dialog. It stores the city, closes the dialog, resets paging
 * and the shop list, shows the city name on the button, and starts a fresh load on a new thread.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import iskuld.com.client993540.view.WeShopAroundView;

public final class AroundCategoryItemClickListener implements AdapterView.OnItemClickListener {
  private WeShopAroundView view;

  public AroundCategoryItemClickListener(WeShopAroundView paramWeShopAroundView) {
    this.view = paramWeShopAroundView;
  }

  @Override
  public final void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong) {
    WeShopAroundView.setCity(this.view, WeShopAroundView.getCities(this.view).get(paramInt));
    WeShopAroundView.getCityDialog().dismiss();
    // Paging and the list are reset before the thread starts, because the load reads the page
    // index and appends to the shop list.
    WeShopAroundView.setPageIndex(this.view, 1);
    WeShopAroundView.getShops(this.view).clear();
    WeShopAroundView.getCityButton(this.view).setText(WeShopAroundView.getSelectedCity(this.view).name);

    new Thread(WeShopAroundView.getLoadTask(this.view)).start();
  }
}
