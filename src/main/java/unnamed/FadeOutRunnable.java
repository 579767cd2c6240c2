/*
 * Fades the activity's overlay from opaque to transparent over one second, then posts a hide step
 * that runs when the fade ends.
 */
package unnamed;

import android.view.animation.AlphaAnimation;

import iskuld.com.client993540.main;

public final class FadeOutRunnable implements Runnable {
	private main activity;

	public FadeOutRunnable(main paramHome) {
		this.activity = paramHome;
	}

	public final void run() {
		AlphaAnimation localAlphaAnimation = new AlphaAnimation(1.0F, 0.0F);
		localAlphaAnimation.setDuration(1000L);
		main.getOverlayView(this.activity)
				.startAnimation(localAlphaAnimation);
		// The 1000 ms delay matches the animation's duration, so the hide runs just as the fade
		// finishes.
		main.getHandler().postDelayed(new HideOverlayRunnable(this.activity), 1000L);
	}
}
