/*
 * Posted by SaveAddressTask when adding a new address is refused; on run it shows the response's
 * error message through the view's showError, and the form stays open.
 */
package unnamed;

import iskuld.com.client993540.view.WeShopReceiverAddressAddView;

final class SaveAddressFailureApplier
  implements Runnable
{
  private SaveAddressTask task;
  private SaveAddressResponse response;

  SaveAddressFailureApplier(SaveAddressTask paramSaveAddressTask, SaveAddressResponse paramSaveAddressResponse)
  {
    this.task = paramSaveAddressTask;
    this.response = paramSaveAddressResponse;
  }

  @Override
  public final void run()
  {
    WeShopReceiverAddressAddView.showError(this.task.listener.view, WeShopReceiverAddressAddView.getActivity(this.task.listener.view), this.response.errorInfo.message);
  }
}
