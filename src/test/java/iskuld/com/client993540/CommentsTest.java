/*
 * Tests the comment list screen that a home screen entry opens, under Robolectric and against the
 * stub server. Each test opens the list in one of two ways: it clicks a home list row, or it
 * passes an ActionItem with an action id and a parameter string to ActionLauncher. It then builds
 * the started screen from the intent recorded on the home activity and reads the rows through
 * their ItemViewHolder2 tags. The tests check row and picture tile counts, what a tile tap starts,
 * and how two action ids treat the same query. They also check the error messages and the loading
 * dialog when a load is refused or the server is down.
 */
package iskuld.com.client993540;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ItemViewHolder2;
import unnamed.LoadingDialog;

public class CommentsTest extends AppTest {

    /** Launches the item from the home screen as a home row does; returns the home screen. */
    static main launch(main home, int actionId, String actionParam) {
        ActionItem item = new ActionItem();
        item.actionId = actionId;
        item.actionParam = actionParam;
        // No screen is created here. Robolectric only records the start on the home activity's
        // shadow, and rows() later reads that record.
        ActionLauncher.launch(home, item, null);
        settle();
        return home;
    }

    /** The comment rows of the screen that the home screen started. */
    static ViewGroup rows(main home) {
        // getNextStartedActivity takes the intent off the shadow's queue, so each launch can be
        // read by rows() only once. A second call returns the next recorded intent, or null.
        Intent intent = shadowOf(home).getNextStartedActivity();
        // A recorded start is not run by Robolectric, so the screen is built here from the intent
        // and taken through setup.
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
        // Expects the row container to be the first child of bodyView's first child. Any other
        // layout fails here with a cast or null error, in every test of the class.
        return (ViewGroup) ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.bodyView)).getChildAt(0)).getChildAt(0);
    }

    static ItemViewHolder2 row(ViewGroup rows, int index) {
        // Each row view carries its holder as its tag, so the tag is cast back to read its title
        // and picture views.
        return (ItemViewHolder2) rows.getChildAt(index).getTag();
    }

    @Test
    public void reviewsRowOpensTheCommentsWithTheirPictureTiles() {
        main home = MainTest.start();
        ListView list = (ListView) home.findViewById(R.id.list);
        // Builds the adapter's row at position 7 directly, without scrolling, and clicks it so the
        // row's own click handler starts the screen.
        list.getAdapter().getView(7, null, list).performClick();
        settle();
        ViewGroup rows = rows(home);
        assertEquals(2, rows.getChildCount());
        assertEquals("demo: Great quality, fast delivery", row(rows, 0).titleView.getText().toString());
        assertEquals(3, row(rows, 0).imageLayout.getChildCount());
        assertEquals(4, row(rows, 1).imageLayout.getChildCount());
        // The counts above are read first. The drawable of the second row's fourth tile (index 3)
        // is only expected after this further settle.
        settle();
        assertNotNull(((ImageView) row(rows, 1).imageLayout.getChildAt(3)).getDrawable());
    }

    @Test
    public void tileTapOpensItsPicture() {
        ViewGroup rows = rows(launch(MainTest.start(), 222, "ItemID=1&Type=1"));
        row(rows, 1).imageLayout.getChildAt(2).performClick();
        // The tile lives in the comment screen, so the picture screen's intent is recorded on that
        // activity's shadow, not on home.
        Intent intent = shadowOf((BaseActivity) rows.getContext()).getNextStartedActivity();
        assertEquals(ImageViewDialogActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(BASE + "/images/icon_2.png", intent.getStringExtra("SourceID"));
    }

    @Test
    public void typedListHoldsTheQueriedRatingAndThePlainListEvery() {
        // The same parameters through action 222 give one row, the rating that Type=3 asks for.
        // Through 221 they give all three.
        assertEquals(1, rows(launch(MainTest.start(), 222, "ItemID=1&Type=3")).getChildCount());
        assertEquals(3, rows(launch(MainTest.start(), 221, "ItemID=1&Type=3")).getChildCount());
    }

    @Test
    public void failedLoadsShowTheirErrorAndCloseTheLoadingDialog() {
        // The parameter has no ItemID, so the server refuses the load and its message is shown.
        main home = launch(MainTest.start(), 222, "Type=1");
        assertEquals("No item given", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // With the stub server stopped, the next load fails to connect and shows the generic
        // message instead of a server one.
        StubServer.stop();
        launch(home, 221, "ItemID=1");
        assertEquals("The content could not be loaded.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Looks at every dialog shown during the test. After both failures, none may be a
        // LoadingDialog that is still showing.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog instanceof LoadingDialog && dialog.isShowing());
        }
        // Neither failed load may have started a screen.
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
