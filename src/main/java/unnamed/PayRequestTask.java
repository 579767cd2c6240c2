/*
 * Asks the server for a payment order off the UI thread, then continues the payment on the UI
 * thread according to the pay type. doInBackground builds the PayGet URL from the action item and
 * pay type, stores the parsed response on the activity and returns its success flag. onPostExecute
 * hands type 1 to PayRequester with the activity's result handler. For type 2 it calls
 * verifyPayment and offers retry or cancel when that returns non-zero.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import iskuld.com.client993540.PaylistActivity;
import iskuld.com.client993540.R;

public final class PayRequestTask extends AsyncTask<Void, Void, Boolean> {
	final PaylistActivity activity;
	private ActionItem payItem;
	private int payType;
	
	public PayRequestTask(PaylistActivity parent, ActionItem payItem, Context context, int payType) {
		this.activity = parent;
		this.payItem = payItem;
		this.context = context;
		this.payType = payType;
	}
	
	private Context context;

	@Override
	protected final Boolean doInBackground(Void... params) {
		return requestPay();
	}
	
	private Boolean requestPay() {
		boolean success = true;
		try {
			String url = ApiHelper.getServerUrl(context, payItem.host) +
					"/pay/PayGet." + ApiHelper.pageExtension +
					"?ActionID=" + payItem.actionId + "&SourceID=" + payItem.sourceId + 
					"&ZID=" + payItem.zid + payItem.zidSuffix + "&PayType=" + payType + "&UIControl=" + payItem.uiControl +
					ApiHelper.getCommonParams(context);
			
			PaylistActivity.setPayResponse(activity, new PayResponse(HttpClient.request(context, url, payItem.cacheSeconds, 
					payItem.cacheSeconds >= 0, false)));
			success = PaylistActivity.getPayState(activity).response.success;
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure, such as a network error or an unparseable reply, returns false, which
			// leads onPostExecute to the operation-failed toast.
			success = false;
		}
		return success;
	}
	
	@Override
	protected final void onPostExecute(final Boolean success) {
		if (success) {
			try {
				switch (payType) {
					case 1:
						PayRequester checker = new PayRequester();
						if (checker.submit(
								PaylistActivity.getPayState(activity).orderId, 
								PaylistActivity.getPayResultHandler(activity), 
								1, activity)) {
							// After a successful submit, the old loading dialog is replaced by a
							// new progress dialog, which PayResultHandler dismisses when the
							// result arrives.
							activity.dismissLoading();
							PaylistActivity.setLoadingDialog(activity, AppLog.showProgress(activity, null, activity.getString(R.string.loading), false));
						}
						break; 
						
					case 2:
						activity.dismissLoading();
						
						String orderId = PaylistActivity.getPayState(activity).orderId;
						int result = UnionPayHelper.verifyPayment(activity, null, null, orderId, "00");  
						// A non-zero result is treated as a failure and opens a retry-or-cancel
						// dialog; a result of zero adds nothing here.
						if (result != 0) {
							AlertDialog.Builder builder = new AlertDialog.Builder(activity); 
							builder.setIcon(R.drawable.af_dialog_icon).setTitle(R.string.app_name).setMessage(R.string.alpay_pay_error_network). 
									setPositiveButton(R.string.dialog_pos_retry, new PayRetryListener(this)). 
									setNegativeButton(R.string.dialog_neg_cancel, new PayCancelListener (this)); 
							builder.create().show(); 
						}

						break;
						
					default:
						break;
				}
			} catch (Exception e) {
				// Any exception while continuing the payment is reported as a network-error toast.
				Toast.makeText(activity, R.string.network_error, Toast.LENGTH_SHORT).show();
			}
		} else {
			// A refused or failed request closes the loading dialog and says so.
			activity.dismissLoading();
			Toast.makeText(activity, R.string.operation_fail, Toast.LENGTH_SHORT).show();
		}
		
		super.onPostExecute(success);
	}
};
