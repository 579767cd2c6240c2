/*
 * Asks for confirmation in a dialog. Only the positive button goes on, by handing this listener to
 * ManageAccountClickListener; cancel just dismisses.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import iskuld.com.client993540.R;

/** "Manage account" row of the options: asks, then opens the account management screen. */
final class OptionClickListener5 implements View.OnClickListener {
    /**
     * Not private, since this listener is handed to ManageAccountClickListener, which can reach
     * the adapter through it.
     */
    final OptionListAdapter adapter;

    OptionClickListener5(OptionListAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onClick(View view) {
        new AlertDialog.Builder(adapter.activity).setIcon(R.drawable.iskuld_icon).setTitle(R.string.option_account)
                .setMessage(R.string.option_account_confirm)
                .setPositiveButton(R.string.confirmTitle, new ManageAccountClickListener(this))
                .setNegativeButton(R.string.cancleTitle, null).show();
    }
}
