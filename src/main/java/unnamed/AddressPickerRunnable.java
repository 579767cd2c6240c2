/*
 * Loads the receiver data through AppLog.getReceivers and opens BaseActivity with it for a result,
 * so the order cart can pick a delivery receiver. The request code passed here is the one
 * OrderCartActivityResultListener checks when the picked receiver comes back. The cart view's
 * progress dialog is dismissed on both the normal path and the exception path.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import iskuld.com.client993540.BaseActivity;
import iskuld.com.client993540.view.WeShopOrderCartView;

final class AddressPickerRunnable
        implements Runnable
{

    private CartAddressClickListener presenter;

    AddressPickerRunnable(CartAddressClickListener cartaddressclicklistener)
    {
        presenter = cartaddressclicklistener;
        
    }

    public final void run()
    {
        try
        {
            ReceiverData receiverdata = AppLog.getReceivers((Context)WeShopOrderCartView.getActivity(presenter.view));
            Intent intent = new Intent(WeShopOrderCartView.getActivity(presenter.view), BaseActivity.class);
            ActionItem actionitem = new ActionItem();
            actionitem.actionId = 210;
            intent.putExtra("ReceiverInfo", receiverdata);
            intent.putExtra("ActionItem", actionitem);
            // This request code must stay equal to the one OrderCartActivityResultListener tests,
            // or the picked receiver is ignored.
            WeShopOrderCartView.getActivity(presenter.view).startActivityForResult(intent, 60234);
            WeShopOrderCartView.getProgressDialog(presenter.view).dismiss();
            return;
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        // Reached only after an exception, because the normal path dismisses the dialog and
        // returns above.
        WeShopOrderCartView.getProgressDialog(presenter.view).dismiss();
    }
}
