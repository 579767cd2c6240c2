/*
 * Runs on the worker thread that the submit listener starts. It builds the appeal URL from the
 * order's action parameter and the URL-encoded reason text, sends it, and reads the StatusInfo
 * object of the response. The loading dialog is dismissed on both the normal and the exception
 * path. On failure the server message or exception message is toasted on the UI thread; on success
 * the activity returns result 60235 and finishes.
 */
package unnamed;

import android.widget.Toast;

import iskuld.com.client993540.WeShopArgueActivity;

import java.net.URLEncoder;

/**
 * 提交申述信息内容
 * @see SubmitArgueClickListener#onClick(android.view.View)
 */
final class ArgueSubmitTask implements Runnable {
	private SubmitArgueClickListener submitListener;
	ArgueSubmitTask(SubmitArgueClickListener listener) {
		submitListener = listener;
	}

	/**
	 * 提交申述信息内容
	 */
	public final void run() {
		try {
			
			//申诉页面
			WeShopArgueActivity weShopArgue = submitListener.activity;

			// This value is placed directly after "?" with no parameter name of its own, so it
			// supplies the first query text itself.
			String orderID = WeShopArgueActivity.getOrder(submitListener.activity).actionParam;
			//得到申诉 理由文本内容
			String summary = WeShopArgueActivity.getReasonEdit(submitListener.activity).getText().toString();
			/**
			 * 	拼接申诉提交地址
			 */
			String url = ApiHelper.getServerUrl(weShopArgue, "") + ("/weshop/order/WsOrderArgue." + ApiHelper.pageExtension + "?"
					+ orderID + "&msg=" + URLEncoder.encode(summary)
					+ ApiHelper.getCommonParams(weShopArgue));
			//	获取rep信息中的状态信息
			final ErrorInfo loadResult = new ErrorInfo(
					HttpClient.request(weShopArgue, url, 0, true, false).optJSONObject("StatusInfo"));
			//进度条 消失
			WeShopArgueActivity.getLoadingDialog(submitListener.activity).dismiss();
			// Returning here keeps the appeal page open after a rejected submission; a Toast must
			// be shown on the UI thread, hence runOnUiThread.
			if (!loadResult.success) {
				//提交失败，在主线程弹出返回的提示信息
				submitListener.activity.runOnUiThread(new Runnable() {
					public void run() {
						Toast.makeText(submitListener.activity, loadResult.message, Toast.LENGTH_SHORT).show();
					}
				});
				return;
			}
			
			//提交成功后设置返回结果
			submitListener.activity.setResult(60235);
			//返回上级页面
			submitListener.activity.finish();
		} catch (final Exception e) {
			// Dismissed here as well, because the exception may be thrown before the dismiss in
			// the normal path is reached.
			WeShopArgueActivity.getLoadingDialog(submitListener.activity).dismiss();
			e.printStackTrace();
			//提交出错，在主线程弹出错误信息
			submitListener.activity.runOnUiThread(new Runnable() {
				public void run() {
					Toast.makeText(submitListener.activity, e.getMessage(), Toast.LENGTH_SHORT).show();
				}
			});
		}
	}
}
