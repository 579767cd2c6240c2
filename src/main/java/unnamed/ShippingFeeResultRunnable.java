/*
 * Runs on the cart view's handler with the fetched shipping fees. On success it writes each fee's
 * name and text into the ShippingRow heading the matching cart group and redraws the cart list. It
 * then passes each positive fee that has a value to updateShippingFee and sets the total text. On
 * failure it only shows the status message as a toast.
 */
package unnamed;

import iskuld.com.client993540.R;
import iskuld.com.client993540.view.WeShopOrderCartView;

import java.util.ArrayList;

final class ShippingFeeResultRunnable
        implements Runnable
{

    private ShippingFeeRequestTask task;
    private ShippingFeeResult result;

    ShippingFeeResultRunnable(ShippingFeeRequestTask shippingfeerequesttask, ShippingFeeResult shippingfeeresult)
    {
        task = shippingfeerequesttask;
        result = shippingfeeresult;
        
    }

    public final void run()
    {
        if(result.status.success)
        {
            for(int i = 0; i < task.listener.view.cartGroups.size(); i++)
            {
                // Each cart group is a list whose first element is its ShippingRow. Fee items are
                // matched to it by groupId, and a later match overwrites an earlier one.
                ShippingRow shippingrow = (ShippingRow)((ArrayList)task.listener.view.cartGroups.get(i)).get(0);
                for(int k = 0; k < result.items.size(); k++)
                    if(shippingrow.groupId == ((ShippingFeeItem)result.items.get(k)).groupId)
                        switch(((ShippingFeeItem)result.items.get(k)).fee.code)
                        {
                        // Code 1 takes the name and the formatted price from the fee.
                        case 1:
                            shippingrow.shippingName = ((ShippingFeeItem)result.items.get(k)).fee.text;
                            shippingrow.shippingFee =  ((ShippingFeeItem)result.items.get(k)).fee.price.getDisplayText();
                            break;

                        // Codes 0 and -1 show the no-delivery string as the name and the fee's
                        // text as the fee. Any other code leaves the row unchanged.
                        case 0:
                        case -1: 
                            shippingrow.shippingName = WeShopOrderCartView.getActivity(task.listener.view).getResources().getString(R.string.cart_no_delivery);
                            shippingrow.shippingFee = ((ShippingFeeItem)result.items.get(k)).fee.text;
                            break;
                        }
            }

            WeShopOrderCartView.getCartAdapter(task.listener.view).notifyDataSetChanged();
            for(int j = 0; j < result.items.size(); j++)
            {
                ShippingFeeDetail shippingfeedetail = ((ShippingFeeItem)result.items.get(j)).fee;
                // Only codes above zero with a non-empty price value are passed on. A value that
                // Double.parseDouble cannot read throws out of run.
                if(shippingfeedetail.code > 0 && shippingfeedetail.price != null && shippingfeedetail.price.value != null && !shippingfeedetail.price.value.equals(""))
                    WeShopOrderCartView.updateShippingFee(task.listener.view, Double.parseDouble(shippingfeedetail.price.value));
            }

            // Shows goods total minus discount plus shipping fee to two decimals after the view's
            // price prefix. For example, 100 - 10 + 8.5 shows as the prefix followed by 98.50.
            WeShopOrderCartView.getTotalText(task.listener.view).setText((new StringBuilder(String.valueOf(WeShopOrderCartView.getPricePrefix(task.listener.view)))).append(String.format("%.2f", new Object[] {
                Double.valueOf((WeShopOrderCartView.getGoodsTotal(task.listener.view) - WeShopOrderCartView.getDiscount(task.listener.view)) + WeShopOrderCartView.getShippingFee(task.listener.view))
            })).toString());
        } else
        {
            WeShopOrderCartView.showToast(task.listener.view, WeShopOrderCartView.getActivity(task.listener.view), result.status.message);
        }
    }
}
