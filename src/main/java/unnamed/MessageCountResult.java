package unnamed;

import org.json.JSONObject;

/** Reply of the unread-message check: its status and the newest unread message, if any. */
public class MessageCountResult {
    public ErrorInfo status;
    public String info;

    public MessageCountResult(JSONObject json) {
        status = new ErrorInfo(json.optJSONObject("StatusInfo"));
        info = json.has("Info") ? json.optString("Info") : null;
    }
}
