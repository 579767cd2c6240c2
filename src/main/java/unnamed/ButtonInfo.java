package unnamed;

import org.json.JSONObject;

/** A button of a person's page: its text, whether it can be used, and what it opens. */
public class ButtonInfo {
    public String text;
    public boolean active;
    public ActionItem action;

    ButtonInfo(JSONObject json) {
        text = json.optString("Text");
        active = json.optBoolean("Active");
        action = new ActionItem(json.optJSONObject("Action"));
    }
}
