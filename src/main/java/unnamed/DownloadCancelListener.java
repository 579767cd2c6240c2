/*
 * Closes the download dialog from its cancel button. Both constructors ignore their listener
 * argument, so the listener keeps no state.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.DownloadListener;

/** Cancel button of the download dialog: closes it. */
final class DownloadCancelListener implements DialogInterface.OnClickListener {
    DownloadCancelListener(DownloadListener listener) {
    }

    DownloadCancelListener(DetailDownloadListener listener) {
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
