/*
 * Last step of the empty-city-list path: on run it shows the address_city_list_empty string
 * resource as an error, reaching the view through the notifier's loader and that loader's owner.
 */
package unnamed;

import iskuld.com.client993540.R;
import iskuld.com.client993540.view.WeShopReceiverAddressAddView;

final class CityListErrorNotifier
  implements Runnable
{
  private CityListEmptyNotifier notifier;

  CityListErrorNotifier(CityListEmptyNotifier paramCityListEmptyNotifier)
  {
    this.notifier = paramCityListEmptyNotifier;
  }

  @Override
  public final void run()
  {
    WeShopReceiverAddressAddView.showError(this.notifier.loader.owner.view, WeShopReceiverAddressAddView.getActivity(this.notifier.loader.owner.view), this.notifier.loader.owner.view.getResources().getString(R.string.address_city_list_empty));
  }
}
