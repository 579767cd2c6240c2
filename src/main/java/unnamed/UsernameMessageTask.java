package unnamed;

import android.widget.Toast;

/** Shows the server's answer to a user name change. */
final class UsernameMessageTask implements Runnable {
    private UsernameChangeTask task;
    private String message;

    UsernameMessageTask(UsernameChangeTask task, String message) {
        this.task = task;
        this.message = message;
    }

    public final void run() {
        Toast.makeText(task.parent.form.activity, message, Toast.LENGTH_LONG).show();
    }
}
