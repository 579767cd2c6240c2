package unnamed;

import android.content.DialogInterface;

/** Negative button of the update or notice dialog: closes it. */
final class UpdateCancelListener implements DialogInterface.OnClickListener {
    UpdateCancelListener(UpdateDialogTask task) {
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
