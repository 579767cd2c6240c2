package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * An entry of the user centre's order summary: the action it opens (its text is the label); as a
 * row of a list module also its pictures, title and price (null when it has none).
 */
public class OrderItem2 {
    public ActionItem action;
    public List images = new ArrayList();
    public String title = "";
    public Price price;

    public OrderItem2(JSONObject json) {
        JSONObject action = json == null ? null : json.optJSONObject("Action");
        this.action = new ActionItem(action == null ? new JSONObject() : action);
        JSONArray images = json == null ? null : json.optJSONArray("Images");
        for (int i = 0; images != null && i < images.length(); i++) {
            this.images.add(images.optString(i));
        }
        title = json == null ? "" : json.optString("Title");
        price = json == null || !json.has("Price") ? null : new Price(json.optDouble("Price"));
    }
}
