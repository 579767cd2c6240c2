/*
 * Applies the download thread's messages to the activity's progress dialog on the given looper's
 * thread. Message 0 sets the maximum to 100, 1 sets the percentage from the shared byte counts, -1
 * shows the error text and lets the dialog be cancelled, and 2 shows an installing message and
 * passes the downloaded file to installApk.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import iskuld.com.client993540.R;
import iskuld.com.client993540.WeShopPayActivity;

public final class DownloadProgressHandler extends Handler {
	private WeShopPayActivity activity;
	public DownloadProgressHandler(WeShopPayActivity activity, Looper looper) {
		super(looper);
		this.activity = activity;
	}

	public final void handleMessage(Message msg) {
		if (!Thread.currentThread().isInterrupted()) {
			Log.i("msg what", String.valueOf(msg.what));
			switch (msg.what) {
			case 0: // total
				WeShopPayActivity.getDownloadDialog(activity).setMax(100);
				break;

			case 1: // progress
				// Multiplying first keeps integer precision: 51200 of 204800 bytes gives 5120000 /
				// 204800 = 25.
				int tmp = activity.downloadedSize * 100 / activity.fileSize;
				WeShopPayActivity.getDownloadDialog(activity).setProgress(tmp);
				break;

			case -1:
				// Reads the "error" key that the download thread put into the message's data
				// bundle.
				String errText = msg.getData().getString("error");
				WeShopPayActivity.getDownloadDialog(activity).setMessage(errText);
				// Nothing more comes after an error, so the dialog may be closed.
				WeShopPayActivity.getDownloadDialog(activity).setCancelable(true);
				break;

			case 2://安装下载的 umspay.apk
				WeShopPayActivity.getDownloadDialog(activity).setMessage(
						activity.getResources()
								.getString(R.string.str_msg_umspayinstalling));
				WeShopPayActivity.installApk(activity, activity.downloadDir + "/umspay.apk");
				break;

			default:
				break;
			}
		}
		super.handleMessage(msg);
	}
}
