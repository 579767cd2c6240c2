/*
 * Exercises the list screens that ActionLauncher opens for a range of action ids. Each screen is
 * launched from a plain caller Activity and then built as a BaseActivity from the intent the
 * caller started. Tests locate widgets by type with find over the decor view, build adapter rows
 * with row, read the follow-up ActionItem with started and take dialogs from ShadowAlertDialog.
 * Several tests change StubServer, either stopping and restarting it on PORT to force a failed
 * request or editing its JSON state to change what the next load returns, with settle() called
 * between each action and its assertions.
 */
package iskuld.com.client993540;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSensor;

import java.util.ArrayList;

import iskuld.com.client993540.component.XListView;
import iskuld.com.client993540.view.CListFullView;
import iskuld.com.client993540.view.CListView;
import iskuld.com.client993540.view.CShakeView;
import stubserver.StubServer;
import unnamed.ActionItem;
import unnamed.ActionLauncher;

/** The list screens: grid, image-text grid, gallery, full list, order items, favourites and shake. */
public class ListsTest extends AppTest {
    /**
     * Kept as a field so the launching activity stays referenced after open returns; each open
     * call replaces it.
     */
    private Activity caller;

    /** Opens the list screen of the code as a home row does; returns the screen. */
    private BaseActivity open(int code, String param) {
        // A bare Activity is the launcher's context, so the intent recorded on its shadow is
        // exactly what ActionLauncher produced.
        caller = Robolectric.buildActivity(Activity.class).setup().get();
        ActionItem item = new ActionItem();
        item.actionId = code;
        item.actionParam = param;
        ActionLauncher.launch(caller, item, null);
        settle();
        // The recorded intent becomes the BaseActivity's launch intent, so the screen gets the
        // same extras a real launch would carry.
        BaseActivity screen = Robolectric.buildActivity(BaseActivity.class, shadowOf(caller).getNextStartedActivity())
                .setup().get();
        settle();
        return screen;
    }

    /** The last view of the type on the screen. */
    static <T> T find(View root, Class<T> type) {
        // Breadth-first walk: the list grows while it is iterated, each ViewGroup appending its
        // children to the end, so every view under root is visited once.
        ArrayList<View> all = new ArrayList<View>();
        all.add(root);
        T found = null;
        for (int i = 0; i < all.size(); i++) {
            // Each match overwrites found, so the result is the match visited last in
            // breadth-first order, or null if there is none.
            found = type.isInstance(all.get(i)) ? type.cast(all.get(i)) : found;
            // The instanceof test sits in the loop condition, so a view that is not a group adds
            // no children.
            for (int j = 0; all.get(i) instanceof ViewGroup && j < ((ViewGroup) all.get(i)).getChildCount(); j++) {
                all.add(((ViewGroup) all.get(i)).getChildAt(j));
            }
        }
        return found;
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The item of the screen that the activity started. */
    static ActionItem started(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so two calls in a row read two
        // successive launches.
        return (ActionItem) shadowOf(activity).getNextStartedActivity().getSerializableExtra("ActionItem");
    }

    static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static View row(AdapterView list, int position) {
        // Works for any AdapterView, including GridView and Gallery; a null convertView gives a
        // newly built row.
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void gridShowsPageOneWithHeaderThenPageTwoOnScrollingToTheEnd() {
        // Page one gives 8 cells; selecting the last one, position 7, loads page two and the count
        // reaches 12, so page two adds 4.
        BaseActivity screen = open(1401, "CatalogID=1");
        GridView grid = find(root(screen), GridView.class);
        assertEquals(8, grid.getAdapter().getCount());
        // The header is the first child of the grid's parent, so its title is checked by position
        // in that layout.
        assertEquals("Photo wall", ((TextView) ((ViewGroup) grid.getParent()).getChildAt(0)).getText().toString());
        grid.setSelection(7);
        settle();
        assertEquals(12, grid.getAdapter().getCount());
        View selected = grid.getSelectedView();
        assertEquals(screen.getResources().getColor(R.color.list_row_selected),
                ((ColorDrawable) selected.getBackground()).getColor());
        // the menu's refresh loads page 1 anew
        screen.refresh();
        settle();
        // Back to 8 shows that refresh replaces the 12 loaded cells rather than adding to them.
        assertEquals(8, grid.getAdapter().getCount());
    }

    @Test
    public void gridEntryOpensItsChildrenAndPageItsAction() {
        GridView grid = find(root(open(1401, "CatalogID=2")), GridView.class);
        // With CatalogID=2 the first cell has children: opening it fills the grid with 3 entries,
        // and opening the first of those leaves the grid with no adapter.
        row(grid, 0).performClick();
        settle();
        assertEquals(3, grid.getAdapter().getCount());
        row(grid, 0).performClick();
        settle();
        assertNull(grid.getAdapter());
        BaseActivity pictures = open(1401, "CatalogID=1");
        row(find(root(pictures), GridView.class), 2).performClick();
        // With CatalogID=1 the cell at position 2 starts its page action, whose text is Picture 3.
        assertEquals("Picture 3", started(pictures).text);
    }

    @Test
    public void gridFilterFromTheTextListReloadsTheGridWithIt() {
        BaseActivity screen = open(1401, "CatalogID=1");
        ListView filters = find(root(screen), ListView.class);
        // The click goes to the filter_text view inside the row, not to the row itself.
        row(filters, 1).findViewById(R.id.filter_text).performClick();
        settle();
        assertEquals(6, find(root(screen), GridView.class).getAdapter().getCount());
        // The row is built again after the click, so the selected colour must come from the
        // adapter's state and not only from the earlier row view.
        TextView blue = (TextView) row(filters, 1).findViewById(R.id.filter_text);
        assertEquals(screen.getResources().getColor(R.color.filter_text_selected), blue.getCurrentTextColor());
    }

    @Test
    public void gridFailedStatusOffersItsActionsThenRetry() throws Exception {
        BaseActivity screen = open(1401, "CatalogID=3");
        // CatalogID=3 fails to load and shows a list dialog: item 0 launches action 1401 again,
        // item 1 is Retry.
        ListView choices = dialog().getListView();
        assertEquals("Photo wall", choices.getAdapter().getItem(0).toString());
        assertEquals("Retry", choices.getAdapter().getItem(1).toString());
        shadowOf(dialog()).clickOnItem(0);
        assertEquals(1401, started(screen).actionId);
        // This second screen is opened before the server state is edited, so its load also fails
        // and its dialog is the latest one.
        BaseActivity again = open(1401, "CatalogID=3");
        JSONObject closed = StubServer.state().getJSONArray("listCatalogs").getJSONObject(2);
        // Dropping Closed and copying the Nodes of the first catalogue makes this entry load like
        // CatalogID=1, which is why Retry then gives 8 cells.
        closed.remove("Closed");
        closed.put("Kind", "Pages").put("Nodes", StubServer.state().getJSONArray("listCatalogs").getJSONObject(0).get("Nodes"));
        shadowOf(dialog()).clickOnItem(1);
        settle();
        assertEquals(8, find(root(again), GridView.class).getAdapter().getCount());
    }

    @Test
    public void gridFailedRequestShowsTheErrorDialogWhoseRetryLoads() {
        // The server is down for the first request and restarted before the positive button, so
        // only the retry succeeds.
        StubServer.stop();
        BaseActivity screen = open(1401, "CatalogID=1");
        assertEquals(screen.getString(R.string.downloadTitle), shadowOf(dialog()).getTitle().toString());
        StubServer.start(PORT);
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(8, find(root(screen), GridView.class).getAdapter().getCount());
    }

    @Test
    public void imageTextGridFilterReloadsIt() {
        BaseActivity screen = open(1402, "CatalogID=1");
        // The filter grid is taken as child 1 of the content grid's parent, and a filter row's
        // label is that row's second child.
        GridView filters = (GridView) ((ViewGroup) find(root(screen), GridView.class).getParent()).getChildAt(1);
        assertEquals("Red", ((TextView) ((ViewGroup) row(filters, 0)).getChildAt(1)).getText().toString());
        row(filters, 0).performClick();
        settle();
        // Choosing the Red filter narrows the grid from 8 to 6 cells.
        assertEquals(6, find(root(screen), GridView.class).getAdapter().getCount());
    }

    @Test
    public void galleryPagesThroughAndRunsAPageAction() {
        BaseActivity screen = open(1403, "CatalogID=1");
        Gallery gallery = find(root(screen), Gallery.class);
        assertEquals(8, gallery.getAdapter().getCount());
        // As with the grid, selecting position 7 of the first 8 loads page two and the count
        // reaches 12.
        gallery.setSelection(7);
        settle();
        assertEquals(12, gallery.getAdapter().getCount());
        // performItemClick with position 2 and id 2 passes no view; the launched action comes from
        // the item at that position.
        gallery.performItemClick(null, 2, 2);
        assertEquals("Picture 3", started(screen).text);
    }

    @Test
    public void galleryFailedLoadOffersRetry() {
        StubServer.stop();
        BaseActivity screen = open(1403, "CatalogID=1");
        StubServer.start(PORT);
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(8, find(root(screen), Gallery.class).getAdapter().getCount());
        // For the gallery, the CatalogID=3 failure shows as a message dialog with the server's
        // text instead of a list of choices.
        open(1403, "CatalogID=3");
        assertEquals("This list is closed for now", shadowOf(dialog()).getMessage().toString());
    }

    @Test
    public void fullListOpensChildrenLoadsMoreRunsActionsAndDropsA402Row() {
        BaseActivity screen = open(1404, "CatalogID=2");
        ListView list = find(find(root(screen), CListFullView.class), ListView.class);
        // The 9 rows are 8 entries plus a More… row at position 8, whose load_more view is GONE
        // before it is tapped.
        assertEquals(9, list.getAdapter().getCount());
        assertEquals("More…", ((TextView) row(list, 8).findViewById(R.id.item_title)).getText().toString());
        assertEquals(View.GONE, row(list, 8).findViewById(R.id.load_more).getVisibility());
        row(list, 8).performClick();
        settle();
        // Loading more takes the count from 9 to 10.
        assertEquals(10, list.getAdapter().getCount());
        row(list, 2).findViewById(R.id.item_action).performClick();
        // The action of the row at position 2 has id 402; running it also removes that row, taking
        // the count back to 9.
        assertEquals(402, started(screen).actionId);
        assertEquals(9, list.getAdapter().getCount());
        row(list, 0).findViewById(R.id.item_action).performClick();
        assertEquals("Open", started(screen).text);
        // Tapping the row body, rather than its item_action view, opens the row's children: 3
        // rows, the first being Running shoes.
        row(list, 0).performClick();
        settle();
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("Running shoes", ((TextView) row(list, 0).findViewById(R.id.item_title)).getText().toString());
    }

    @Test
    public void fullListOfPicturesLoadsMoreAndRunsAPicturesAction() {
        BaseActivity screen = open(1404, "CatalogID=1");
        ListView list = find(find(root(screen), CListFullView.class), ListView.class);
        assertEquals(9, list.getAdapter().getCount());
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.load_more).getVisibility());
        row(list, 8).performClick();
        settle();
        // With CatalogID=1 the More row takes the count from 9 to 12.
        assertEquals(12, list.getAdapter().getCount());
        row(list, 2).findViewById(R.id.item_action).performClick();
        assertEquals("Picture 3", started(screen).text);
    }

    @Test
    public void orderItemsLoadTwentyThenTheNextPageFromTheFooterAndARowOpensItsItem() {
        BaseActivity screen = open(1405, "");
        XListView list = find(root(screen), XListView.class);
        // 21 rows: 20 order items plus the footer at position 20, which loads the next page when
        // tapped.
        assertEquals(21, list.getAdapter().getCount());
        assertEquals("Order item 1", ((TextView) row(list, 0).findViewById(R.id.item_title)).getText().toString());
        row(list, 20).performClick();
        settle();
        assertEquals(26, list.getAdapter().getCount());
        // After the second page the count is 26 and isLastPage is true.
        assertTrue(list.isLastPage);
        row(list, 24).performClick();
        // Position 24 carries Order item 25, so row titles are numbered from 1.
        assertEquals("Order item 25", started(screen).text);
    }

    @Test
    public void favouritesShowAsAScreenAndInsideAnother() {
        // The launch is done here by hand instead of through open, so the ListInfo extra can be
        // checked before the screen is built.
        caller = Robolectric.buildActivity(Activity.class).setup().get();
        ActionItem item = new ActionItem();
        item.actionId = 1406;
        item.actionParam = "UserName=demo";
        ActionLauncher.launch(caller, item, null);
        settle();
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertNotNull(intent.getSerializableExtra("ListInfo"));
        BaseActivity screen = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
        CListView list = find(root(screen), CListView.class);
        // The favourites are direct TextView children of the CListView, two for the demo user.
        assertEquals(2, list.getChildCount());
        assertEquals("Red sneakers", ((TextView) list.getChildAt(0)).getText().toString());
        // Action 1407 shows the same favourites inside another screen; its second entry is Blue
        // scarf.
        CListView inside = find(root(open(1407, "UserName=demo")), CListView.class);
        assertEquals("Blue scarf", ((TextView) inside.getChildAt(1)).getText().toString());
    }

    private static void shake(Activity activity) {
        // One accelerometer event with a z value of 30 goes to every listener registered on the
        // activity's SensorManager, followed by settle().
        shadowOf(activity.getSystemService(SensorManager.class)).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
                        .setValues(new float[] {0, 0, 30}).build());
        settle();
    }

    @Test
    public void shakeShowsARandomItemWhoseTapOpensIt() {
        BaseActivity screen = open(1408, "CatalogID=4");
        shake(screen);
        CShakeView view = find(root(screen), CShakeView.class);
        assertEquals(View.VISIBLE, CShakeView.showBlockOfType(view).getVisibility());
        // The expected block depends on the page type of the random result: 11, 12 and 18 each
        // have their own block, and any other type uses the link block.
        View shown = CShakeView.getPageType(view) == 11 ? CShakeView.getRewardBlock(view) : CShakeView.getPageType(view) == 12 ? CShakeView.getPostBlock(view)
                : CShakeView.getPageType(view) == 18 ? CShakeView.getItemBlock(view) : CShakeView.getLinkBlock(view);
        assertEquals(View.VISIBLE, shown.getVisibility());
        shown.performClick();
        // Tapping the shown block launches the first action of the shown page, compared here by
        // text.
        assertEquals(((ActionItem) CShakeView.getPage(view).actions.get(0)).text, started(screen).text);
    }

    @Test
    public void shakeFailureShowsItsDialogWhichClosesTheScreen() {
        BaseActivity screen = open(1408, "CatalogID=4");
        // The server is stopped only after the screen has loaded, so the shake request alone
        // fails.
        StubServer.stop();
        shake(screen);
        assertEquals(screen.getString(R.string.shake_failed), shadowOf(dialog()).getMessage().toString());
        // The negative button of the shake-failure dialog finishes the screen.
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        assertTrue(screen.isFinishing());
    }
}
