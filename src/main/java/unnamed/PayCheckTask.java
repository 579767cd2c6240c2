/*
 * Worker-thread check of whether the order was paid. It requests WsOrderPayCheck with the order id
 * and the id list. It posts PaySuccessTask to the activity's handler only when the status reports
 * success and the paid flag is set, and PayCheckFailTask otherwise, so the UI work runs on the
 * handler's thread. Exceptions are only printed, and then no follow-up task is posted.
 */
package unnamed;

import android.content.DialogInterface;

import iskuld.com.client993540.WeShopPayActivity;

/**
 * 再次确认支付接口
 */
final class PayCheckTask implements Runnable {
	///确认支付成功监听接口
	final PayCheckClickListener listener;
	/**
	 * Kept so the success task can dismiss the confirmation dialog.
	 */
	final DialogInterface dialog;
	PayCheckTask(PayCheckClickListener listener, DialogInterface dialog) {
		this.listener = listener;
		this.dialog = dialog;
	}

	public final void run() {
		try {
			//当前activity
			WeShopPayActivity weShopPay = listener.activity;
			//得到订单 id
			long orderID = WeShopPayActivity.getOrderId(listener.activity);
			//得到 TID 
			String TIDs = WeShopPayActivity.getOrderIds(listener.activity);
			//访问地址
			String url = ApiHelper.getServerUrl(weShopPay, "")
					+ ("/weshop/order/WsOrderPayCheck." + ApiHelper.pageExtension + "?TID="
							+ orderID + "&TIDs=" + TIDs + ApiHelper
								.getCommonParams(weShopPay));
			PayCheckResponse response = new PayCheckResponse(
					HttpClient.request(weShopPay, url, 0, true, false));
			//支付结果回调型 判断  
			if (response.status.success && response.paid) {
				WeShopPayActivity.getHandler(listener.activity).post(
						new PaySuccessTask(this));
			
			} else {
				WeShopPayActivity.getHandler(listener.activity).post(
						new PayCheckFailTask(this));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
