package unnamed;

import org.json.JSONObject;

/** The reply to a sent message: the message as the server keeps it. */
public class ApiResponse {
    public ErrorInfo status;
    public ChatMessage message;

    public ApiResponse(JSONObject json) {
        status = new ErrorInfo(json.optJSONObject("StatusInfo"));
        if (json.optJSONObject("Message") != null) {
            message = new ChatMessage(json.optJSONObject("Message"));
        }
    }
}
