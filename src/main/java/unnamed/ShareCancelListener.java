/*
 * Dialog button handler whose click does nothing itself. An AlertDialog button still closes its
 * dialog after the handler runs.
 */
package unnamed;

import android.content.DialogInterface;

import iskuld.com.client993540.ShareActivity;

public final class ShareCancelListener implements DialogInterface.OnClickListener {
	
	public ShareCancelListener(ShareActivity s) {
		super();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}

}
