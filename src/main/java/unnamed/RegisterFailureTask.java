package unnamed;

import android.widget.Toast;

import iskuld.com.client993540.main;

/** Shows why the automatic registration failed and lets the waiting home load go on. */
final class RegisterFailureTask implements Runnable {
    private RegisterTask task;

    RegisterFailureTask(RegisterTask task) {
        this.task = task;
    }

    public final void run() {
        if (task.response != null) {
            Toast.makeText(task.context, task.response.status.message, Toast.LENGTH_LONG).show();
        }
        main.getLatch().countDown();
    }
}
