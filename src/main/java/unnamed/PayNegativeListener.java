/*
 * Pressing the button only dismisses the dialog, so no plugin download starts; the task argument
 * is not stored.
 */
package unnamed;

import android.content.DialogInterface;

/** Declines the pay plugin's install. */
final class PayNegativeListener implements DialogInterface.OnClickListener {
    PayNegativeListener(PayTask task) {
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
