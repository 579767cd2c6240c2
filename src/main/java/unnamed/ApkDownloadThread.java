/*
 * Downloads the payment plugin APK on a background thread into the activity's download directory,
 * keeping the total and received byte counts in the activity's fields. It posts handler message 0
 * before the first read, message 1 after each chunk and message 2 when the file is written. Any
 * exception instead posts message -1 with a network-error text under the key "error". Streams and
 * connection are closed in the finally block whether the download succeeds or fails.
 */
package unnamed;

import android.os.Message;

import iskuld.com.client993540.R;
import iskuld.com.client993540.WeShopPayActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

final class ApkDownloadThread extends Thread {
	private DownloadClickListener owner;

	ApkDownloadThread(DownloadClickListener listener) {
		super();
		this.owner = listener;
	}

	/**
	 * 下载支付控件 APK，并通过消息 0、1、2 通知开始、进度和结束；失败时以消息 -1 告知原因
	 */
	public final void run() {
		HttpURLConnection conn = null;
		InputStream is = null;
		FileOutputStream fos = null;
		try {
			URL url = new URL(owner.activity.getString(R.string.umspayPluginUrl));
			conn = (HttpURLConnection) url.openConnection();
			is = conn.getInputStream();
			// The handler's progress case divides by this value to get a percentage.
			owner.activity.fileSize = conn.getContentLength();
			
			File file = new File(owner.activity.downloadDir + "/umspay.apk");
			fos = new FileOutputStream(file);
			byte[] buf = new byte[1024];
			int ch = -1;
			
			// Reset before the start message so the progress from message 1 begins at zero, even
			// on a repeated download.
			owner.activity.downloadedSize = 0;
			
			//通知开始下载
			WeShopPayActivity.sendHandlerMessage(owner.activity, 0);
			// Each read returns up to 1024 bytes, and only ch of them are written and counted,
			// since the last chunk is usually shorter.
			while ((ch = is.read(buf)) != -1) {
				fos.write(buf, 0, ch);
				owner.activity.downloadedSize += ch;
				//通知下载进度
				WeShopPayActivity.sendHandlerMessage(owner.activity, 1);
			}
			// Closed here so the file is complete before message 2 starts the install; the second
			// close in the finally block has no further effect.
			fos.close();

			//下载结束后通知安装
			WeShopPayActivity.sendHandlerMessage(owner.activity, 2);
		} catch (Exception e) {
			e.printStackTrace();
			// A failed download is not installed: the dialog tells the error instead.
			Message msg = WeShopPayActivity.getHandler(owner.activity).obtainMessage(-1);
			msg.getData().putString("error", owner.activity.getString(R.string.network_error));
			msg.sendToTarget();
		} finally {
			try {
				if (is != null) is.close();
				if (fos != null) fos.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (conn != null) conn.disconnect();
		}
	}
}
