package unnamed;

import android.content.DialogInterface;

/** Button of the dialog that shows an HTML-mode page's alert(): closes it. */
final class AlertDismissListener implements DialogInterface.OnClickListener {
    AlertDismissListener(HtmlChromeClient client) {
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
