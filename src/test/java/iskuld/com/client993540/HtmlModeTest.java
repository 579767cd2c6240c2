/*
 * Tests the HTML-mode home screen: its web view setup, the menu bar that folds into a draggable
 * handle, the advertising popup, the exit confirmation and a missing configuration. start() builds
 * the activity, then settles until the web view exists or the activity is finishing, for at most
 * ten rounds. Tests drive the screen with synthetic touches and clicks, and they call the captured
 * WebViewClient directly. Exit is observed through a SecurityManager that turns System.exit into
 * an exception, so the test run goes on.
 */
package iskuld.com.client993540;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

import stubserver.StubServer;

public class HtmlModeTest extends AppTest {

    static HtmlModeActivity start() {
        HtmlModeActivity activity = Robolectric.buildActivity(HtmlModeActivity.class).setup().get();
        // Ten rounds bound the wait. If the page neither appears nor finishes by then, the
        // activity is returned as it is and the test's asserts decide.
        for (int i = 0; i < 10 && activity.webView == null && !activity.isFinishing(); i++) {
            settle();
        }
        return activity;
    }

    static void touch(View view, int action) {
        // The event has down and event time 0, sits at (5, 5) in the view's own coordinates and
        // has no meta state. Only its action matters to these tests.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 5, 5, 0));
    }

    @Test
    public void pageLoadsWithItsSettingsBridgeAndClient() {
        HtmlModeActivity activity = start();
        WebView web = (WebView) activity.findViewById(R.id.htmlWebView);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/weshop/home/index.html"));
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertTrue(shadowOf(web).getJavascriptInterface("zhuievent") instanceof JavascriptInterface);
        // Network images are blocked while the page loads. The client's onPageFinished, called by
        // hand below, must lift the block.
        assertTrue(web.getSettings().getBlockNetworkImage());
        WebViewClient client = shadowOf(web).getWebViewClient();
        // Robolectric's web view loads no page, so the finish callback is called directly with the
        // last loaded URL.
        client.onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        assertFalse(web.getSettings().getBlockNetworkImage());
        // An http link stays in the web view (false). An "actionitems:" URL is taken by the app,
        // which launches the item whose id follows the colon, here 230.
        assertFalse(client.shouldOverrideUrlLoading(web, "http://127.0.0.1/weshop/home/about.html"));
        assertTrue(client.shouldOverrideUrlLoading(web, "actionitems:230"));
        assertEquals(230, MainTest.startedItem(activity).actionId);
    }

    @Test
    public void touchingThePageFoldsTheMenuBarIntoTheHandleWhichDragsAndWhoseTapUnfoldsIt() {
        HtmlModeActivity activity = start();
        View bar = activity.findViewById(R.id.actionBar);
        View handle = activity.findViewById(R.id.actionMenu11);
        // The popup is touched first so that it closes and does not cover the web view when the
        // page is touched.
        touch(activity.findViewById(R.id.adPopup), MotionEvent.ACTION_DOWN);
        touch(activity.findViewById(R.id.htmlWebView), MotionEvent.ACTION_DOWN);
        assertEquals(View.GONE, bar.getVisibility());
        assertEquals(View.VISIBLE, handle.getVisibility());
        advance(50);
        int top = handle.getTop();
        int[] at = new int[2];
        handle.getLocationInWindow(at);
        // Uses the handle's centre in window coordinates, so that touches sent through the decor
        // view reach it.
        float x = at[0] + handle.getWidth() / 2f;
        float y = at[1] + handle.getHeight() / 2f;
        View screen = activity.getWindow().getDecorView();
        screen.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        // A 100-pixel drag moves the handle's top down by exactly 100 and leaves the bar folded,
        // so a drag is not taken for a tap.
        screen.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x, y + 100, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x, y + 100, 0));
        assertEquals(top + 100, handle.getTop());
        assertEquals(View.GONE, bar.getVisibility());
        // A tap without movement at the handle's new place unfolds the bar and hides the handle.
        MainTest.tap(activity, x, y + 100);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(View.GONE, handle.getVisibility());
    }

    @Test
    public void adPopupShowsLaunchesItsItemAndFadesOut() {
        HtmlModeActivity activity = start();
        View popup = activity.findViewById(R.id.adPopup);
        ImageView image = (ImageView) activity.findViewById(R.id.adImage);
        assertEquals(View.VISIBLE, popup.getVisibility());
        // The popup's background is black with alpha 0xcc, so the page shows dimly through it.
        assertEquals(0xcc000000, ((ColorDrawable) popup.getBackground()).getColor());
        assertNotNull(image.getDrawable());
        image.performClick();
        // Tapping the ad image launches item 281 and closes the popup.
        assertEquals(281, MainTest.startedItem(activity).actionId);
        assertEquals(View.GONE, popup.getVisibility());

        // Clears the stored preferences. Otherwise the ad would count as already shown and stay
        // hidden on the second start, as the next test checks.
        MainTest.login().edit().clear().commit();
        HtmlModeActivity again = start();
        View second = again.findViewById(R.id.adPopup);
        // The fade's animation frames move the test clock on, so the steps keep a margin.
        advance(2500);
        assertEquals(View.VISIBLE, second.getVisibility());
        advance(2500);
        // The popup is still visible after 2500 ms and gone after 5000 ms.
        assertEquals(View.GONE, second.getVisibility());
    }

    @Test
    public void adShowsOncePerIntervalAndATouchClosesIt() {
        View popup = start().findViewById(R.id.adPopup);
        touch(popup, MotionEvent.ACTION_DOWN);
        assertEquals(View.GONE, popup.getVisibility());
        // A second start within the same interval keeps the popup hidden from the beginning.
        assertEquals(View.GONE, start().findViewById(R.id.adPopup).getVisibility());
    }

    @Test
    public void exitAsksThenSetsTheResultAndClosesEveryScreen() {
        // Another screen is opened first, because the exit must finish it too.
        Activity other = Robolectric.buildActivity(BaseActivity.class).setup().get();
        HtmlModeActivity activity = start();
        activity.findViewById(R.id.actionLeft).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Exit the app?", shadowOf(dialog).getMessage().toString());
        SecurityManager old = System.getSecurityManager();
        // Allows every permission check except exit, which throws with the status. The old manager
        // is restored in the finally block.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Running the main looper lets any work posted by the button, including the exit,
            // happen inside the try.
            shadowOf(Looper.getMainLooper()).idle();
            // Reaching this line means exit was never called.
            fail("System.exit was not called");
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            System.setSecurityManager(old);
        }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        assertTrue(other.isFinishing());
    }

    @Test
    public void failedConfigShowsTheMessageAndCloses() {
        // The htmlMode entry is removed while holding the lock on StubServer.class, so the edit
        // does not interleave with code synchronized on that class.
        synchronized (StubServer.class) {
            StubServer.state().remove("htmlMode");
        }
        HtmlModeActivity activity = start();
        // Without its configuration, the screen shows the toast and finishes itself.
        assertEquals("HTML mode is not set up", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
