/*
 * Confirms the exit dialog. It sets RESULT_OK on the activity reached through the chain of outer
 * listeners, calls exitAll on the application, then ends the process with System.exit(0).
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import iskuld.com.client993540.MyApplication;

final class ExitDialogListener implements DialogInterface.OnClickListener {

	private ExitClickListener outer;

	ExitDialogListener(ExitClickListener exitClickListener) {
		this.outer = exitClickListener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		this.outer.outer.outer.activity.setResult(Activity.RESULT_OK);
		MyApplication.instance.exitAll();
		System.exit(0);
	}
}
