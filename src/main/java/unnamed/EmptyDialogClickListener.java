/*
 * Dialog button listener with no effect: the constructor ignores its view argument, which callers
 * may pass as null, and onClick does nothing.
 */
package unnamed;

import android.content.DialogInterface;

import iskuld.com.client993540.view.WeShopReceiverAddressAddView;

public final class EmptyDialogClickListener
  implements DialogInterface.OnClickListener
{
  public EmptyDialogClickListener(WeShopReceiverAddressAddView paramWeShopReceiverAddressAddView)
  {
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
  }
}
