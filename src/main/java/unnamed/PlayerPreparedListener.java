/*
 * Runs once the media player is prepared: it swaps the loading view for the content view, sets the
 * title, starts playback and begins the progress ticks.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import iskuld.com.client993540.MediaPlayerActivity;

import java.util.concurrent.TimeUnit;

public final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
	final MediaPlayerActivity activity;
	
    public PlayerPreparedListener(MediaPlayerActivity activity) {
		this.activity = activity;
	}
	
	public final void onPrepared(final MediaPlayer player) {
        MediaPlayerActivity.getLoadingView(activity).setVisibility(View.GONE);
        MediaPlayerActivity.getContentView(activity).setVisibility(View.VISIBLE);
        MediaPlayerActivity.getTitleView(activity).setText("film");
        
        player.start();
        
        // The first tick comes one second after playback starts and the rest follow every second;
        // each posts progress work to the UI handler.
        MediaPlayerActivity.getScheduler(activity).scheduleAtFixedRate(new ProgressTickTask(this), 1000, 1000, TimeUnit.MILLISECONDS);
	}
}
