/*
 * Background task started after a new receiver is picked. It asks the server for the shipping fee
 * of the current cart, for the receiver's city and the receiver id stored on the cart view. The
 * parsed ShippingFeeResult is posted to the cart view's handler as ShippingFeeResultRunnable,
 * which updates the rows and the total.
 */
package unnamed;

import iskuld.com.client993540.BaseActivity;
import iskuld.com.client993540.view.WeShopOrderCartView;

final class ShippingFeeRequestTask
        implements Runnable
{

    final OrderCartActivityResultListener listener;
    private ReceiverInfo receiver;

    ShippingFeeRequestTask(OrderCartActivityResultListener orderCartActivityResultListener, ReceiverInfo receiverinfo)
    {
        listener = orderCartActivityResultListener;
        receiver = receiverinfo;
        
    }

    public final void run()
    {
        try
        {
            BaseActivity baseactivity = WeShopOrderCartView.getActivity(listener.view);
            String s = WeShopOrderCartView.getCartId(listener.view);
            int i = receiver.city;
            // The receiver id is read back from the view, where OrderCartActivityResultListener
            // stored it before starting this task.
            long l = WeShopOrderCartView.getReceiverId(listener.view);
            String s1 = (new StringBuilder(String.valueOf(ApiHelper.getServerUrl(baseactivity, "")))).append("/weshop/order/WsOrderCartYunfeiCalculator.").append(ApiHelper.pageExtension).append("?&cartId=").append(s).append("&cityId=").append(i).append("&receiverId=").append(l).append(ApiHelper.getCommonParams(baseactivity)).toString();
            ShippingFeeResult shippingfeeresult = new ShippingFeeResult(HttpClient.request(baseactivity, s1, 0, true, false));
            // The result is posted whatever its status; ShippingFeeResultRunnable shows the status
            // message when it reports failure.
            WeShopOrderCartView.getHandler(listener.view).post(new ShippingFeeResultRunnable(this, shippingfeeresult));
            return;
        }
        catch(final Exception exception)
        {
            // After an exception the shown fee and total keep their old values, and the error is
            // shown.
            exception.printStackTrace();
            WeShopOrderCartView.getHandler(listener.view).post(new Runnable() {
                public void run()
                {
                    WeShopOrderCartView.showToast(listener.view, WeShopOrderCartView.getActivity(listener.view), exception.getMessage());
                }
            });
        }
    }
}
