/*
 * Posted when the server refuses a share; it shows the result message from the stored ItemList on
 * the UI thread.
 */
package unnamed;

import iskuld.com.client993540.ShareActivity;

final class ShareSuccessTask implements Runnable {
	private ShareTask task;

	ShareSuccessTask(ShareTask task) {
		this.task = task;
	}

	public final void run() {
		ShareActivity.showMessage(task.listener.activity, task.listener.activity, ShareActivity.getItemList(task.listener.activity).result.message);
	}
}
