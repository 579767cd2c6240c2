/*
 * Toggles playback on each tap: while playing it pauses and shows the play icon, otherwise it
 * starts and shows the pause icon, so the button shows the action the next tap will take.
 */
package unnamed;

import android.view.View;

import iskuld.com.client993540.MediaPlayerActivity;
import iskuld.com.client993540.R;

public final class PlayPauseListener implements View.OnClickListener {
	private MediaPlayerActivity activity; 
	
	public PlayPauseListener(MediaPlayerActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		if (MediaPlayerActivity.getPlayer(activity).isPlaying()) {
			MediaPlayerActivity.getPlayPauseButton(activity).setImageResource(R.drawable.video_pb_play);
			MediaPlayerActivity.getPlayer(activity).pause();					
		} else {
			MediaPlayerActivity.getPlayPauseButton(activity).setImageResource(R.drawable.video_pb_pause);
			MediaPlayerActivity.getPlayer(activity).start();					
		}
	}
}
