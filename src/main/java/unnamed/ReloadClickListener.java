/*
 * Dialog button handler that restarts content loading: it sets the activity's loading flag, then
 * runs the activity's load runnable on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import iskuld.com.client993540.main;

final class ReloadClickListener implements DialogInterface.OnClickListener {
	private MainActivityHolder owner;

	ReloadClickListener(MainActivityHolder mainActivityHolder) {
		this.owner = mainActivityHolder;
	}

	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
		AppLog.debug("AppDebug", "loadContent Start 5");
		main.setLoading(owner.holder.activity, true);
		Thread localThread = new Thread(
				main.getLoadContentRunnable(owner.holder.activity));
		localThread.start();
	}
}
