/*
 * Runs on the thread started by DeleteAddressClickListener. It sets isDefault to true on the
 * view's receiver, sends it with AppLog.updateReceiver and, on success, ends the activity with
 * result code 10003. A refused update or an exception posts a DeleteFailureDialog with the error
 * message to the view's handler.
 */
package unnamed;

import android.content.Intent;

import iskuld.com.client993540.view.WeShopReceiverAddressDetailView;

final class DeleteAddressTask
  implements Runnable
{
  final DeleteAddressClickListener listener;

  DeleteAddressTask(DeleteAddressClickListener paramDeleteAddressClickListener)
  {
    this.listener = paramDeleteAddressClickListener;
  }

  @Override
  public final void run()
  {
    // The flag is changed on the shared receiver object before the request, so it stays set even
    // when the update fails.
    WeShopReceiverAddressDetailView.getReceiverInfo(this.listener.view).isDefault = true;
    try
    {
      ErrorInfo localErrorInfo = AppLog.updateReceiver(WeShopReceiverAddressDetailView.getActivity(this.listener.view), WeShopReceiverAddressDetailView.getReceiverInfo(this.listener.view));
      if (!localErrorInfo.success)
      {
        WeShopReceiverAddressDetailView.getHandler(this.listener.view).post(new DeleteFailureDialog(this, localErrorInfo));
      }
      else
      {
        // An empty Intent is returned, so the caller gets only the result code.
        WeShopReceiverAddressDetailView.getActivity(this.listener.view).setResult(10003, new Intent());
        WeShopReceiverAddressDetailView.getActivity(this.listener.view).finish();
      }
      // The dialog is dismissed after finish or after the failure post is queued.
      WeShopReceiverAddressDetailView.getLoadingDialog(this.listener.view).dismiss();
      return;
    }
    catch (Exception localException)
    {
      WeShopReceiverAddressDetailView.getLoadingDialog(this.listener.view).dismiss();
      localException.printStackTrace();
      // The error is shown like a refused update, and the screen stays open.
      ErrorInfo localErrorInfo = new ErrorInfo(null);
      localErrorInfo.message = localException.getMessage();
      WeShopReceiverAddressDetailView.getHandler(this.listener.view).post(new DeleteFailureDialog(this, localErrorInfo));
    }
  }
}
