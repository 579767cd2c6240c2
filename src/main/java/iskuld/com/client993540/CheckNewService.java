package iskuld.com.client993540;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;

import java.util.Calendar;

import unnamed.CheckNewServiceBinder;

/**
 * The background service of the "http" mode: while "bgnotification" is on it keeps an alarm that
 * runs CheckAlarmReceiver every "interval" minutes within the notify hours, from the whole hour
 * "starttime" to the end of the hour "endtime"; the rest of the day is quiet.
 */
public class CheckNewService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return new CheckNewServiceBinder(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!schedule(this)) {
            stopSelf();
            return START_NOT_STICKY;
        }
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        ((AlarmManager) getSystemService(ALARM_SERVICE)).cancel(checkIntent(this));
        super.onDestroy();
    }

    /** Sets the alarm of the next check; false, setting none, when background notification is off. */
    public static boolean schedule(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("iskuld.com.client993540_preferences", Context.MODE_PRIVATE);
        if (!prefs.getBoolean("bgnotification", true)) {
            return false;
        }
        int start = Integer.parseInt(prefs.getString("starttime", "8"));
        int end = Integer.parseInt(prefs.getString("endtime", "22"));
        Calendar next = Calendar.getInstance();
        next.add(Calendar.MINUTE, Integer.parseInt(prefs.getString("interval", "30")));
        int hour = next.get(Calendar.HOUR_OF_DAY);
        if (start <= end ? hour < start || hour > end : hour < start && hour > end) {
            if (hour > start) {
                next.add(Calendar.DAY_OF_MONTH, 1);
            }
            next.set(Calendar.HOUR_OF_DAY, start);
            next.set(Calendar.MINUTE, 0);
            next.set(Calendar.SECOND, 0);
        }
        ((AlarmManager) context.getSystemService(ALARM_SERVICE))
                .set(AlarmManager.RTC_WAKEUP, next.getTimeInMillis(), checkIntent(context));
        return true;
    }

    private static PendingIntent checkIntent(Context context) {
        return PendingIntent.getBroadcast(context, 0, new Intent(context, CheckAlarmReceiver.class),
                PendingIntent.FLAG_IMMUTABLE);
    }
}
