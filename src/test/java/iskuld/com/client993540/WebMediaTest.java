/*
 * Exercises the web and media screens under Robolectric. Each test reaches a screen the way a user
 * would (a home row, a form button or a person page), then drives its listeners, menus and touch
 * events. It then checks what was loaded, started or shown. The static helpers are shared by the
 * tests and find rows, menu entries and views by their content, not by a fixed position. Steps
 * that read getNextStartedActivity take started intents from a queue in order, so each read must
 * follow the step that started that activity.
 */
package iskuld.com.client993540;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;

import iskuld.com.client993540.view.ActionView;
import iskuld.com.client993540.view.ContentShowView;
import iskuld.com.client993540.view.InnerWebView;
import unnamed.ContentChromeClient;
import unnamed.InnerChromeClient;

/**
 * The web and media screens: the content reader, the inner web page, the image preview entries, the media player and
 * the file picker.
 */
public class WebMediaTest extends AppTest {

    @Test
    public void homeRowPlaysTheMediaFileWithTimeSeekPauseAndClose() throws Exception {
        // Gives the media at this path a length of 120000 ms and no preparation delay, so the
        // player can report a total time of 2:00.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(BASE + "/media/film.mp4"),
                new ShadowMediaPlayer.MediaInfo(120000, 0));
        main home = MainTest.start();
        ListView list = (ListView) home.findViewById(R.id.list);
        // The row is looked up by its label, so the test does not depend on row order; the click
        // starts the player, and the next line takes that intent.
        list.getAdapter().getView(MainTest.homeRow("Media player"), null, list).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        // The player is built from the started intent, so it gets the same extras the home screen
        // put in.
        MediaPlayerActivity player = Robolectric.buildActivity(MediaPlayerActivity.class, intent).setup().get();
        settle();
        assertEquals(View.GONE, MediaPlayerActivity.getLoadingView(player).getVisibility());
        assertEquals(View.VISIBLE, MediaPlayerActivity.getContentView(player).getVisibility());
        assertTrue(MediaPlayerActivity.getPlayer(player).isPlaying());
        // A real wall-clock wait followed by settle lets the time label refresh. Only its total
        // part is checked, because the elapsed part depends on timing: 120000 ms is 120 s, shown
        // as 2:00.
        Thread.sleep(1200);
        settle();
        assertTrue(MediaPlayerActivity.getTimeView(player).getText().toString().endsWith(" / 2:00"));
        player.findViewById(R.id.media_play_pause).performClick();
        assertFalse(MediaPlayerActivity.getPlayer(player).isPlaying());
        // Sends a user-initiated change of 50. The expected 60000 is half of 120000, so a progress
        // of 50 stands for half the media length.
        shadowOf(MediaPlayerActivity.getSeekBar(player)).getOnSeekBarChangeListener()
                .onProgressChanged(MediaPlayerActivity.getSeekBar(player), 50, true);
        settle();
        assertEquals(60000, MediaPlayerActivity.getPlayer(player).getCurrentPosition());
        // Close must finish the activity, not just stop playback.
        player.findViewById(R.id.media_close).performClick();
        assertTrue(player.isFinishing());
    }

    /** Taps the file row with that name. */
    static void tapFile(FileListActivity picker, String name) {
        // Finds a row by file name and clicks it; the loop has no end check, so the name must be
        // listed.
        ListView list = picker.fileListView;
        // The search starts at row 1 because row 0 is the entry that goes one folder up, as the
        // picking test shows.
        int row = 1;
        while (!new File(FileListActivity.getPathList(picker).get(row)).getName().equals(name)) {
            row++;
        }
        list.getAdapter().getView(row, null, list).performClick();
    }

    @Test
    public void formsFileButtonBrowsesFromRootAndThePickedPictureIsPreviewed() throws Exception {
        // The canonical path is used so that the folder names match the names the picker lists
        // from the real file system.
        File dir = new File(System.getProperty("java.io.tmpdir"), "webmedia-pick").getCanonicalFile();
        dir.mkdirs();
        File picture = new File(dir, "pic.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // Writes a real 8 by 8 PNG so the preview has an image it can decode.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ActionView screen = ActionViewTest.open("FormID=1");
        ActionViewTest.withText(screen, "Choose file").performClick();
        Intent pick = ActionViewTest.started(screen);
        FileListActivity picker = Robolectric.buildActivity(FileListActivity.class, pick).setup().get();
        // The picker opens at the root.
        assertEquals("/", FileListActivity.getPathList(picker).get(0));
        // Walks down from the root, one folder per path part. substring(1) drops the leading slash
        // so split gives no empty first part: "/tmp/webmedia-pick" gives "tmp" and
        // "webmedia-pick".
        for (String name : dir.getPath().substring(1).split("/")) {
            tapFile(picker, name);
        }
        // Row 0 goes one folder up; the check below shows the picker then sits at the parent, and
        // the next tap goes back down.
        picker.fileListView.getAdapter().getView(0, null, picker.fileListView).performClick();
        assertEquals(dir.getParent(), FileListActivity.getPathList(picker).get(0));
        tapFile(picker, dir.getName());
        tapFile(picker, "pic.png");
        // Picking a file asks for confirmation first; only the positive button returns the file.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        advance(0);
        assertTrue(picker.isFinishing());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(Uri.fromFile(picture), result.getData());
        // Hands the result to the form's activity with the same request intent, as the system
        // would when the picker finishes.
        shadowOf(ActionView.getContext(screen)).receiveResult(pick, Activity.RESULT_OK, result);
        settle();
        // A drawable in the preview holder shows that the returned file URI was loaded as a
        // picture.
        assertTrue(ActionView.getPreviewHolder(screen).imageView.getDrawable() != null);
    }

    @Test
    public void formImageAndPersonPagePhotosOpenThePreviewWithTheirSource() {
        ActionView screen = ActionViewTest.open("FormID=1");
        ActionViewTest.field(screen, "sample").performClick();
        Intent preview = ActionViewTest.started(screen);
        assertEquals(ImageViewDialogActivity.class.getName(), preview.getComponent().getClassName());
        // The form image passes a bare source id, while the person page passes full image URLs.
        assertEquals("icon_2", preview.getStringExtra("SourceID"));
        BaseActivity person = SocialTest.open(271, "UserName=alice");
        ListView posts = (ListView) person.findViewById(R.id.person_posts);
        // Posts use two different photo views, a plain photo and a URL photo, and each must start
        // the preview with its own source.
        posts.getAdapter().getView(0, null, posts).findViewById(R.id.person_detail_item_photo).performClick();
        assertEquals(BASE + "/images/icon_4.png", SocialTest.started(person).getStringExtra("SourceID"));
        posts.getAdapter().getView(1, null, posts).findViewById(R.id.person_detail_item_url_photo).performClick();
        assertEquals(BASE + "/images/icon_5.png", SocialTest.started(person).getStringExtra("SourceID"));
    }

    @Test
    public void contentReaderGoesToALinkBackForwardRefreshesAndClosesAtItsFirstPage() {
        BaseActivity reader = SocialTest.homeRow(MainTest.homeRow("Content reader"));
        ContentShowView view = (ContentShowView) ((android.view.ViewGroup) reader.findViewById(R.id.bodyView)).getChildAt(0);
        String first = BASE + "/content/show.html?Page=1";
        String second = BASE + "/content/show.html?Page=2";
        assertEquals(first, shadowOf(view.webView).getLastLoadedUrl());
        // Stands in for a tapped link: the reader loads the link itself, so it becomes the last
        // loaded URL.
        shadowOf(view.webView).getWebViewClient().shouldOverrideUrlLoading(view.webView, second);
        assertEquals(second, shadowOf(view.webView).getLastLoadedUrl());
        reader.findViewById(R.id.content_back).performClick();
        assertEquals(first, shadowOf(view.webView).getLastLoadedUrl());
        reader.findViewById(R.id.content_forward).performClick();
        assertEquals(second, shadowOf(view.webView).getLastLoadedUrl());
        // Loading a blank page first makes the refresh visible, since refresh must load page 2
        // again.
        view.webView.loadUrl("about:blank");
        reader.findViewById(R.id.content_refresh).performClick();
        assertEquals(second, shadowOf(view.webView).getLastLoadedUrl());
        // Back after the refresh returns to page 1, and the screen stays open.
        reader.findViewById(R.id.content_back).performClick();
        assertFalse(reader.isFinishing());
        // A second back, now at the first page, closes the reader.
        reader.findViewById(R.id.content_back).performClick();
        assertTrue(reader.isFinishing());
    }

    @Test
    public void contentPagesFileInputGetsThePickedFileAndItsAlertShowsAsADialog() {
        BaseActivity reader = SocialTest.homeRow(MainTest.homeRow("Content reader"));
        ContentShowView view = (ContentShowView) ((android.view.ViewGroup) reader.findViewById(R.id.bodyView)).getChildAt(0);
        ContentChromeClient chrome = (ContentChromeClient) shadowOf(view.webView).getWebChromeClient();
        // A one-slot array lets the lambda store the chosen value, since a lambda cannot assign a
        // local variable.
        Object[] picked = new Object[1];
        chrome.openFileChooser(value -> picked[0] = value, "image/*");
        Intent chooser = shadowOf(reader).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri file = Uri.parse("file:///sdcard/pic.png");
        // The chooser result delivered to the reader must reach the callback given to
        // openFileChooser.
        shadowOf(reader).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(file));
        assertEquals(file, picked[0]);
        // The JsResult receiver does nothing; only the dialog's message is checked.
        chrome.onJsAlert(view.webView, BASE, "Saved", new android.webkit.JsResult(result -> { }));
        assertEquals("Saved", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    /**
     * Returns the first item whose title matches exactly, or null when none does. Tests use the
     * null case to check that an item was renamed.
     */
    static org.robolectric.fakes.RoboMenuItem menuItem(org.robolectric.fakes.RoboMenu menu, String title) {
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).getTitle().toString().equals(title)) {
                return (org.robolectric.fakes.RoboMenuItem) menu.getItem(i);
            }
        }
        return null;
    }

    @Test
    public void contentReadersMenuStoresNightModeRawPageImagesAndSizeAndReloadsPageOne() {
        BaseActivity reader = SocialTest.homeRow(MainTest.homeRow("Content reader"));
        ContentShowView view = (ContentShowView) ((android.view.ViewGroup) reader.findViewById(R.id.bodyView)).getChildAt(0);
        String first = BASE + "/content/show.html?Page=1";
        // Goes to page 2 first, so the reload of page 1 after a setting change can be seen.
        shadowOf(view.webView).getWebViewClient().shouldOverrideUrlLoading(view.webView, BASE + "/content/show.html?Page=2");
        org.robolectric.fakes.RoboMenu menu = new org.robolectric.fakes.RoboMenu(reader);
        reader.onCreateOptionsMenu(menu);
        menuItem(menu, "Night mode").click();
        settle();
        assertEquals(first, shadowOf(view.webView).getLastLoadedUrl());
        // Night mode is kept in the "htmlshow" preferences under NightMode, and the menu entry
        // then reads "Day mode".
        assertTrue(reader.getSharedPreferences("htmlshow", Context.MODE_PRIVATE).getBoolean("NightMode", false));
        assertTrue(menuItem(menu, "Day mode") != null);
        menuItem(menu, "Hide images").click();
        settle();
        assertTrue(view.webView.getSettings().getBlockNetworkImage());
        menuItem(menu, "Raw page").click();
        settle();
        // Raw page reloads page 1 with &NoOptimize=1 appended to its query.
        assertEquals(first + "&NoOptimize=1", shadowOf(view.webView).getLastLoadedUrl());
        menuItem(menu, "Text size").click();
        // The third entry of the text size list (index 2) sets a text zoom of 150.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 2, 2);
        settle();
        assertEquals(150, view.webView.getSettings().getTextZoom());
        menuItem(menu, "Open in the browser").click();
        assertEquals(Intent.ACTION_VIEW, shadowOf(reader).getNextStartedActivity().getAction());
        // Stops the local server, so the reload that Day mode triggers fails and the page error
        // dialog appears.
        stubserver.StubServer.stop();
        menuItem(menu, "Day mode").click();
        settle();
        assertEquals(reader.getString(R.string.pageError), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    /**
     * Returns the controller rather than the activity, so tests can drive the lifecycle, as the
     * pause and resume test does.
     */
    static org.robolectric.android.controller.ActivityController<BaseActivity> innerScreen() {
        main home = MainTest.start();
        ListView list = (ListView) home.findViewById(R.id.list);
        list.getAdapter().getView(MainTest.homeRow("Inner web page"), null, list).performClick();
        settle();
        return Robolectric.buildActivity(BaseActivity.class, shadowOf(home).getNextStartedActivity()).setup();
    }

    /**
     * The inner page view is the first child of the screen's body view.
     */
    static InnerWebView inner(BaseActivity screen) {
        return (InnerWebView) ((android.view.ViewGroup) screen.findViewById(R.id.bodyView)).getChildAt(0);
    }

    /** The web engine loads the page: it is visited and finished. */
    static void visit(InnerWebView view, String url) {
        view.webView.loadUrl(url);
        shadowOf(view.webView).pushEntryToHistory(url);
        shadowOf(view.webView).getWebViewClient().doUpdateVisitedHistory(view.webView, url, false);
        shadowOf(view.webView).getWebViewClient().onPageFinished(view.webView, url);
        settle();
    }

    static void touch(View view, int action, float x, float y) {
        // Down time and event time are both 0, and meta state is 0.
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /**
     * Reads the screen's title text, which the inner page sets from the page it shows.
     */
    static String title(BaseActivity screen) {
        return ((android.widget.TextView) screen.findViewById(R.id.titleText)).getText().toString();
    }

    @Test
    public void innerPageGoesBackForwardReloadsKeepsJumpPagesOutOfItsHistoryAndClosesAtItsFirstPage() {
        BaseActivity screen = innerScreen().get();
        InnerWebView view = inner(screen);
        String first = BASE + "/content/show.html?Page=1";
        assertEquals(first, shadowOf(view.webView).getLastLoadedUrl());
        visit(view, first);
        // False means the inner page lets the engine load ordinary links itself, unlike the
        // content reader.
        assertFalse(shadowOf(view.webView).getWebViewClient().shouldOverrideUrlLoading(view.webView, BASE + "/content/show.html?Page=2"));
        visit(view, BASE + "/content/show.html?Page=2");
        visit(view, BASE + "/Jump.aspx?Page=4");
        // Three pages were visited but the back list holds 2, because the Jump.aspx page is kept
        // out of it.
        assertEquals(2, view.historyback.size());
        // The title shows the URL of the page just visited.
        assertEquals(BASE + "/Jump.aspx?Page=4", title(screen));
        screen.findViewById(R.id.content_back).performClick();
        // Going back turns on the forward button's active icon.
        assertEquals(R.drawable.web_forward, shadowOf(view.forward.getDrawable()).getCreatedFromResId());
        screen.findViewById(R.id.content_forward).performClick();
        // Forward and refresh are handed to the engine's own goForward and reload.
        assertEquals(1, shadowOf(view.webView).getGoForwardInvocations());
        screen.findViewById(R.id.content_refresh).performClick();
        assertEquals(1, shadowOf(view.webView).getReloadInvocations());
        // Two more backs reach the first page without closing; the third closes the screen.
        screen.findViewById(R.id.content_back).performClick();
        screen.findViewById(R.id.content_back).performClick();
        assertFalse(screen.isFinishing());
        screen.findViewById(R.id.content_back).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void innerPagesActionLinksOpenTheirScreenAndTheTitleComesBackAfterwards() {
        org.robolectric.android.controller.ActivityController<BaseActivity> controller = innerScreen();
        BaseActivity screen = controller.get();
        InnerWebView view = inner(screen);
        visit(view, BASE + "/content/show.html?Page=1");
        for (String link : new String[] {"actionitems:101", "actiongroup:101"}) {
            // Action links are taken over (true) and each one opens the option list screen.
            assertTrue(shadowOf(view.webView).getWebViewClient().shouldOverrideUrlLoading(view.webView, link));
            assertEquals(OptionListActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        }
        screen.setTitleText("Options");
        // A pause and resume must restore the title the page had before the option screen changed
        // it.
        controller.pause().resume();
        assertEquals(view.OrgTitle, title(screen));
    }

    @Test
    public void innerPagesFailedLoadToastsItsDownloadAsksFirstItsFileInputAndAlertAreAnswered() {
        BaseActivity screen = innerScreen().get();
        InnerWebView view = inner(screen);
        // Error code -6 with its description must show a toast of the page error text, a colon and
        // the description.
        shadowOf(view.webView).getWebViewClient().onReceivedError(view.webView, -6, "net::ERR_CONNECTION_REFUSED", BASE);
        settle();
        assertEquals(screen.getString(R.string.pageError) + ": net::ERR_CONNECTION_REFUSED", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        shadowOf(view.webView).getDownloadListener().onDownloadStart(BASE + "/download/app.apk", "", "", "application/vnd.android.package-archive", 0);
        // An APK download starts nothing until the user confirms in the dialog.
        assertTrue(shadowOf(screen).getNextStartedActivity() == null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        advance(0);
        assertEquals(BASE + "/download/app.apk", shadowOf(screen).getNextStartedActivity().getDataString());
        InnerChromeClient chrome = (InnerChromeClient) shadowOf(view.webView).getWebChromeClient();
        // The slot starts as "none", so a null afterwards shows that a cancelled chooser still
        // called back with null.
        Object[] picked = {"none"};
        chrome.openFileChooser(value -> picked[0] = value);
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_CANCELED, null);
        assertEquals(null, picked[0]);
        chrome.onJsAlert(view.webView, BASE, "Saved", new android.webkit.JsResult(result -> { }));
        assertEquals("Saved", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void aTouchOnAPageBringsUpItsFloatingButtonsThatDragTogetherAndTheMenuButtonBringsBackTheToolbar() {
        BaseActivity screen = innerScreen().get();
        InnerWebView view = inner(screen);
        // A move to the right from a touch near the left edge lets the side menu take touches;
        // moving back left takes that away again.
        touch(view.webView, android.view.MotionEvent.ACTION_DOWN, 10, 300);
        touch(view.webView, android.view.MotionEvent.ACTION_MOVE, 100, 300);
        assertTrue(screen.sideMenu.touchable);
        touch(view.webView, android.view.MotionEvent.ACTION_MOVE, 5, 300);
        assertFalse(screen.sideMenu.touchable);
        // Touching the page hides the toolbar and shows the floating menu button.
        assertEquals(View.GONE, view.toolbar.getVisibility());
        assertEquals(View.VISIBLE, view.menu.getVisibility());
        // Tops are read only after settle, once the buttons have been laid out.
        settle();
        int top = view.menu.getTop();
        // Dragging the menu button 100 px up moves it by 100 px, and the back button moves with it
        // to the same top.
        touch(view.menu, android.view.MotionEvent.ACTION_DOWN, 0, 300);
        touch(view.menu, android.view.MotionEvent.ACTION_MOVE, 0, 200);
        touch(view.menu, android.view.MotionEvent.ACTION_UP, 0, 200);
        assertEquals(top - 100, view.menu.getTop());
        assertEquals(view.menu.getTop(), view.goback.getTop());
        assertEquals(View.GONE, view.toolbar.getVisibility());
        // A down and up with no move counts as a tap, which brings the toolbar back and hides the
        // floating back button.
        touch(view.menu, android.view.MotionEvent.ACTION_DOWN, 0, 200);
        touch(view.menu, android.view.MotionEvent.ACTION_UP, 0, 200);
        assertEquals(View.VISIBLE, view.toolbar.getVisibility());
        assertEquals(View.GONE, view.goback.getVisibility());

        BaseActivity reader = SocialTest.homeRow(MainTest.homeRow("Content reader"));
        ContentShowView content = (ContentShowView) ((android.view.ViewGroup) reader.findViewById(R.id.bodyView)).getChildAt(0);
        // The reader goes to page 2 first, so the floating back button has a page to return to.
        shadowOf(content.webView).getWebViewClient().shouldOverrideUrlLoading(content.webView, BASE + "/content/show.html?Page=2");
        touch(content.webView, android.view.MotionEvent.ACTION_DOWN, 10, 300);
        assertEquals(View.GONE, content.toolbar.getVisibility());
        settle();
        top = content.goback.getTop();
        // Dragging the back button 50 px up moves the menu button with it, and the drag does not
        // count as a tap, so page 2 stays loaded.
        touch(content.goback, android.view.MotionEvent.ACTION_DOWN, 0, 300);
        touch(content.goback, android.view.MotionEvent.ACTION_MOVE, 0, 250);
        touch(content.goback, android.view.MotionEvent.ACTION_UP, 0, 250);
        assertEquals(top - 50, content.menu.getTop());
        assertEquals(BASE + "/content/show.html?Page=2", shadowOf(content.webView).getLastLoadedUrl());
        // A tap without a move on the back button loads page 1.
        touch(content.goback, android.view.MotionEvent.ACTION_DOWN, 0, 250);
        touch(content.goback, android.view.MotionEvent.ACTION_UP, 0, 250);
        assertEquals(BASE + "/content/show.html?Page=1", shadowOf(content.webView).getLastLoadedUrl());
        touch(content.menu, android.view.MotionEvent.ACTION_DOWN, 0, 250);
        touch(content.menu, android.view.MotionEvent.ACTION_UP, 0, 250);
        assertEquals(View.VISIBLE, content.toolbar.getVisibility());
    }

    @Test
    public void contentReadersShareOpensTheShareScreenWithThePage() {
        BaseActivity reader = SocialTest.homeRow(MainTest.homeRow("Content reader"));
        reader.findViewById(R.id.content_share).performClick();
        Intent share = shadowOf(reader).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        // The share screen gets the reader's title as its Title extra.
        assertEquals("Content reader", share.getStringExtra("Title"));
    }
}
