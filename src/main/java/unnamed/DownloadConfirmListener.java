package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import iskuld.com.client993540.MyApplication;

/** Confirm button of the download dialog: hands the file's URL to the browser. */
final class DownloadConfirmListener implements DialogInterface.OnClickListener {
    private Context context;
    private String url;

    DownloadConfirmListener(DownloadStartListener listener, String url) {
        this.context = listener.activity;
        this.url = url;
    }

    /** For the shop detail page, whose dialog stands on the screen in front. */
    DownloadConfirmListener(DetailDownloadListener listener, String url) {
        this.context = MyApplication.currentContext;
        this.url = url;
    }

    public final void onClick(DialogInterface dialog, int which) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
