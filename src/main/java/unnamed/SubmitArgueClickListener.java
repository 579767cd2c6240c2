/*
 * Click handler that shows the appeal page's loading dialog and starts ArgueSubmitTask on a new
 * thread; the task dismisses that dialog when it ends.
 */
package unnamed;

import android.view.View;

import iskuld.com.client993540.WeShopArgueActivity;

/**
 * 提交申诉监听
 */
public final class SubmitArgueClickListener implements View.OnClickListener {
	/**
	 * Package-visible so the submit task can read the activity.
	 */
	final WeShopArgueActivity activity;
	
	public SubmitArgueClickListener(WeShopArgueActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * 点击 提交申诉处理
	 */
	public final void onClick(View v) {
		/*
		 * 显示等待对话框
		 */
		WeShopArgueActivity.getLoadingDialog(activity).show();
		//点击 “提交申述”  开启子线程完成提交记录
		new Thread(new ArgueSubmitTask(this)).start();
	}
}
