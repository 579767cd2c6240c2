/*
 * Positive button of the update dialog. It records the notice's last id and check date in main's
 * preference helper. If a download URL exists, it then opens that URL with an ACTION_VIEW intent;
 * with an empty URL, only the records are saved.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import iskuld.com.client993540.main;

final class UpdateConfirmListener implements DialogInterface.OnClickListener {
	private UpdateDialogTask task;

	UpdateConfirmListener(UpdateDialogTask updateDialogTask) {
		this.task = updateDialogTask;
	}

	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
		main.getSpUtil().putString(
				"NotifyLastID", this.task.lastId);
		main.getSpUtil().putString(
				"NotifyLastCheckDate", this.task.lastCheckDate);
		if (!this.task.downloadUrl.equals("")) {
			Intent localIntent = new Intent(
					"android.intent.action.VIEW", Uri
							.parse(this.task.downloadUrl));
			this.task.activity.startActivity(localIntent);
			return;
		}
	}
}
