/*
 * Fetches coupon tips for a cart on a worker thread and, on the main thread, adds one row view a
 * coupon to this vertical layout. The request URL is the tips page path, the item's actionParam
 * and the common parameters. A failed status shows a toast, and an exception from the request is
 * only printed, so the layout stays empty.
 */
package iskuld.com.client993540.view;

import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import iskuld.com.client993540.BaseActivity;
import unnamed.ApiHelper;
import unnamed.CouponItem;
import unnamed.ErrorInfo;
import unnamed.HttpClient;
import unnamed.OrderTipAdapter;

/** The order submit screen's coupon tips (code 231, the item's query names the cart): one row a coupon. */
public class WeShopOrderSubmitView extends LinearLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public WeShopOrderSubmitView(final BaseActivity activity) {
        super(activity);
        setOrientation(VERTICAL);
        new Thread(new Runnable() {
            public void run() {
                try {
                    final JSONObject json = HttpClient.request(activity, ApiHelper.getServerUrl(activity, "")
                            + "/weshop/order/WsOrderCouponTips." + ApiHelper.pageExtension + "?"
                            + activity.item.actionParam + ApiHelper.getCommonParams(activity), 0, true, false);
                    // The views may only be built on the UI thread, so the parsed JSON is passed
                    // there through the main-looper handler.
                    handler.post(new Runnable() {
                        public void run() {
                            show(activity, json);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    private void show(BaseActivity activity, JSONObject json) {
        ErrorInfo status = new ErrorInfo(json.optJSONObject("StatusInfo"));
        // On a failed status only a short toast with the server's message shows, and no rows are
        // added.
        if (!status.success) {
            Toast.makeText(activity, status.message, Toast.LENGTH_SHORT).show();
            return;
        }
        ArrayList coupons = new ArrayList();
        JSONArray array = json.optJSONArray("Coupons");
        // A missing Coupons array gives an empty list and so no rows.
        for (int i = 0; array != null && i < array.length(); i++) {
            coupons.add(new CouponItem(array.optJSONObject(i)));
        }
        OrderTipAdapter adapter = new OrderTipAdapter(this, activity, coupons);
        // The adapter serves only as a row factory here: each row comes from getView with no view
        // to reuse and is added once; the adapter is not attached, so later changes to it are not
        // shown.
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.getView(i, null, this));
        }
    }
}
