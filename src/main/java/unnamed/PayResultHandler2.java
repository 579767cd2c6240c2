/*
 * Handles message 1, which carries a payment result string in msg.obj. The handler extracts the
 * resultStatus code and verifies the string against the pay order's checkValue. It then shows a
 * check-failure alert, or on code 9000 finishes the pay page and opens BaseActivity with buyok
 * true, or shows the error text named after the code. Every message, whatever its number, is also
 * passed to the superclass.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import iskuld.com.client993540.BaseActivity;
import iskuld.com.client993540.R;
import iskuld.com.client993540.WeShopPayActivity;

/**
 * 支付结果的回调处理
 */
public final class PayResultHandler2 extends Handler {
	private WeShopPayActivity activity;
	public PayResultHandler2(WeShopPayActivity activity) {
		this.activity = activity;
	}

	public final void handleMessage(Message msg) {
		try {
			String strRet = (String) msg.obj;
			switch (msg.what) {
			case 1: {

				activity.dismissProgress();
				try {
					String stat = "resultStatus=";
					// For "resultStatus={9000};memo={}", index1 ends at the "{" after the marker
					// and index2 at the next "}", so statCode is "{9000}" with its braces.
					int index1 = strRet.indexOf(stat);
					index1 += stat.length();
					int index2 = strRet.indexOf("}", index1);
					String statCode = strRet.substring(index1, index2 + 1);

					PayResultParser result = new PayResultParser(strRet);

					int resultVal = result
							.verify(WeShopPayActivity.getPayOrder(activity).checkValue);

					// 如果校验失败
					if (resultVal == 1) {
						AppLog.showAlert(activity,
								activity.getString(R.string.str_title_umspay),
								activity.getResources()
										.getString(R.string.xml_valicheck_error),
								android.R.drawable.ic_dialog_alert);
						// A verify result of 1 stops here with only the check-error alert, so
						// neither success nor error handling follows.
						break;
					}

					//如果支付成功
					if (statCode.equals("{9000}")) {
						// Request code 60235 is passed back as the result; any other request code
						// gives result 1.
						if (WeShopPayActivity.getRequestCode(activity) != 60235) {
							activity.setResult(1);
						} else {
							activity.setResult(60235);
						}
						//关闭自己
						activity.finish();
						//跳转到 BaseActivity
						Intent intent = new Intent(activity.getBaseContext(),
								BaseActivity.class);
						ActionItem ai = new ActionItem();
						ai.actionId = 200003;
						intent.putExtra("buyok", true);
						intent.putExtra("toUID", WeShopPayActivity
								.getToUid(activity));
						intent.putExtra("ActionItem", ai);
						activity.startActivityForResult(intent,
								60234);
						
					}else{
						//	显示对应的支付错误信息
						AppLog.showAlert(
								activity,
								activity.getString(R.string.str_title_umspay),
								activity.getString(activity.getResources()
										.getIdentifier(
												"alpay_error_"
														+ statCode.substring(1,
																statCode.length() - 1),
												"string",
												activity.getPackageName())),
								R.drawable.redminus);
					} 
				} catch (Exception e) {
					e.printStackTrace();
					// Also reached when a code has no matching "alpay_error_" string, since an id
					// of 0 makes getString throw. For example, "{6001}" looks up
					// "alpay_error_6001". The raw result string is shown instead.
					AppLog.showAlert(activity,
							activity.getString(R.string.str_title_umspay),
							strRet, R.drawable.redminus);
				}

				break;
			}

			}
			// Runs for every message number after the switch.
			super.handleMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
