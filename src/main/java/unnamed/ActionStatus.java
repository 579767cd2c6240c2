package unnamed;

import org.json.JSONObject;

/** The reply of a status call: whether it succeeded, and the server's message. */
public class ActionStatus extends ErrorInfo {

    public ActionStatus(JSONObject json) {
        super(json.optJSONObject("StatusInfo"));
    }
}
