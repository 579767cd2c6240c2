package unnamed;

import android.content.DialogInterface;

/** The "Cancel" button of the login question: the dialog closes and nothing changes. */
final class CancelLoginListener implements DialogInterface.OnClickListener {

    CancelLoginListener(LoginButtonListener listener) {
    }

    public final void onClick(DialogInterface dialog, int which) {
    }
}
