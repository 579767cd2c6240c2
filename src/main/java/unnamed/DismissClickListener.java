/*
 * Dialog button handler that only dismisses the dialog whose button was pressed and leaves the
 * screen as it is.
 */
package unnamed;

import android.content.DialogInterface;

import iskuld.com.client993540.WeShopPayActivity;

public final class DismissClickListener implements
		DialogInterface.OnClickListener {
	
	public DismissClickListener(WeShopPayActivity w) {
		super();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
