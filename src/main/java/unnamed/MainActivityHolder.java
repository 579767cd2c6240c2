package unnamed;

import android.app.AlertDialog;

import iskuld.com.client993540.R;
import iskuld.com.client993540.main;

/**
 * Shows the server's reason for a refused home load, with a button to load again and, for a
 * server that wants a logged-in user, Log in and Register (for result 1; main loads again then).
 */
final class MainActivityHolder implements Runnable {
    final ContentLoadTask holder;
    private String message;

    MainActivityHolder(ContentLoadTask holder, String message) {
        this.holder = holder;
        this.message = message;
    }

    public final void run() {
        main.setLoading(holder.activity, false);
        new AlertDialog.Builder(holder.activity)
                .setIcon(R.drawable.iskuld_icon)
                .setTitle(R.string.downloadTitle)
                .setMessage(message)
                .setPositiveButton(R.string.retryTitle, new ReloadClickListener(this))
                .setNeutralButton(R.string.login_positive, new LoginClickListener2(this))
                .setNegativeButton(R.string.login_neutral, new RegisterClickListener2(this))
                .show();
    }
}
