/*
 * Posted to the options screen's handler when logout fails. It shows a short failure toast and
 * dismisses the shared progress dialog, leaving the login flag and the screen as they were.
 */
package unnamed;

import android.widget.Toast;

import iskuld.com.client993540.OptionListActivity;
import iskuld.com.client993540.R;

final class LogoutFailureRunnable implements Runnable {
	private LogoutTask parent;

	LogoutFailureRunnable(LogoutTask logoutTask) {
		this.parent = logoutTask;
	}

	@Override
	public final void run() {
		// Reaches the activity through LogoutTask, LogoutConfirmListener and the option listener
		// in turn.
		Toast.makeText(parent.parent.parent.adapter.activity, parent.parent.parent.adapter.activity.getString(R.string.failure_info), Toast.LENGTH_SHORT).show();
		OptionListActivity.getProgressDialog(parent.parent.parent.adapter.activity).dismiss();
	}
}
