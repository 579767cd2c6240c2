package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/** Confirm button of the download dialog: hands the file's URL to the browser. */
final class DownloadConfirmListener implements DialogInterface.OnClickListener {
    private DownloadStartListener listener;
    private String url;

    DownloadConfirmListener(DownloadStartListener listener, String url) {
        this.listener = listener;
        this.url = url;
    }

    public final void onClick(DialogInterface dialog, int which) {
        listener.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
