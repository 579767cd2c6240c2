/*
 * Runnable that switches the activity between its main view and the loading image. The value
 * "hide", compared through toString, hides mainview and shows lodingImage. Any other value does
 * the reverse.
 */
package unnamed;

import android.view.View;

import iskuld.com.client993540.R;
import iskuld.com.client993540.main;

public final class VisibilityToggleRunnable implements Runnable {
	private main activity;
	private Object value;

	public VisibilityToggleRunnable(main paramHome, Object paramObject) {
		this.activity = paramHome;
		this.value = paramObject;
	}

	public final void run() {
		if ("hide".equals(this.value.toString())) {
			this.activity.findViewById(
					R.id.mainview)
					.setVisibility(View.GONE);
			this.activity.findViewById(
					R.id.lodingImage)
					.setVisibility(View.VISIBLE);
		} else {
			this.activity.findViewById(
					R.id.mainview)
					.setVisibility(View.VISIBLE);
			this.activity.findViewById(
					R.id.lodingImage)
					.setVisibility(View.GONE);
		}
	}
}
