package unnamed;

import org.json.JSONObject;

/** A shipping fee: code 1 priced, 0 or -1 not deliverable; its text and price. */
public class ShippingFeeDetail {
    public int code;
    public String text;
    public Price price;

    public ShippingFeeDetail(JSONObject json) {
        code = json.optInt("Code");
        text = json.optString("Text");
        JSONObject p = json.optJSONObject("Price");
        price = p == null ? null : new Price(p);
    }

    /** A price: its number and the text shown for it. */
    public static class Price {
        public String value;
        private String display;

        public Price(JSONObject json) {
            value = json.optString("Value");
            display = json.optString("Display");
        }

        public String getDisplayText() {
            return display;
        }
    }
}
