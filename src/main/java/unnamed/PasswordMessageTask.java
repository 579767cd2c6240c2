/*
 * Shows the given message as a long toast on the activity of the form, reached through the
 * password change task.
 */
package unnamed;

import android.widget.Toast;

/** Shows the server's answer to a password change. */
final class PasswordMessageTask implements Runnable {
    private PasswordChangeTask task;
    private String message;

    PasswordMessageTask(PasswordChangeTask task, String message) {
        this.task = task;
        this.message = message;
    }

    public final void run() {
        Toast.makeText(task.parent.form.activity, message, Toast.LENGTH_LONG).show();
    }
}
