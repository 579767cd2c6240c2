/*
 * Robolectric tests drive the friend feed (code 270), the screen that code 272 opens with the feed
 * inside, and a person's page (code 271), all against the stub server. Screens are opened through
 * ActionLauncher from a blank host or from a home row, then built from the intent they started and
 * settled so their loads finish. Helpers fake a pull-down drag and a scroll to the last row, and
 * read the feed's list and entries through the view's static getters. Some tests stop the stub
 * server to force load failures and start it again on PORT.
 */
package iskuld.com.client993540;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import iskuld.com.client993540.component.LayoutRelative;
import iskuld.com.client993540.view.WeShopFriendDynamicView;
import stubserver.StubServer;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.DynamicItem;
import unnamed.FriendDynamicLoadTask;

/** The friend feed (code 270) and a person's page (code 271). */
public class SocialTest extends AppTest {

    /** Opens the item from a screen, as a row does, and returns the screen it started. */
    static BaseActivity open(int actionId, String actionParam) {
        ActionItem item = new ActionItem();
        item.actionId = actionId;
        item.actionParam = actionParam;
        BaseActivity from = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // The host records the launch; started() settles and takes that intent, and screen()
        // builds it.
        ActionLauncher.launch(from, item, null);
        return screen(started(from));
    }

    static BaseActivity screen(Intent intent) {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
        // Settles after setup, so the screen's first load has finished before the test looks at
        // it.
        settle();
        return activity;
    }

    /** The home row at position opens its screen. */
    static BaseActivity homeRow(int position) {
        main home = MainTest.start();
        ListView rows = (ListView) home.findViewById(R.id.list);
        rows.getAdapter().getView(position, null, rows).performClick();
        settle();
        // The home activity recorded the launch from the row click, so its next started intent is
        // the screen for that row.
        return screen(shadowOf(home).getNextStartedActivity());
    }

    static WeShopFriendDynamicView feed(BaseActivity activity) {
        return (WeShopFriendDynamicView) ((android.view.ViewGroup) activity.findViewById(R.id.bodyView)).getChildAt(0);
    }

    static ListView list(WeShopFriendDynamicView feed) {
        // The feed's list is its second child; the first is the pull header, whose text the tests
        // read.
        return (ListView) feed.getChildAt(1);
    }

    static String content(WeShopFriendDynamicView feed, int index) {
        // getDynamics is the feed's loaded list and holds DynamicItem entries in display order.
        return ((DynamicItem) WeShopFriendDynamicView.getDynamics(feed).get(index)).content;
    }

    static void pull(View view) {
        long now = SystemClock.uptimeMillis();
        // A down at y 100 and an up at y 400 with the same timestamp make a 300 px downward drag,
        // which the views treat as a pull to refresh.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, 400, 0));
        settle();
    }

    static void scrollToEnd(WeShopFriendDynamicView feed) {
        ListView list = list(feed);
        // Reports the last five rows as visible out of the list's whole count, as when scrolled to
        // the bottom; with a 20-row list that means first visible 15, 5 visible, 20 in total.
        feed.onScroll(list, list.getCount() - 5, 5, list.getCount());
        settle();
    }

    static String text(BaseActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static Intent started(BaseActivity activity) {
        // Settles first, so launches that a click posted have been recorded.
        settle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void feedRowOpensPageOneAsAScreen() {
        WeShopFriendDynamicView feed = feed(homeRow(MainTest.homeRow("Friend feed")));
        // Page one holds 20 entries.
        assertEquals(20, WeShopFriendDynamicView.getDynamics(feed).size());
        View row = list(feed).getAdapter().getView(0, null, list(feed));
        assertEquals("Alice", ((TextView) row.findViewById(R.id.feed_name)).getText().toString());
        assertEquals("Morning tea by the lake", ((TextView) row.findViewById(R.id.feed_content)).getText().toString());
        View shared = list(feed).getAdapter().getView(1, null, list(feed));
        assertEquals("Shared from the Shop", ((TextView) shared.findViewById(R.id.feed_reply)).getText().toString());
    }

    @Test
    public void feedEmbedsInTheScreenThatCode272Opens() {
        BaseActivity activity = open(272, "");
        LayoutRelative container = (LayoutRelative) ((android.view.ViewGroup) activity.findViewById(R.id.bodyView)).getChildAt(0);
        assertEquals(20, WeShopFriendDynamicView.getDynamics((WeShopFriendDynamicView) container.getChildAt(0)).size());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void pullShowsPageOneAnewAfterTwoSeconds() throws Exception {
        WeShopFriendDynamicView feed = feed(open(270, ""));
        scrollToEnd(feed);
        advance(2000);
        // Added after page two is appended, so only a reload from page one can show it.
        StubServer.state().getJSONArray("dynamics").put(new JSONObject().put("ID", 30).put("UserName", "bob")
                .put("Type", 1).put("Content", "Just now"));
        pull(feed);
        // Right after the pull the appended list of 23 is still there; it is replaced only once
        // the reload completes two seconds later.
        assertEquals(23, WeShopFriendDynamicView.getDynamics(feed).size());
        advance(2000);
        assertEquals(20, WeShopFriendDynamicView.getDynamics(feed).size());
        assertEquals("Just now", content(feed, 0));
        // A refresh goes back to page one, so the next scroll to the end asks for page two again.
        assertEquals(1, WeShopFriendDynamicView.getPageIndex(feed));
    }

    @Test
    public void scrollToTheEndAppendsPageTwoAndTheLastPageAddsNothing() {
        WeShopFriendDynamicView feed = feed(open(270, ""));
        scrollToEnd(feed);
        // The next page arrives only after a 2 s delay, so the list still holds page one.
        assertEquals(20, WeShopFriendDynamicView.getDynamics(feed).size());
        advance(2000);
        // page 2 holds 4 entries; the shared one whose service is gone is left out
        assertEquals(23, WeShopFriendDynamicView.getDynamics(feed).size());
        // Page two adds 3 entries, 20 + 3 = 23, and the last one sits at index 22.
        assertEquals("First post here", content(feed, 22));
        assertEquals("No more posts", WeShopFriendDynamicView.getLoadMoreFooter(feed).getText().toString());
        scrollToEnd(feed);
        advance(2000);
        // Past the last page a further scroll adds nothing.
        assertEquals(23, WeShopFriendDynamicView.getDynamics(feed).size());
    }

    @Test
    public void failedRefreshOrPageEndsTheLoadingIsToldAndThePageIsAskedForAgain() {
        WeShopFriendDynamicView feed = feed(open(270, ""));
        StubServer.stop();
        pull(feed);
        // A failed pull puts the header back to its idle text and shows one toast.
        assertEquals("Pull down to refresh", ((TextView) feed.getChildAt(0)).getText().toString());
        assertEquals(1, ShadowToast.shownToastCount());
        scrollToEnd(feed);
        // A failed page load puts the footer back and shows a second toast without advancing the
        // page, so the retry below fetches page two and reaches 23.
        assertEquals("More at the end", WeShopFriendDynamicView.getLoadMoreFooter(feed).getText().toString());
        assertEquals(2, ShadowToast.shownToastCount());
        StubServer.start(PORT);
        scrollToEnd(feed);
        advance(2000);
        assertEquals(23, WeShopFriendDynamicView.getDynamics(feed).size());
    }

    @Test
    public void personRowShowsEachPartFromTheServer() {
        BaseActivity activity = homeRow(MainTest.homeRow("Alice"));
        assertEquals("Alice", text(activity, R.id.person_name));
        assertEquals("Alice", text(activity, R.id.titleText));
        assertEquals("Tea and travel", text(activity, R.id.person_signature));
        assertEquals("Hangzhou", text(activity, R.id.person_area));
        assertEquals("4", text(activity, R.id.person_stat1_count));
        assertEquals("Following", text(activity, R.id.person_stat2_label));
        assertEquals("1", text(activity, R.id.person_stat3_count));
        assertEquals("Visit shop", text(activity, R.id.person_action));
        assertEquals("Send message", text(activity, R.id.person_send));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.person_more).getVisibility());
        ListView posts = (ListView) activity.findViewById(R.id.person_posts);
        // The person's posts list holds three cards; card 1 shows a price line and hides its
        // photo.
        assertEquals(3, posts.getAdapter().getCount());
        View card = posts.getAdapter().getView(1, null, posts);
        assertEquals("Price: 59.00", ((TextView) card.findViewById(R.id.person_detail_item_url_date)).getText().toString());
        assertEquals(View.GONE, card.findViewById(R.id.person_detail_item_photo).getVisibility());
    }

    @Test
    public void failedPersonLoadOffersItsActionsAndRetry() throws Exception {
        BaseActivity activity = open(271, "UserName=carol");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No such person: carol", shadowOf(dialog).getTitle().toString());
        // The error dialog for an unknown user lists actions, with Retry at index 1.
        assertEquals("Retry", shadowOf(dialog).getItems()[1].toString());
        // Adding carol to the server before Retry lets the retried load succeed.
        StubServer.state().getJSONArray("users").put(new JSONObject().put("UserName", "carol").put("NickName", "Carol"));
        shadowOf(dialog).clickOnItem(1);
        settle();
        assertEquals("Carol", text(activity, R.id.person_name));
        activity = open(271, "UserName=dave");
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // Item 0 of the dialog opens a screen that receives a friend feed list.
        assertNotNull(started(activity).getSerializableExtra("FriendDynamicList"));
    }

    @Test
    public void loadErrorDialogRetries() {
        // With the server down, the person load fails and shows a dialog with a Retry button.
        StubServer.stop();
        BaseActivity activity = open(271, "UserName=alice");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Retry", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        StubServer.start(PORT);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("Alice", text(activity, R.id.person_name));
    }

    @Test
    public void loadErrorDialogClosesThePage() {
        StubServer.stop();
        BaseActivity activity = open(271, "UserName=alice");
        // The negative button of the load error dialog closes the page.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        settle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tilesButtonsMoreAndPostRowsOpenTheirActions() {
        BaseActivity activity = open(271, "UserName=alice");
        activity.findViewById(R.id.person_stat2).performClick();
        ActionItem item = (ActionItem) started(activity).getSerializableExtra("ActionItem");
        assertEquals(271, item.actionId);
        // The second stat tile opens the person page of bob.
        assertEquals("UserName=bob", item.actionParam);
        activity.findViewById(R.id.person_action).performClick();
        assertEquals(281, ((ActionItem) started(activity).getSerializableExtra("ActionItem")).actionId);
        activity.findViewById(R.id.person_send).performClick();
        Intent chat = started(activity);
        item = (ActionItem) chat.getSerializableExtra("ActionItem");
        assertEquals(240, item.actionId);
        assertEquals("toUID=alice", item.actionParam);
        // The chat opened by Send message needs a login for its own load.
        unnamed.ApiHelper.loginString = "demo-login";
        Robolectric.buildActivity(BaseActivity.class, chat).setup();
        settle();
        // No error dialog may be showing once the chat with alice has loaded.
        assertFalse("no error: the chat with alice loads", ShadowAlertDialog.getLatestAlertDialog().isShowing());
        activity.findViewById(R.id.person_more).performClick();
        assertNotNull(started(activity).getSerializableExtra("FriendDynamicList"));
        ListView posts = (ListView) activity.findViewById(R.id.person_posts);
        posts.getAdapter().getView(0, null, posts).performClick();
        assertNotNull(started(activity).getSerializableExtra("Comment"));
    }

    @Test
    public void pullReloadsThePerson() throws Exception {
        BaseActivity activity = open(271, "UserName=alice");
        // Changes the signature on the server after the page has loaded, so only a reload can show
        // it.
        StubServer.state().getJSONArray("users").getJSONObject(1).put("Signature", "Back from Suzhou");
        // The pull is sent to the parent of the person header, the view that handles the drag.
        pull((View) activity.findViewById(R.id.person_user).getParent());
        assertEquals("Back from Suzhou", text(activity, R.id.person_signature));
    }
}
