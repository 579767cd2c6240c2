package unnamed;

import android.widget.Toast;

import iskuld.com.client993540.R;

/** Tells the user that the server does not have the payment yet; the check dialog stays for a retry. */
final class PayCheckFailTask implements Runnable {
    private final PayCheckTask task;

    PayCheckFailTask(PayCheckTask task) {
        this.task = task;
    }

    public void run() {
        Toast.makeText(task.listener.activity, R.string.pay_not_confirmed, Toast.LENGTH_SHORT).show();
    }
}
