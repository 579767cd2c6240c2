/*
 * Runs on the handler that DeleteAddressTask posts to. It opens an alert with the given error
 * message, the app icon and one neutral button whose listener does nothing, so pressing that
 * button only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;

import iskuld.com.client993540.R;
import iskuld.com.client993540.view.WeShopReceiverAddressDetailView;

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
    new AlertDialog.Builder(WeShopReceiverAddressDetailView.getActivity(this.task.listener.view)).setIcon(R.drawable.iskuld_icon).setTitle(R.string.downloadTitle).setMessage(this.errorInfo.message).setNeutralButton(R.string.CloseApp, new EmptyDialogClickListener(null)).show();
  }
}
