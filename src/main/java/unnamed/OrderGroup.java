/*
 * Builds an order from JSON: its name, shop and seller id, its state text wrapped in Status, each
 * Items entry as an OrderItem and each Actions entry as an ActionItem.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** One order of the order list: its items, shop, state and actions. */
public class OrderGroup {
    public int itemCount;
    public List items = new ArrayList();
    public String name;
    public String shopName;
    public Status status;
    /**
     * The first action is what OrderGroupClickListener opens when the order is tapped.
     */
    public List actions = new ArrayList();
    public long sellerId;

    public OrderGroup(JSONObject json) {
        name = json.optString("Name");
        shopName = json.optString("ShopName");
        sellerId = json.optLong("SellerID");
        // A missing StateText gives an empty state text.
        status = new Status(json.optString("StateText"));
        JSONArray array = json.optJSONArray("Items");
        for (int i = 0; array != null && i < array.length(); i++) {
            items.add(new OrderItem(array.optJSONObject(i)));
        }
        // itemCount is taken from the parsed list rather than from the reply, so it always matches
        // items and is 0 when Items is missing.
        itemCount = items.size();
        array = json.optJSONArray("Actions");
        for (int i = 0; array != null && i < array.length(); i++) {
            actions.add(new ActionItem(array.optJSONObject(i)));
        }
    }

    /** The order's state. */
    public static class Status {
        private final String text;

        Status(String text) {
            this.text = text;
        }

        public String toText() {
            return text;
        }
    }
}
