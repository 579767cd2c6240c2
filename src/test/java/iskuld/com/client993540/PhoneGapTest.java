/*
 * Covers the advert step of the activity that shows the web page named in its url extra. When an
 * advert is due, it fills a container before the page loads and saves the date in
 * LastAdvPopupDate. It then gives way to the page after its delay and fade, on a tap on its image,
 * or on a touch where TouchClose allows. The tests remove that date between starts, because a date
 * saved today makes the next start skip the advert.
 */
package iskuld.com.client993540;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowChoreographer;

import java.text.SimpleDateFormat;
import java.util.Date;

import stubserver.StubServer;

public class PhoneGapTest extends AppTest {
    /**
     * A loopback URL on the stub server's port, so the page is served by the stub server.
     */
    static final String URL = "http://127.0.0.1:" + PORT + "/weshop/home/index.html";

    static PhoneGap start() {
        Intent intent = new Intent(Intent.ACTION_MAIN).putExtra("url", URL);
        PhoneGap activity = Robolectric.buildActivity(PhoneGap.class, intent).setup().get();
        settle();
        return activity;
    }

    /** The page the screen shows, or null while the advert step runs. */
    static String page(PhoneGap activity) {
        // The first child of the content root is either the advert layout or the WebView.
        View content = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        return content instanceof WebView ? shadowOf((WebView) content).getLastLoadedUrl() : null;
    }

    @Test
    public void dueAdvertShowsLaunchesItsItemHidesAfterItsDelayThenOpensThePage() {
        PhoneGap activity = start();
        assertTrue(activity.container.isShown());
        assertNotNull(activity.imageView.getDrawable());
        // The saved value must start with today's date in yyyy-MM-dd form, so a time may follow
        // it.
        String saved = MainTest.login().getString("LastAdvPopupDate", "");
        assertTrue(saved.startsWith(new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
        // Tapping the image starts action 230 and hides the container at once; the page follows
        // after settle.
        activity.imageView.performClick();
        assertEquals(230, MainTest.startedItem(activity).actionId);
        assertEquals(View.GONE, activity.container.getVisibility());
        settle();
        assertEquals(URL, page(activity));

        // Removing the date makes the advert due again for the second start.
        MainTest.login().edit().remove("LastAdvPopupDate").commit();
        PhoneGap second = start();
        // At 2.5 s the advert still shows. With frames paused through ShadowChoreographer, at 3.2
        // s it has an animation and is still shown, and by 4.2 s it is gone.
        advance(2500);
        assertTrue(second.container.isShown());
        assertNull(page(second));
        ShadowChoreographer.setPaused(true);
        advance(700);
        assertNotNull(second.container.getAnimation());
        assertTrue(second.container.isShown());
        advance(1000);
        assertEquals(View.GONE, second.container.getVisibility());
        settle();
        assertEquals(URL, page(second));
    }

    @Test
    public void advertThatIsNotDueOrHasNoImageTypeStillOpensThePage() throws Exception {
        // A date carrying today's time counts as already shown, so no container is created and the
        // page opens at once.
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        MainTest.login().edit().putString("LastAdvPopupDate", now).commit();
        PhoneGap activity = start();
        assertNull(activity.container);
        assertEquals(URL, page(activity));

        MainTest.login().edit().remove("LastAdvPopupDate").commit();
        // With Type set to 2, the advert is not shown, the page opens, and no date is saved.
        StubServer.state().optJSONObject("advert").put("Type", 2);
        PhoneGap second = start();
        assertFalse(PhoneGap.isAdvertShown(second));
        assertEquals(URL, page(second));
        assertEquals("", MainTest.login().getString("LastAdvPopupDate", ""));
    }

    @Test
    public void touchClosesTheAdvertOnlyWhereConfigured() throws Exception {
        // With TouchClose false, a touch on the container changes nothing: the advert stays and
        // the page has not loaded.
        StubServer.state().optJSONObject("advert").put("TouchClose", false);
        PhoneGap activity = start();
        activity.container.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        settle();
        assertTrue(activity.container.isShown());
        assertNull(page(activity));
        advance(4100); // its delay and fade pass, so its page opens before the next start
        settle();

        MainTest.login().edit().remove("LastAdvPopupDate").commit();
        // With TouchClose true, the same touch hides the container at once and the page loads
        // after settle.
        StubServer.state().optJSONObject("advert").put("TouchClose", true);
        PhoneGap second = start();
        second.container.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertEquals(View.GONE, second.container.getVisibility());
        settle();
        assertEquals(URL, page(second));
    }
}
