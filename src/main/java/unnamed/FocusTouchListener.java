/*
 * Touch listener that gives the view focus on press or release (ACTION_DOWN 0, ACTION_UP 1) if it
 * does not have focus. It always returns false, so the view still handles the touch itself.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import iskuld.com.client993540.main;

public final class FocusTouchListener implements View.OnTouchListener {
	public FocusTouchListener(main paramHome) {
	}

	public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
		switch (paramMotionEvent.getAction()) {
		default:
			return false;
		case 0:
		case 1:
		}

		if (!paramView.hasFocus())
			paramView.requestFocus();
		return false;
	}
}
