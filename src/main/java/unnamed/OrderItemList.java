package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** A page of a list module's order items, with its paging (null when the reply has none). */
public class OrderItemList {
    public ErrorInfo status;
    public List items = new ArrayList();
    public Paging paging;

    public OrderItemList(JSONObject json) {
        status = new ErrorInfo(json.optJSONObject("StatusInfo"));
        JSONArray array = json.optJSONArray("Items");
        for (int i = 0; array != null && i < array.length(); i++) {
            items.add(new OrderItem2(array.optJSONObject(i)));
        }
        paging = json.optJSONObject("Paging") == null ? null : new Paging(json.optJSONObject("Paging"));
    }
}
