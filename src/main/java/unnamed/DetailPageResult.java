package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** The reply of a product page load. Passed to BaseActivity as the Intent extra "WeShopItemInfo". */
public class DetailPageResult implements Serializable {
    public ErrorInfo status;
    public DetailData data;

    public DetailPageResult(JSONObject json) {
        status = new ErrorInfo(json.optJSONObject("StatusInfo"));
        JSONObject item = json.optJSONObject("Item");
        data = item == null ? null : new DetailData(item);
    }
}
