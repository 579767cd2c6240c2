package iskuld.com.client993540;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import unnamed.ApiHelper;

public class OptionsTest extends AppTest {

    static OptionListActivity open(Intent intent) {
        return Robolectric.buildActivity(OptionListActivity.class, intent).setup().get();
    }

    static View row(OptionListActivity activity, String label) {
        ListView list = activity.listView;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (label.equals(((TextView) row.findViewById(R.id.option_label)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no row " + label);
    }

    static void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    @Test
    public void homeOptionsRowOpensTheOptionsAndEachRowActs() {
        main home = MainTest.start();
        ListView list = (ListView) home.findViewById(R.id.list);
        list.getAdapter().getView(10, null, list).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(OptionListActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("isExtends", false));
        OptionListActivity activity = open(intent);
        assertEquals(6, activity.listView.getAdapter().getCount());

        row(activity, "Local settings").performClick();
        assertEquals(LocalSettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        row(activity, "Share").performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
        row(activity, "About").performClick();
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("Iskuld"));
        row(activity, "Manage account").performClick();
        confirm();
        assertEquals(ManageAccountActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        row(activity, "Exit").performClick();
        assertTrue(activity.isFinishing());
        assertTrue(home.isFinishing());
    }

    @Test
    public void updateCheckShowsNewVersionNoneOrFailure() throws Exception {
        OptionListActivity activity = open(new Intent());
        row(activity, "Check for updates").performClick();
        settle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        String message = shadowOf(dialog).getMessage().toString();
        assertTrue(message, message.contains("Latest version：2.0") && message.contains("Size：3.2MB"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(BASE + "/download/app.apk", shadowOf(activity).getNextStartedActivity().getDataString());

        StubServer.state().optJSONObject("update").put("Version", "1.0");
        row(activity, "Check for updates").performClick();
        settle();
        assertEquals("No update", ShadowToast.getTextOfLatestToast());

        StubServer.stop();
        row(activity, "Check for updates").performClick();
        settle();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("The request failed."));
    }

    @Test
    public void logoutEndsTheSessionOrShowsTheFailure() {
        ApiHelper.loginString = "nobody";
        OptionListActivity failed = open(new Intent().putExtra("fromUserInfo", true));
        row(failed, "Log out").performClick();
        confirm();
        assertEquals("The request failed.", ShadowToast.getTextOfLatestToast());
        assertFalse(failed.isFinishing());
        assertFalse(OptionListActivity.getProgressDialog(failed).isShowing());

        ApiHelper.loginString = "demo-login";
        MyApplication.isLoggedIn = true;
        OptionListActivity activity = open(new Intent().putExtra("fromUserInfo", true));
        row(activity, "Log out").performClick();
        confirm();
        assertFalse(MyApplication.isLoggedIn);
        assertFalse(StubServer.state().optJSONObject("sessions").has("demo-login"));
        assertEquals(10099, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("isFromUserInfo", false));
        assertEquals("You are logged out.", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
