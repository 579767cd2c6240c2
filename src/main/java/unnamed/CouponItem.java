package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * One coupon of the user's list. type 1 and 3 are shop coupons (discount, merchant), 2 a plain one;
 * state 0 is a plain row, any other state a row with its usage and two buttons. A coupon that a
 * shop offers carries the logId that accepts or rejects it. As a coupon tip of the order submit screen
 * (type 0 general, 1 shop and product, 3 product) it names its shop and product.
 */
public class CouponItem implements Serializable {
    public int type;
    public int state;
    public String title;
    public Merchant merchant;
    public Discount discount;
    public boolean hasPeriod;
    public String startDate;
    public String endDate;
    public int usedCount;
    public int totalCount;
    public String note;
    public String code;
    public int logId;
    public ActionItem link;
    public Named shop;
    public Named product;

    public CouponItem(JSONObject json) {
        type = json.optInt("Type");
        state = json.optInt("State");
        title = json.optString("Title");
        if (json.optJSONObject("Merchant") != null) {
            merchant = new Merchant();
            merchant.name = json.optJSONObject("Merchant").optString("Name");
        }
        if (json.has("Discount")) {
            discount = new Discount();
            discount.value = json.optString("Discount");
        }
        hasPeriod = json.optBoolean("HasPeriod");
        startDate = json.optString("StartDate");
        endDate = json.optString("EndDate");
        usedCount = json.optInt("UsedCount");
        totalCount = json.optInt("TotalCount");
        note = json.optString("Note");
        code = json.optString("Code");
        logId = json.optInt("LogID");
        shop = new Named(json.optJSONObject("Shop"));
        product = new Named(json.optJSONObject("Product"));
        if (json.optJSONObject("Link") != null) {
            link = new ActionItem(json.optJSONObject("Link"));
        }
    }

    /** The shop that gives the coupon. */
    public static class Merchant implements Serializable {
        String name;

        public String getName() {
            return name;
        }
    }

    /** What the coupon takes off, as the server writes it. */
    public static class Discount implements Serializable {
        public String value;
    }

    /** Something with a name. */
    public static class Named implements Serializable {
        public String name = "";

        Named(JSONObject json) {
            if (json != null) {
                name = json.optString("Name");
            }
        }
    }
}
