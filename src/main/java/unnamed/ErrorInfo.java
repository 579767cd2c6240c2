package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** The StatusInfo of a server reply: whether the request succeeded, and the server's message. */
public class ErrorInfo implements Serializable {
    public boolean success;
    public String message = "";
    /** What the user may do instead, offered before the retry; noRetry leaves the retry out. */
    public ArrayList actions = new ArrayList();
    public boolean noRetry;

    public ErrorInfo(JSONObject statusInfo) {
        if (statusInfo != null) {
            success = statusInfo.optBoolean("Success");
            message = statusInfo.optString("Message");
            actions = GalleryEntry.actions(statusInfo.optJSONArray("Actions"));
            noRetry = statusInfo.optBoolean("NoRetry");
        }
    }
}
