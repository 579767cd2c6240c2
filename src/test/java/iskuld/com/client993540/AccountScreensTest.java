/*
 * Robolectric tests of the password login, registration, user name and password changes, the
 * account menu and log-out, the log-in prompt of a refused home, the order links of the login view
 * and the personal centre. Each test starts as demo, drives the screens by typing into fields and
 * clicking views, and then checks toasts, dialogs, started activities, the server's state and the
 * stored login. Several tests also keep the list from recordUrls, to check that no password
 * appears in it.
 */
package iskuld.com.client993540;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import unnamed.ApiHelper;

/** The password account screens, the log-in prompt of a refused home and the personal centre. */
public class AccountScreensTest extends AppTest {

    /**
     * Runs before each test. It stores demo's login string and user name, and it sets ApiHelper's
     * login string to match. Tests that need a logged-out start clear the preferences themselves.
     */
    @Before
    public void loggedInAsDemo() {
        MainTest.login().edit().putString("loginstr", "demo-login").putString("username", "demo").commit();
        ApiHelper.loginString = "demo-login";
    }

    /**
     * Points the intent at the screen's class, builds the activity and runs setup on it. Tests
     * pass an intent that another screen started, to open the screen that was asked for.
     */
    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    static void type(Activity activity, int field, String text) {
        ((EditText) activity.findViewById(field)).setText(text);
    }

    /**
     * Calls settle after the click, so callers can check results right after tap.
     */
    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    /**
     * Scans the users array of the server state for a matching UserName. It returns null when no
     * user matches, and tests use that to check that a renamed account is gone.
     */
    static JSONObject user(String name) {
        for (int i = 0; i < StubServer.state().optJSONArray("users").length(); i++) {
            JSONObject user = StubServer.state().optJSONArray("users").optJSONObject(i);
            if (user.optString("UserName").equals(name)) {
                return user;
            }
        }
        return null;
    }

    /**
     * Fails with an exception when the screen started nothing, because getComponent is called on
     * the result.
     */
    static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Clicks a button of the newest alert dialog, chosen by a constant such as
     * DialogInterface.BUTTON_POSITIVE, and then settles.
     */
    static void button(int which) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        settle();
    }

    @Test
    public void passwordLoginStoresTheLoginStringOrShowsTheServerMessage() {
        // With no password the button shows no toast. A wrong password shows the server's message
        // and keeps the screen open. The right password finishes the screen with RESULT_OK and
        // stores the new login string, which the server's sessions map to demo.
        LoginActivity login = open(LoginActivity.class, new Intent());
        List<String> urls = recordUrls();
        assertEquals("Password login", login.getTitle().toString());
        type(login, R.id.login_username, "demo");
        tap(login, R.id.login_button);
        assertNull(ShadowToast.getLatestToast());
        type(login, R.id.login_password, "wrong");
        tap(login, R.id.login_button);
        assertEquals("Wrong user name or password", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        type(login, R.id.login_password, "123456");
        tap(login, R.id.login_button);
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals(ApiHelper.loginString, MainTest.login().getString("loginstr", ""));
        assertEquals("demo", StubServer.state().optJSONObject("sessions").optString(ApiHelper.loginString));
        // The password must not appear in any recorded URL.
        assertFalse(urls.toString(), urls.toString().contains("123456"));
    }

    @Test
    public void registrationAddsTheUserAndLogsInButATakenNameFails() {
        // Registering the taken name demo fails with the server's message, and the screen stays
        // open.
        RegActivity reg = open(RegActivity.class, new Intent());
        List<String> urls = recordUrls();
        type(reg, R.id.reg_userid, "demo");
        type(reg, R.id.reg_password, "secret");
        tap(reg, R.id.reg_submit);
        assertEquals("The user name demo is taken", ShadowToast.getTextOfLatestToast());
        assertFalse(reg.isFinishing());
        // The password field is not typed again, so the second submit still sends "secret".
        type(reg, R.id.reg_userid, "newbie");
        type(reg, R.id.reg_phone, "13900139000");
        tap(reg, R.id.reg_submit);
        assertTrue(reg.isFinishing());
        assertEquals("secret", user("newbie").optString("Password"));
        assertEquals("13900139000", user("newbie").optString("Phone"));
        // The new session belongs to newbie, and the stored user name follows it.
        assertEquals("newbie", StubServer.state().optJSONObject("sessions").optString(ApiHelper.loginString));
        assertEquals("newbie", MainTest.login().getString("username", ""));
        assertFalse(urls.toString(), urls.toString().contains("secret"));
    }

    @Test
    public void userNameChangeNeedsThePasswordAndIsKept() {
        // A wrong password refuses the change. The right one renames demo to shopper on the server
        // and updates the stored name.
        ChangeUsernameActivity screen = open(ChangeUsernameActivity.class, new Intent());
        List<String> urls = recordUrls();
        type(screen, R.id.txtPsw, "654321");
        type(screen, R.id.txtUserName, "shopper");
        tap(screen, R.id.btnSubmit);
        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        type(screen, R.id.txtPsw, "123456");
        tap(screen, R.id.btnSubmit);
        assertEquals("Your user name is now shopper", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        assertNull(user("demo"));
        // The session key demo-login from the setup now maps to the new name, so the login string
        // survives the rename.
        assertEquals("shopper", StubServer.state().optJSONObject("sessions").optString("demo-login"));
        assertEquals("shopper", MainTest.login().getString("username", ""));
        assertFalse(urls.toString(), urls.toString().contains("123456"));
    }

    @Test
    public void passwordChangeNeedsTheOldPasswordAndIsKept() {
        ChangePasswordActivity screen = open(ChangePasswordActivity.class, new Intent());
        List<String> urls = recordUrls();
        type(screen, R.id.txtOldPsw, "000000");
        type(screen, R.id.txtNewPsw, "abcdef");
        tap(screen, R.id.btnSubmit);
        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
        // The failed attempt must leave the old password unchanged on the server.
        assertEquals("123456", user("demo").optString("Password"));
        type(screen, R.id.txtOldPsw, "123456");
        tap(screen, R.id.btnSubmit);
        assertEquals("Your password is changed", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        assertEquals("abcdef", user("demo").optString("Password"));
        // Neither the old nor the new password may appear in a URL.
        assertFalse(urls.toString(), urls.toString().contains("123456") || urls.toString().contains("abcdef"));
    }

    @Test
    public void manageAccountFromTheOptionsOpensItsFourScreens() {
        // The options row needs a confirmation, and then it starts the account screen. The test
        // builds that screen from the started intent.
        OptionListActivity options = OptionsTest.open(new Intent());
        OptionsTest.row(options, "Manage account").performClick();
        OptionsTest.confirm();
        ManageAccountActivity manage = open(ManageAccountActivity.class, shadowOf(options).getNextStartedActivity());
        ListView list = manage.accountList;
        // Row 1 is the password change, matching the second class in the array below.
        assertEquals("Change password", list.getAdapter().getItem(1));
        Class<?>[] screens = {ChangeUsernameActivity.class, ChangePasswordActivity.class, LoginActivity.class,
                UserInfoActivity.class};
        // Clicking row i must start the i-th screen, each with isExtends set to true.
        for (int i = 0; i < screens.length; i++) {
            list.performItemClick(null, i, i);
            Intent intent = shadowOf(manage).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            assertTrue(intent.getBooleanExtra("isExtends", false));
        }
    }

    @Test
    public void storedAccountLogsOutAfterConfirmation() {
        // Sets a token and a flag, so the test can check that log-out clears them.
        MainTest.login().edit().putString("TSID", "token").putBoolean("haveSend", true).commit();
        UserInfoActivity screen = open(UserInfoActivity.class, new Intent());
        assertEquals("User name：demo", ((TextView) screen.findViewById(R.id.userinfo1)).getText().toString());
        tap(screen, R.id.loginButton);
        assertEquals("Log out of this account?",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The negative button cancels, and the screen stays open.
        button(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(screen.isFinishing());
        tap(screen, R.id.loginButton);
        button(DialogInterface.BUTTON_POSITIVE);
        assertTrue(screen.isFinishing());
        // Confirming empties the global login string and the stored loginstr and TSID, and it sets
        // haveSend to false. The "?" and true defaults make a removed key fail these asserts.
        assertEquals("", ApiHelper.loginString);
        assertEquals("", MainTest.login().getString("loginstr", "?"));
        assertEquals("", MainTest.login().getString("TSID", "?"));
        assertFalse(MainTest.login().getBoolean("haveSend", true));
    }

    @Test
    public void storedAccountLoggedOutOffersLoginAndRegistration() {
        // With cleared preferences, the button offers log in or register. In its dialog, the
        // positive button starts LoginActivity and finishes the screen, and the neutral button
        // starts RegActivity.
        MainTest.login().edit().clear().commit();
        UserInfoActivity screen = open(UserInfoActivity.class, new Intent());
        assertEquals("Log in or register", ((TextView) screen.findViewById(R.id.loginButton)).getText().toString());
        tap(screen, R.id.loginButton);
        button(DialogInterface.BUTTON_POSITIVE);
        assertEquals(LoginActivity.class.getName(), started(screen));
        assertTrue(screen.isFinishing());
        // A fresh screen is opened because the first one is already finishing.
        screen = open(UserInfoActivity.class, new Intent());
        tap(screen, R.id.loginButton);
        button(DialogInterface.BUTTON_NEUTRAL);
        assertEquals(RegActivity.class.getName(), started(screen));
    }

    /** The dialog that tells of the refused home load. */
    static AlertDialog refusal() {
        // Only a dialog that is still showing and carries the refusal message counts, so earlier
        // dismissed dialogs with the same text are skipped. The test fails when none is found.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && dialog.isShowing() && "Please log in or register first"
                    .equals(String.valueOf(shadowOf((AlertDialog) dialog).getMessage()))) {
                return (AlertDialog) dialog;
            }
        }
        throw new AssertionError("no refusal dialog");
    }

    @Test
    public void refusedHomeOffersLoginOrRegistrationForResultAndLoadsAgain() throws Exception {
        // With LoginRequired on and no stored login, the home load is refused. The negative button
        // starts registration for a result.
        MainTest.login().edit().clear().commit();
        StubServer.state().optJSONObject("config").put("LoginRequired", true);
        main home = MainTest.start();
        refusal().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        assertEquals(RegActivity.class.getName(), shadowOf(home).getNextStartedActivityForResult().intent
                .getComponent().getClassName());
        // Clears the login again and starts a new home, so a second refusal dialog is shown.
        MainTest.login().edit().clear().commit();
        home = MainTest.start();
        refusal().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        settle();
        org.robolectric.shadows.ShadowActivity.IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
        // The neutral button asks for login with request code 1.
        assertEquals(1, request.requestCode);
        LoginActivity login = open(LoginActivity.class, request.intent);
        type(login, R.id.login_username, "demo");
        type(login, R.id.login_password, "123456");
        tap(login, R.id.login_button);
        // Hands the login screen's result code back to the home as the answer to that request. The
        // asserts then expect the list to be visible with MainTest.homeRows() + 1 rows.
        shadowOf(home).receiveResult(request.intent, shadowOf(login).getResultCode(), null);
        settle();
        assertEquals(View.VISIBLE, home.findViewById(R.id.list).getVisibility());
        assertEquals(MainTest.homeRows() + 1, ((ListView) home.findViewById(R.id.list)).getAdapter().getCount());
    }

    @Test
    public void orderButtonsOfTheLoginViewOpenTheirLinkOrTellThereIsNone() {
        MainTest.login().edit().clear().commit();
        BaseActivity login = AccountsTest.myAccount();
        // "Completed orders" opens PhoneGap with the done-orders page.
        AccountsTest.tap(login, "Completed orders");
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(PhoneGap.class.getName(), intent.getComponent().getClassName());
        assertEquals(BASE + "/weshop/order/orders.html?State=done", intent.getStringExtra("url"));
        // With an empty pending-orders link, "Pending orders" shows a toast instead of starting
        // anything.
        MyApplication.pendingOrdersLink = "";
        AccountsTest.tap(login, "Pending orders");
        assertEquals("There is no order page yet.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void personalCentreOpensWithItsMessageCountOrShowsTheError() throws Exception {
        main home = MainTest.start();
        ListView list = (ListView) home.findViewById(R.id.list);
        // The home row opens a BaseActivity. The test builds it from the started intent and
        // settles again, so its reply is shown.
        list.getAdapter().getView(MainTest.homeRow("Personal centre"), null, list).performClick();
        settle();
        BaseActivity centre = Robolectric.buildActivity(BaseActivity.class, shadowOf(home).getNextStartedActivity())
                .setup().get();
        settle();
        View page = centre.getWindow().getDecorView();
        assertTrue(BaseActivityTest.find(page, "Demo shopper") != null);
        assertTrue(BaseActivityTest.find(page, "Unread messages: 2") != null);
        assertEquals(View.VISIBLE, centre.findViewById(R.id.centreNotice).getVisibility());
        // The notice must be gone once 5000 ms of clock time have been advanced.
        advance(5000);
        assertEquals(View.GONE, centre.findViewById(R.id.centreNotice).getVisibility());
        // Adds a third message for demo on the server. The asserts expect the new count after the
        // hint tap below.
        StubServer.state().optJSONArray("messages").put(new JSONObject().put("UserName", "demo").put("Text", "New"));
        tap(centre, R.id.centreHint);
        assertTrue(BaseActivityTest.find(page, "Unread messages: 3") != null);
        // Removing the session means the server no longer knows demo-login. Opening the row again
        // must then show the log-in dialog.
        StubServer.state().optJSONObject("sessions").remove("demo-login");
        list.getAdapter().getView(MainTest.homeRow("Personal centre"), null, list).performClick();
        settle();
        assertEquals("Please log in to see your personal centre",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void personalCentreShowsInsideTheScreenThatCode262Opens() throws Exception {
        main home = MainTest.start();
        ListView list = (ListView) home.findViewById(R.id.list);
        // The centre's unread count must be found inside this screen's bodyView, and the screen
        // must start no further activity.
        list.getAdapter().getView(MainTest.homeRow("Personal centre inside"), null, list).performClick();
        settle();
        BaseActivity screen = Robolectric.buildActivity(BaseActivity.class, shadowOf(home).getNextStartedActivity())
                .setup().get();
        settle();
        assertTrue(BaseActivityTest.find(screen.findViewById(R.id.bodyView), "Unread messages: 2") != null);
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
