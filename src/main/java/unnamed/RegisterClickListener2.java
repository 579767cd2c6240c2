/*
 * Dialog button handler that opens RegActivity for a result with request code 1 and isExtends set
 * to true. It reaches the activity through the holder of the given MainActivityHolder.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import iskuld.com.client993540.RegActivity;

final class RegisterClickListener2 implements DialogInterface.OnClickListener {
	private MainActivityHolder owner;

	RegisterClickListener2(MainActivityHolder contextHolder) {
		this.owner = contextHolder;
	}

	public final void onClick(DialogInterface paramDialogInterface,
			int paramInt) {
		Intent localIntent = new Intent();
		localIntent.setClass(owner.holder.activity,
				RegActivity.class);
		localIntent.putExtra("isExtends", true);
		owner.holder.activity.startActivityForResult(localIntent, 1);
	}
}
