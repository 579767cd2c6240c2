package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** The reply of a shop home load: the shop and its items. Passed as the Intent extra "ShopHomeIndex". */
public class ShopHomeResult implements Serializable {
    public ErrorInfo status;
    public String name;
    public String description;
    public ArrayList<ActionItem> items = new ArrayList<ActionItem>();

    public ShopHomeResult(JSONObject json) {
        status = new ErrorInfo(json.optJSONObject("StatusInfo"));
        JSONObject shop = json.optJSONObject("Shop");
        if (shop != null) {
            name = shop.optString("Name");
            description = shop.optString("Description");
            JSONArray list = shop.optJSONArray("Items");
            for (int i = 0; list != null && i < list.length(); i++) {
                items.add(new ActionItem(list.optJSONObject(i)));
            }
        }
    }
}
