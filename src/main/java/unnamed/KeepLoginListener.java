package unnamed;

import android.content.DialogInterface;

/** The "Stay logged in" button of the logout question: the dialog closes and nothing changes. */
final class KeepLoginListener implements DialogInterface.OnClickListener {

    KeepLoginListener(LoginButtonListener listener) {
    }

    public final void onClick(DialogInterface dialog, int which) {
    }
}
