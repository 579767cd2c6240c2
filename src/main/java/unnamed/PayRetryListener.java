/*
 * Dismisses the retry dialog, then starts payment again with the order id from the pay list's
 * saved pay state, passing null for two arguments and "00" as the last.
 */
package unnamed;

import android.content.DialogInterface;

import iskuld.com.client993540.PaylistActivity;

/** Starts the pay plugin again with the pay list's order. */
final class PayRetryListener implements DialogInterface.OnClickListener {
    private final PayRequestTask task;

    PayRetryListener(PayRequestTask task) {
        this.task = task;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        UnionPayHelper.verifyPayment(task.activity, null, null, PaylistActivity.getPayState(task.activity).orderId, "00");
    }
}
