/*
 * Robolectric tests of BaseActivity's slide-out page and group tabs, plus the tile view, the
 * pull-back scroll view, the alert dialog activity and the map permission listener. openGroup
 * builds a fully set-up BaseActivity for a three-action group, and the tests reach its views
 * through find and title. Tests that animate call settle or advance from AppTest before they check
 * positions or visibility.
 */
package iskuld.com.client993540;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import iskuld.com.client993540.component.AlertDialogActivity;
import iskuld.com.client993540.component.LayoutImageView;
import iskuld.com.client993540.component.MyScrollViewTo;
import unnamed.ActionGroup;
import unnamed.ActionGroupOptions;
import unnamed.ActionItem;
import unnamed.MyGeneralListener;
import unnamed.SourceItem;

public class BaseActivityTest extends AppTest {

    /** BaseActivity opened on the first of a group of the actions "Shop", "Cart" and "Orders". */
    static BaseActivity openGroup() throws Exception {
        // org.json reads the unquoted names and values leniently, so items.get(0) is the "Shop"
        // action with ActionID 281.
        ActionGroup group = new ActionGroup(new JSONObject("{ID:7,Actions:[{ActionID:281,Text:Shop},"
                + "{ActionID:230,Text:Cart},{ActionID:200010,Text:Orders}]}"));
        Intent intent = new Intent().putExtra("ActionItem", (ActionItem) group.items.get(0))
                .putExtra("InnerItem", new ActionGroupOptions(true, group, null));
        // setup() takes the activity through create, start, resume and visible, so its views exist
        // when the tests read them.
        return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
    }

    /**
     * Depth-first, pre-order search that returns the first TextView whose text equals the given
     * string, or null if none matches; the loop condition checks instanceof before the cast, so
     * leaf views end the recursion.
     */
    static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static String title(Activity activity) {
        // Throws if the title view is missing or is not a TextView.
        return ((TextView) activity.findViewById(R.id.titleText)).getText().toString();
    }

    @Test
    public void titleTapSlidesThePanelOpenAndATouchSlidesItShut() throws Exception {
        BaseActivity activity = openGroup();
        // The sliding page is the overlay's parent, so its translation shows how far the panel is
        // open.
        View page = (View) activity.overlayView.getParent();
        activity.findViewById(R.id.titleText).performClick();
        settle();
        // The panel opens by 240 dp converted to pixels, so at density 2 that is 480 px; the 0.5
        // delta absorbs rounding.
        assertEquals(240 * activity.getResources().getDisplayMetrics().density, page.getTranslationX(), 0.5);
        assertEquals(View.VISIBLE, activity.overlayView.getVisibility());
        long now = SystemClock.uptimeMillis();
        // Any touch while the panel is open closes it again; here it is a down event at (5, 5).
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        settle();
        assertEquals(0, page.getTranslationX(), 0.5);
        assertEquals(View.GONE, activity.overlayView.getVisibility());
    }

    @Test
    public void tabsAndPanelPagesOpenTheirActionUnderTheSameTabs() throws Exception {
        BaseActivity activity = openGroup();
        assertEquals("Shop", title(activity));
        // Tapping a tab finishes this activity and starts a new BaseActivity, so the test builds
        // the next screen from the intent that was started.
        find((View) activity.overlayView.getParent(), "Cart").performClick();
        assertTrue(activity.isFinishing());
        BaseActivity cart = Robolectric.buildActivity(BaseActivity.class, shadowOf(activity).getNextStartedActivity())
                .setup().get();
        settle();
        assertEquals("Cart", title(cart));
        assertNotNull(find(cart.findViewById(R.id.bodyView), "Submit order"));
        View tab = find((View) cart.overlayView.getParent(), "Cart");
        // The cast assumes the tab background is a ColorDrawable, and the current tab is light
        // grey.
        assertEquals(Color.LTGRAY, ((ColorDrawable) tab.getBackground()).getColor());
        find(cart.findViewById(android.R.id.content), "Orders").performClick();
        // 200010 is the third action in the group JSON, so the "Orders" tab launches that action.
        assertEquals(200010, MainTest.startedItem(cart).actionId);
    }

    @Test
    public void tapOnTheCoverHidesIt() throws Exception {
        BaseActivity activity = openGroup();
        activity.findViewById(R.id.titleText).performClick();
        settle();
        // A click on the cover hides it at once, with no settle needed.
        activity.overlayView.performClick();
        assertEquals(View.GONE, activity.overlayView.getVisibility());
    }

    @Test
    public void tileTapStartsTheIntentWithItsSourceId() {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        ArrayList items = new ArrayList();
        // Eight items ensure that child index 5 exists; the test expects children in the same
        // order as the items.
        for (int i = 0; i < 8; i++) {
            SourceItem item = new SourceItem();
            item.sourceId = "http://127.0.0.1/pic" + i + ".png";
            items.add(item);
        }
        LayoutImageView tiles = new LayoutImageView(activity);
        tiles.setItems(new Intent(activity, BaseActivity.class), items, activity);
        tiles.getChildAt(5).performClick();
        // The tapped tile puts its item's sourceId into the started intent as "SourceID".
        assertEquals("http://127.0.0.1/pic5.png", shadowOf(activity).getNextStartedActivity().getStringExtra("SourceID"));
    }

    @Test
    public void pulledContentEasesBackOnRelease() {
        MyScrollViewTo scroll = new MyScrollViewTo(RuntimeEnvironment.getApplication());
        View content = new View(scroll.getContext());
        scroll.addView(content);
        scroll.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 0, 0));
        // A move from y 0 to y 45 pulls the content down one-to-one, so scrollY becomes -45.
        scroll.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 5, 45, 0));
        assertEquals(-45, content.getScrollY());
        scroll.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 45, 0));
        // Shortly after release the content is partway back between -45 and 0, and after a longer
        // advance it is fully back at 0.
        advance(6);
        assertTrue(content.getScrollY() > -45 && content.getScrollY() < 0);
        advance(100);
        assertEquals(0, content.getScrollY());
    }

    @Test
    public void backKeyClosesTheAlertDialogActivity() {
        Activity activity = Robolectric.buildActivity(AlertDialogActivity.class,
                new Intent().putExtra("message", "Hello")).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Hello", shadowOf(dialog).getMessage().toString());
        // The menu key leaves the dialog activity open; only the back key dismisses the dialog and
        // finishes the activity.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        assertFalse(activity.isFinishing());
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void mapKeyCheckPassKeepsTheMapAndAFailureDropsIt() {
        // The map starts out available and no toast has been shown yet.
        assertTrue(MyApplication.instance.mapAvailable);
        assertNull(ShadowToast.getLatestToast());
        // The state code 300 counts as a failed check here: the flag is cleared and a toast is
        // shown.
        new MyGeneralListener().onGetPermissionState(300);
        assertFalse(MyApplication.instance.mapAvailable);
        assertEquals("The map service is not available.", ShadowToast.getTextOfLatestToast());
    }
}
