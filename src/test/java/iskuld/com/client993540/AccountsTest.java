/*
 * Robolectric tests of the phone-code login and of the user centre, both reached from the second
 * row of the home list. Each test starts with MyApplication.isLoggedIn false, so myAccount opens
 * the phone login view (action 200001). userCentre stores demo's login and sets the flag first, so
 * the same row opens the user centre (action 260). Tests tap views found by their text, then read
 * toasts, dialogs and started activities, and compare them with the server's state, such as sent
 * phone codes, sessions and orders.
 */
package iskuld.com.client993540;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ApiHelper;

public class AccountsTest extends AppTest {

    @Before
    public void loggedOut() {
        // Resets the global flag before each test, so every test starts on the login view whatever
        // an earlier test left.
        MyApplication.isLoggedIn = false;
    }

    /** Taps "My account" on the home list and opens the screen it starts. */
    static BaseActivity myAccount() {
        main home = MainTest.start();
        ListView list = (ListView) home.findViewById(R.id.list);
        // Position 1 of the home list is the account row.
        list.getAdapter().getView(1, null, list).performClick();
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, shadowOf(home).getNextStartedActivity())
                .setup().get();
        settle();
        return activity;
    }

    static void type(BaseActivity activity, int field, String text) {
        ((EditText) activity.findViewById(field)).setText(text);
    }

    static void tap(BaseActivity activity, String text) {
        // Clicks the first view in the whole window that shows this text, then settles.
        BaseActivityTest.find(activity.getWindow().getDecorView(), text).performClick();
        settle();
    }

    /** The user centre of the seed's demo user, opened from the home list. */
    /** The login code that the stand-in sent to the test phone. */
    static String sentCode() {
        return StubServer.state().optJSONObject("phoneCodes").optString("13800138000");
    }

    /**
     * Stores demo's login string and sets the flag before opening. It asserts that the screen is
     * the user centre, code 260.
     */
    static BaseActivity userCentre() {
        MainTest.login().edit().putString("loginstr", "demo-login").commit();
        MyApplication.isLoggedIn = true;
        BaseActivity activity = myAccount();
        assertEquals(260, activity.item.actionId);
        return activity;
    }

    static String badge(BaseActivity activity, int id) {
        TextView badge = (TextView) activity.findViewById(id);
        // Gives "-" for a hidden badge, so a row of badges reads as one string such as "2 1 - 1
        // -".
        return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : "-";
    }

    @Test
    public void sendCodeChecksThePhoneThenCountsDown() throws Exception {
        BaseActivity login = myAccount();
        assertEquals(200001, login.item.actionId);
        tap(login, "Send code");
        // An empty phone number is refused with a toast.
        assertEquals("Please enter your phone number.", ShadowToast.getTextOfLatestToast());
        type(login, R.id.phoneInput, "1380013");
        tap(login, "Send code");
        // Seven digits fail the length check.
        assertEquals("A phone number has 11 digits.", ShadowToast.getTextOfLatestToast());
        type(login, R.id.phoneInput, "13800138000");
        login.findViewById(R.id.sendCodeButton).performClick();
        settle();
        TextView button = (TextView) login.findViewById(R.id.sendCodeButton);
        assertFalse(button.isEnabled());
        // After a valid number, the button is disabled and reads "Resend in N s", and the server
        // holds a six-digit code for that phone.
        assertTrue(button.getText().toString(), button.getText().toString().matches("Resend in \\d+ s"));
        assertTrue(sentCode().matches("\\d{6}"));
        // Launching a product page (code 285, item 1) while the countdown runs must still start an
        // activity at once.
        ActionItem product = new ActionItem();
        product.actionId = 285;
        product.actionParam = "ItemID=1";
        ActionLauncher.launch(login, product, null);
        settle();
        assertNotNull("not queued behind the countdown", shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void phoneLoginLogsInAndTheAccountOpensTheUserCentre() throws Exception {
        BaseActivity login = myAccount();
        type(login, R.id.phoneInput, "13800138000");
        tap(login, "Send code");
        // The code the server sent logs the user in, finishes the view, sets the flag and maps the
        // new login string to demo.
        type(login, R.id.codeInput, sentCode());
        tap(login, "Log in");
        assertEquals("Logged in", ShadowToast.getTextOfLatestToast());
        assertTrue(login.isFinishing());
        assertTrue(MyApplication.isLoggedIn);
        assertEquals("demo", StubServer.state().optJSONObject("sessions").optString(ApiHelper.loginString));
        // A new home's account row must now start the user centre, code 260.
        main home = MainTest.start();
        ListView list = (ListView) home.findViewById(R.id.list);
        list.getAdapter().getView(1, null, list).performClick();
        assertEquals(260, ((ActionItem) shadowOf(home).getNextStartedActivity().getSerializableExtra("ActionItem")).actionId);
    }

    @Test
    public void wrongCodeOrBadPhoneShowsTheServerMessage() throws Exception {
        BaseActivity login = myAccount();
        type(login, R.id.phoneInput, "1380013800x");
        tap(login, "Send code");
        // A number that contains a letter gets the server's message in a dialog, not a toast.
        assertEquals("Invalid phone number", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        type(login, R.id.phoneInput, "13800138000");
        login.findViewById(R.id.sendCodeButton).performClick();
        settle();
        // A wrong code is refused with a toast, and the user stays logged out.
        type(login, R.id.codeInput, "111111");
        tap(login, "Log in");
        assertEquals("Wrong code", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertFalse(MyApplication.isLoggedIn);
    }

    @Test
    public void userCentreShowsTheUserOrderBadgesAndOpensOrders() throws Exception {
        BaseActivity page = userCentre();
        assertEquals(View.VISIBLE, page.findViewById(R.id.userInfoView).getVisibility());
        assertEquals("Demo shopper", ((TextView) page.findViewById(R.id.userName)).getText().toString());
        assertNotNull(((ImageView) page.findViewById(R.id.avatarImage)).getDrawable());
        assertEquals(View.GONE, page.findViewById(R.id.loadingView).getVisibility());
        // The seeded orders give 2 to pay, 1 to ship, none to receive, 1 to review and no refunds.
        assertEquals("2 1 - 1 -", badge(page, R.id.waitPayBadge) + " " + badge(page, R.id.waitShipBadge) + " "
                + badge(page, R.id.waitReceiveBadge) + " " + badge(page, R.id.waitCommentBadge) + " "
                + badge(page, R.id.refundBadge));
        // "To review" starts action 200010 for a result, while "Go shopping" starts action 281
        // without one.
        tap(page, "To review");
        assertEquals(200010, ((ActionItem) shadowOf(page).getNextStartedActivityForResult().intent
                .getSerializableExtra("ActionItem")).actionId);
        tap(page, "Go shopping");
        assertEquals(281, ((ActionItem) shadowOf(page).getNextStartedActivity().getSerializableExtra("ActionItem")).actionId);
    }

    @Test
    public void pullingTheUserCentreDownReloadsIt() throws Exception {
        BaseActivity page = userCentre();
        View content = page.findViewById(R.id.contentLayout);
        int rest = ((LinearLayout.LayoutParams) content.getLayoutParams()).topMargin;
        ((JSONObject) StubServer.state().optJSONArray("orders").get(4)).put("State", "refund");
        View view = (View) content.getParent();
        long now = SystemClock.uptimeMillis();
        // A press, then moves to 200 and 300 pixels down, must show the loading view and push the
        // content's top margin above its resting value.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, 200, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, 300, 0));
        assertEquals(View.VISIBLE, page.findViewById(R.id.loadingView).getVisibility());
        assertTrue(((LinearLayout.LayoutParams) content.getLayoutParams()).topMargin > rest);
        // Releasing must bring the margin back to rest, hide the loading view and show a refund
        // badge of 1.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 300, 0));
        settle();
        assertEquals(rest, ((LinearLayout.LayoutParams) content.getLayoutParams()).topMargin);
        assertEquals(View.GONE, page.findViewById(R.id.loadingView).getVisibility());
        assertEquals("1", badge(page, R.id.refundBadge));
    }

    @Test
    public void settingsRowOfTheUserCentreLogsOutAndClosesIt() throws Exception {
        BaseActivity page = userCentre();
        // "Settings" starts the options screen, and its "Log out" row needs a confirmation.
        tap(page, "Settings");
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(OptionListActivity.class.getName(), intent.getComponent().getClassName());
        OptionListActivity options = OptionsTest.open(intent);
        OptionsTest.row(options, "Log out").performClick();
        OptionsTest.confirm();
        assertFalse(MyApplication.isLoggedIn);
        assertFalse(StubServer.state().optJSONObject("sessions").has("demo-login"));
        // Passing the options screen's result back to the centre must make the centre finish.
        shadowOf(page).receiveResult(intent, shadowOf(options).getResultCode(), shadowOf(options).getResultIntent());
        assertTrue(page.isFinishing());
    }
}
