package iskuld.com.client993540;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import unnamed.NewContentChecker;

/** Runs one new-content check when the alarm of CheckNewService goes off, and sets the next alarm. */
public class CheckAlarmReceiver extends BroadcastReceiver {
    /** Notification channel of the new-content notification (API 26+). */
    public static final String CHANNEL = "newcontent";
    public static int newContentCount;
    public NotificationManager notificationManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        new NewContentChecker(this, context).start();
        CheckNewService.schedule(context);
    }
}
