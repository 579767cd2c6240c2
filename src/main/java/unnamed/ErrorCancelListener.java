package unnamed;

import android.content.DialogInterface;

import iskuld.com.client993540.MyApplication;

/** "Close app" button of the home load-error dialog: closes every screen of the app. */
final class ErrorCancelListener implements DialogInterface.OnClickListener {
    private ErrorDialogTask task;

    ErrorCancelListener(ErrorDialogTask task) {
        this.task = task;
    }

    public final void onClick(DialogInterface dialog, int which) {
        MyApplication.instance.exitAll();
    }
}
