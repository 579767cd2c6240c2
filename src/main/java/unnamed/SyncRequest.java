package unnamed;

import org.json.JSONObject;

/** Reply of /apns/Bind; the app reads nothing from it. */
public class SyncRequest {
    public SyncRequest(JSONObject json) {
    }
}
