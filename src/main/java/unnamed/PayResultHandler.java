/*
 * Handles payment results that arrive as messages, acting only on what == 1, whose obj is the
 * result string. It closes the loading dialog and checks the result with PayResultParser. It then
 * either finishes the payment screen with the action item's uiControl code or shows a matching
 * error alert.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import iskuld.com.client993540.PaylistActivity;
import iskuld.com.client993540.R;

public final class PayResultHandler extends Handler {
	private PaylistActivity activity;
	
	public PayResultHandler(PaylistActivity activity) {
		this.activity = activity;
	}
	
	@SuppressWarnings("unused")
	@Override
	public final void handleMessage(Message msg) { 			    
		try {  
			String strRet = (String) msg.obj; 
			
			switch (msg.what) { 
				case 1: {  
					activity.dismissLoading();
					
					try {
						String tradeStatus = "resultStatus=";
						int imei = strRet.indexOf(tradeStatus);
						// Takes the text after resultStatus= up to and including the next closing
						// brace; for example "resultStatus={abc};..." gives "{abc}".
						tradeStatus = strRet.substring(imei + tradeStatus.length(), strRet.indexOf("}", imei + tradeStatus.length()) + 1);
						
						PayResultParser alpayRet = new PayResultParser(strRet);
						
						int rsaSign = alpayRet.verify(PaylistActivity.getPayState(activity).resultCode);
						
						// A verify result of 1 is treated as a failed check: an alert is shown and
						// the status is not acted on.
						if (rsaSign == 1) {
							AppLog.showAlert(activity, activity.getString(R.string.app_name), 
									activity.getResources().getString(R.string.alpay_error_rsa_check_failure), 
									android.R.drawable.ic_dialog_alert); 
							
							break; 
						}
							
						if (tradeStatus.equals("{9000}")) {  
							activity.setResult(activity.actionItem.uiControl);
							activity.finish();
						} else {
							// Strips the braces and looks up the string resource
							// alpay_error_<status>. An unknown status makes getString throw, which
							// falls into the catch and shows the raw result string.
							tradeStatus = tradeStatus.substring(1, tradeStatus.length() - 1);
							String message = activity.getString(activity.getResources().getIdentifier(
									"alpay_error_" + tradeStatus, "string", activity.getPackageName()));
							
							AppLog.showAlert(activity, activity.getString(R.string.app_name), message, R.drawable.amenuicon_help);
						}
					} catch (Exception e) {
						e.printStackTrace();
						AppLog.showAlert(activity, activity.getString(R.string.app_name), strRet, R.drawable.amenuicon_help);
					} 
	
					break;
				}
			} 
			
			super.handleMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
		} 
	} 

}
