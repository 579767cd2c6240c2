package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** An item related to the commodity: its picture, title and the action that opens it. */
public class RelatedItem implements Serializable {
    public String imageUrl;
    public String title;
    public ActionItem action;

    public RelatedItem(JSONObject json) {
        imageUrl = json.optString("ImageUrl");
        title = json.optString("Title");
        action = new ActionItem(json.optJSONObject("Action"));
    }
}
