package unnamed;

import android.widget.Toast;

/** Shows the server's reason for a refused login; the login screen stays open. */
final class LoginFailedRunnable implements Runnable {
    private LoginTask task;
    private RegisterResponse result;

    LoginFailedRunnable(LoginTask task, RegisterResponse result) {
        this.task = task;
        this.result = result;
    }

    public final void run() {
        Toast.makeText(task.listener.view.activity, result.status.message, Toast.LENGTH_LONG).show();
    }
}
