/*
 * Retry button of the error dialog. It marks the activity as loading and starts its
 * content-loading runnable on a new thread, reaching the activity through the ErrorDialogTask.
 */
package unnamed;

import android.content.DialogInterface;

import iskuld.com.client993540.main;

final class RetryClickListener2 implements DialogInterface.OnClickListener {
	private ErrorDialogTask task;

	RetryClickListener2(ErrorDialogTask errorDialogTask) {
		this.task = errorDialogTask;
	}

	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
		AppLog.debug("AppDebug", "loadContent Start 4");
		main.setLoading(this.task.activity, true);
		new Thread(main.getLoadContentRunnable(this.task.activity))
				.start();
	}
}
