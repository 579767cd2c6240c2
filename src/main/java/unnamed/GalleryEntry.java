package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** A row of a list: its HTML text, icon and picture, its actions; its id is the parent of its children. */
public class GalleryEntry implements Serializable {
    public long id;
    public String text = "";
    public String iconUrl = "";
    public String imageUrl = "";
    public int type;
    public ArrayList actions = new ArrayList();

    public GalleryEntry() {
    }

    public GalleryEntry(JSONObject json) {
        id = json.optLong("ID");
        text = json.optString("Text");
        iconUrl = json.optString("IconUrl");
        imageUrl = json.optString("ImageUrl");
        type = json.optInt("Type");
        actions = actions(json.optJSONArray("Actions"));
    }

    static ArrayList<ActionItem> actions(JSONArray array) {
        ArrayList<ActionItem> list = new ArrayList<ActionItem>();
        for (int i = 0; array != null && i < array.length(); i++) {
            list.add(new ActionItem(array.optJSONObject(i)));
        }
        return list;
    }
}
