/*
 * Reads an order item's ids, image url and price. The ids default to 0 and the texts to empty
 * strings when missing.
 */
package unnamed;

import org.json.JSONObject;

/** A bought item of an order. */
public class OrderItem {
    public long itemId;
    public long orderId;
    public String imageUrl;
    public String price;

    public OrderItem(JSONObject json) {
        itemId = json.optLong("ItemID");
        orderId = json.optLong("OrderID");
        imageUrl = json.optString("ImageUrl");
        // The price stays the reply's text, unparsed.
        price = json.optString("Price");
    }
}
