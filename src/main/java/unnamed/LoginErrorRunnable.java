package unnamed;

import android.widget.Toast;

/** Shows why the login request could not be made. */
final class LoginErrorRunnable implements Runnable {
    private LoginTask task;
    private Exception error;

    LoginErrorRunnable(LoginTask task, Exception error) {
        this.task = task;
        this.error = error;
    }

    public final void run() {
        Toast.makeText(task.listener.view.activity, error.getMessage(), Toast.LENGTH_LONG).show();
    }
}
