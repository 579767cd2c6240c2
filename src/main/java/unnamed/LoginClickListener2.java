/*
 * Dialog button handler that opens LoginActivity for a result with request code 1 and isExtends
 * set to true. It reaches the activity through the holder of the given MainActivityHolder.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import iskuld.com.client993540.LoginActivity;

final class LoginClickListener2 implements DialogInterface.OnClickListener {
	private MainActivityHolder owner;

	LoginClickListener2(MainActivityHolder contextHolder) {
		this.owner = contextHolder;
	}

	public final void onClick(DialogInterface paramDialogInterface,
			int paramInt) {
		Intent localIntent = new Intent();
		localIntent.setClass(owner.holder.activity,
				LoginActivity.class);
		localIntent.putExtra("isExtends", true);
		owner.holder.activity.startActivityForResult(localIntent, 1);
	}
}
