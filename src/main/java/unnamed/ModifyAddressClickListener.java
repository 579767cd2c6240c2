/*
 * Opens the address editor for the shown receiver. It builds an Intent to BaseActivity carrying
 * IsModify set to true, the receiver info and an ActionItem with action id 213, then starts it for
 * a result with request code 60234.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import iskuld.com.client993540.BaseActivity;
import iskuld.com.client993540.view.WeShopReceiverAddressDetailView;

public final class ModifyAddressClickListener
  implements View.OnClickListener
{
  private WeShopReceiverAddressDetailView view;

  public ModifyAddressClickListener(WeShopReceiverAddressDetailView paramWeShopReceiverAddressDetailView)
  {
    this.view = paramWeShopReceiverAddressDetailView;
  }

  @Override
  public final void onClick(View paramView)
  {
    WeShopReceiverAddressDetailView.getLoadingDialog(this.view).show();
    Intent localIntent = new Intent(WeShopReceiverAddressDetailView.getActivity(this.view), BaseActivity.class);
    localIntent.putExtra("IsModify", true);
    localIntent.putExtra("ReceiverInfo", WeShopReceiverAddressDetailView.getReceiverInfo(this.view));
    ActionItem localActionItem = new ActionItem();
    localActionItem.actionId = 213;
    localIntent.putExtra("ActionItem", localActionItem);
    WeShopReceiverAddressDetailView.getActivity(this.view).startActivityForResult(localIntent, 60234);
    // The dialog is dismissed as soon as startActivityForResult returns, so it covers only
    // building and launching the Intent.
    WeShopReceiverAddressDetailView.getLoadingDialog(this.view).dismiss();
  }
}
