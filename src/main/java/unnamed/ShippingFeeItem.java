package unnamed;

import org.json.JSONObject;

/** The shipping fee of one cart group. */
public class ShippingFeeItem {
    public long groupId;
    public ShippingFeeDetail fee;

    public ShippingFeeItem(JSONObject json) {
        groupId = json.optLong("GroupID");
        fee = new ShippingFeeDetail(json.optJSONObject("Fee"));
    }
}
