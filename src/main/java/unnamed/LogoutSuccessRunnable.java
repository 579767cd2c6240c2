/*
 * Posted to the options screen's handler after the server confirms logout. It clears the app-wide
 * login flag and returns result code 10099 with whether the screen was opened from user info. It
 * then shows a toast and closes both the screen and the progress dialog.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import iskuld.com.client993540.MyApplication;
import iskuld.com.client993540.OptionListActivity;
import iskuld.com.client993540.R;

final class LogoutSuccessRunnable implements Runnable {

	private LogoutTask parent;

	LogoutSuccessRunnable(LogoutTask logoutTask) {
		this.parent = logoutTask;
	}

	@Override
	public final void run() {
		MyApplication.isLoggedIn = false;
		Intent i = new Intent();
		// The caller can read isFromUserInfo from the result intent to tell which path opened the
		// options screen.
		i.putExtra("isFromUserInfo", parent.parent.parent.adapter.activity.fromUserInfo);
		parent.parent.parent.adapter.activity.setResult(10099, i);
		Toast.makeText(parent.parent.parent.adapter.activity, parent.parent.parent.adapter.activity.getString(R.string.lg_out), Toast.LENGTH_SHORT).show();
		parent.parent.parent.adapter.activity.finish();
		// finish only schedules the close, so the activity object can still be used here to
		// dismiss the dialog.
		OptionListActivity.getProgressDialog(parent.parent.parent.adapter.activity).dismiss();
	}
}
