/*
 * Positive-button handler of the leave-payment dialog. It sets result 1 on the pay activity and
 * starts BaseActivity with action 200003, "buyok" false and the activity's toUID. Then it finishes
 * the pay activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import iskuld.com.client993540.BaseActivity;
import iskuld.com.client993540.WeShopPayActivity;

/**
 * 放弃支付确认对话框的确定按钮监听
 */
final class PayDismissListener implements DialogInterface.OnClickListener {
	private PayConfirmClickListener confirmListener;
	PayDismissListener(PayConfirmClickListener listener) {
		this.confirmListener = listener;
	}

	/**
	 * 弹出提示信息监听器点击确定方法
	 */
	public final void onClick(DialogInterface dialog, int which) {
		//回传数据到父activity
		confirmListener.activity.setResult(1);
		/**
		 * 取消支付 
		 * 跳转 BaseActivity
		 */
		Intent intent = new Intent(confirmListener.activity.getBaseContext(),
				BaseActivity.class);
		ActionItem ai = new ActionItem();
		ai.actionId = 200003;
		intent.putExtra("buyok", false);
		intent.putExtra("toUID", WeShopPayActivity.getToUid(confirmListener.activity));
		intent.putExtra("ActionItem", ai);
		// Uses request code 60234, the same code that ensureLoggedIn and both payment-success
		// paths use.
		confirmListener.activity
				.startActivityForResult(intent, 60234);
		confirmListener.activity.finish();
	}
}
