/*
 * Runnable that shows an error dialog with the given exception's message and offers retry or
 * close. It builds an AlertDialog on the activity, so it must run on the UI thread.
 */
package unnamed;

import android.app.AlertDialog;

import iskuld.com.client993540.R;
import iskuld.com.client993540.main;

public final class ErrorDialogTask implements Runnable {
	/**
	 * Package-visible so the retry and close listeners can reach the activity.
	 */
	final main activity;
	private Exception error;

	public ErrorDialogTask(main paramHome, Exception paramException) {
		this.activity = paramHome;
		this.error = paramException;
	}

	public final void run() {
		new AlertDialog.Builder(this.activity)
				.setIcon(R.drawable.iskuld_icon)
				.setTitle(R.string.downloadTitle)
				.setMessage(this.error.getMessage())
				.setPositiveButton(R.string.retryTitle,
						new RetryClickListener2(this))
				.setNegativeButton(R.string.CloseApp,
						new ErrorCancelListener(this)).show();
	}
}
