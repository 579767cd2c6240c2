package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** The StatusInfo of a server reply: whether the request succeeded, and the server's message. */
public class ErrorInfo implements Serializable {
    public boolean success;
    public String message = "";

    public ErrorInfo(JSONObject statusInfo) {
        if (statusInfo != null) {
            success = statusInfo.optBoolean("Success");
            message = statusInfo.optString("Message");
        }
    }
}
