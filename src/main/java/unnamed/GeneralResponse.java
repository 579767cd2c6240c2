package unnamed;

import org.json.JSONObject;

/** A server reply that carries only its status, such as that of /passport/UserPswEdit. */
public class GeneralResponse {
    public ErrorInfo status;

    public GeneralResponse(JSONObject json) {
        status = new ErrorInfo(json.optJSONObject("StatusInfo"));
    }
}
