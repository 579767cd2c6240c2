/*
 * Shows a modal error dialog for a grid load that threw, with the exception's message as its text;
 * Retry hands off to ErrorRetryListener and Close to ErrorExitListener, both of which reach the
 * grid through this task's GridLoadTask.
 */
package unnamed;

import android.app.AlertDialog;

import iskuld.com.client993540.R;
import iskuld.com.client993540.view.CListGridView;

final class ErrorDialogTask2 implements Runnable {
    private Exception exception;
    final GridLoadTask task;

    ErrorDialogTask2(GridLoadTask gridLoadTask, Exception exception) {
        this.task = gridLoadTask;
        this.exception = exception;
    }

    @Override
    public final void run() {
        // Any exception from building or showing the dialog is caught and ignored, so no message
        // appears in that case.
        try {
            new AlertDialog.Builder(CListGridView.getHostActivity(this.task.grid)).setIcon(R.drawable.iskuld_icon).setTitle(R.string.downloadTitle).setMessage(this.exception.getMessage()).setPositiveButton(R.string.retryTitle, new ErrorRetryListener(this)).setNegativeButton(R.string.CloseApp, new ErrorExitListener(this)).show();
        } catch (Exception e) {
        }
    }
}
