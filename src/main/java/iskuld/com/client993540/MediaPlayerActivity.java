/*
 * Finds the player's views, hands this activity to the play/pause, seek bar, close and prepared
 * listeners, and starts preparing a MediaPlayer on the item's link. Those listeners and any
 * scheduled tasks reach the player, handler, scheduler and views only through the static getters.
 * onDestroy stops the periodic work and releases the player.
 */
package iskuld.com.client993540;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import unnamed.ActionItem;
import unnamed.PlayPauseListener;
import unnamed.PlayerCloseListener;
import unnamed.PlayerPreparedListener;
import unnamed.PlayerSeekBarListener;

/**
 * Plays the media file at the item's link: it starts when prepared, and the time and seek bar
 * follow it every second; play/pause, seek and close control it.
 */
public class MediaPlayerActivity extends Activity {
    private MediaPlayer player;
    /**
     * Created on the main thread during field initialization, so it posts to the main looper.
     */
    private final Handler handler = new Handler();
    private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    private View loadingView;
    private View contentView;
    private TextView titleView;
    private TextView timeView;
    private SeekBar seekBar;
    private ImageView playPauseButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.media_player);
        loadingView = findViewById(R.id.media_loading);
        contentView = findViewById(R.id.media_content);
        titleView = (TextView) findViewById(R.id.media_title);
        timeView = (TextView) findViewById(R.id.media_time);
        seekBar = (SeekBar) findViewById(R.id.media_seek);
        playPauseButton = (ImageView) findViewById(R.id.media_play_pause);
        playPauseButton.setOnClickListener(new PlayPauseListener(this));
        seekBar.setOnSeekBarChangeListener(new PlayerSeekBarListener(this));
        findViewById(R.id.media_close).setOnClickListener(new PlayerCloseListener(this));
        player = new MediaPlayer();
        player.setOnPreparedListener(new PlayerPreparedListener(this));
        try {
            // A missing ActionItem extra throws here too; any exception while setting the source
            // closes the screen.
            player.setDataSource(((ActionItem) getIntent().getSerializableExtra("ActionItem")).link);
            // prepareAsync returns at once; playback can begin only after the prepared listener is
            // called.
            player.prepareAsync();
        } catch (Exception e) {
            // onDestroy still runs after finish, so the player created above is released.
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The scheduler is stopped first so that no new update gets posted. Pending handler
        // messages are removed next, and only then is the player released, so no queued update
        // touches a released player.
        scheduler.shutdownNow();
        handler.removeCallbacksAndMessages(null);
        player.release();
        super.onDestroy();
    }

    /** Milliseconds as m:ss. */
    public static String formatTime(int ms) {
        // Integer division drops the remainder: 125000 ms gives 125 s and "2:05", and 1999 ms
        // gives "0:01".
        int seconds = ms / 1000;
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

    public static MediaPlayer getPlayer(MediaPlayerActivity a) {
        return a.player;
    }

    public static Handler getHandler(MediaPlayerActivity a) {
        return a.handler;
    }

    public static ScheduledExecutorService getScheduler(MediaPlayerActivity a) {
        return a.scheduler;
    }

    public static View getLoadingView(MediaPlayerActivity a) {
        return a.loadingView;
    }

    public static View getContentView(MediaPlayerActivity a) {
        return a.contentView;
    }

    public static TextView getTitleView(MediaPlayerActivity a) {
        return a.titleView;
    }

    public static TextView getTimeView(MediaPlayerActivity a) {
        return a.timeView;
    }

    public static SeekBar getSeekBar(MediaPlayerActivity a) {
        return a.seekBar;
    }

    public static ImageView getPlayPauseButton(MediaPlayerActivity a) {
        return a.playPauseButton;
    }
}
