package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The order block of the user centre: the orders row (its action opens all orders) with its
 * entries, the order-state entries and the footer entry.
 */
public class OrderSummary {
    public Entries orderItems;
    public Entries orderStatus;
    public OrderItem2 footer;

    public OrderSummary(JSONObject json) {
        orderItems = new Entries(json.optJSONObject("OrderItems"));
        orderStatus = new Entries(json.optJSONObject("OrderStatus"));
        footer = new OrderItem2(json.optJSONObject("Footer"));
    }

    /** A row of entries (OrderItem2) and the action of the row itself. */
    public static class Entries {
        public ArrayList items = new ArrayList();
        public ActionItem action;

        public Entries(JSONObject json) {
            action = new OrderItem2(json).action;
            JSONArray array = json == null ? null : json.optJSONArray("Items");
            for (int i = 0; array != null && i < array.length(); i++) {
                items.add(new OrderItem2(array.optJSONObject(i)));
            }
        }
    }
}
