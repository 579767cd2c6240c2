/*
 * Click handler that closes the appeal page by finishing its activity without setting a result.
 */
package unnamed;

import android.view.View;

import iskuld.com.client993540.WeShopArgueActivity;

/**
 * 关闭申诉页面
 */
public final class FinishClickListener2 implements View.OnClickListener {
	
	private WeShopArgueActivity activity;
	
	public FinishClickListener2(WeShopArgueActivity activity) {
		this.activity = activity;
	}
	//	点击关闭  关闭当前页面
	public final void onClick(View v) {
		activity.finish();
	}
}
