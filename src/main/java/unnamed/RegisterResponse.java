package unnamed;

import org.json.JSONObject;

/** Reply of /passport/UserRegAuto: the new account and its login string. */
public class RegisterResponse {
    public ErrorInfo status;
    public String loginString;
    public String username;
    public String password;

    public RegisterResponse(JSONObject json) {
        status = new ErrorInfo(json.optJSONObject("StatusInfo"));
        loginString = json.optString("LoginStr");
        username = json.optString("UserName");
        password = json.optString("Password");
    }
}
