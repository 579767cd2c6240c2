/*
 * Decides on a worker thread whether the ad popup is due, waits on the shared ad latch, and then
 * posts the popup and the web view setup to the UI handler. Every path here that skips the image
 * load counts the latch down directly, so await does not block on those paths.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.ImageView;

import iskuld.com.client993540.HtmlModeActivity;
import iskuld.com.client993540.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class AdPopupRunnable implements Runnable {
	final HtmlModeActivity activity;

	public AdPopupRunnable(HtmlModeActivity activity) {
		this.activity = activity;
	}

	@SuppressLint("SimpleDateFormat")
	@Override
	public final void run() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date = new Date();

		SharedPreferences sp = this.activity.getSharedPreferences("login",
				Context.MODE_PRIVATE);
		HtmlModeActivity.setPreferenceStore(this.activity, new PrefsStore(sp));
		try {
			if (this.activity.adConfig != null) {
				if (this.activity.adConfig.touchClosable)
					HtmlModeActivity.getAdPopupView(this.activity).setOnTouchListener(
							new AdTouchListener(this));

				// The default date makes the first check pass when no popup has been stored yet.
				Date lastAdvDate = sdf.parse(HtmlModeActivity.getPreferenceStore(this.activity)
						.getString("LastAdvPopupDate", "1900-01-01 00:00:00"));
				// Adds the interval in milliseconds, using a long via 1000L. For example, a last
				// popup at 10:00 with a 30-minute interval is next allowed after 10:30.
				lastAdvDate.setTime(lastAdvDate.getTime()
						+ this.activity.adConfig.intervalMinutes * 1000L * 60);

				if (lastAdvDate.before(date)) {
					switch (this.activity.adConfig.type) {
					// Only types 0 and 1 load the ad image, and any other type skips it.
					case 0:
					case 1:
						IconLoadTask l = new IconLoadTask(this.activity,
								this.activity,
								(ImageView) this.activity
										.findViewById(R.id.adImage),
								this.activity.adConfig.clickItems);
						l.execute(this.activity.adConfig.imageUrl);
						break;
					default:
						HtmlModeActivity.getAdLatch().countDown();
					}
				} else
					HtmlModeActivity.getAdLatch().countDown();
			} else
				HtmlModeActivity.getAdLatch().countDown();

			HtmlModeActivity.getAdLatch().await();

			if (HtmlModeActivity.isAdReady(this.activity)) {
				this.activity.handler.post(new AdShowRunnable(this));
				// The timestamp is stored only when the ad is shown, so a skipped ad does not
				// restart the interval.
				HtmlModeActivity.getPreferenceStore(this.activity).putString("LastAdvPopupDate",
						sdf.format(date));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The web view setup is posted on every path, including after an exception.
		this.activity.handler.post(new WebViewSetupRunnable(this));
	}
}
