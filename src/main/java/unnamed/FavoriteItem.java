package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** One favourite of an item: its record id and the user who made it. */
public class FavoriteItem implements Serializable {
    public long itemId;
    public String userName;

    public FavoriteItem(JSONObject json) {
        itemId = json.optLong("ItemID");
        userName = json.optString("UserName");
    }
}
