/*
 * Dialog button handler that starts the plugin download. It stores a new horizontal,
 * non-cancelable ProgressDialog on the activity, shows it and then starts ApkDownloadThread. The
 * handler updates that same dialog through getDownloadDialog as the thread's messages arrive, so
 * the dialog must be stored before the thread starts.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import iskuld.com.client993540.R;
import iskuld.com.client993540.WeShopPayActivity;

/**
 * 
 * 下载银联支付控件
 */
public final class DownloadClickListener implements DialogInterface.OnClickListener {
	/**
	 * Package-visible so the download thread can reach fileSize, downloadedSize and downloadDir
	 * through it.
	 */
	final WeShopPayActivity activity;
	public DownloadClickListener(WeShopPayActivity activity) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog, int which) {

		WeShopPayActivity.setDownloadDialog(activity, new ProgressDialog(activity));
		//设置进度条 有进度显示
		WeShopPayActivity.getDownloadDialog(activity).setProgressStyle(
				ProgressDialog.STYLE_HORIZONTAL);
		//下载标题文本
		
		WeShopPayActivity.getDownloadDialog(activity).setTitle(
				activity.getResources().getString(
						R.string.str_title_umspay));
		WeShopPayActivity.getDownloadDialog(activity).setMessage(
				activity.getResources().getString(
						R.string.str_msg_umspay));
		WeShopPayActivity.getDownloadDialog(activity).setIndeterminate(false);
		// Stays non-cancelable until an error message (-1) makes it cancelable, so it cannot be
		// dismissed mid-download.
		WeShopPayActivity.getDownloadDialog(activity).setCancelable(false);
		WeShopPayActivity.getDownloadDialog(activity).setCanceledOnTouchOutside(false);
		WeShopPayActivity.getDownloadDialog(activity).setProgress(0);
		//progress 递增计算 为1
		WeShopPayActivity.getDownloadDialog(activity).incrementProgressBy(1);
		//进度条  展示
		WeShopPayActivity.getDownloadDialog(activity).show();

		// Begin download app
		new ApkDownloadThread(this).start();
		//dialog 销毁
		dialog.dismiss();
	}
}
