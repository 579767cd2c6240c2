/*
 * On a tap, shows a dialog asking about the group's second action; confirm hands this listener to
 * ConfirmActionClickListener, while cancel goes to DismissClickListener2 with the adapter's view.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

/** Asks before an order's second action runs (ConfirmActionClickListener). */
final class SecondActionClickListener implements View.OnClickListener {
    final OrderListAdapter adapter;
    final OrderGroup group;

    SecondActionClickListener(OrderListAdapter adapter, OrderGroup group) {
        this.adapter = adapter;
        this.group = group;
    }

    public void onClick(View v) {
        // Index 1 is the second action, so the group must hold at least two actions or the get
        // throws; the question is that action's text plus a question mark.
        new AlertDialog.Builder(adapter.activity).setMessage(((ActionItem) group.actions.get(1)).text + "?")
                .setPositiveButton(iskuld.com.client993540.R.string.confirmTitle, new ConfirmActionClickListener(this))
                .setNegativeButton(iskuld.com.client993540.R.string.cancleTitle, new DismissClickListener2(adapter.view))
                .show();
    }
}
