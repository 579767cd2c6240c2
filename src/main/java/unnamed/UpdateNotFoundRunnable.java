package unnamed;

import android.widget.Toast;

/** Tells that there is no newer version, in the server's words. */
final class UpdateNotFoundRunnable implements Runnable {
    private UpdateCheckTask task;
    private UpdateInfo updateInfo;

    UpdateNotFoundRunnable(UpdateCheckTask task, UpdateInfo updateInfo) {
        this.task = task;
        this.updateInfo = updateInfo;
    }

    public final void run() {
        Toast.makeText(task.parent.adapter.activity, updateInfo.errorInfo.message, Toast.LENGTH_LONG).show();
    }
}
