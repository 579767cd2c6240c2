package unnamed;

import org.json.JSONObject;

/** A coupon tip of the order submit screen: type 0 general, 1 shop and product, 3 product. */
public class CouponItem {
    public int type;
    public Named shop;
    public Named product;

    public CouponItem(JSONObject json) {
        type = json.optInt("Type");
        shop = new Named(json.optJSONObject("Shop"));
        product = new Named(json.optJSONObject("Product"));
    }

    /** Something with a name. */
    public static class Named {
        public String name = "";

        Named(JSONObject json) {
            if (json != null) {
                name = json.optString("Name");
            }
        }
    }
}
