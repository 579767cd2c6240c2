package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A group of actions of the home configuration; a group with several items opens the first with
 * the group's options.
 */
public class ActionGroup implements Serializable {
    public int id;
    public ArrayList items = new ArrayList();

    public ActionGroup(JSONObject json) {
        id = json.optInt("ID");
        JSONArray actions = json.optJSONArray("Actions");
        for (int i = 0; actions != null && i < actions.length(); i++) {
            items.add(new ActionItem(actions.optJSONObject(i)));
        }
    }
}
