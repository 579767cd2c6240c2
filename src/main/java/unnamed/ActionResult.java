/*
 * Reads an action screen's JSON reply: StatusInfo becomes its status, Fields its form fields and
 * List its item list.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** An action screen's reply: its status, title, form fields (FormField) and list (ItemList). */
public class ActionResult {
    public ErrorInfo info;
    public boolean useCache;
    public String title;
    public ArrayList fields = new ArrayList();
    public ItemList list;

    public ActionResult(JSONObject json, boolean useCache) {
        info = new ErrorInfo(json.optJSONObject("StatusInfo"));
        this.useCache = useCache;
        title = json.optString("Title");
        JSONArray array = json.optJSONArray("Fields");
        // A missing Fields array leaves fields empty rather than failing.
        for (int i = 0; array != null && i < array.length(); i++) {
            fields.add(new FormField(array.optJSONObject(i)));
        }
        // A missing List is read as an empty object, so list is never null.
        list = new ItemList(json.optJSONObject("List") == null ? new JSONObject() : json.optJSONObject("List"));
    }
}
