/*
 * Fetches the cart count on a background thread and, back on the UI thread, writes it both to the
 * badge view and to the app-wide MyApplication.cartCount. Only the activity and the badge view are
 * kept; the other two constructor arguments are not stored.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import iskuld.com.client993540.BaseActivity;
import iskuld.com.client993540.MyApplication;

/** Loads how many pieces the user's cart holds into the cart badge, which shows when it is more than 0. */
public class DataLoadTask extends AsyncTask<Object, Void, CartAddResult> {
    private final BaseActivity activity;
    private final TextView countView;

    public DataLoadTask(BaseActivity activity, TextView countView, Object unused, String source) {
        this.activity = activity;
        this.countView = countView;
    }

    @Override
    protected CartAddResult doInBackground(Object... params) {
        try {
            return new CartAddResult(HttpClient.request(activity, ApiHelper.getServerUrl(activity, "")
                    + "/weshop/order/WsShopCartCount." + ApiHelper.pageExtension + "?"
                    + ApiHelper.getCommonParams(activity), 0, true, false));
        } catch (Exception e) {
            AppLog.debug("DataLoadTask", String.valueOf(e));
            // A request or parse failure becomes null, which onPostExecute treats like a failed
            // status.
            return null;
        }
    }

    @Override
    protected void onPostExecute(CartAddResult result) {
        // A failure or a count of 0 changes nothing: the badge keeps its current text and
        // visibility, and cartCount keeps its old value.
        if (result != null && result.error.success && result.count > 0) {
            MyApplication.cartCount = result.count;
            countView.setText("" + result.count);
            countView.setVisibility(View.VISIBLE);
        }
    }
}
