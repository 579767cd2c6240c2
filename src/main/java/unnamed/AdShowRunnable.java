package unnamed;

import android.view.View;

import iskuld.com.client993540.HtmlModeActivity;

final class AdShowRunnable implements Runnable {
	private AdPopupRunnable adRunnable;

	AdShowRunnable(AdPopupRunnable adRunnable) {
		this.adRunnable = adRunnable;
	}

	@Override
	public final void run() {
		HtmlModeActivity.getAdPopupView(this.adRunnable.activity).setBackgroundColor(
				this.adRunnable.activity.adConfig.backgroundColor);
		HtmlModeActivity.getAdPopupView(this.adRunnable.activity)
				.setVisibility(View.VISIBLE);

		// Shows the popup on the UI thread and hides it again after delayMs. A touch can
		// cancel that callback early.
		this.adRunnable.activity.handler.postDelayed(
				HtmlModeActivity.getHideAdRunnable(this.adRunnable.activity),
				this.adRunnable.activity.adConfig.delayMs);
	}
}
