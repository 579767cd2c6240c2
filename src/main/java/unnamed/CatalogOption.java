package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** One option of a form dropdown or tag list: the text shown and the value sent. */
public class CatalogOption implements Serializable {
    public String text;
    public String value;

    public CatalogOption(JSONObject json) {
        text = json.optString("Text");
        value = json.optString("Value");
    }

    /** The options of a reply's "Options" array. */
    static ArrayList<CatalogOption> list(JSONArray array) {
        ArrayList<CatalogOption> options = new ArrayList<CatalogOption>();
        for (int i = 0; array != null && i < array.length(); i++) {
            options.add(new CatalogOption(array.optJSONObject(i)));
        }
        return options;
    }
}
