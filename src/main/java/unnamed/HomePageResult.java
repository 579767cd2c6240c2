package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** The personal centre page of the logged-in user: the account, its unread-message count and a notice. */
public class HomePageResult implements Serializable {
    public ErrorInfo status;
    public Account account;
    public int messageCount;
    public String notice;

    /** The account that the page belongs to. */
    public static class Account implements Serializable {
        public String userId;
        public String name;
    }

    public HomePageResult(JSONObject json) {
        status = new ErrorInfo(json.optJSONObject("StatusInfo"));
        JSONObject user = json.optJSONObject("Account");
        account = new Account();
        if (user != null) {
            account.userId = user.optString("UserID");
            account.name = user.optString("UserName");
        }
        messageCount = json.optInt("MessageCount");
        notice = json.optString("Notice");
    }
}
