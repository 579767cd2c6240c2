/*
 * Shows a confirmation dialog with the given message on the options activity, reached through the
 * check task. Its positive button sends the download link as a view intent to the system. Its
 * negative button has no listener, so it only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import iskuld.com.client993540.OptionListActivity;
import iskuld.com.client993540.R;

/** Shows the newer version with a button that downloads it. */
final class UpdateSuccessRunnable implements Runnable {
    private UpdateCheckTask task;
    private String message;
    private String downloadUrl;

    UpdateSuccessRunnable(UpdateCheckTask task, String message, String downloadUrl) {
        this.task = task;
        this.message = message;
        this.downloadUrl = downloadUrl;
    }

    public final void run() {
        // Final so the anonymous button listener can still use the activity when the button is
        // pressed, after run has returned.
        final OptionListActivity activity = task.parent.adapter.activity;
        new AlertDialog.Builder(activity).setIcon(R.drawable.iskuld_icon).setTitle(R.string.confirmUpdate)
                .setMessage(message)
                .setPositiveButton(R.string.stopUpdate, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)));
                    }
                })
                .setNegativeButton(R.string.continueUpdate, null).show();
    }
}
