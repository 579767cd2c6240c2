// Stand-in for the app's backend server, accounts part: password login, registration, name and password changes,
// the personal centre and its message count, and the order pages of the login screen.
package stubserver;

import static stubserver.StubServer.*;

import java.math.BigInteger;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;

/** The accounts handlers of {@link StubServer}; they run under its class lock. */
final class AccountsStub {
    private AccountsStub() {
    }

    /** Logs in user u if p is its password, under a new login string. */
    static JSONObject login(Map<String, String> q) throws Exception {
        synchronized (StubServer.class) {
            JSONObject user = user(q.getOrDefault("u", ""));
            if (user == null || !user.optString("Password").equals(q.getOrDefault("p", ""))) {
                return status(false, "Wrong user name or password");
            }
            return session(user, "Logged in");
        }
    }

    /** Adds the user UserName with PassWord (and UserPhone, UserEmail) and logs it in; a taken name fails. */
    static JSONObject register(Map<String, String> q) throws Exception {
        synchronized (StubServer.class) {
            String name = q.getOrDefault("UserName", "").trim();
            String password = q.getOrDefault("PassWord", "");
            if (name.isEmpty() || password.isEmpty()) {
                return status(false, "User name and password are required");
            }
            if (user(name) != null) {
                return status(false, "The user name " + name + " is taken");
            }
            JSONObject user = new JSONObject().put("UserName", name).put("Password", password).put("NickName", name)
                    .put("Phone", q.getOrDefault("UserPhone", "")).put("Email", q.getOrDefault("UserEmail", ""));
            ((JSONArray) child("users", new JSONArray())).put(user);
            return session(user, "Registered");
        }
    }

    /** Renames the session's user to NewUserName if PassWord is its password; the login string stays. */
    static JSONObject changeName(Map<String, String> q) throws Exception {
        synchronized (StubServer.class) {
            JSONObject user = userFor(q.get("LoginStr"));
            String name = q.getOrDefault("NewUserName", "").trim();
            if (user == null) {
                return status(false, "Not logged in");
            }
            if (!user.optString("Password").equals(q.getOrDefault("PassWord", ""))) {
                return status(false, "Wrong password");
            }
            if (name.isEmpty() || user(name) != null) {
                return status(false, name.isEmpty() ? "Enter a user name" : "The user name " + name + " is taken");
            }
            String old = user.optString("UserName");
            for (String key : new String[] {"orders", "messages", "comments"}) {
                for (JSONObject o : items(key, o -> o.optString("UserName").equals(old))) {
                    o.put("UserName", name);
                }
            }
            JSONObject sessions = sessions();
            for (String key : keys(sessions)) {
                if (sessions.optString(key).equals(old)) {
                    sessions.put(key, name);
                }
            }
            user.put("UserName", name);
            return status(true, "Your user name is now " + name).put("LoginStr", q.get("LoginStr"));
        }
    }

    /** Sets the session user's password to NewPassWord if OldPassWord is its password. */
    static JSONObject changePassword(Map<String, String> q) throws Exception {
        synchronized (StubServer.class) {
            JSONObject user = userFor(q.get("LoginStr"));
            if (user == null) {
                return status(false, "Not logged in");
            }
            if (!user.optString("Password").equals(q.getOrDefault("OldPassWord", ""))) {
                return status(false, "Wrong password");
            }
            if (q.getOrDefault("NewPassWord", "").isEmpty()) {
                return status(false, "Enter a new password");
            }
            user.put("Password", q.get("NewPassWord"));
            return status(true, "Your password is changed");
        }
    }

    /** The session user's personal centre: account, unread-message count and the "personalCentre" notice. */
    static JSONObject personalCentre(Map<String, String> q) throws Exception {
        synchronized (StubServer.class) {
            JSONObject user = userFor(q.get("LoginStr"));
            if (user == null) {
                return status(false, "Please log in to see your personal centre");
            }
            JSONObject centre = state.optJSONObject("personalCentre");
            return status(true, "OK").put("Account", new JSONObject().put("UserID", user.optString("UserName"))
                    .put("UserName", user.optString("NickName", user.optString("UserName"))))
                    .put("MessageCount", unread(user.optString("UserName")).size())
                    .put("Notice", centre == null ? "" : centre.optString("Notice"));
        }
    }

    /** The unread messages of user UserID: the newest one's text as Info, none without one. */
    static JSONObject messageCount(Map<String, String> q) throws Exception {
        synchronized (StubServer.class) {
            List<JSONObject> unread = unread(q.getOrDefault("UserID", ""));
            JSONObject reply = status(true, "OK");
            return unread.isEmpty() ? reply : reply.put("Info", newest(unread).optString("Text"));
        }
    }

    /** The web page of the orders in State (pay, ship, receive, comment, done). */
    static String ordersPage(Map<String, String> q) {
        synchronized (StubServer.class) {
            String wanted = q.getOrDefault("State", "");
            StringBuilder list = new StringBuilder("<ul>");
            for (JSONObject o : items("orders", o -> o.optString("State").equals(wanted))) {
                list.append("<li>Order ").append(o.optLong("ID")).append("</li>");
            }
            return page("Orders: " + wanted, list.append("</ul>").toString());
        }
    }

    static List<JSONObject> unread(String name) {
        return items("messages", m -> m.optString("UserName").equals(name) && !m.optBoolean("Read"));
    }

    static JSONObject user(String name) {
        List<JSONObject> found = items("users", u -> u.optString("UserName").equals(name));
        return found.isEmpty() ? null : found.get(0);
    }

    static JSONObject session(JSONObject user, String message) throws Exception {
        String token = new BigInteger(128, RANDOM).toString(16);
        sessions().put(token, user.optString("UserName"));
        return status(true, message).put("LoginStr", token).put("UserName", user.optString("UserName"));
    }
}
