/*
 * Posted by SaveAddressTask when an address update is refused or the save throws; on run it shows
 * the ErrorInfo's message through the view's showError.
 */
package unnamed;

import iskuld.com.client993540.view.WeShopReceiverAddressAddView;

final class ReceiverSaveFailureApplier
  implements Runnable
{
  private SaveAddressTask task;
  private ErrorInfo errorInfo;

  ReceiverSaveFailureApplier(SaveAddressTask paramSaveAddressTask, ErrorInfo paramErrorInfo)
  {
    this.task = paramSaveAddressTask;
    this.errorInfo = paramErrorInfo;
  }

  @Override
  public final void run()
  {
    WeShopReceiverAddressAddView.showError(this.task.listener.view, WeShopReceiverAddressAddView.getActivity(this.task.listener.view), this.errorInfo.message);
  }
}
