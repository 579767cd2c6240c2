/*
 * Tests the coupon list screen and the two message screens: the conversation list and the chat
 * history. open() starts an ActionItem through ActionLauncher from a bare activity, loads the
 * started class by its name, builds it and settles it. Helpers then find rows, texts, input hints
 * and stub coupons. The stub server's state works both ways. Tests edit sessions, coupons and
 * messages before opening a screen, and they read coupons and messages back after a draw, an offer
 * answer or a send. Each test begins logged in with the login set in @Before, and some switch to
 * another login or to an empty one.
 */
package iskuld.com.client993540;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import iskuld.com.client993540.view.WeShopMessageHistroyListView;
import iskuld.com.client993540.view.WeShopMessageLastListView;
import stubserver.StubServer;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ApiHelper;
import unnamed.CouponItem;

public class CouponsMessagesTest extends AppTest {

    @Before
    public void logIn() {
        // Runs before each test, so every test starts with this login. Tests that need another one
        // set it after this.
        ApiHelper.loginString = "demo-login";
    }

    /** Opens the item as a home row does and returns the screen that it started. */
    static Activity open(int actionId, String actionParam) throws Exception {
        ActionItem item = new ActionItem();
        item.actionId = actionId;
        item.actionParam = actionParam;
        // A plain activity is enough as the launcher, because it only serves to record the intent
        // that ActionLauncher starts.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ActionLauncher.launch(home, item, null);
        Intent intent = shadowOf(home).getNextStartedActivity();
        // The target class is whatever ActionLauncher chose, loaded by name, so one helper opens
        // the coupon, conversation and chat screens alike. asSubclass fails at once if that class
        // is not an Activity.
        Activity activity = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        settle();
        return activity;
    }

    static View body(Activity activity) {
        // On these screens the page view is bodyView's first child, and the message tests cast it
        // to their list views.
        return ((ViewGroup) activity.findViewById(R.id.bodyView)).getChildAt(0);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Scrolls the list to its last row (or first, with top) and lets the loads that it starts finish. */
    static void scroll(ListView list, boolean top) {
        // Scrolling down selects the last row, for example row 21 of 22. An empty adapter would
        // pass -1 here.
        list.setSelection(top ? 0 : list.getAdapter().getCount() - 1);
        advance(100);
        settle();
        advance(100);
    }

    static JSONObject coupon(long id) {
        // A linear search over the stub's coupons by their numeric ID. It returns null when no
        // coupon has that ID.
        JSONArray coupons = StubServer.state().optJSONArray("coupons");
        for (int i = 0; i < coupons.length(); i++) {
            if (coupons.optJSONObject(i).optLong("ID") == id) {
                return coupons.optJSONObject(i);
            }
        }
        return null;
    }

    @Test
    public void couponsShowPageOneThenPageTwoOnScrolling() throws Exception {
        MyCouponActivity activity = (MyCouponActivity) open(275, "");
        ListView list = MyCouponActivity.getCouponListView(activity);
        // the header row, 20 coupons and the offered one beside page 1
        assertEquals(22, list.getAdapter().getCount());
        View first = list.getAdapter().getView(1, null, list);
        assertEquals("Tea House voucher", text(first, R.id.item_title));
        // The second line of the row shows how many of the coupon's uses are spent.
        assertEquals("Used 1 of 3", text(first, R.id.item_label));
        assertEquals("Valid: long-term", text(list.getAdapter().getView(2, null, list), R.id.coupon_validity_text));
        scroll(list, false);
        // Page two is loaded after the scroll. The lastPage flag means the list expects no further
        // page.
        assertEquals(25, list.getAdapter().getCount());
        assertTrue(MyCouponActivity.getCouponListView(activity).lastPage);
    }

    @Test
    public void aUserWithNoCouponsSeesTheEmptyView() throws Exception {
        // Adds a session that maps a new login to user shop1, then logs in with it, so the screen
        // loads for a user who has no coupons.
        StubServer.state().getJSONObject("sessions").put("shop1-login", "shop1");
        ApiHelper.loginString = "shop1-login";
        MyCouponActivity activity = (MyCouponActivity) open(275, "");
        assertEquals(View.GONE, MyCouponActivity.getCouponListView(activity).getVisibility());
        assertEquals(View.VISIBLE, MyCouponActivity.getEmptyView(activity).getVisibility());
    }

    @Test
    public void usableOnlyListsTheCouponsThatCanStillBeUsed() throws Exception {
        // With "ft=-2" as the parameter, the screen asks for the usable coupons only. In the stub
        // data that is four rows, with "Free delivery" at index 3.
        MyCouponActivity activity = (MyCouponActivity) open(275, "ft=-2");
        ListView list = MyCouponActivity.getCouponListView(activity);
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("Free delivery", text(list.getAdapter().getView(3, null, list), R.id.item_title));
    }

    @Test
    public void aCouponRowOpensItsLink() throws Exception {
        MyCouponActivity activity = (MyCouponActivity) open(275, "");
        ListView list = MyCouponActivity.getCouponListView(activity);
        // Position 1 is the first coupon, because position 0 is the header row. Its click must
        // open the coupon's link in PhoneGap.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhoneGap.class.getName(), intent.getComponent().getClassName());
        assertEquals(BASE + "/weshop/home/about.html", intent.getStringExtra("url"));
    }

    @Test
    public void anExpandedRowsButtonsShowTheDetailAndTheCode() throws Exception {
        MyCouponActivity activity = (MyCouponActivity) open(275, "");
        ListView list = MyCouponActivity.getCouponListView(activity);
        View row = list.getAdapter().getView(1, null, list);
        // The row's first button opens a dialog titled with the coupon's name. The second opens
        // one whose message is the coupon's code.
        row.findViewById(R.id.coupon_first_action).performClick();
        assertEquals("Tea House voucher", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        row.findViewById(R.id.coupon_second_action).performClick();
        assertEquals("TEA-0001", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    static void draw(MyCouponActivity activity, String key) {
        // Opens the draw dialog by its button text, types the key into the field found by its
        // hint, presses Draw and settles. Callers then read the resulting dialog or toast.
        findText(activity.getWindow().getDecorView(), "Draw a coupon").performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) findHint(dialog.getWindow().getDecorView(), "Coupon key")).setText(key);
        findText(dialog.getWindow().getDecorView(), "Draw").performClick();
        settle();
    }

    static View findText(View root, String text) {
        ArrayList<View> found = new ArrayList<View>();
        // findViewsWithText matches text that contains the given text, ignoring case. That is why
        // exact equality is checked next; "Draw" would also match "Draw a coupon". When no view
        // matches, the test fails with an AssertionError.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (((TextView) view).getText().toString().equals(text)) {
                return view;
            }
        }
        throw new AssertionError("no view shows " + text);
    }

    static View findHint(View root, String hint) {
        // String.valueOf turns a missing hint into "null", so an EditText without a hint is
        // skipped instead of throwing.
        if (root instanceof EditText && hint.equals(String.valueOf(((EditText) root).getHint()))) {
            return root;
        }
        // Searches depth first and returns the first match in child order. A view that is not a
        // ViewGroup ends the loop at once, and null comes back when nothing matches.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = findHint(((ViewGroup) root).getChildAt(i), hint);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void aKeyDrawsItsCouponOnceAndABadKeyShowsTheServersMessage() throws Exception {
        MyCouponActivity activity = (MyCouponActivity) open(275, "");
        // The first draw with a valid key shows the won coupon's title, and the stub server then
        // assigns coupon 25 to user demo.
        draw(activity, "SPRING10");
        Dialog drawn = ShadowDialog.getLatestDialog();
        findText(drawn.getWindow().getDecorView(), "Spring sale coupon");
        assertEquals("demo", coupon(25).optString("UserName"));
        findText(drawn.getWindow().getDecorView(), "My coupons").performClick();
        settle();
        assertFalse(drawn.isShowing());
        // The same key a second time is refused with a toast, and so is an unknown key. After a
        // refusal the draw dialog must be closed.
        draw(activity, "SPRING10");
        assertEquals("This key has already been used", ShadowToast.getTextOfLatestToast());
        draw(activity, "NOSUCHKEY");
        assertEquals("Unknown coupon key", ShadowToast.getTextOfLatestToast());
        assertFalse(MyCouponActivity.getDrawDialog(activity).isShowing());
        // With the server down, the draw fails without a server message, and only the closed
        // dialog is checked.
        StubServer.stop();
        draw(activity, "SPRING10");
        assertFalse(MyCouponActivity.getDrawDialog(activity).isShowing());
    }

    @Test
    public void aRecycledCouponRowShowsOnlyItsOwnMerchantAndNote() throws Exception {
        ListView list = MyCouponActivity.getCouponListView((MyCouponActivity) open(275, ""));
        // Free delivery, a used type-2 coupon, has no note and hides the merchant
        View row = list.getAdapter().getView(3, list.getAdapter().getView(1, null, list), list);
        assertEquals("", text(row, R.id.coupon_note));
        row = list.getAdapter().getView(1, row, list);
        assertEquals(View.VISIBLE, row.findViewById(R.id.coupon_merchant).getVisibility());
        assertEquals("Tea House", text(row, R.id.coupon_merchant));
    }

    @Test
    public void anOfferedCouponIsAcceptedOrRejectedAndTheListReloads() throws Exception {
        // Runs the same flow once to accept the offer and once to reject it. reset() restores the
        // stub state each time, so coupon 24 is offered again.
        for (int button : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
            StubServer.reset();
            MyCouponActivity activity = (MyCouponActivity) open(275, "");
            ListView list = MyCouponActivity.getCouponListView(activity);
            // Index 21 is the offered coupon, shown after the header row and the 20 coupons of
            // page 1.
            assertEquals("Offer from Shop 3", ((CouponItem) list.getAdapter().getItem(21)).title);
            list.getAdapter().getView(21, null, list).findViewById(R.id.coupon_first_action).performClick();
            ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
            settle();
            assertFalse(coupon(24).has("Offered"));
            // Either answer removes the Offered flag. Only accepting sets the owner to demo;
            // rejecting leaves UserName empty.
            assertEquals(button == DialogInterface.BUTTON_POSITIVE ? "demo" : "", coupon(24).optString("UserName"));
            // the offer is no longer beside page 1
            assertEquals(21, list.getAdapter().getCount());
        }
    }

    @Test
    public void conversationsPageOneMoreOnScrollingARowOpensTheChatAndBackReloads() throws Exception {
        // Action 250 opens the conversation list inside a BaseActivity.
        BaseActivity activity = (BaseActivity) open(250, "");
        ListView list = WeShopMessageLastListView.getListView((WeShopMessageLastListView) body(activity));
        assertEquals(20, list.getAdapter().getCount());
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("Tea House", text(first, R.id.conversation_title));
        assertEquals("2", text(first, R.id.conversation_badge));
        assertEquals("Chat line 12", text(first, R.id.conversation_summary));
        scroll(list, false);
        // Scrolling to the end adds the second page, so 20 rows become 22.
        assertEquals(22, list.getAdapter().getCount());
        // The row view was built outside the list but still carries its click handler. The chat is
        // started for a result, so it is read from getNextStartedActivityForResult.
        first.performClick();
        Intent chat = shadowOf(activity).getNextStartedActivityForResult().intent;
        ActionItem item = (ActionItem) chat.getSerializableExtra("ActionItem");
        assertEquals(240, item.actionId);
        // The chat parameter starts with "&", the same form that chat() builds.
        assertEquals("&toUID=2001", item.actionParam);
        BaseActivity conversation = Robolectric.buildActivity(BaseActivity.class, chat).setup().get();
        settle();
        conversation.finish();
        // Passes the chat's result back with the same intent. The list then reloads to page 1 (20
        // rows), and the read conversation's badge is INVISIBLE rather than GONE.
        shadowOf(activity).receiveResult(chat, shadowOf(conversation).getResultCode(), null);
        settle();
        assertEquals(20, list.getAdapter().getCount());
        assertEquals(View.INVISIBLE, list.getAdapter().getView(0, null, list).findViewById(R.id.conversation_badge).getVisibility());
    }

    static WeShopMessageHistroyListView chat(String toUid) throws Exception {
        return (WeShopMessageHistroyListView) body(open(240, "&toUID=" + toUid));
    }

    @Test
    public void chatShowsHistoryOldestOnTopAndOlderPagesOnScrollingUp() throws Exception {
        ListView list = WeShopMessageHistroyListView.getListView(chat("2001"));
        // the "earlier messages" row over the newest 10
        assertEquals(11, list.getAdapter().getCount());
        assertEquals("Earlier messages", text(list.getAdapter().getView(0, null, list), R.id.load_more));
        assertEquals("Chat line 3", text(list.getAdapter().getView(1, null, list), R.id.chat_text));
        assertEquals("Chat line 12", text(list.getAdapter().getView(10, null, list), R.id.chat_text));
        // Scrolling to the top loads the older messages. After that, row 0 holds a message text,
        // not the "earlier messages" row.
        scroll(list, true);
        assertEquals(14, list.getAdapter().getCount());
        assertEquals("Welcome to the shop", text(list.getAdapter().getView(0, null, list), R.id.chat_text));
    }

    @Test
    public void aTapOnTheTopRowLoadsTheOlderPage() throws Exception {
        ListView list = WeShopMessageHistroyListView.getListView(chat("2001"));
        // A tap on the "earlier messages" row loads the same older page as scrolling up does.
        list.getAdapter().getView(0, null, list).performClick();
        settle();
        assertEquals(14, list.getAdapter().getCount());
        assertEquals("Your order has shipped", text(list.getAdapter().getView(1, null, list), R.id.chat_text));
    }

    @Test
    public void aSendersAvatarOpensTheSendersPage() throws Exception {
        WeShopMessageHistroyListView view = chat("2001");
        ListView list = WeShopMessageHistroyListView.getListView(view);
        // Row 2 was sent by shop1, so its avatar starts action 271 with that user name as the
        // parameter.
        list.getAdapter().getView(2, null, list).findViewById(R.id.chat_avatar).performClick();
        ActionItem person = (ActionItem) shadowOf((Activity) view.getContext()).getNextStartedActivity()
                .getSerializableExtra("ActionItem");
        assertEquals(271, person.actionId);
        assertEquals("UserName=shop1", person.actionParam);
    }

    @Test
    public void aSentTextIsOnTheServerAtTheBottomAndTheInputClears() throws Exception {
        WeShopMessageHistroyListView view = chat("2001");
        WeShopMessageHistroyListView.getInput(view).setMessage("Is the tea set in stock?");
        findText(view, "Send").performClick();
        settle();
        JSONArray messages = StubServer.state().optJSONArray("messages");
        JSONObject sent = messages.optJSONObject(messages.length() - 1);
        // The three fields are joined into one string so that sender, recipient and text are
        // checked in a single assert.
        assertEquals("demo shop1 Is the tea set in stock?",
                sent.optString("From") + " " + sent.optString("UserName") + " " + sent.optString("Text"));
        ListView list = WeShopMessageHistroyListView.getListView(view);
        // The sent text is appended at index 11, after the "earlier messages" row and the ten
        // history rows.
        assertEquals("Is the tea set in stock?", text(list.getAdapter().getView(11, null, list), R.id.chat_text));
        assertEquals("", WeShopMessageHistroyListView.getInput(view).getText());
    }

    @Test
    public void aChatMessageShowsItsTimeOnlyTwentyMinutesOrMoreBeforeTheNext() throws Exception {
        // Chat line 11 comes 10 minutes before line 12, line 10 50 minutes before line 11
        StubServer.state().optJSONArray("messages").optJSONObject(13).put("Time", "2026-12-02 13:50:00");
        ListView list = WeShopMessageHistroyListView.getListView(chat("2001"));
        assertEquals(View.GONE, list.getAdapter().getView(9, null, list).findViewById(R.id.chat_time).getVisibility());
        assertEquals("2026-12-02 13:00:00", text(list.getAdapter().getView(8, null, list), R.id.chat_time));
    }

    @Test
    public void aMessagesPictureSlidesDownItsPreviewAndCloseSlidesItAway() throws Exception {
        WeShopMessageHistroyListView view = chat("2001");
        ListView list = WeShopMessageHistroyListView.getListView(view);
        // Row 10, the newest message, has a picture. Tapping it slides in the preview with an
        // animation and fills in its title and time.
        list.getAdapter().getView(10, null, list).findViewById(R.id.chat_image).performClick();
        View preview = WeShopMessageHistroyListView.getPreviewLayout(view);
        assertEquals(View.VISIBLE, preview.getVisibility());
        assertTrue(preview.getAnimation() != null);
        assertEquals("New tea set", WeShopMessageHistroyListView.getPreviewTitle(view).getText().toString());
        assertEquals("2026-12-02", WeShopMessageHistroyListView.getPreviewTime(view).getText().toString());
        WeShopMessageHistroyListView.getPreviewCloseButton(view).performClick();
        // Close does not hide the preview at once. It stays VISIBLE until the clock has moved past
        // the slide-out animation.
        assertEquals(View.VISIBLE, preview.getVisibility());
        advance(600);
        assertEquals(View.GONE, preview.getVisibility());
    }

    @Test
    public void failedLoadsAndSendsShowTheServersMessage() throws Exception {
        // The server knows no user 999999, so loading that chat shows its "No such user" message.
        WeShopMessageHistroyListView view = chat("999999");
        assertEquals("No such user", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        view = chat("2001");
        // Sending with an empty input is refused with the server's message.
        findText(view, "Send").performClick();
        settle();
        assertEquals("Empty message", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // With an empty login, even the conversation list is refused.
        ApiHelper.loginString = "";
        open(250, "");
        assertEquals("Not logged in", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
