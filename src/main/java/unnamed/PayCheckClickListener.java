/*
 * Dialog button handler that runs PayCheckTask on a new thread, so the server check of the payment
 * stays off the UI thread.
 */
package unnamed;

import android.content.DialogInterface;

import iskuld.com.client993540.WeShopPayActivity;

/**
 * 确认支付成功信息监听
 */
public final class PayCheckClickListener implements DialogInterface.OnClickListener {
	final WeShopPayActivity activity;
	/**
	 * Passed on by PaySuccessTask to BaseActivity as the "ResultCode" extra.
	 */
	final int resultCode;

	public PayCheckClickListener(WeShopPayActivity activity, int resultCode) {
		this.activity = activity;
		this.resultCode = resultCode;
	}

	/**
	 * 再次确认支付接口   确定按钮
	 */
	public final void onClick(DialogInterface dialog, int which) {
		new Thread(new PayCheckTask(this, dialog)).start();
	}
}
