/*
 * Exercises the native module page that BaseActivity shows for an action 12 item against the stub
 * server's module pages. Page 1 renders eleven modules of different kinds, page 2 is HTML shown in
 * a web view, and page 9 fails with a status message. Every test opens its page through open,
 * which records the controller in OPENED so that closePages can take it down after the test.
 * Helpers reach into the page through ModulePageView's static accessors and pick modules by index,
 * and those indices follow the order of page 1's Modules array on the stub server.
 */
package iskuld.com.client993540;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import iskuld.com.client993540.component.ModulePageLayout;
import iskuld.com.client993540.component.MyGallery;
import iskuld.com.client993540.component.MyRoller;
import iskuld.com.client993540.component.PointPageView;
import iskuld.com.client993540.view.ModulePageView;
import java.util.ArrayList;

import stubserver.StubServer;
import unnamed.ActionGroupOptions;
import unnamed.ActionItem;
import unnamed.ModuleItem;

public class ModulesTest extends AppTest {
    /**
     * Holds the controllers built during the current test. It is static so the static open helpers
     * can add to it, and it is emptied after each test so no page outlives its test.
     */
    static final ArrayList<ActivityController<BaseActivity>> OPENED = new ArrayList<ActivityController<BaseActivity>>();

    /** Closes the pages, which ends their galleries' and roller's timers. */
    @After
    public void closePages() {
        for (ActivityController<BaseActivity> controller : OPENED) {
            controller.pause().stop().destroy();
        }
        // Emptied so that when the timer test calls this directly, the @After run that follows
        // finds nothing to destroy a second time.
        OPENED.clear();
    }

    /** Opens the module page of the query as its home row does (code 12); returns it loaded. */
    static ModulePageView open(String actionParam) {
        return open(actionParam, null);
    }

    /** Opens the module page with the group options (extra "InnerItem") of a module item that has several actions. */
    static ModulePageView open(String actionParam, ActionGroupOptions options) {
        // The ModuleID in the parameter picks the stub server's page: 1 is the module page, 2 the
        // HTML page, and 9 one the server reports as missing.
        ActionItem item = new ActionItem();
        item.actionId = 12;
        item.actionParam = actionParam;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class).putExtra("ActionItem", item)
                .putExtra("InnerItem", options);
        ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class, intent).setup();
        OPENED.add(controller);
        BaseActivity activity = controller.get();
        // The page is read only after settle, as the first child of bodyView.
        settle();
        return (ModulePageView) ((ViewGroup) activity.findViewById(R.id.bodyView)).getChildAt(0);
    }

    /**
     * Returns the container that holds one child view per module, in page order.
     */
    static ModulePageLayout modules(ModulePageView page) {
        return ModulePageView.getModuleRenderer(page);
    }

    static View module(ModulePageView page, int index) {
        return modules(page).getChildAt(index);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Robolectric's queue hands out each started intent once, so each call sees the next start or
     * null.
     */
    static Intent started(ModulePageView page) {
        return shadowOf(ModulePageView.getActivity(page)).getNextStartedActivity();
    }

    @Test
    public void homeRowOpensTheNativePageWithEveryModuleKind() throws Exception {
        // Blanks the ImageUrl of the second item of module 6 before loading, so the grid cell at
        // position 1 is later checked to get no picture.
        StubServer.state().getJSONObject("modulePages").getJSONObject("1").getJSONArray("Modules").getJSONObject(6)
                .getJSONArray("Items").getJSONObject(1).put("ImageUrl", "");
        ModulePageView page = open("ModuleID=1");
        assertEquals(View.GONE, ModulePageView.getWebView(page).getVisibility());
        // In page 1, index 0 is a title module, 5 a list, 6 a grid, 7 a text-and-image list, 9 a
        // block of texts and 10 a module with a title view.
        assertEquals(11, modules(page).getChildCount());
        assertEquals("Module page", text(module(page, 0), R.id.moduleitem_title));
        ListAdapter list = (ListAdapter) ((AdapterView) module(page, 5).findViewById(R.id.home_list)).getAdapter();
        View row = list.getView(0, null, null);
        assertEquals("List row one", text(row, R.id.composeTitle));
        assertEquals("A detail", text(row, R.id.composeDetail));
        // Row 0 has a detail and a visible divider, while row 1 has its detail view hidden.
        assertEquals(View.VISIBLE, row.findViewById(R.id.divider).getVisibility());
        assertEquals(View.GONE, list.getView(1, null, null).findViewById(R.id.composeDetail).getVisibility());
        ListAdapter grid = (ListAdapter) ((AdapterView) module(page, 6).findViewById(R.id.grid_view)).getAdapter();
        assertEquals("Grid two", text(grid.getView(1, null, null), R.id.moduledetail_title));
        ListAdapter textImages = (ListAdapter) ((AdapterView) module(page, 7).findViewById(R.id.home_list)).getAdapter();
        assertEquals("Subtitle one", text(textImages.getView(0, null, null), R.id.moduledetail_title_second));
        assertEquals("Text two", ((TextView) ((ViewGroup) module(page, 9)).getChildAt(1).findViewById(R.id.text_content)).getText().toString());
        assertNotNull(module(page, 10).findViewById(R.id.title));
        // This cell is built before settle and passed back as convertView for position 1. The
        // final check therefore runs on a recycled view, and it must still find no drawable for
        // the item with the empty ImageUrl.
        View cell = grid.getView(0, null, null);
        settle();
        // Icons arrive only after settle, which is why the row's drawable is checked at the end.
        assertNotNull(((android.widget.ImageView) row.findViewById(R.id.composeIcon)).getDrawable());
        assertNull(((android.widget.ImageView) grid.getView(1, cell, null).findViewById(R.id.ItemImage)).getDrawable());
    }

    @Test
    public void itemTapOpensItsDefaultActionWithTheGroup() {
        ModulePageView page = open("ModuleID=1");
        ListAdapter list = (ListAdapter) ((AdapterView) module(page, 5).findViewById(R.id.home_list)).getAdapter();
        // Tapping row 0 starts its first action, ModuleID=2, and the group options carry that
        // row's ModuleItem as module.
        list.getView(0, null, null).performClick();
        Intent intent = started(page);
        ActionItem action = (ActionItem) intent.getSerializableExtra("ActionItem");
        assertEquals("ModuleID=2", action.actionParam);
        assertEquals("List row one", ((ModuleItem) ((ActionGroupOptions) intent.getSerializableExtra("InnerItem")).module).title);
        // The started intent is replayed into a new BaseActivity, and BaseActivityTest.find must
        // locate About in its content.
        ActivityController<BaseActivity> shopPage = Robolectric.buildActivity(BaseActivity.class, intent).setup();
        OPENED.add(shopPage);
        assertNotNull(BaseActivityTest.find(shopPage.get().findViewById(android.R.id.content), "About"));
        // Row 1's tap sends no InnerItem, unlike row 0.
        list.getView(1, null, null).performClick();
        assertEquals(null, started(page).getSerializableExtra("InnerItem"));
    }

    @Test
    public void galleriesAndRollerMoveOnTheirTimers() throws Exception {
        // Takes a baseline from ShopTest.running for both runnables before opening. The final
        // assertion then shows that this page's timers are gone once it is closed, whatever other
        // tests left running.
        long timers = ShopTest.running("AutoScrollRunnable.run") + ShopTest.running("AutoPlayRunnable.run");
        ModulePageView page = open("ModuleID=1");
        MyGallery gallery = (MyGallery) module(page, 2).findViewById(R.id.gallery_home_image);
        MyGallery paged = (MyGallery) module(page, 3).findViewById(R.id.gallery_home_image);
        MyRoller roller = (MyRoller) module(page, 4).findViewById(R.id.home_roller);
        // The roller first holds news two as next. Message 1 to rollHandler makes one roll, after
        // which the two containers have swapped.
        assertEquals("Roller news two", text(roller.nextContainer, R.id.moduledetail_title));
        modules(page).rollHandler.sendEmptyMessage(1);
        // Idling the main looper delivers the message at once rather than waiting for the roller's
        // own timer.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Roller news two", text(roller.currentContainer, R.id.moduledetail_title));
        assertEquals("Roller news one", text(roller.nextContainer, R.id.moduledetail_title));
        assertEquals(0, gallery.getSelectedItemPosition());
        // A real 3.3 s sleep gives the galleries' own timers time to fire. After that, both
        // galleries must have moved off position 0, and the paged one's point view must match its
        // position.
        Thread.sleep(3300);
        settle();
        assertTrue(gallery.getSelectedItemPosition() > 0);
        assertTrue(paged.getSelectedItemPosition() > 0);
        assertEquals(paged.getSelectedItemPosition(), ((PointPageView) module(page, 3).findViewById(R.id.gallery_point)).pageIndex);
        // Closing here rather than in @After lets the timer count be compared while the test is
        // still running.
        closePages();
        settle();
        assertEquals(timers, ShopTest.running("AutoScrollRunnable.run") + ShopTest.running("AutoPlayRunnable.run"));
    }

    /** A finger drawn 300 px to the right from 10 px into the view, through the screen; it moves 20 px first. */
    static void swipeRight(BaseActivity activity, View view) {
        int[] at = new int[2];
        // Window coordinates are used because the events go to the activity, which routes them by
        // position.
        view.getLocationInWindow(at);
        float x = at[0] + 10;
        float y = at[1] + 10;
        long now = SystemClock.uptimeMillis();
        // All three events share the same downTime, so they form one gesture; the eventTime steps
        // on by 50 ms each.
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, x + 20, y, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x + 300, y, 0));
        settle();
    }

    @Test
    public void swipeOpensTheSidePanelUnlessAGalleryAwayFromItsFirstPictureIsDragged() throws Exception {
        // The options carry a module item with two actions, as open's second form expects.
        ModuleItem row = new ModuleItem(new JSONObject("{Title:Row,Actions:[{ActionID:12,Text:Modules},{ActionID:230,Text:Cart}]}"));
        ModulePageView page = open("ModuleID=1", new ActionGroupOptions(true, null, row));
        BaseActivity activity = ModulePageView.getActivity(page);
        // The side panel's page is the parent of overlayView; its translationX stays 0 while the
        // panel is shut and grows once it opens.
        View panelPage = (View) activity.overlayView.getParent();
        MyGallery gallery = (MyGallery) module(page, 2).findViewById(R.id.gallery_home_image);
        // With the gallery on picture 1, the right swipe over it stays with the gallery and the
        // panel stays shut. The same swipe over module 0, which is not a gallery, opens the panel.
        gallery.setSelection(1);
        settle();
        swipeRight(activity, gallery);
        assertEquals(0, panelPage.getTranslationX(), 0.5);
        swipeRight(activity, module(page, 0));
        assertTrue(panelPage.getTranslationX() > 0);
    }

    @Test
    public void searchBoxOpensTheSearchForTheKeyword() {
        ModulePageView page = open("ModuleID=1");
        ((EditText) module(page, 1).findViewById(R.id.gallery_edit_input)).setText("roller news");
        // The label click builds the search URL with the keyword form-encoded, so the space
        // becomes a plus, and passes it as the url extra.
        module(page, 1).findViewById(R.id.gallery_edit_label).performClick();
        assertEquals(BASE + "/weshop/module/WsSearch.aspx?Keyword=roller+news", started(page).getStringExtra("url"));
    }

    @Test
    public void htmlPageShowsInTheWebViewAndItsLinksOpenTheirActions() {
        // Page 2 is HTML, so the web view is shown and the module layout is hidden.
        ModulePageView page = open("ModuleID=2");
        WebView web = ModulePageView.getWebView(page);
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals(View.GONE, ModulePageView.getContentLayout(page).getVisibility());
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Nearby shops"));
        // Links with the actionitems: and actiongroup: schemes are handled by the app, each
        // starting an activity with the id after the colon. An ordinary http link returns false
        // and is left to the web view.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "actionitems:280"));
        assertEquals(280, ((ActionItem) started(page).getSerializableExtra("ActionItem")).actionId);
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "actiongroup:12"));
        assertEquals(12, ((ActionItem) started(page).getSerializableExtra("ActionItem")).actionId);
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, BASE + "/weshop/home/about.html"));
    }

    @Test
    public void downloadAsksFirst() {
        ModulePageView page = open("ModuleID=2");
        // Only the URL matters to this download callback; the other strings are empty and the
        // length is 0.
        shadowOf(ModulePageView.getWebView(page)).getDownloadListener()
                .onDownloadStart(BASE + "/download/app.apk", "", "", "", 0);
        // No activity starts until the confirmDownload dialog is answered yes. Then one opens with
        // the URL as its data.
        assertNull(started(page));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(dialog.getContext().getString(R.string.confirmDownload), shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(BASE + "/download/app.apk", started(page).getDataString());
    }

    @Test
    public void failedStatusOffersItsActionsAndRetry() throws Exception {
        // Page 9 fails with a dialog titled with the server's message. Item 0 is the page's action
        // and item 1 the retry, two items in all.
        ModulePageView page = open("ModuleID=9");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No module page 9", shadowOf(dialog).getTitle().toString());
        assertEquals("Module page", dialog.getListView().getAdapter().getItem(0).toString());
        assertEquals(2, dialog.getListView().getAdapter().getCount());
        // The server gets an HTML page 9 before the retry, so the reload can be told apart by its
        // content.
        StubServer.state().getJSONObject("modulePages").put("9", new JSONObject().put("Html", "<p>Now here</p>"));
        shadowOf(dialog).clickOnItem(1);
        settle();
        assertTrue(shadowOf(ModulePageView.getWebView(page)).getLastLoadDataWithBaseURL().data.contains("Now here"));
    }

    @Test
    public void failedLoadRetriesFromTheErrorDialog() throws Exception {
        // With the server down the load fails: the error dialog appears and the progress dialog is
        // already dismissed.
        StubServer.stop();
        ModulePageView page = open("ModuleID=1");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertFalse(ModulePageView.getProgressDialog(page).isShowing());
        // The server is restarted and reset before the positive button is pressed, so the retry
        // loads all eleven modules.
        StubServer.start(PORT);
        StubServer.reset();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(11, modules(page).getChildCount());
    }

    @Test
    public void pullAtTheTopLoadsThePageAgain() throws Exception {
        ModulePageView page = open("ModuleID=1");
        // Changes the first module's title on the server after the first load, so only a reload
        // can show Fresh title.
        StubServer.state().getJSONObject("modulePages").getJSONObject("1").getJSONArray("Modules").getJSONObject(0)
                .put("Title", "Fresh title");
        // Child 2 of the page is its scroll view and child 0 its pull header. A touch released 390
        // px below where it went down, from y 10 to y 400, shows the header until the reload ends.
        View scroll = ((ViewGroup) page).getChildAt(2);
        long now = SystemClock.uptimeMillis();
        scroll.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        scroll.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 400, 0));
        assertEquals(View.VISIBLE, ((ViewGroup) page).getChildAt(0).getVisibility());
        settle();
        assertEquals(View.GONE, ((ViewGroup) page).getChildAt(0).getVisibility());
        assertEquals("Fresh title", text(module(page, 0), R.id.moduleitem_title));
    }
}
