/*
 * Posted to the UI handler by AdvertStartupTask before it blocks on the dismiss latch; it calls
 * PhoneGap.showAdvert.
 */
package unnamed;

import iskuld.com.client993540.PhoneGap;

final class AdvertWaitTask implements Runnable {
	private AdvertStartupTask parent;

	AdvertWaitTask(AdvertStartupTask parent) {
		this.parent = parent;
	}

	public final void run() {
		PhoneGap.showAdvert(parent.activity);
	}
}
