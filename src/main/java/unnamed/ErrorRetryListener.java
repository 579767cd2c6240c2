/*
 * Retry button of the load error dialog: it shows the grid's progress dialog again and then starts
 * the grid's load task on a new thread, leaving the page and request as they were.
 */
package unnamed;

import android.content.DialogInterface;

import iskuld.com.client993540.view.CListGridView;

final class ErrorRetryListener implements DialogInterface.OnClickListener {
    private ErrorDialogTask2 dialogTask;

    ErrorRetryListener(ErrorDialogTask2 errorDialogTask2) {
        this.dialogTask = errorDialogTask2;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        CListGridView.getProgressDialog(this.dialogTask.task.grid).show();
        new Thread(CListGridView.getLoadTask(this.dialogTask.task.grid)).start();
    }
}
