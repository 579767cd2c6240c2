package iskuld.com.client993540;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The web and media screens: the media player. */
public class WebMediaTest extends AppTest {

    @Test
    public void homeRowPlaysTheMediaFileWithTimeSeekPauseAndClose() throws Exception {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(BASE + "/media/film.mp4"),
                new ShadowMediaPlayer.MediaInfo(120000, 0));
        main home = MainTest.start();
        ListView list = (ListView) home.findViewById(R.id.list);
        list.getAdapter().getView(MainTest.homeRow("Media player"), null, list).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        MediaPlayerActivity player = Robolectric.buildActivity(MediaPlayerActivity.class, intent).setup().get();
        settle();
        assertEquals(View.GONE, MediaPlayerActivity.getLoadingView(player).getVisibility());
        assertEquals(View.VISIBLE, MediaPlayerActivity.getContentView(player).getVisibility());
        assertTrue(MediaPlayerActivity.getPlayer(player).isPlaying());
        Thread.sleep(1200);
        settle();
        assertTrue(MediaPlayerActivity.getTimeView(player).getText().toString().endsWith(" / 2:00"));
        player.findViewById(R.id.media_play_pause).performClick();
        assertFalse(MediaPlayerActivity.getPlayer(player).isPlaying());
        shadowOf(MediaPlayerActivity.getSeekBar(player)).getOnSeekBarChangeListener()
                .onProgressChanged(MediaPlayerActivity.getSeekBar(player), 50, true);
        settle();
        assertEquals(60000, MediaPlayerActivity.getPlayer(player).getCurrentPosition());
        player.findViewById(R.id.media_close).performClick();
        assertTrue(player.isFinishing());
    }
}
