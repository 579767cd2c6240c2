/*
 * Click handler that shows the loading dialog and then runs DeleteAddressTask on a new thread; the
 * task reaches the view through this listener's view field and dismisses the dialog.
 */
package unnamed;

import android.view.View;

import iskuld.com.client993540.view.WeShopReceiverAddressDetailView;

public final class DeleteAddressClickListener
  implements View.OnClickListener
{
  final WeShopReceiverAddressDetailView view;

  public DeleteAddressClickListener(WeShopReceiverAddressDetailView paramWeShopReceiverAddressDetailView)
  {
    this.view = paramWeShopReceiverAddressDetailView;
  }

  @Override
  public final void onClick(View paramView)
  {
    WeShopReceiverAddressDetailView.getLoadingDialog(this.view).show();
    new Thread(new DeleteAddressTask(this)).start();
  }
}
