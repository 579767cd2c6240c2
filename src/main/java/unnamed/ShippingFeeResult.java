/*
 * Parses a fee reply: the status from StatusInfo, then a ShippingFeeItem for each Items entry,
 * each holding a group id and its fee.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** Reply of the shipping fee calculation: one fee a cart group. */
public class ShippingFeeResult {
    public ErrorInfo status;
    public List items = new ArrayList();

    public ShippingFeeResult(JSONObject json) {
        status = new ErrorInfo(json.optJSONObject("StatusInfo"));
        JSONArray array = json.optJSONArray("Items");
        // With no Items array, items stays empty.
        for (int i = 0; array != null && i < array.length(); i++) {
            items.add(new ShippingFeeItem(array.optJSONObject(i)));
        }
    }
}
