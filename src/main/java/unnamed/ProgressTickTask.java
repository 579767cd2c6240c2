/*
 * Runs on each scheduler tick and posts a MediaProgressUpdater to the activity's handler, so that
 * progress is updated on the UI thread.
 */
package unnamed;

import iskuld.com.client993540.MediaPlayerActivity;

final class ProgressTickTask implements Runnable {
	final PlayerPreparedListener listener;
	
	ProgressTickTask(PlayerPreparedListener listener) {
		this.listener = listener;
	}

	public final void run() {
		MediaPlayerActivity.getHandler(listener.activity).post(new MediaProgressUpdater(this));
	}
}
