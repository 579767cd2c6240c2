/*
 * Runnable that shows the update or notice dialog with the given message. The confirm and cancel
 * listeners read the activity, download URL, last id and check date from its package-visible
 * fields.
 */
package unnamed;

import android.app.AlertDialog;

import iskuld.com.client993540.R;
import iskuld.com.client993540.main;

public final class UpdateDialogTask implements Runnable {
	final main activity;
	final String downloadUrl;
	final String lastId;
	final String lastCheckDate;
	private String message;

	/**
	 * The arguments are, in order: download URL, message text, last notice id and last check date.
	 */
	public UpdateDialogTask(main paramHome, String paramString1,
			String paramString2, String paramString3, String paramString4) {
		this.activity = paramHome;
		this.downloadUrl = paramString1;
		this.message = paramString2;
		this.lastId = paramString3;
		this.lastCheckDate = paramString4;
	}

	public final void run() {
		String str1 = this.activity
				.getString(R.string.stopUpdate);
		String str2 = this.activity
				.getString(R.string.continueUpdate);
		// An empty download URL means a plain notice. The button labels then change from the
		// stopUpdate and continueUpdate strings to noticeOk and noticeLater.
		if (this.downloadUrl.equals("")) {
			str1 = this.activity
					.getString(R.string.noticeOk);
			str2 = this.activity
					.getString(R.string.noticeLater);
		}
		new AlertDialog.Builder(this.activity)
				.setIcon(R.drawable.iskuld_icon)
				.setTitle(R.string.confirmUpdate)
				.setMessage(this.message)
				.setPositiveButton(str1,
						new UpdateConfirmListener(this))
				.setNegativeButton(str2, new UpdateCancelListener(this))
				.show();
	}
}
