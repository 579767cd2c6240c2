/*
 * WebView download hook that asks the user to confirm in a dialog instead of downloading at once.
 * The confirm button gets this listener and the download URL, which is the first callback
 * argument. The cancel button gets only this listener.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import iskuld.com.client993540.R;
import iskuld.com.client993540.main;

public final class DownloadStartListener implements DownloadListener {
	/**
	 * Package-visible so the confirm and cancel listeners can reach the activity.
	 */
	final main activity;

	public DownloadStartListener(main paramHome) {
		this.activity = paramHome;
	}

	public final void onDownloadStart(String paramString1,
			String paramString2, String paramString3, String paramString4,
			long paramLong) {
		// The user agent, content disposition, MIME type and length arguments are not used.
		new AlertDialog.Builder(this.activity)
				.setIcon(R.drawable.iskuld_icon)
				.setTitle(R.string.downloadTitle)
				.setMessage(R.string.confirmDownload)
				.setPositiveButton(R.string.confirmTitle,
						new DownloadConfirmListener(this, paramString1))
				.setNegativeButton(R.string.cancleTitle,
						new DownloadCancelListener(this)).show();
	}
}
