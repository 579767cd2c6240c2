package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** A link of the product page: its text and the action it opens. */
public class ActionLink implements Serializable {
    public String text;
    public ActionItem action;

    public ActionLink(JSONObject json) {
        text = json.optString("Text");
        action = new ActionItem(json.optJSONObject("Action"));
    }
}
