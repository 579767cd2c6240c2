/*
 * Tests the local settings screen, the background check service, and the alarm that drives each
 * check. Settings live in the default preferences file. change calls a preference's own change
 * listener and then compares the stored value and the shown summary. nextAlarm reads the alarm the
 * service scheduled. The alarm test sends that alarm's PendingIntent by hand to run a check, then
 * follows the notification to the activity it opens.
 */
package iskuld.com.client993540;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.Preference;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.Calendar;

public class SettingsTest extends AppTest {

    static SharedPreferences prefs() {
        // The default preferences file is named after the package with the _preferences suffix,
        // the same file the preference screen writes.
        return RuntimeEnvironment.getApplication().getSharedPreferences("iskuld.com.client993540_preferences", Context.MODE_PRIVATE);
    }

    static ScheduledAlarm nextAlarm() {
        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        // Yields null when no alarm is scheduled, which the service test relies on after destroy.
        return shadowOf(alarms).getNextScheduledAlarm();
    }

    /**
     * Calls the listener directly, as a user's change would, and requires it to accept the value.
     * The stored value must equal value in type as well, so switches are given booleans and lists
     * are given strings.
     */
    static void change(LocalSettingsActivity activity, String key, Object value, String summary) {
        Preference preference = activity.findPreference(key);
        assertTrue(preference.getOnPreferenceChangeListener().onPreferenceChange(preference, value));
        assertEquals(value, prefs().getAll().get(key));
        assertEquals(summary, preference.getSummary().toString());
    }

    @Test
    public void eachSettingIsStoredAndShownAndNotifySwitchesTheService() {
        Application app = RuntimeEnvironment.getApplication();
        LocalSettingsActivity activity = Robolectric.buildActivity(LocalSettingsActivity.class).setup().get();
        // The defaults before any change are a 30-minute interval and an 8:00 start.
        assertEquals("30 minutes", activity.findPreference("interval").getSummary().toString());
        assertEquals("8:00", activity.findPreference("starttime").getSummary().toString());

        // Turning notify off stops CheckNewService and turning it on starts it; changing the
        // interval starts it again.
        change(activity, "bgnotification", false, "Off");
        assertEquals(CheckNewService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        change(activity, "bgnotification", true, "On");
        assertEquals(CheckNewService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // Interval 60 reads as 1 hour; hours are stored as strings and shown as H:00.
        change(activity, "interval", "60", "1 hour");
        assertEquals(CheckNewService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        change(activity, "starttime", "7", "7:00");
        change(activity, "endtime", "23", "23:00");
        change(activity, "vibrate", true, "On");
    }

    @Test
    public void alarmCheckNotifiesOnceAndTheNotificationOpensTheContent() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Widens the notify hours to 0 through 23 before the service starts.
        prefs().edit().putString("starttime", "0").putString("endtime", "23").commit();
        // Starting the service schedules the alarm whose PendingIntent is sent next.
        Robolectric.buildService(CheckNewService.class).create().startCommand(0, 1);
        nextAlarm().operation.send();
        settle();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        ShadowNotificationManager notifications = shadowOf(manager);
        // One check posts one notification and sets the static CheckAlarmReceiver.newContentCount
        // to 2.
        assertEquals(1, notifications.size());
        Notification notification = notifications.getAllNotifications().get(0);
        assertEquals("Iskuld new content has arrived", shadowOf(notification).getContentTitle().toString());
        assertEquals("New arrivals in the shop", shadowOf(notification).getContentText().toString());
        assertEquals(2, CheckAlarmReceiver.newContentCount);

        // Sending the content intent opens AlarmAlert with NewLastID 2, and the alert shows the
        // notification's text.
        notification.contentIntent.send();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(AlarmAlert.class.getName(), open.getComponent().getClassName());
        assertEquals(2, open.getLongExtra("NewLastID", 0));
        AlarmAlert alert = Robolectric.buildActivity(AlarmAlert.class, open).setup().get();
        assertEquals("New arrivals in the shop", ((TextView) shadowOf(alert).getContentView()).getText().toString());

        // The id is saved as lastID, so a second check finds nothing newer: no notification is
        // posted and the count stays at 2.
        assertEquals("2", prefs().getString("lastID", ""));
        manager.cancelAll();
        nextAlarm().operation.send();
        settle();
        assertEquals(0, notifications.size());
        assertEquals(2, CheckAlarmReceiver.newContentCount);
    }

    @Test
    public void serviceWaitsForTheNotifyHoursAndStopsWhenNotifyIsOff() {
        // Puts the notify window three to four hours after now, wrapping past midnight with % 24;
        // at hour 22, for example, the start is 1 and the end is 2.
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        prefs().edit().putString("interval", "10").putString("starttime", String.valueOf((hour + 3) % 24))
                .putString("endtime", String.valueOf((hour + 4) % 24)).commit();
        ServiceController<CheckNewService> service = Robolectric.buildService(CheckNewService.class).create().startCommand(0, 1);
        Calendar at = Calendar.getInstance();
        // Outside the window, the alarm is set for the next start hour, on the hour and in the
        // future.
        at.setTimeInMillis(nextAlarm().triggerAtTime);
        assertEquals((hour + 3) % 24, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, at.get(Calendar.MINUTE));
        assertTrue(at.getTimeInMillis() > System.currentTimeMillis());
        // Destroying the service leaves no alarm scheduled.
        service.destroy();
        assertNull(nextAlarm());

        // With notify off, a fresh start stops the service itself and schedules nothing.
        prefs().edit().putBoolean("bgnotification", false).commit();
        service = Robolectric.buildService(CheckNewService.class).create().startCommand(0, 2);
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        assertNull(nextAlarm());
    }
}
