/*
 * Saves the address on the thread started by SaveAddressClickListener, taking one of two paths
 * chosen by the view's isModify flag. A new address is sent as query parameters on an add request.
 * On success it receives the returned id and goes back to the caller with result code 10003. An
 * existing address is sent through AppLog.updateReceiver and goes back with result code 10001. A
 * refusal on either path posts a failure Runnable to the view's handler, and every path dismisses
 * the loading dialog.
 */
package unnamed;

import android.content.Intent;

import iskuld.com.client993540.BaseActivity;
import iskuld.com.client993540.view.WeShopReceiverAddressAddView;

import java.net.URLEncoder;

final class SaveAddressTask
  implements Runnable
{
  final SaveAddressClickListener listener;

  SaveAddressTask(SaveAddressClickListener paramSaveAddressClickListener)
  {
    this.listener = paramSaveAddressClickListener;
  }

  @Override
  public final void run()
  {
    try
    {
      if (!WeShopReceiverAddressAddView.isModify(this.listener.view))
      {
        BaseActivity localBaseActivity = WeShopReceiverAddressAddView.getActivity(this.listener.view);
        ReceiverInfo localReceiverInfo = WeShopReceiverAddressAddView.getReceiverInfo(this.listener.view);
        // The post code, street, receiver name and mobile number are URL-encoded. The region
        // codes, phone fields and default flag are appended as they are, and the common parameters
        // follow the IsDefault value directly.
        String url = ApiHelper.getServerUrl(localBaseActivity, "") + "/weshop/user/WsReceiverAdd." + ApiHelper.pageExtension + "?Province=" + localReceiverInfo.province + "&City=" + localReceiverInfo.city + "&District=" + localReceiverInfo.district + "&postCode=" + URLEncoder.encode(localReceiverInfo.postCode) + "&address=" + URLEncoder.encode(localReceiverInfo.address) + "&receiverName=" + URLEncoder.encode(localReceiverInfo.receiverName) + "&mobileNumber=" + URLEncoder.encode(localReceiverInfo.mobileNumber) + "&areaCode=" + localReceiverInfo.areaCode + "&phoneNumber=" + localReceiverInfo.phoneNumber + "&phoneExt=" + localReceiverInfo.phoneExt + "&IsDefault=" + localReceiverInfo.isDefault + ApiHelper.getCommonParams(localBaseActivity);
        SaveAddressResponse localSaveAddressResponse = new SaveAddressResponse(HttpClient.request(localBaseActivity, url, 0, true, false));
        if (localSaveAddressResponse.errorInfo.success)
        {
          Intent localIntent2 = new Intent();
          // The id is set on the shared receiver before it goes into the result Intent, so the
          // caller receives the receiver with its new id.
          WeShopReceiverAddressAddView.getReceiverInfo(this.listener.view).id = localSaveAddressResponse.id;
          localIntent2.putExtra("ReceiverInfo", WeShopReceiverAddressAddView.getReceiverInfo(this.listener.view));
          WeShopReceiverAddressAddView.getActivity(this.listener.view).setResult(10003, localIntent2);
          WeShopReceiverAddressAddView.getActivity(this.listener.view).finish();
        }
        else
        {
          // An add refusal carries the whole response, while an update refusal below carries only
          // an ErrorInfo, so each path posts a different Runnable.
          WeShopReceiverAddressAddView.getHandler(this.listener.view).post(new SaveAddressFailureApplier(this, localSaveAddressResponse));
        }
      }
      else
      {
        ErrorInfo localErrorInfo = AppLog.updateReceiver(WeShopReceiverAddressAddView.getActivity(this.listener.view), WeShopReceiverAddressAddView.getReceiverInfo(this.listener.view));
        if (localErrorInfo.success)
        {
          Intent localIntent1 = new Intent();
          localIntent1.putExtra("ReceiverInfo", WeShopReceiverAddressAddView.getReceiverInfo(this.listener.view));
          // Result code 10001 on this path differs from the 10003 of the add path.
          WeShopReceiverAddressAddView.getActivity(this.listener.view).setResult(10001, localIntent1);
          WeShopReceiverAddressAddView.getActivity(this.listener.view).finish();
        }
        else
        {
          WeShopReceiverAddressAddView.getHandler(this.listener.view).post(new ReceiverSaveFailureApplier(this, localErrorInfo));
        }
      }
      this.listener.view.loadingDialog.dismiss();
    }
    catch (Exception localException)
    {
      this.listener.view.loadingDialog.dismiss();
      localException.printStackTrace();
      // The error is shown like a refused save, and the form stays open.
      ErrorInfo localErrorInfo = new ErrorInfo(null);
      localErrorInfo.message = localException.getMessage();
      WeShopReceiverAddressAddView.getHandler(this.listener.view).post(new ReceiverSaveFailureApplier(this, localErrorInfo));
    }
  }
}
