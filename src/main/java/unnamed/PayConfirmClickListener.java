/*
 * Click handler that asks the user to confirm leaving an unfinished payment. The positive button
 * runs PayDismissListener, which leaves the pay page. The negative button has no listener, so it
 * only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import iskuld.com.client993540.R;
import iskuld.com.client993540.WeShopPayActivity;

/**
 * 确认弹出框按钮监听
 */
public final class PayConfirmClickListener implements View.OnClickListener {
	
	final WeShopPayActivity activity;

	public PayConfirmClickListener(WeShopPayActivity activity) {

		this.activity = activity;
	}

	/**
	 * 提示信息监听
	 */
	public final void onClick(View v) {
		
		new AlertDialog.Builder(activity).setIcon(R.drawable.unionpay_icon)
				//弹框标题
				.setTitle(R.string.str_title_umspay)
				//说明内容
				.setMessage(R.string.str_warn_paynotfinish)
				//确定文本
				.setPositiveButton(R.string.str_ok_paynotfinish,
						new PayDismissListener(this))
				//取消文本并监听
				.setNegativeButton(R.string.str_cancel_paynotfinish, null)
				.show();
	}
}
