/*
 * Activity-result callback for an action view that ignores every result whose code is not
 * RESULT_OK and pairs each OK result with the view's waiting flag.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import iskuld.com.client993540.view.ActionView;

public final class ActivityResultHandler implements ActivityResultCallback {

	public ActivityResultHandler(ActionView a) {
		actionView = a;
	}
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled or other non-OK results fall through without touching any of the view's stored
		// state.
		if (resultCode == Activity.RESULT_OK) {
			// Store the result unless already waiting, in which case it is handled now.
			if (ActionView.isWaiting(actionView)==false) {
				ActionView.setRequestCode(actionView, requestCode);
				ActionView.setResultCode(actionView, resultCode);
				ActionView.setResultData(actionView, data);
				ActionView.setWaiting(actionView, Boolean.valueOf(true));
			} else {
				// Clearing the flag before the call leaves the view ready to store the next
				// result.
				ActionView.setWaiting(actionView, Boolean.valueOf(false));
				actionView.handleActivityResult(requestCode, resultCode, data);
			}
		}
	}
	private ActionView actionView;
}
