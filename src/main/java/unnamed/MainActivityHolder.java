package unnamed;

import android.app.AlertDialog;

import iskuld.com.client993540.R;
import iskuld.com.client993540.main;

/** Shows the server's reason for a refused home load, with a button to load again. */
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
                .show();
    }
}
