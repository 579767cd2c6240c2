/*
 * Runs on the UI handler and schedules the activity's hide runnable to run after the advert's
 * delayMs.
 */
package unnamed;

import iskuld.com.client993540.PhoneGap;

final class AdvertHideDelayTask implements Runnable {
	private AdvertStartupTask parent;

	AdvertHideDelayTask(AdvertStartupTask parent) {
		this.parent = parent;
	}

	public final void run() {
		parent.activity.handler.postDelayed(PhoneGap.getHideRunnable(parent.activity), parent.activity.advert.delayMs);
	}
}
