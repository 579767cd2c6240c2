/*
 * Drives ImageViewerActivity under Robolectric. Each test opens it with a SourceID extra that is
 * either a full image URL or a bare id, then checks which URL its web view loaded, the menu panel
 * toggle, the Home and Download menu rows and the close button. The helpers are the shared path:
 * open builds and sets up the activity, row builds one row of the viewer menu list, and loadedUrl
 * reads the web view's last loaded URL through its shadow. Download checks read the file back from
 * the app's external Pictures directory and compare the latest toast text.
 */
package iskuld.com.client993540;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

public class ImageViewerTest extends AppTest {
    /**
     * Points at the test server on PORT; the file name icon_1.png is also the name the download
     * test expects on disk.
     */
    static final String IMAGE = "http://127.0.0.1:" + PORT + "/images/icon_1.png";

    static ImageViewerActivity open(String sourceId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageViewerActivity.class);
        // setup() takes the activity through create, start and resume, so the web view has already
        // been asked to load by the time this returns.
        return Robolectric.buildActivity(ImageViewerActivity.class, intent.putExtra("SourceID", sourceId)).setup().get();
    }

    static View row(ImageViewerActivity activity, int position) {
        ListView list = (ListView) activity.findViewById(R.id.viewer_menu);
        // A null convertView makes the adapter build a fresh row, so any click listener set in
        // getView is on the returned view.
        return list.getAdapter().getView(position, null, list);
    }

    static String loadedUrl(ImageViewerActivity activity) {
        return shadowOf((android.webkit.WebView) activity.findViewById(R.id.viewer_web)).getLastLoadedUrl();
    }

    @Test
    public void opensWithImageUrlLoadedAndMenuToggles() {
        ImageViewerActivity activity = open(IMAGE);
        assertEquals(IMAGE, loadedUrl(activity));
        View panel = activity.findViewById(R.id.viewer_panel);
        assertEquals(View.GONE, panel.getVisibility());
        activity.findViewById(R.id.viewer_action).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
    }

    @Test
    public void anIdIsTheServersImageOfThatId() {
        // The bare id icon_1 gives the same URL as IMAGE, the /images path on the same server.
        assertEquals(IMAGE, loadedUrl(open("icon_1")));
    }

    @Test
    public void homeRowBringsMainToTheFront() {
        ImageViewerActivity activity = open(IMAGE);
        View home = row(activity, 0);
        assertEquals("Home", ((TextView) home.findViewById(R.id.menu_text)).getText().toString());
        home.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(main.class.getName(), intent.getComponent().getClassName());
        int flags = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;
        // Masking with flags checks that both bits are set while allowing other flags on the
        // intent.
        assertEquals(flags, intent.getFlags() & flags);
    }

    @Test
    public void downloadRowSavesTheImage() {
        ImageViewerActivity activity = open(IMAGE);
        View download = row(activity, 1);
        assertEquals("Download", ((TextView) download.findViewById(R.id.menu_text)).getText().toString());
        download.performClick();
        settle();
        // The saved file takes its name from the last segment of the image URL.
        File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "icon_1.png");
        assertNotNull(BitmapFactory.decodeFile(file.getPath()));
        assertEquals("Image saved to " + file.getPath(), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedDownloadTellsSo() {
        ImageViewerActivity activity = open("http://127.0.0.1:" + PORT + "/images/missing.png");
        row(activity, 1).performClick();
        settle();
        assertEquals("The image could not be downloaded.", ShadowToast.getTextOfLatestToast());
        // The failed download must leave no file behind.
        assertFalse(new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "missing.png").exists());
    }

    @Test
    public void closeFinishes() {
        ImageViewerActivity activity = open(IMAGE);
        activity.findViewById(R.id.viewer_close).performClick();
        assertTrue(activity.isFinishing());
    }
}
