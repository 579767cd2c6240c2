/*
 * Close button of the load error dialog: it finishes the activity hosting the grid, which it
 * reaches through the dialog task's GridLoadTask.
 */
package unnamed;

import android.content.DialogInterface;

import iskuld.com.client993540.view.CListGridView;

final class ErrorExitListener implements DialogInterface.OnClickListener {
    private ErrorDialogTask2 dialogTask;

    ErrorExitListener(ErrorDialogTask2 errorDialogTask2) {
        this.dialogTask = errorDialogTask2;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        CListGridView.getHostActivity(this.dialogTask.task.grid).finish();
    }
}
