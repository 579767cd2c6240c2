/*
 * Posted to the view's handler by CityListLoader when the city list request fails; on run it shows
 * that failed result's error message through the view's showError, using the view's activity.
 */
package unnamed;

import iskuld.com.client993540.view.WeShopReceiverAddressAddView;

final class CityListApplier
  implements Runnable
{
  private CityListLoader loader;
  private CityListResult result;

  CityListApplier(CityListLoader paramCityListLoader, CityListResult paramCityListResult)
  {
    this.loader = paramCityListLoader;
    this.result = paramCityListResult;
  }

  @Override
  public final void run()
  {
    WeShopReceiverAddressAddView.showError(this.loader.owner.view, WeShopReceiverAddressAddView.getActivity(this.loader.owner.view), this.result.errorInfo.message);
  }
}
