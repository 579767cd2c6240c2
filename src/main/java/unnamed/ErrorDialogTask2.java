package unnamed;

import android.app.AlertDialog;

import iskuld.com.client993540.view.CListGridView;

/**
 * Shows a retry or exit dialog after a load threw an exception.
 */
final class ErrorDialogTask2 implements Runnable {
    private Exception exception;
    final GridLoadTask task;

    ErrorDialogTask2(GridLoadTask gridLoadTask, Exception exception) {
        this.task = gridLoadTask;
        this.exception = exception;
    }

    @Override
    public final void run() {
        try {
            // The positive button retries the load. The negative button closes the host activity.
            // The text is the exception's message.
            new AlertDialog.Builder(CListGridView.getHostActivity(this.task.grid)).setIcon(2130837672).setTitle(2131165224).setMessage(this.exception.getMessage()).setPositiveButton(2131165223, new ErrorRetryListener(this)).setNegativeButton(2131165225, new ErrorExitListener(this)).show();
        } catch (Exception e) {
        }
    }
}
