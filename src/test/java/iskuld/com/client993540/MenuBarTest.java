/*
 * Drives the slide-in menu bar of a BaseActivity under Robolectric: the activity is built around
 * an action group, the menu key opens the bar, and each row's click is checked by the activity it
 * starts. One test runs all the steps in sequence, since each step expects the bar to be open or
 * closed as the step before left it. Each started intent is read from Robolectric's queue once,
 * straight after the click that caused it.
 */
package iskuld.com.client993540;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import iskuld.com.client993540.view.BaseMenuBar;
import unnamed.ActionGroup;
import unnamed.ActionGroupOptions;
import unnamed.ActionItem;

public class MenuBarTest extends AppTest {

    /**
     * Scans the adapter from position 0, building each row anew with no view to reuse and
     * comparing its menu_text with the label. The first match wins, and a label that no row
     * carries fails the test with an AssertionError naming it.
     */
    static View row(ListView list, String label) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (label.equals(((TextView) row.findViewById(R.id.menu_text)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no row " + label);
    }

    @Test
    public void menuOpensClosesAndItsRowsAct() throws Exception {
        // Group 7 holds two actions, the second with an icon under BASE; Cart later shows up as a
        // menu row that starts action 230.
        ActionGroup group = new ActionGroup(new JSONObject("{\"ID\":7,\"Actions\":[{\"ActionID\":281,\"Text\":\"Shop\"},"
                + "{\"ActionID\":230,\"Text\":\"Cart\",\"ImageUrl\":\"" + BASE + "/images/icon_32x32_4.png\"}]}"));
        // The first action is the page's own item, and the group travels in the options under the
        // InnerItem extra.
        Intent intent = new Intent().putExtra("ActionItem", (ActionItem) group.items.get(0))
                .putExtra("InnerItem", new ActionGroupOptions(true, group, null));
        ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class, intent).setup();
        BaseActivity activity = controller.get();
        // The bar is reached as the grandparent of its list.
        BaseMenuBar bar = (BaseMenuBar) activity.findViewById(R.id.menu_list).getParent().getParent();
        assertEquals(View.GONE, bar.getVisibility());
        // Only the key code matters to onKeyUp here, so a null event is passed; each open or close
        // is followed by advance(500) before the bar's state is read.
        activity.onKeyUp(KeyEvent.KEYCODE_MENU, null);
        advance(500);
        assertTrue(bar.isOpen());
        ListView list = (ListView) bar.findViewById(R.id.menu_list);

        row(list, "Home").performClick();
        advance(500);
        assertFalse(bar.isOpen());
        assertEquals(View.GONE, bar.getVisibility());
        // Home closes and hides the bar and starts main with CLEAR_TOP and SINGLE_TOP.
        // assertEquals compares the whole flag set, so no other flag may be present.
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(main.class.getName(), home.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, home.getFlags());

        row(list, "Options").performClick();
        assertEquals(OptionListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        row(list, "Cart").performClick();
        assertEquals(230, ((ActionItem) shadowOf(activity).getNextStartedActivity().getSerializableExtra("ActionItem")).actionId);

        // Opening from code and closing with the menu_close button must reach the same closed
        // state as the key path.
        bar.open();
        advance(500);
        bar.findViewById(R.id.menu_close).performClick();
        advance(500);
        assertFalse(bar.isOpen());

        // Refresh recreates the activity, so the controller then holds a different instance.
        row(list, "Refresh").performClick();
        settle();
        assertNotSame(activity, controller.get());
    }
}
