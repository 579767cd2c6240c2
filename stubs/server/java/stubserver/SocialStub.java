// Stand-in for the app's backend server, social part: the friend feed and a person's page, from
// the seed's users, dynamics and posts.
package stubserver;

import static stubserver.ShopStub.action;
import static stubserver.StubServer.*;

import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;

/** The friend feed (paged) and the person detail, built from the users, dynamics and posts in the state. */
final class SocialStub {
    private SocialStub() {
    }

    /** Page PageIndex (PageSize a page) of the feed, newest first, each entry with its writer's name and avatar. */
    static synchronized JSONObject feed(Map<String, String> q) throws Exception {
        List<JSONObject> all = items("dynamics", d -> true);
        all.sort((a, b) -> Long.compare(b.optLong("ID"), a.optLong("ID")));
        int size = (int) Math.max(1, number(q.get("PageSize")));
        int page = (int) Math.max(1, number(q.get("PageIndex")));
        JSONArray list = new JSONArray();
        for (JSONObject d : all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size))) {
            JSONObject user = user(d.optString("UserName"));
            list.put(new JSONObject().put("Type", d.optInt("Type")).put("Content", d.optString("Content"))
                    .put("Time", d.optString("Time")).put("Location", d.optString("Location"))
                    .put("NickName", user == null ? d.optString("UserName") : user.optString("NickName"))
                    .put("Avatar", user == null ? "" : user.optString("Avatar"))
                    .put("Pictures", d.optJSONArray("Pictures")).put("VideoCover", d.optString("VideoCover"))
                    .put("LikeCount", d.optInt("Likes")).put("CommentCount", d.optInt("Comments"))
                    .put("ShareCount", d.optInt("Shares"))
                    .put("Source", d.has("Service") ? new JSONObject().put("Service", d.optString("Service")) : new JSONObject()));
        }
        return status(true, "OK").put("Dynamics", list).put("PageInfo", new JSONObject().put("PageIndex", page)
                .put("PageCount", Math.max(1, (all.size() + size - 1) / size)));
    }

    /**
     * The page of person UserName as seen by the logged-in user: the profile with three stat tiles
     * (posts, following, followers), the shop button, the send button and the first three posts.
     * An unknown person is a failure that offers the feed and a retry.
     */
    static synchronized JSONObject person(Map<String, String> q) throws Exception {
        String name = q.getOrDefault("UserName", "");
        JSONObject user = user(name);
        if (user == null) {
            JSONObject reply = status(false, "No such person: " + name);
            reply.optJSONObject("StatusInfo").put("Actions", new JSONArray().put(action(270, "Friend feed", "")));
            return reply;
        }
        JSONObject viewer = userFor(q.get("LoginStr"));
        List<JSONObject> posts = items("posts", p -> p.optString("UserName").equals(name));
        JSONArray follows = user.optJSONArray("Follows");
        List<JSONObject> fans = items("users", u -> u.optJSONArray("Follows") != null && u.optJSONArray("Follows").toString().contains("\"" + name + "\""));
        JSONArray stats = new JSONArray()
                .put(stat(posts.size(), "Posts", action(270, "Friend feed", "")))
                .put(stat(follows == null ? 0 : follows.length(), "Following",
                        follows == null || follows.length() == 0 ? action(270, "Friend feed", "")
                                : action(271, "Following", "UserName=" + follows.optString(0))))
                .put(stat(fans.size(), "Followers", fans.isEmpty() ? action(270, "Friend feed", "")
                        : action(271, "Followers", "UserName=" + fans.get(0).optString("UserName"))));
        JSONObject profile = new JSONObject()
                .put("User", new JSONObject().put("Avatar", user.optString("Avatar")).put("NickName", user.optString("NickName"))
                        .put("Male", user.optBoolean("Male")).put("Signature", user.optString("Signature"))
                        .put("Area", user.optString("Area")).put("Stats", stats))
                .put("ActionButton", new JSONObject().put("Text", "Visit shop").put("Active", user.has("ShopID"))
                        .put("Action", action(281, "Shop", "ShopID=" + user.optInt("ShopID"))))
                .put("SendButton", new JSONObject().put("Text", "Send message").put("Active", viewer != user)
                        .put("Action", action(240, "Chat", "toUID=" + name)));
        JSONArray shown = new JSONArray();
        for (JSONObject p : posts.subList(0, Math.min(3, posts.size()))) {
            shown.put(p);
        }
        JSONObject list = new JSONObject().put("Items", shown);
        if (posts.size() > 3) {
            list.put("More", action(270, "More posts", ""));
        }
        profile.put("Posts", list);
        return status(true, "OK").put("Detail", new JSONObject().put("Title", user.optString("NickName"))
                .put("Content", profile.toString()));
    }

    static JSONObject user(String name) {
        List<JSONObject> users = items("users", u -> u.optString("UserName").equals(name));
        return users.isEmpty() ? null : users.get(0);
    }

    static JSONObject stat(int count, String label, JSONObject action) throws Exception {
        return new JSONObject().put("Count", count).put("Label", label).put("Action", action);
    }
}
