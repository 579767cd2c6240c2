/*
 * Closes the ad popup on any touch. It first removes the pending hide callback so that it cannot
 * fire later, then hides the view, and returns true to consume the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import iskuld.com.client993540.HtmlModeActivity;

final class AdTouchListener implements View.OnTouchListener {
	private AdPopupRunnable adRunnable;

	AdTouchListener(AdPopupRunnable adRunnable) {
		this.adRunnable = adRunnable;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		this.adRunnable.activity.handler.removeCallbacks(HtmlModeActivity
				.getHideAdRunnable(this.adRunnable.activity));
		HtmlModeActivity.getAdPopupView(this.adRunnable.activity).setVisibility(View.GONE);

		return true;
	}
}
