package unnamed;

import android.content.DialogInterface;

/** The button of the shop detail page's script alert: closes it. */
final class DetailAlertCancelListener implements DialogInterface.OnClickListener {
    DetailAlertCancelListener(DetailWebChromeClient client) {
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
