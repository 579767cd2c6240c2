package unnamed;

import android.widget.Toast;

/** Shows why the password change request could not be made. */
final class PasswordErrorTask implements Runnable {
    private PasswordChangeTask task;
    private Exception error;

    PasswordErrorTask(PasswordChangeTask task, Exception error) {
        this.task = task;
        this.error = error;
    }

    public final void run() {
        Toast.makeText(task.parent.form.activity, error.getMessage(), Toast.LENGTH_LONG).show();
    }
}
