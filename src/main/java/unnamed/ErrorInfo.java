package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The StatusInfo of a server reply: whether the request succeeded, the server's message, and the
 * actions a failure offers instead (with or without a retry).
 */
public class ErrorInfo implements Serializable {
    public boolean success;
    public String message = "";
    public ArrayList actions = new ArrayList();
    public boolean retryHidden;

    public ErrorInfo(JSONObject statusInfo) {
        if (statusInfo != null) {
            success = statusInfo.optBoolean("Success");
            message = statusInfo.optString("Message");
            JSONArray list = statusInfo.optJSONArray("Actions");
            for (int i = 0; list != null && i < list.length(); i++) {
                actions.add(new ActionItem(list.optJSONObject(i)));
            }
            retryHidden = statusInfo.optBoolean("RetryHidden");
        }
    }
}
