/*
 * Closes the media player screen when tapped, by finishing the activity.
 */
package unnamed;

import android.view.View;

import iskuld.com.client993540.MediaPlayerActivity;

public final class PlayerCloseListener implements View.OnClickListener {
	private MediaPlayerActivity activity; 
	
	public PlayerCloseListener(MediaPlayerActivity activity) {
		this.activity = activity;
	}
	
	public final void onClick(View view) {
		activity.finish();
	}
}
