/*
 * Validates the address form and, if every check passes, starts SaveAddressTask on a new thread.
 * The checks run in a fixed order: region, street, receiver name, mobile, post code. The first
 * failure shows its toast and returns. Each text field is copied into the view's receiver info
 * right after its own check passes, so an early return can leave earlier fields already written.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import iskuld.com.client993540.R;
import iskuld.com.client993540.view.WeShopReceiverAddressAddView;

public final class SaveAddressClickListener
  implements View.OnClickListener
{
  final WeShopReceiverAddressAddView view;

  public SaveAddressClickListener(WeShopReceiverAddressAddView paramWeShopReceiverAddressAddView)
  {
    this.view = paramWeShopReceiverAddressAddView;
  }

  @Override
  public final void onClick(View paramView)
  {
    // The province, city and district codes must all be nonzero; CityPickResultListener sets them
    // from the picked list.
    if ((WeShopReceiverAddressAddView.getReceiverInfo(this.view).province == 0) || (WeShopReceiverAddressAddView.getReceiverInfo(this.view).city == 0) || (WeShopReceiverAddressAddView.getReceiverInfo(this.view).district == 0))
    {
      Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view), R.string.address_region_missing, Toast.LENGTH_SHORT).show();
      return;
    }
    // Only emptiness is checked, so a value made of spaces passes.
    if (WeShopReceiverAddressAddView.getAddressEdit(this.view).getText().length() == 0)
    {
      Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view), R.string.address_street_missing, Toast.LENGTH_SHORT).show();
      return;
    }
    WeShopReceiverAddressAddView.getReceiverInfo(this.view).address = WeShopReceiverAddressAddView.getAddressEdit(this.view).getText().toString();
    if (WeShopReceiverAddressAddView.getReceiverNameEdit(this.view).getText().length() == 0)
    {
      Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view), R.string.address_receiver_missing, Toast.LENGTH_SHORT).show();
      return;
    }
    WeShopReceiverAddressAddView.getReceiverInfo(this.view).receiverName = WeShopReceiverAddressAddView.getReceiverNameEdit(this.view).getText().toString();
    if (WeShopReceiverAddressAddView.getMobileEdit(this.view).getText().length() == 0)
    {
      Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view), R.string.address_mobile_missing, Toast.LENGTH_SHORT).show();
      return;
    }
    WeShopReceiverAddressAddView.getReceiverInfo(this.view).mobileNumber = WeShopReceiverAddressAddView.getMobileEdit(this.view).getText().toString();
    if (WeShopReceiverAddressAddView.getPostCodeEdit(this.view).getText().length() == 0)
    {
      Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view), R.string.address_post_code_missing, Toast.LENGTH_SHORT).show();
      return;
    }
    WeShopReceiverAddressAddView.getReceiverInfo(this.view).postCode = WeShopReceiverAddressAddView.getPostCodeEdit(this.view).getText().toString();
    // Joins the three region labels and the street with single spaces; labels A, B, C and street
    // "1 Main St" give "A B C 1 Main St".
    WeShopReceiverAddressAddView.getReceiverInfo(this.view).fullAddress = (WeShopReceiverAddressAddView.getProvinceView(this.view).getText() + " " + WeShopReceiverAddressAddView.getCityView(this.view).getText() + " " + WeShopReceiverAddressAddView.getDistrictView(this.view).getText() + " " + WeShopReceiverAddressAddView.getReceiverInfo(this.view).address);
    WeShopReceiverAddressAddView.getReceiverInfo(this.view).isDefault = WeShopReceiverAddressAddView.getIsDefault(this.view);
    // The dialog is shown here and dismissed by SaveAddressTask on both its normal and exception
    // paths.
    this.view.loadingDialog.show();
    new Thread(new SaveAddressTask(this)).start();
  }
}
