/*
 * Posted to the share screen's handler after a share request throws; it shows the exception's
 * message on the UI thread.
 */
package unnamed;

import iskuld.com.client993540.ShareActivity;

final class ShareErrorTask implements Runnable {
	private ShareTask task;
	private Exception error;

	ShareErrorTask(ShareTask task, Exception error) {
		this.task = task;
		this.error = error;
	}

	public final void run() {
		ShareActivity.showMessage(task.listener.activity, task.listener.activity, error.getMessage());
	}
}
