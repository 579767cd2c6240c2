package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/** Confirm button of the download dialog: hands the file's URL to the browser. */
final class DownloadConfirmListener implements DialogInterface.OnClickListener {
    private String url;

    DownloadConfirmListener(DownloadListener listener, String url) {
        this.url = url;
    }

    public final void onClick(DialogInterface dialog, int which) {
        ((Dialog) dialog).getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
