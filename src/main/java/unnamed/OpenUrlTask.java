/*
 * Last step of the start-up sequence: reads the "url" extra from the launching intent and passes
 * it, possibly null, to PhoneGap.openUrl.
 */
package unnamed;

import iskuld.com.client993540.PhoneGap;

final class OpenUrlTask implements Runnable {
	private AdvertStartupTask parent;

	OpenUrlTask(AdvertStartupTask parent) {
		this.parent = parent;
	}

	public final void run() {
		final String url = parent.activity.getIntent().getStringExtra("url");
		PhoneGap.openUrl(parent.activity, url);
	}
}
