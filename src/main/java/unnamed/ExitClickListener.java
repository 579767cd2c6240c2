/*
 * Opens a confirm dialog on the activity reached through the enclosing setup runnable. Only the
 * positive button acts, handing off to ExitDialogListener; the negative button has a null
 * listener, so it only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import iskuld.com.client993540.R;

/** Exit button of HTML mode's action bar: asks, then closes the app through ExitDialogListener. */
final class ExitClickListener implements View.OnClickListener {
    /**
     * Kept so the dialog can reach the activity held two levels up.
     */
    final WebViewSetupRunnable outer;

    ExitClickListener(WebViewSetupRunnable outer) {
        this.outer = outer;
    }

    public final void onClick(View view) {
        new AlertDialog.Builder(outer.outer.activity).setIcon(R.drawable.iskuld_icon).setTitle(R.string.option_exit)
                .setMessage(R.string.exit_confirm)
                .setPositiveButton(R.string.confirmTitle, new ExitDialogListener(this))
                .setNegativeButton(R.string.cancleTitle, null).show();
    }
}
