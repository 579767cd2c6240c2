/*
 * Confirm button of the logout dialog. It shows the options screen's shared progress dialog, then
 * runs the logout request on a new thread so the network call stays off the UI thread.
 */
package unnamed;

import android.content.DialogInterface;

import iskuld.com.client993540.OptionListActivity;

final class LogoutConfirmListener implements DialogInterface.OnClickListener {
   final OptionClickListener7 parent;

   LogoutConfirmListener(final OptionClickListener7 parent) {
      super();
      this.parent = parent;
   }

   @Override
   public final void onClick(final DialogInterface dialogInterface, final int n) {
      // The dialog is shown first. LogoutSuccessRunnable or LogoutFailureRunnable dismisses it
      // later through the handler.
      OptionListActivity.getProgressDialog(parent.adapter.activity).show();
      new Thread(new LogoutTask(this)).start();
   }
}
