/*
 * Updates the media player's time label and seek bar, but only while playing. When the player is
 * paused or stopped, both are left as they are.
 */
package unnamed;

import iskuld.com.client993540.MediaPlayerActivity;

final class MediaProgressUpdater implements Runnable {
	private ProgressTickTask outer;

	MediaProgressUpdater(ProgressTickTask progressTickTask) {
		this.outer = progressTickTask;
	}

	@Override
	public final void run() {
		if (MediaPlayerActivity.getPlayer(this.outer.listener.activity).isPlaying()) {
			// current is a float so that the division below is not integer division. For example,
			// 30000 of 120000 ms with a max of 100 gives 25, where int division would give 0.
			float current = MediaPlayerActivity.getPlayer(this.outer.listener.activity)
					.getCurrentPosition();
			int total = MediaPlayerActivity.getPlayer(this.outer.listener.activity)
					.getDuration();
			MediaPlayerActivity.getTimeView(this.outer.listener.activity).setText(
					MediaPlayerActivity.formatTime((int) current) + " / "
							+ MediaPlayerActivity.formatTime(total));
			MediaPlayerActivity.getSeekBar(this.outer.listener.activity).setProgress(
					(int) ((current / total) * MediaPlayerActivity.getSeekBar(
							this.outer.listener.activity).getMax()));
		}
	}
}
