/*
 * Posted when the loaded city list has no children; run only posts a CityListErrorNotifier to the
 * view's handler, which shows the message.
 */
package unnamed;

import iskuld.com.client993540.view.WeShopReceiverAddressAddView;

final class CityListEmptyNotifier
  implements Runnable
{
  final CityListLoader loader;

  CityListEmptyNotifier(CityListLoader paramCityListLoader)
  {
    this.loader = paramCityListLoader;
  }

  @Override
  public final void run()
  {
    WeShopReceiverAddressAddView.getHandler(this.loader.owner.view).post(new CityListErrorNotifier(this));
  }
}
