/*
 * The error dialog's retry button shows the view's progress dialog, then runs the view's retry
 * task on a new thread, so the fetch stays off the UI thread.
 */
package unnamed;

import android.content.DialogInterface;

import iskuld.com.client993540.view.ActionView;

final class RetryClickListener3 implements DialogInterface.OnClickListener {
    private ActionErrorPoster owner;

    RetryClickListener3(ActionErrorPoster argOwner) {
        owner = argOwner;
    }

    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
        ActionView.getProgressDialog(owner.owner.view).show();
        new Thread(ActionView.getRetryTask(owner.owner.view)).start();
    }
}
