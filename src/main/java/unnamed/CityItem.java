package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** A city that the shop search can be narrowed to: its name and code. */
public class CityItem implements Serializable {
    public String name;
    public int code;

    public CityItem(JSONObject json) {
        name = json.optString("Name");
        code = json.optInt("Code");
    }
}
