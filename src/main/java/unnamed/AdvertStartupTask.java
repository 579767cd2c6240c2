/*
 * Runs the advert start-up sequence on a background thread and hands UI work to the activity's
 * handler. It decides whether the advert is due, then waits on the load latch until the image
 * outcome is settled. If the advert was shown, it schedules the hide and records the show time. It
 * then waits on the dismiss latch before posting OpenUrlTask.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import iskuld.com.client993540.PhoneGap;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class AdvertStartupTask implements Runnable {
	final PhoneGap activity;
	
	public AdvertStartupTask(PhoneGap activity) {
		this.activity = activity;
	}
	
	public final void run() {
		final SimpleDateFormat format = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss");
		Date now = new Date();
		final SharedPreferences prefs = activity.getSharedPreferences("login", Context.MODE_PRIVATE);
		PhoneGap.setPrefs(activity, new PrefsStore(prefs));
			
		try {
			if (activity.advert != null) {
				Date lastPopupDate = format.parse(PhoneGap.getPrefs(activity).getString("LastAdvPopupDate", "1900-01-01 00:00:00"));
				// Example: with a 30 minute interval and a last popup at 10:00:00, the advert
				// shows again only after 10:30:00; with no stored date the 1900 default makes it
				// due at once.
				lastPopupDate.setTime(lastPopupDate.getTime() + activity.advert.intervalMinutes * 1000 * 60);
				if (lastPopupDate.before(now)) {
					activity.handler.post(new AdvertShowTask(this));
				} else {
					PhoneGap.loadLatch().countDown();
				}
			} else {
				PhoneGap.loadLatch().countDown();
			}
			
			PhoneGap.loadLatch().await();
			
			if (PhoneGap.isAdvertShown(activity)) {
				activity.handler.post(new AdvertHideDelayTask(this));
				PhoneGap.getPrefs(activity).putString("LastAdvPopupDate", format.format(now));
			} else {
				// No advert was shown, so nothing will dismiss it, and the latch is released here.
				PhoneGap.dismissLatch().countDown();
			}
			
			activity.handler.post(new AdvertWaitTask(this));
			
			PhoneGap.dismissLatch().await();
			
			activity.handler.post(new OpenUrlTask(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
