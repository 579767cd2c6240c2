/*
 * Covers the main activity's start-up against StubServer: the home list built from the server
 * configuration, badge and web modes, error and refusal dialogs, first-run registration, the icon
 * overlay, notices, the service start task and location updates. Each test starts main through
 * start, which sets the activity up and then settles. Results are read back from the shared
 * "login" SharedPreferences, the latest dialog from ShadowAlertDialog, or the intents recorded on
 * the activity's shadow. Many tests edit StubServer.state() before start so the next load sees
 * changed JSON, or stop and restart the server on PORT to force failures. Static fields on
 * MyApplication and ApiHelper are set or read directly.
 */
package iskuld.com.client993540;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.location.Location;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;
import unnamed.ActionGroupOptions;
import unnamed.ActionItem;
import unnamed.ApiHelper;
import unnamed.LocationUpdateListener;
import unnamed.ServiceStartTask;

public class MainTest extends AppTest {

    static main start() {
        main activity = Robolectric.buildActivity(main.class).setup().get();
        settle();
        return activity;
    }

    static SharedPreferences login() {
        // The "login" preferences file holds the values these tests check: loginstr, username,
        // password, notice ids, haveSend and TSID.
        return RuntimeEnvironment.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE);
    }

    static ActionItem startedItem(android.app.Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Checks that the target is BaseActivity before reading the ActionItem extra, so a launch
        // of another activity fails here rather than with a null item.
        assertEquals(BaseActivity.class.getName(), intent.getComponent().getClassName());
        return (ActionItem) intent.getSerializableExtra("ActionItem");
    }

    /** The home rows that the stand-in's configuration gives. */
    static int homeRows() {
        // Counts the ActionItems in the server configuration; in the default mode the home list
        // adds an Options row after them.
        return StubServer.state().optJSONObject("config").optJSONArray("ActionItems").length();
    }

    /** The position of the home row with that text. */
    static int homeRow(String text) {
        org.json.JSONArray rows = StubServer.state().optJSONObject("config").optJSONArray("ActionItems");
        int position = 0;
        // Linear search on the Text field, returning the index of the first row that matches.
        while (!rows.optJSONObject(position).optString("Text").equals(text)) {
            position++;
        }
        return position;
    }

    static String text(View row) {
        return ((TextView) row.findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void startShowsHomeListWithIconsAndOptionsRow() {
        main activity = start();
        ListView list = (ListView) activity.findViewById(R.id.list);
        assertEquals(View.VISIBLE, list.getVisibility());
        // One row beyond the configured items: the Options row at index homeRows().
        assertEquals(homeRows() + 1, list.getAdapter().getCount());
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("Messages", text(first));
        // The icon drawable is checked only after a further settle().
        settle();
        assertNotNull(((ImageView) first.findViewById(R.id.icon)).getDrawable());
        assertEquals("Options", text(list.getAdapter().getView(homeRows(), null, list)));
        assertEquals(View.GONE, activity.findViewById(R.id.mainview).getVisibility());
    }

    @Test
    public void badgeModeShowsEveryItemAndUnreadCount() throws Exception {
        // Mode 26 together with a stored login string turns on badge mode: there is no Options
        // row, row 0 shows the unread count 2, and row 1 hides its subtitle.
        StubServer.state().optJSONObject("config").put("Mode", 26);
        login().edit().putString("loginstr", "demo-login").commit();
        main activity = start();
        ListView list = (ListView) activity.findViewById(R.id.list);
        assertEquals(homeRows(), list.getAdapter().getCount());
        TextView badge = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.subtitle);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("2", badge.getText().toString());
        assertEquals(View.GONE, list.getAdapter().getView(1, null, list).findViewById(R.id.subtitle).getVisibility());
    }

    @Test
    public void tapsLaunchItemsGroupsAndAskLoginForAccount() {
        main activity = start();
        ListView list = (ListView) activity.findViewById(R.id.list);
        // Rows 2, 5 and 6 give action 281, the about page opened in PhoneGap through the url
        // extra, and an HtmlModeActivity.
        list.getAdapter().getView(2, null, list).performClick();
        Intent shop = shadowOf(activity).getNextStartedActivity();
        assertEquals(281, ((ActionItem) shop.getSerializableExtra("ActionItem")).actionId);
        // The started intent is passed to CartPayOrdersTest.open, and its body is read as a
        // WeShopAroundDetailView to check the shop name.
        assertEquals("Tea House", iskuld.com.client993540.view.WeShopAroundDetailView.getNameView(
                (iskuld.com.client993540.view.WeShopAroundDetailView) CartPayOrdersTest.body(CartPayOrdersTest.open(shop))).getText().toString());
        list.getAdapter().getView(5, null, list).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhoneGap.class.getName(), page.getComponent().getClassName());
        assertEquals(BASE + "/weshop/home/about.html", page.getStringExtra("url"));
        list.getAdapter().getView(6, null, list).performClick();
        assertEquals(HtmlModeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        ListView groups = (ListView) activity.findViewById(R.id.bottomTabbar);
        // Bottom tab 0 launches action 281 with an ActionGroupOptions extra for group 101; tab 1
        // launches 200010 with no InnerItem.
        groups.performItemClick(null, 0, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(281, ((ActionItem) intent.getSerializableExtra("ActionItem")).actionId);
        assertEquals(101, ((ActionGroupOptions) intent.getSerializableExtra("InnerItem")).group.id);
        groups.performItemClick(null, 1, 1);
        intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(200010, ((ActionItem) intent.getSerializableExtra("ActionItem")).actionId);
        assertFalse(intent.hasExtra("InnerItem"));

        // Logged out, the account row starts an activity for result with request code 60234;
        // logged in, it launches action 260 with HideAccount set to "0".
        MyApplication.isLoggedIn = false;
        list.getAdapter().getView(1, null, list).performClick();
        assertEquals(60234, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        MyApplication.isLoggedIn = true;
        list.getAdapter().getView(1, null, list).performClick();
        Intent account = shadowOf(activity).getNextStartedActivity();
        assertEquals(260, ((ActionItem) account.getSerializableExtra("ActionItem")).actionId);
        assertEquals("0", account.getStringExtra("HideAccount"));
        // Resets the static flag so later tests start logged out.
        MyApplication.isLoggedIn = false;
    }

    @Test
    public void webModeRoutesAppLinksAndShowsThePage() throws Exception {
        StubServer.state().optJSONObject("config").put("HomeUrl", BASE + "/weshop/home/index.html");
        main activity = start();
        WebView web = (WebView) activity.findViewById(R.id.webview);
        assertEquals(BASE + "/weshop/home/index.html", shadowOf(web).getLastLoadedUrl());
        WebViewClient client = shadowOf(web).getWebViewClient();
        // action:2 gives action 281, the same action as home row 2, and the link is handled rather
        // than loaded.
        assertTrue(client.shouldOverrideUrlLoading(web, "action:2"));
        assertEquals(281, startedItem(activity).actionId);
        // actiongroup:101 names a configured group and carries InnerItem; actiongroup:999 launches
        // an ActionItem whose action id is 999.
        assertTrue(client.shouldOverrideUrlLoading(web, "actiongroup:101"));
        assertNotNull(shadowOf(activity).getNextStartedActivity().getSerializableExtra("InnerItem"));
        assertTrue(client.shouldOverrideUrlLoading(web, "actiongroup:999"));
        assertEquals(999, startedItem(activity).actionId);
        // A plain http URL is not overridden, so the web view loads it itself.
        assertFalse(client.shouldOverrideUrlLoading(web, BASE + "/weshop/home/about.html"));
        // Once the page finishes, the web view is visible and mainview stays hidden.
        client.onPageFinished(web, BASE + "/weshop/home/index.html");
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.mainview).getVisibility());
    }

    @Test
    public void failedLoadShowsErrorDialogWithRetryAndClose() {
        // With the server down, start shows a Notice dialog; restarting the server and pressing
        // the positive button retries the load and shows the list.
        StubServer.stop();
        main activity = start();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Notice", shadowOf(dialog).getTitle().toString());
        StubServer.start(PORT);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.list).getVisibility());

        StubServer.stop();
        main second = start();
        // On a second failed start, the negative button finishes the activity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        assertTrue(second.isFinishing());
    }

    @Test
    public void refusedLoadShowsTheServersReasonWithReload() throws Exception {
        // Without config the server refuses the load, and its reason becomes the dialog message;
        // config is put back before the positive button so the reload succeeds.
        JSONObject config = (JSONObject) StubServer.state().remove("config");
        main activity = start();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("The home page is not set up", shadowOf(dialog).getMessage().toString());
        StubServer.state().put("config", config);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.list).getVisibility());
    }

    @Test
    public void firstStartRegistersAndShowsTheAccount() throws Exception {
        start();
        // The stored loginstr is the key into the server's sessions, whose value must equal the
        // stored username; the same string is also in ApiHelper.loginString.
        String loginStr = login().getString("loginstr", "");
        JSONObject sessions = StubServer.state().optJSONObject("sessions");
        String name = sessions.optString(loginStr);
        assertEquals(name, login().getString("username", ""));
        assertFalse(name.isEmpty());
        assertEquals(loginStr, ApiHelper.loginString);
        String password = login().getString("password", "");
        boolean shown = false;
        // All shown dialogs are searched, since any one of them may carry the credentials; the
        // test passes if one message contains both name and password.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            String message = String.valueOf(shadowOf((AlertDialog) dialog).getMessage());
            shown |= message.contains(name) && message.contains(password);
        }
        assertTrue(shown);
    }

    /** A finger's tap on the screen at x, y. */
    static void tap(android.app.Activity activity, float x, float y) {
        // DOWN and UP share one down time and are 50 ms apart, so they form one short tap; idling
        // the main looper then runs the resulting handlers.
        long now = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void iconOverlayHidesOnATouchBesideTheIconLaunchesItsItemOnATapOfItAndFadesOut() {
        main activity = start();
        View overlay = activity.findViewById(R.id.overlay);
        ImageView icon = (ImageView) activity.findViewById(R.id.overlayIcon);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertNotNull(icon.getDrawable());
        int[] at = new int[2];
        overlay.getLocationInWindow(at);
        // A point 2 pixels inside the overlay's top-left corner, beside the icon, hides the
        // overlay without launching anything.
        tap(activity, at[0] + 2, at[1] + 2);
        assertEquals(View.GONE, overlay.getVisibility());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Made visible again by hand so the icon tap can be tested on the same activity.
        overlay.setVisibility(View.VISIBLE);
        icon.getLocationInWindow(at);
        // Tapping the icon's centre launches action 281 and hides the overlay.
        tap(activity, at[0] + icon.getWidth() / 2f, at[1] + icon.getHeight() / 2f);
        assertEquals(281, startedItem(activity).actionId);
        assertEquals(View.GONE, overlay.getVisibility());

        main second = start();
        View secondOverlay = second.findViewById(R.id.overlay);
        // The overlay is still visible after 2500 ms and gone after 5000 ms in all.
        advance(2500);
        assertEquals(View.VISIBLE, secondOverlay.getVisibility());
        advance(2500);
        assertEquals(View.GONE, secondOverlay.getVisibility());
    }

    @Test
    public void noticeConfirmStoresItAndOpensTheDownload() {
        main activity = start();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // This notice carries a download URL: confirming it stores NotifyLastID "1" and a check
        // date, then opens the download URL with ACTION_VIEW.
        assertEquals("Version 2.0 is out. Download it now.", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("1", login().getString("NotifyLastID", ""));
        assertFalse(login().getString("NotifyLastCheckDate", "").isEmpty());
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(BASE + "/download/app.apk", view.getDataString());

        // On the next start the stored notice id means the latest dialog is not showing.
        start();
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void noticeWithoutDownloadIsAcknowledgedOrPutOff() throws Exception {
        // Notice 2 has an empty DownloadUrl, so its buttons read Later and Got it.
        StubServer.state().optJSONArray("notices").put(new JSONObject("{\"ID\":2,\"Message\":\"Shop closed on Monday\",\"DownloadUrl\":\"\"}"));
        main activity = start();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Shop closed on Monday", shadowOf(dialog).getMessage().toString());
        assertEquals("Later", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // Later dismisses the notice without storing an id, so it returns on the next start; Got
        // it stores "2" and starts nothing.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        assertFalse(dialog.isShowing());
        assertEquals("", login().getString("NotifyLastID", ""));

        start();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Got it", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("2", login().getString("NotifyLastID", ""));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void serviceStartBindsPushTokenOnceAndStartsTheService() throws Exception {
        start();
        // Starting main also starts CheckNewService.
        assertEquals(CheckNewService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());

        final Resources app = RuntimeEnvironment.getApplication().getResources();
        // This Resources answers appModel with "socket" and leaves other ids to the app's
        // resources; the ContextWrapper hands it to ServiceStartTask.
        final Resources socketBuild = new Resources(app.getAssets(), app.getDisplayMetrics(), app.getConfiguration()) {
            @Override
            public String getString(int id) {
                return id == R.string.appModel ? "socket" : super.getString(id);
            }
        };
        Context socket = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public Resources getResources() {
                return socketBuild;
            }
        };
        // The first run saves main.pushToken on the newest server user, sets haveSend and starts
        // the push service.
        new ServiceStartTask(socket).run();
        JSONArray users = StubServer.state().optJSONArray("users");
        JSONObject user = users.optJSONObject(users.length() - 1);
        assertEquals(main.pushToken, user.optString("PushToken"));
        assertTrue(login().getBoolean("haveSend", false));
        assertEquals("cn.zhui.push.TuisongService",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        // With the token cleared on the server, a second run leaves it empty, so the token is sent
        // only once.
        user.put("PushToken", "");
        new ServiceStartTask(socket).run();
        assertEquals("", user.optString("PushToken"));

        // With a stored TSID and the server stopped, the run clears haveSend and empties TSID.
        login().edit().putString("TSID", "old").commit();
        StubServer.stop();
        new ServiceStartTask(socket).run();
        assertFalse(login().getBoolean("haveSend", true));
        assertEquals("", login().getString("TSID", "?"));
    }

    @Test
    public void locationFixSetsTheLocationParameter() {
        main activity = start();
        Location location = new Location("gps");
        location.setLatitude(31.5);
        location.setLongitude(121.25);
        // The listener stores the fix as "lat,lng" in ApiHelper.location, and getCommonParams
        // URL-encodes the comma as %2C in its Location parameter.
        new LocationUpdateListener(activity).onLocationChanged(location);
        assertEquals("31.5,121.25", ApiHelper.location);
        assertTrue(ApiHelper.getCommonParams(activity).contains("&Location=31.5%2C121.25"));
    }
}
