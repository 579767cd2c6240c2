/*
 * Starts payment for the tapped channel, with the channel type choosing the path. Type 1 runs
 * PayPrecheck first. Types 2 to 4 store a progress dialog with a waiting message on the activity
 * before starting. Type 5 first asks WeShopPayActivity.isUnionPayAvailable and otherwise shows the
 * install prompt. Each PayTask gets the activity's order ids, order id, the adapter's context and
 * the channel's type.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;

import iskuld.com.client993540.R;
import iskuld.com.client993540.WeShopPayActivity;

final class PayClickListener implements View.OnClickListener {
    private PayChannelAdapter adapter;
    private int position;
    
    PayClickListener(final PayChannelAdapter adapter, final int pos) {
        super();
        this.adapter = adapter;
        this.position = pos;
    }
    
    public final void onClick(final View view) {
        // The channel is read from the list again at click time. A type outside 1 to 5 matches no
        // case, so the tap does nothing.
        switch (((PayChannel) adapter.payChannels.get(position)).payType) {
            case 1: {
                // Type 1 stores no progress dialog here and starts only if the precheck passes. A
                // failed check ends the click.
                if (new PayPrecheck(adapter.activity).check()) {
                    new PayTask(adapter.activity, WeShopPayActivity.getOrderIds(adapter.activity), WeShopPayActivity.getOrderId(adapter.activity), adapter.context, ((PayChannel) adapter.payChannels.get(position)).payType).execute();
                    break;
                }
                break;
            }
            case 2: {
                // Type 2 waits with the web-response message, while types 3 and 4 use the pay
                // request message.
                WeShopPayActivity.setProgressDialog(adapter.activity, ProgressDialog.show(adapter.activity, "", adapter.activity.getString(R.string.waiting_webresponse)));
                new PayTask(adapter.activity, WeShopPayActivity.getOrderIds(adapter.activity), WeShopPayActivity.getOrderId(adapter.activity), adapter.context, ((PayChannel) adapter.payChannels.get(position)).payType).execute();
                break;
            }
            case 3: {
                WeShopPayActivity.setProgressDialog(adapter.activity, ProgressDialog.show(adapter.activity, "", adapter.activity.getString(R.string.pay_request)));
                new PayTask(adapter.activity, WeShopPayActivity.getOrderIds(adapter.activity), WeShopPayActivity.getOrderId(adapter.activity), adapter.context, ((PayChannel) adapter.payChannels.get(position)).payType).execute();
                break;
            }
            case 4: {
                WeShopPayActivity.setProgressDialog(adapter.activity, ProgressDialog.show(adapter.activity, "", adapter.activity.getString(R.string.pay_request)));
                new PayTask(adapter.activity, WeShopPayActivity.getOrderIds(adapter.activity), WeShopPayActivity.getOrderId(adapter.activity), adapter.context, ((PayChannel) adapter.payChannels.get(position)).payType).execute();
                break;
            }
            case 5: {
                // The detection dialog is stored before the availability check. When the check
                // passes, it is set again with the waiting dialog before the task starts.
                WeShopPayActivity.setProgressDialog(adapter.activity, WeShopPayActivity.createProgressDialog(adapter.activity, adapter.activity, adapter.activity.getString(R.string.unionpay_detect)));
                if (WeShopPayActivity.isUnionPayAvailable(adapter.activity)) {
                    WeShopPayActivity.setProgressDialog(adapter.activity, ProgressDialog.show(adapter.activity, "", adapter.activity.getString(R.string.waiting_webresponse)));
                    new PayTask(adapter.activity, WeShopPayActivity.getOrderIds(adapter.activity), WeShopPayActivity.getOrderId(adapter.activity), adapter.context, ((PayChannel) adapter.payChannels.get(position)).payType).execute();
                    break;
                }
                // When the check fails, no task starts and the activity's install prompt is shown
                // instead.
                adapter.activity.showInstallPrompt();
                break;
            }
        }
    }
}
