package unnamed;

import org.json.JSONObject;

/** The reply of a cart add: its status and how many pieces the user's cart now holds. */
public class CartAddResult {
    public ErrorInfo error;
    public int count;

    public CartAddResult(JSONObject json) {
        error = new ErrorInfo(json.optJSONObject("StatusInfo"));
        count = json.optInt("Count");
    }
}
