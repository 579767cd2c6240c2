package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** A list of actions from the server, with the address that the list's confirmation opens. */
public class ItemList implements Serializable {
    public ErrorInfo result;
    public ArrayList items = new ArrayList();
    public String url;

    public ItemList(JSONObject json) {
        result = new ErrorInfo(json.optJSONObject("StatusInfo"));
        JSONArray list = json.optJSONArray("Items");
        for (int i = 0; list != null && i < list.length(); i++) {
            items.add(new ActionItem(list.optJSONObject(i)));
        }
        url = json.has("Url") ? json.optString("Url") : null;
    }
}
