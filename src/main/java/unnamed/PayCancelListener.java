package unnamed;

import android.content.DialogInterface;

/** Gives up the pay plugin's retry. */
final class PayCancelListener implements DialogInterface.OnClickListener {
    PayCancelListener(PayRequestTask task) {
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
