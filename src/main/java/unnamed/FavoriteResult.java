package unnamed;

import org.json.JSONObject;

/** The reply of a favourite add or remove: its status and the favourite added or removed. */
public class FavoriteResult {
    public ErrorInfo error;
    public FavoriteItem item;

    public FavoriteResult(JSONObject json) {
        error = new ErrorInfo(json.optJSONObject("StatusInfo"));
        JSONObject favorite = json.optJSONObject("Item");
        item = favorite == null ? null : new FavoriteItem(favorite);
    }
}
