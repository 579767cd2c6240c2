/*
 * Asks for confirmation in a dialog. Only the positive button goes on, by handing this listener to
 * LogoutConfirmListener; cancel just dismisses.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import iskuld.com.client993540.R;

/** "Log out" row of the options: asks, then logs out through LogoutConfirmListener. */
final class OptionClickListener7 implements View.OnClickListener {
    /**
     * Not private, since this listener is handed to LogoutConfirmListener, which can reach the
     * adapter through it.
     */
    final OptionListAdapter adapter;

    OptionClickListener7(OptionListAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onClick(View view) {
        new AlertDialog.Builder(adapter.activity).setIcon(R.drawable.iskuld_icon).setTitle(R.string.option_logout)
                .setMessage(R.string.option_logout_confirm)
                .setPositiveButton(R.string.confirmTitle, new LogoutConfirmListener(this))
                .setNegativeButton(R.string.cancleTitle, null).show();
    }
}
