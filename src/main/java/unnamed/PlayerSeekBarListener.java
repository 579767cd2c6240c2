/*
 * Seeks the player only for user drags, mapping the bar position to a share of the track duration.
 */
package unnamed;

import android.widget.SeekBar;

import iskuld.com.client993540.MediaPlayerActivity;

public final class PlayerSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	private MediaPlayerActivity activity; 
	
	public PlayerSeekBarListener(final MediaPlayerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onStopTrackingTouch(final SeekBar seekBar) {
	}

	@Override
	public final void onStartTrackingTouch(final SeekBar seekBar) {
	}

	@Override
	public final void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
		if (fromUser) {
			// Example: progress 25 on a bar with max 100 and a 200,000 ms track seeks to 50,000
			// ms; the 1.0 factor makes the division floating point so it does not truncate to
			// zero.
			MediaPlayerActivity.getPlayer(activity).seekTo((int)(1.0 * progress / seekBar.getMax() * MediaPlayerActivity.getPlayer(activity).getDuration()));
			seekBar.setProgress(progress);
		}
	}
}
