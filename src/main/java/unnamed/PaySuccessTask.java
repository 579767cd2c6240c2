/*
 * Runs on the pay activity's handler after the server confirms payment. It dismisses the
 * confirmation dialog, sets result 1 and finishes the pay activity. It then opens BaseActivity
 * with action 200003, buyok true, the toUID and the listener's result code under "ResultCode".
 */
package unnamed;

import android.content.Intent;

import iskuld.com.client993540.BaseActivity;
import iskuld.com.client993540.WeShopPayActivity;

/**
 * 支付成功后
 */
final class PaySuccessTask implements Runnable {
	private PayCheckTask task;
	PaySuccessTask(PayCheckTask task) {

		this.task = task;
	}

	/**
	 * 跳转新activity 
	 */
	public final void run() {
		//dialog 销毁
		task.dialog.dismiss();
		//回调数据
		task.listener.activity.setResult(1);
		//当前activity 销毁
		task.listener.activity.finish();
		
		/**
		 * 跳转 到新activity 
		 * BaseActivity
		 */
		Intent intent = new Intent(task.listener.activity.getBaseContext(),
				BaseActivity.class);
		ActionItem ai = new ActionItem();
		ai.actionId = 200003;
		intent.putExtra("buyok", true);
		intent.putExtra("toUID", WeShopPayActivity.getToUid(task.listener.activity));
		intent.putExtra("ActionItem", ai);
		//回传结果码
		intent.putExtra("ResultCode", task.listener.resultCode);
		task.listener.activity.startActivityForResult(intent,
				60234);
	}
}
