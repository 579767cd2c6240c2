/*
 * Handles a tap on the loaded advert image: it launches the first click item, cancels the pending
 * hide, hides the advert container and counts down the dismiss latch.
 */
package unnamed;

import android.view.View;

import iskuld.com.client993540.PhoneGap;

final class AdvertClickListener implements View.OnClickListener {
	private AdvertImageLoadTask task;

	AdvertClickListener(AdvertImageLoadTask task) {
		this.task = task;
	}

	public final void onClick(View view) {
		// An empty click list makes the tap do nothing, and the advert stays up.
		if (task.items.size() > 0) {
			ActionLauncher.launch(task.activity, (ActionItem) task.items.get(0), null);
			task.activity.handler.removeCallbacks(PhoneGap.getHideRunnable(task.activity));
			task.activity.container.setVisibility(View.GONE);
			PhoneGap.dismissLatch().countDown();
		}
	}
}
