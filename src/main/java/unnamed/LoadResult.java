package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** The commodity page's actions list, a page at a time: the actions so far and whether all are in. */
public class LoadResult implements Serializable {
    public ArrayList actions = new ArrayList();
    public boolean allLoaded;

    /** Adds a page of the server's reply ("Actions", "AllLoaded"). */
    public void add(JSONObject json) {
        JSONArray list = json.optJSONArray("Actions");
        for (int i = 0; list != null && i < list.length(); i++) {
            actions.add(new ClickableItem(list.optJSONObject(i)));
        }
        allLoaded = json.optBoolean("AllLoaded");
    }
}
