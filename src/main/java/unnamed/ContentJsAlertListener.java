package unnamed;

import android.content.DialogInterface;

/** Button of the dialog that shows a content page's alert(): closes it. */
final class ContentJsAlertListener implements DialogInterface.OnClickListener {
    ContentJsAlertListener(ContentChromeClient client) {
    }

    ContentJsAlertListener(InnerChromeClient client) {
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
