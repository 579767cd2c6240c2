package unnamed;

import org.json.JSONObject;

/** Reply of the phone login: its status and the user who is logged in. */
public class LoginResult2 {
    public ErrorInfo status;
    public WeShopUserInfo user;

    public LoginResult2(JSONObject json) {
        status = new ErrorInfo(json.optJSONObject("StatusInfo"));
        user = json.optJSONObject("User") == null ? null : new WeShopUserInfo(json.optJSONObject("User"));
    }
}
