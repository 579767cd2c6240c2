package unnamed;

import android.widget.Toast;

/** Shows why the user name change request could not be made. */
final class UsernameErrorTask implements Runnable {
    private UsernameChangeTask task;
    private Exception error;

    UsernameErrorTask(UsernameChangeTask task, Exception error) {
        this.task = task;
        this.error = error;
    }

    public final void run() {
        Toast.makeText(task.parent.form.activity, error.getMessage(), Toast.LENGTH_LONG).show();
    }
}
