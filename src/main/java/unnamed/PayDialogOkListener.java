/*
 * Dismisses the dialog and closes the payment list, returning the action item's uiControl value as
 * the activity result code.
 */
package unnamed;

import android.content.DialogInterface;

import iskuld.com.client993540.PaylistActivity;

public final class PayDialogOkListener implements DialogInterface.OnClickListener {
	private PaylistActivity activity;
	
	public PayDialogOkListener(PaylistActivity activity) {
		this.activity = activity;
	}
	
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		
		activity.setResult(activity.actionItem.uiControl);
		activity.finish();
	}
};
