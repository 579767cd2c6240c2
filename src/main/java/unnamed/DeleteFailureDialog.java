package unnamed;

import android.app.AlertDialog;

import iskuld.com.client993540.view.WeShopReceiverAddressDetailView;

/**
 * Shows the failure message in an alert with a single neutral button. It is posted from
 * DeleteAddressTask so it runs on the UI thread.
 */
final class DeleteFailureDialog
  implements Runnable
{
  private DeleteAddressTask task;
  private ErrorInfo errorInfo;

  DeleteFailureDialog(DeleteAddressTask paramDeleteAddressTask, ErrorInfo paramErrorInfo)
  {
    this.task = paramDeleteAddressTask;
    this.errorInfo = paramErrorInfo;
  }

  @Override
  public final void run()
  {
    new AlertDialog.Builder(WeShopReceiverAddressDetailView.getActivity(this.task.listener.view)).setIcon(2130837672).setTitle(2131165224).setMessage(this.errorInfo.message).setNeutralButton(2131165225, new EmptyDialogClickListener(null)).show();
  }
}
