/*
 * Touch handler that dismisses the activity's overlay at once: it cancels the overlay runnable
 * queued on main's shared handler, sets the overlay to GONE and consumes the touch.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import iskuld.com.client993540.main;

public final class DismissTouchListener implements View.OnTouchListener {
	private main activity;

	public DismissTouchListener(main paramHome) {
		this.activity = paramHome;
	}

	public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
		// Cancel the queued runnable first, so it cannot fire later on an overlay that this touch
		// has already hidden.
		main.getHandler().removeCallbacks(
				main.getHideOverlayRunnable(this.activity));
		main.getOverlayView(this.activity).setVisibility(View.GONE);
		return true;
	}
}
