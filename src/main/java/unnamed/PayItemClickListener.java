/*
 * Starts a payment request for the tapped row, choosing the path by its pay type.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;

import iskuld.com.client993540.PaylistActivity;
import iskuld.com.client993540.R;

final class PayItemClickListener implements View.OnClickListener {
	private PayListAdapter adapter;
	private int position; 
	
	PayItemClickListener(PayListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	public final void onClick(final View view) { 
		switch (((PayItem) adapter.items.get(position)).payType) {
			case 1: {
				// Type 1 sends the request only if PayPrecheck passes, and shows no loading dialog
				// here; PayRequestTask opens one after a successful submit.
				PayPrecheck permChecker = new PayPrecheck(adapter.activity);
				if (permChecker.check()) {
					PayRequestTask task = new PayRequestTask(adapter.activity, adapter.activity.actionItem, adapter.context, ((PayItem) adapter.items.get(position)).payType);
					task.execute();
				}
				break; 
			}
				
			case 2: {
				// Type 2 shows a loading dialog first, and PayRequestTask dismisses it when the
				// request returns.
				PaylistActivity.setLoadingDialog(adapter.activity, ProgressDialog.show(adapter.activity, "", adapter.activity.getString(R.string.loading))); 
				PayRequestTask task = new PayRequestTask(adapter.activity, adapter.activity.actionItem, adapter.context, ((PayItem) adapter.items.get(position)).payType);
				task.execute();
				
				break;
			}
				
			// Any other pay type ignores the tap.
			default:
				break;
		}
	}
}
