package unnamed;

import org.json.JSONObject;

/** An entry of the user centre's order summary: the action it opens (its text is the label). */
public class OrderItem2 {
    public ActionItem action;

    public OrderItem2(JSONObject json) {
        JSONObject action = json == null ? null : json.optJSONObject("Action");
        this.action = new ActionItem(action == null ? new JSONObject() : action);
    }
}
