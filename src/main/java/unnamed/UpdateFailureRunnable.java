/*
 * Shows a long toast on the options activity, reached through the check task's parent and its
 * adapter, with the failure text, a space and the exception's message.
 */
package unnamed;

import android.widget.Toast;

import iskuld.com.client993540.R;

/** Tells that the update check failed. */
final class UpdateFailureRunnable implements Runnable {
    private UpdateCheckTask task;
    private Exception error;

    UpdateFailureRunnable(UpdateCheckTask task, Exception error) {
        this.task = task;
        this.error = error;
    }

    public final void run() {
        Toast.makeText(task.parent.adapter.activity,
                task.parent.adapter.activity.getString(R.string.failure_info) + " " + error.getMessage(),
                Toast.LENGTH_LONG).show();
    }
}
