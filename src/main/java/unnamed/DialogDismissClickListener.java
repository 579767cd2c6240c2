/*
 * Closes the dialog whose button it is attached to. The view passed to the constructor is not
 * stored.
 */
package unnamed;

import android.content.DialogInterface;

import iskuld.com.client993540.view.WeShopAroundView;

public final class DialogDismissClickListener implements DialogInterface.OnClickListener{
  public DialogDismissClickListener(WeShopAroundView paramWeShopAroundView) {
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
    paramDialogInterface.dismiss();
  }
}
