package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import org.json.JSONArray;
import org.json.JSONObject;

import iskuld.com.client993540.BaseActivity;
import iskuld.com.client993540.component.LayoutRelative;

/**
 * Opens an action as the app's configuration sets it up: requests the configuration (the home
 * reply) and launches its row of the item's code, with that row's text and, where the item has none,
 * its query.
 */
public class ConfigRequestTask extends AsyncTask<Object, Void, ActionItem> {
    private final Context activity;
    private final ActionItem item;
    private final ActionGroupOptions options;

    public ConfigRequestTask(Context activity, ActionItem item, int mode, ActionGroupOptions options,
            LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
        this.activity = activity;
        this.item = item;
        this.options = options;
    }

    @Override
    protected ActionItem doInBackground(Object... params) {
        try {
            JSONObject config = HttpClient.request(activity, ApiHelper.getServerUrl(activity, "") + "/weshop/home/WsHome."
                    + ApiHelper.pageExtension + "?" + ApiHelper.getCommonParams(activity), 0, true, false);
            JSONArray rows = config.optJSONArray("ActionItems");
            for (int i = 0; rows != null && i < rows.length(); i++) {
                if (rows.optJSONObject(i).optInt("ActionID") == item.actionId) {
                    ActionItem configured = new ActionItem(rows.optJSONObject(i));
                    // the item's own query (as the tapped shop's "ShopID=N") goes before the row's
                    configured.actionParam = item.actionParam == null || item.actionParam.equals("") ? configured.actionParam : item.actionParam;
                    return configured;
                }
            }
        } catch (Exception e) {
            AppLog.debug("ConfigRequestTask", String.valueOf(e));
        }
        return item;
    }

    @Override
    protected void onPostExecute(ActionItem configured) {
        ActionLauncher.launch(activity, configured, options);
    }
}
