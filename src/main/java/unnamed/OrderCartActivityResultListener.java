/*
 * Result callback for the order cart that accepts the receiver picked in the activity started by
 * AddressPickerRunnable. It shows the receiver's name, contact number and address in place of the
 * add-receiver view and stores the receiver id on the cart view. When the id differs from the last
 * one seen, it runs ShippingFeeRequestTask on a new thread.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import iskuld.com.client993540.R;
import iskuld.com.client993540.view.WeShopOrderCartView;

public final class OrderCartActivityResultListener
    implements ActivityResultCallback
{

    final WeShopOrderCartView view;

    public OrderCartActivityResultListener(WeShopOrderCartView weshopordercartview)
    {
        view = weshopordercartview;
    }

    @Override
    public final void onActivityResult(int i, int j, Intent intent)
    {
        // Only the request code AddressPickerRunnable uses, together with result code 10002 or
        // 10003, is handled; any other result is ignored.
        if(i == 60234 && (j == 10002 || j == 10003))
        {
            // A missing ReceiverInfo extra leaves the cart unchanged. The intent itself must be
            // non-null when the codes match.
            ReceiverInfo receiverinfo = (ReceiverInfo)intent.getSerializableExtra("ReceiverInfo");
            if(receiverinfo != null)
            {
                WeShopOrderCartView.getReceiverNameText(view).setVisibility(View.VISIBLE);
                WeShopOrderCartView.getReceiverAddressText(view).setVisibility(View.VISIBLE);
                WeShopOrderCartView.getAddReceiverView(view).setVisibility(View.GONE);
                String s = WeShopOrderCartView.getActivity(view).getResources().getString(R.string.cart_receiver_prefix);
                // The mobile number is preferred over the phone number. If both are empty, the
                // name text is made visible but not updated.
                if(!receiverinfo.mobileNumber.equals(""))
                    WeShopOrderCartView.getReceiverNameText(view).setText((new StringBuilder(String.valueOf(s))).append(" ").append(receiverinfo.receiverName).append("  ").append(receiverinfo.mobileNumber).toString());
                else
                if(!receiverinfo.phoneNumber.equals(""))
                    WeShopOrderCartView.getReceiverNameText(view).setText((new StringBuilder(String.valueOf(s))).append(" ").append(receiverinfo.receiverName).append("  ").append(receiverinfo.phoneNumber).toString());
                WeShopOrderCartView.getReceiverAddressText(view).setText(receiverinfo.address);
                // The id is stored before the comparison, so ShippingFeeRequestTask reads the new
                // id from the view.
                WeShopOrderCartView.setReceiverId(view, (long)receiverinfo.id);
                // Recalculate shipping only when a different receiver was picked.
                if(WeShopOrderCartView.getLastReceiverId(view) != receiverinfo.id)
                {
                    // Because the id is recorded here, picking the same receiver again does not
                    // start another request.
                    WeShopOrderCartView.setLastReceiverId(view, receiverinfo.id);
                    (new Thread(new ShippingFeeRequestTask(this, receiverinfo))).start();
                    return;
                }
            }
        }
    }
}
