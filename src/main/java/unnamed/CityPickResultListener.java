/*
 * Handles the picker's result. When request code 60234 comes back with result code 10000, it
 * stores the chosen city list on the view and copies up to three levels into the form. Index 0
 * fills the province label and code, index 1 the city, and index 2 the district. Each deeper level
 * is written only when the list is long enough.
 */
package unnamed;

import android.content.Intent;

import iskuld.com.client993540.view.WeShopReceiverAddressAddView;

public final class CityPickResultListener
  implements ActivityResultCallback
{
  private WeShopReceiverAddressAddView view;

  public CityPickResultListener(WeShopReceiverAddressAddView paramWeShopReceiverAddressAddView)
  {
    this.view = paramWeShopReceiverAddressAddView;
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent paramIntent)
  {
    // Any other request or result code leaves the form and the stored list untouched.
    if ((requestCode == 60234) && (resultCode == 10000))
    {
      WeShopReceiverAddressAddView.setCityList(this.view, paramIntent.getParcelableArrayListExtra("preCity"));
      // A null or empty list is still stored on the view, but no label or code changes.
      if ((WeShopReceiverAddressAddView.getCityList(this.view) != null) && (WeShopReceiverAddressAddView.getCityList(this.view).size() > 0))
      {
        WeShopReceiverAddressAddView.getProvinceView(this.view).setText(((CityItem)WeShopReceiverAddressAddView.getCityList(this.view).get(0)).name);
        WeShopReceiverAddressAddView.getReceiverInfo(this.view).province = ((CityItem)WeShopReceiverAddressAddView.getCityList(this.view).get(0)).code;
        // Example: a list of two items sets the province and the city, and leaves the district
        // label and code as they were.
        if (WeShopReceiverAddressAddView.getCityList(this.view).size() > 1)
        {
          WeShopReceiverAddressAddView.getCityView(this.view).setText(((CityItem)WeShopReceiverAddressAddView.getCityList(this.view).get(1)).name);
          WeShopReceiverAddressAddView.getReceiverInfo(this.view).city = ((CityItem)WeShopReceiverAddressAddView.getCityList(this.view).get(1)).code;
          if (WeShopReceiverAddressAddView.getCityList(this.view).size() > 2)
          {
            WeShopReceiverAddressAddView.getDistrictView(this.view).setText(((CityItem)WeShopReceiverAddressAddView.getCityList(this.view).get(2)).name);
            WeShopReceiverAddressAddView.getReceiverInfo(this.view).district = ((CityItem)WeShopReceiverAddressAddView.getCityList(this.view).get(2)).code;
          }
        }
      }
    }
  }
}
