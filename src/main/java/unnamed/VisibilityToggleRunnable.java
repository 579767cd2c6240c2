package unnamed;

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
					.setVisibility(8);
			this.activity.findViewById(
					R.id.lodingImage)
					.setVisibility(0);
		} else {
			this.activity.findViewById(
					R.id.mainview)
					.setVisibility(0);
			this.activity.findViewById(
					R.id.lodingImage)
					.setVisibility(8);
		}
	}
}
