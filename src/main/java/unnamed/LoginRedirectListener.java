/*
 * Dialog button handler that opens LoginActivity with the extra isExtends set to true, then
 * finishes the activity reached through the login listener's parent so it is removed from the back
 * stack.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import iskuld.com.client993540.LoginActivity;

// 点击确定 回到登录页面
final class LoginRedirectListener implements DialogInterface.OnClickListener {
	LoginRedirectListener(LoginButtonListener listener) {
		this.host = listener;
	}

	/**
	 * 点击确定 回到登录页面 重新登录
	 */
	public final void onClick(DialogInterface dialog, int which) {

		Intent intent = new Intent();
		intent.setClass(host.parent.activity, LoginActivity.class);
		intent.putExtra("isExtends", true);
		host.parent.activity.startActivity(intent);
		host.parent.activity.finish();					
		
	}

	private LoginButtonListener host;
}
