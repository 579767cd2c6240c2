/*
 * Requests payment data for an order from the server in the background, then hands that data to
 * the flow for the chosen pay type on the UI thread. requestPayment builds the order pay URL and
 * parses the reply into a PayOrderResult stored on the activity. onPostExecute reads that stored
 * result back and branches on the type. Type 1 submits through PayRequester and type 2 verifies
 * through UnionPayHelper. Types 3 and 4 launch the pay link as an action, and type 5 starts the
 * Initialize activity with the pay data.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.hxcr.umspay.activity.Initialize;

import iskuld.com.client993540.R;
import iskuld.com.client993540.WeShopPayActivity;

public final class PayTask extends AsyncTask<Object, Void, Boolean> {
   private Context context;
   /**
    * Sent to the server as TID, while orderIds is sent as TIDs.
    */
   private long orderId;
   private int payType;
   private String orderIds;
   final WeShopPayActivity activity;

   @Override
   protected final Boolean doInBackground(Object... objects) {
      // Everything the request needs comes from the constructor fields, not from the varargs.
      return this.requestPayment();
   }

   @Override
   protected final void onPostExecute(Boolean result) {
      // requestPayment only ever returns true or false, so the unboxing never meets null.
      final boolean b = result;
      if (b) {
         try {
            final ActionItem actionItem = new ActionItem();
            switch (payType) {
               case 1:
                  // When submit returns true, the current progress dialog is closed and a new
                  // waiting one is stored on the activity. When it returns false, the first dialog
                  // stays.
                  if (new PayRequester().submit(WeShopPayActivity.getOrderResult(activity).payData, WeShopPayActivity.getPayResultHandler(activity), 1, activity)) {
                     activity.dismissProgress();
                     WeShopPayActivity.setProgressDialog(activity, AppLog.showProgress(activity, null, activity.getString(R.string.waiting_webresponse), false));
                  }
                  break;
               case 2:
                  activity.dismissProgress();
                  final String ddd = WeShopPayActivity.getOrderResult(activity).payData;
                  // A result of 0 ends here. Any other value asks the user through a dialog whose
                  // buttons go to PayPositiveListener and PayNegativeListener.
                  final int n  = UnionPayHelper.verifyPayment(activity, null, null, ddd, "00");
                  if (n == 0) {
                     break;
                  }
                  final AlertDialog.Builder alertDialog$Builder = new AlertDialog.Builder(activity);
                  alertDialog$Builder.setIcon(R.drawable.default_dialog_icon).setTitle(R.string.alert_dialog_title).setMessage(R.string.service_prompt).setPositiveButton(R.string.unionpay_install_sure, new PayPositiveListener(this)).setNegativeButton(R.string.unionpay_install_cancel, new PayNegativeListener(this));
                  alertDialog$Builder.create().show();
                  break;
               case 3:
                  activity.dismissProgress();
                  // Types 3 and 4 share this path. The activity is marked as paying, then an
                  // action with id 10 is launched using payData as its link.
                  actionItem.actionId = 10;
                  actionItem.link = WeShopPayActivity.getOrderResult(activity).payData;
                  WeShopPayActivity.setPaying(activity, true);
                  ActionLauncher.launch(this.context, actionItem, null);
                  break;
               case 4:
                  activity.dismissProgress();
                  actionItem.actionId = 10;
                  actionItem.link = WeShopPayActivity.getOrderResult(activity).payData;
                  WeShopPayActivity.setPaying(activity, true);
                  ActionLauncher.launch(this.context, actionItem, null);
                  break;
               case 5:
                  activity.dismissProgress();
                  if (WeShopPayActivity.getOrderResult(activity).payData != null) {
                     // payData is split on the pipe, and fewer than three fields or an empty third
                     // field counts as bad data. For "a|b|", split drops the trailing empty string
                     // and gives two fields, which fails the length check. "a|b|c" passes.
                     final String[] split = WeShopPayActivity.getOrderResult(activity).payData.split("\\|");
                     if (split.length < 3 || split[2].equals("")) {
                        Toast.makeText(activity, activity.getResources().getString(R.string.Error_Data), Toast.LENGTH_LONG).show();
                     }
                     else {
                        final Intent intent = new Intent(activity, Initialize.class);
                        // The whole payData string goes to Initialize, not the split parts, with
                        // istest "0". The result comes back with request code 0.
                        intent.putExtra("xml", WeShopPayActivity.getOrderResult(activity).payData);
                        intent.putExtra("istest", "0");
                        activity.startActivityForResult(intent, 0);
                     }
                  }
                  else {
                     Toast.makeText(activity, activity.getResources().getString(R.string.http_anomalies), Toast.LENGTH_LONG).show();
                  }
                  break;
            }
         }
         catch (Exception ex) {
            // An exception in any branch shows only this short failure toast.
            Toast.makeText(activity, R.string.operation_fail, Toast.LENGTH_SHORT).show();
         }
      }
      else {
         // A refused or failed request closes the progress dialog and says so.
         activity.dismissProgress();
         Toast.makeText(activity, R.string.operation_fail, Toast.LENGTH_SHORT).show();
      }
      super.onPostExecute(b);
   }

   public PayTask(WeShopPayActivity weShopPayActivity, String oIds, long oId, Context context, int payType) {
      super();
      this.activity = weShopPayActivity;
      this.orderId = oId;
      this.orderIds = oIds;
      this.context = context;
      this.payType = payType;
   }

   /**
    * Returns true unless the request throws or the parsed status reports failure. For example,
    * order 12 with type 2 gives base + "/weshop/order/WsOrderPay." + extension +
    * "?TID=12&TIDs=<ids>&PayType=2", with the common parameters appended right after PayType.
    */
   private Boolean requestPayment() {
      boolean b = true;
      try {
         final WeShopPayActivity activity = this.activity;
         final Context context = this.context;
         int payType = this.payType;
         long orderId = this.orderId;
         String orderIds = this.orderIds;
         final StringBuilder sb = new StringBuilder();
         sb.append(ApiHelper.getServerUrl(context, ""));
         sb.append("/weshop/order/WsOrderPay.");
         sb.append(ApiHelper.pageExtension);
         sb.append("?");
         sb.append("TID=" + orderId);
         sb.append("&");
         sb.append("TIDs=" + orderIds);
         sb.append("&");
         sb.append("PayType=" + payType);
         sb.append(ApiHelper.getCommonParams(context));
         // The parsed result is stored on the activity before the check, so onPostExecute can read
         // payData from it.
         WeShopPayActivity.setOrderResult(activity, new PayOrderResult(HttpClient.request(context, sb.toString(), 0, true, false)));
         if (!WeShopPayActivity.getOrderResult(this.activity).errorInfo.success) {
            return false;
         }
      }
      catch (Exception e) {
         b = false;
         e.printStackTrace();
      }
      return b;
   }
}
