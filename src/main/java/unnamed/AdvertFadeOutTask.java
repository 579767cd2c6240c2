/*
 * Fades the advert container from opaque to transparent over 1000 ms, then posts an
 * AdvertHideRunnable after the same 1000 ms so the hide comes when the fade ends.
 */
package unnamed;

import android.view.animation.AlphaAnimation;

import iskuld.com.client993540.PhoneGap;

public final class AdvertFadeOutTask implements Runnable {
	private PhoneGap activity;

	public AdvertFadeOutTask(PhoneGap activity) {
		this.activity = activity;
	}

	public final void run() {
		AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
		alphaAnimation.setDuration(1000);
		activity.container.startAnimation(alphaAnimation);
		activity.handler.postDelayed(new AdvertHideRunnable(activity), 1000);
	}
}
