/*
 * Parses a page of the orders reply into its status, its total page count and one OrderGroup per
 * Orders entry.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** A page of the user's orders. */
public class OrderInfo {
    public ErrorInfo status;
    public List orders = new ArrayList();
    public int totalPages;

    public OrderInfo(JSONObject json) {
        status = new ErrorInfo(json.optJSONObject("StatusInfo"));
        // totalPages is 0 when the reply has no TotalPages.
        totalPages = json.optInt("TotalPages");
        // A missing Orders array leaves orders empty.
        JSONArray array = json.optJSONArray("Orders");
        for (int i = 0; array != null && i < array.length(); i++) {
            orders.add(new OrderGroup(array.optJSONObject(i)));
        }
    }
}
