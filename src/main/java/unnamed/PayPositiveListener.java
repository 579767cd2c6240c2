package unnamed;

import android.content.DialogInterface;

/** Installs the missing pay plugin: downloads it as DownloadClickListener does. */
final class PayPositiveListener implements DialogInterface.OnClickListener {
    private final PayTask task;

    PayPositiveListener(PayTask task) {
        this.task = task;
    }

    public void onClick(DialogInterface dialog, int which) {
        new DownloadClickListener(task.activity).onClick(dialog, which);
    }
}
