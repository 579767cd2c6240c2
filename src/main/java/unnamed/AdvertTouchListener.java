/*
 * Closes the advert on any touch of the container: it cancels the pending hide runnable, hides the
 * container and counts down the dismiss latch. Returning true consumes the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import iskuld.com.client993540.PhoneGap;

final class AdvertTouchListener implements View.OnTouchListener {
	private AdvertShowTask parent;
	
	AdvertTouchListener(AdvertShowTask parent) {
		this.parent = parent;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		parent.parent.activity.handler.removeCallbacks(PhoneGap.getHideRunnable(parent.parent.activity));
		parent.parent.activity.container.setVisibility(View.GONE);
		PhoneGap.dismissLatch().countDown();
		return true;
	}
}
