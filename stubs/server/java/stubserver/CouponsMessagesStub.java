// Stand-in for the app's server (the real one cannot be had): the coupon and message requests, from the seed data.
package stubserver;

import static stubserver.StubServer.*;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.*;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The user's coupons ("coupons", drawn by the keys of "couponKeys"; a coupon with "Offered" waits to
 * be accepted or rejected by its LogID) and messages ("messages" between two user names, From and
 * UserName; pictures in "messageImages"). A user (toUID, UserID) is named by its user name (as a
 * person's page hands it out), its ID, or the digits of its name.
 */
final class CouponsMessagesStub {
    private CouponsMessagesStub() {
    }

    /** Page CurrentPage (PageSize a page) of the session user's coupons, offered ones beside page 1; ft=-2 the usable ones only. */
    static synchronized JSONObject couponList(Map<String, String> q) throws Exception {
        JSONObject user = userFor(q.get("LoginStr"));
        if (user == null) {
            return status(false, "Not logged in");
        }
        String name = user.optString("UserName");
        List<JSONObject> owned = items("coupons", c -> c.optString("UserName").equals(name) && !c.optBoolean("Offered"));
        if ("-2".equals(q.get("ft"))) {
            String today = LocalDate.now().toString();
            owned.removeIf(c -> c.optInt("UsedCount") >= c.optInt("TotalCount")
                    || c.optBoolean("HasPeriod") && c.optString("EndDate").compareTo(today) < 0);
            return status(true, "OK").put("Coupons", new JSONArray(owned));
        }
        int size = (int) Math.max(1, number(q.get("PageSize")));
        int page = (int) Math.max(1, number(q.get("CurrentPage")));
        int from = Math.min(owned.size(), (page - 1) * size);
        return status(true, "OK").put("Coupons", new JSONArray(owned.subList(from, Math.min(owned.size(), from + size))))
                .put("ExtraCoupons", new JSONArray(page > 1 ? List.of()
                        : items("coupons", c -> c.optString("UserName").equals(name) && c.optBoolean("Offered"))))
                .put("PageInfo", new JSONObject().put("CurrentPage", page).put("PageCount", (owned.size() + size - 1) / size));
    }

    /** Draws the coupon of an unused key for the session user; the key is then used. */
    static synchronized JSONObject drawCoupon(Map<String, String> q) throws Exception {
        JSONObject user = userFor(q.get("LoginStr"));
        if (user == null) {
            return status(false, "Not logged in");
        }
        List<JSONObject> keys = items("couponKeys", k -> k.optString("Key").equals(q.getOrDefault("key", "")));
        if (keys.isEmpty()) {
            return status(false, "Unknown coupon key");
        }
        if (keys.get(0).optBoolean("Used")) {
            return status(false, "This key has already been used");
        }
        keys.get(0).put("Used", true);
        JSONArray coupons = (JSONArray) child("coupons", new JSONArray());
        JSONObject coupon = copyInto(new JSONObject(), keys.get(0).getJSONObject("Coupon"))
                .put("ID", coupons.length() + 1).put("UserName", user.optString("UserName"))
                .put("Code", "KEY-" + keys.get(0).optString("Key"));
        coupons.put(coupon);
        return status(true, "Coupon drawn").put("Coupon", coupon);
    }

    /** Accepts (the coupon is the user's) or rejects (it is gone) the session user's offered coupon of logId. */
    static synchronized JSONObject answerOffer(Map<String, String> q, boolean accept) throws Exception {
        JSONObject user = userFor(q.get("LoginStr"));
        long logId = number(q.get("logId"));
        List<JSONObject> offers = items("coupons", c -> user != null && c.optBoolean("Offered")
                && c.optLong("LogID") == logId && c.optString("UserName").equals(user.optString("UserName")));
        if (offers.isEmpty()) {
            return status(false, "No such offer");
        }
        offers.get(0).remove("Offered");
        offers.get(0).remove("LogID");
        if (!accept) {
            offers.get(0).put("UserName", "");
        }
        return status(true, accept ? "Accepted" : "Rejected");
    }

    /** Page PageIndex (PageSize a page) of the session user's conversations, newest first. */
    static synchronized JSONObject lastMessages(Map<String, String> q) throws Exception {
        JSONObject user = userFor(q.get("LoginStr"));
        if (user == null) {
            return status(false, "Not logged in");
        }
        String name = user.optString("UserName");
        Map<String, JSONObject> latest = new LinkedHashMap<>();
        Map<String, Integer> unread = new HashMap<>();
        for (JSONObject m : items("messages", m -> name.equals(m.optString("From")) || name.equals(m.optString("UserName")))) {
            String other = name.equals(m.optString("From")) ? m.optString("UserName") : m.optString("From");
            JSONObject last = latest.get(other);
            if (last == null || m.optString("Time").compareTo(last.optString("Time")) > 0) {
                latest.put(other, m);
            }
            unread.merge(other, name.equals(m.optString("UserName")) && !m.optBoolean("Read") ? 1 : 0, Integer::sum);
        }
        List<String> contacts = new ArrayList<>(latest.keySet());
        contacts.sort((a, b) -> latest.get(b).optString("Time").compareTo(latest.get(a).optString("Time")));
        int size = (int) Math.max(1, number(q.get("PageSize")));
        int from = (int) Math.min(contacts.size(), (Math.max(1, number(q.get("PageIndex"))) - 1) * size);
        JSONArray rows = new JSONArray();
        for (String other : contacts.subList(from, Math.min(contacts.size(), from + size))) {
            JSONObject contact = user(other);
            JSONObject m = latest.get(other);
            rows.put(new JSONObject().put("UserID", uid(contact)).put("Title", contact.optString("NickName", other))
                    .put("Unread", unread.get(other)).put("Summary", m.optString("Text")).put("Time", m.optString("Time"))
                    .put("Avatar", contact.optString("Avatar")));
        }
        return status(true, "OK").put("Messages", rows).put("PageCount", (contacts.size() + size - 1) / size);
    }

    /** Page PageIndex (PageSize a page, newest first) of the conversation with toUID; its messages to the user are then read. */
    static synchronized JSONObject history(Map<String, String> q) throws Exception {
        JSONObject user = userFor(q.get("LoginStr"));
        JSONObject contact = byUid(q.get("toUID"));
        if (user == null || contact == null) {
            return status(false, user == null ? "Not logged in" : "No such user");
        }
        List<JSONObject> all = between(user.optString("UserName"), contact.optString("UserName"));
        all.sort((a, b) -> b.optString("Time").compareTo(a.optString("Time")));
        int size = (int) Math.max(1, number(q.get("PageSize")));
        int from = (int) Math.min(all.size(), (Math.max(1, number(q.get("PageIndex"))) - 1) * size);
        JSONArray rows = new JSONArray();
        JSONArray images = new JSONArray();
        for (JSONObject m : all.subList(from, Math.min(all.size(), from + size))) {
            rows.put(message(m, user));
            for (JSONObject image : items("messageImages", i -> i.optLong("ID") == m.optLong("ImageID"))) {
                images.put(image);
            }
        }
        for (JSONObject m : all) {
            if (m.optString("UserName").equals(user.optString("UserName"))) {
                m.put("Read", true);
            }
        }
        return status(true, "OK").put("Messages", rows).put("Images", images).put("PageCount", (all.size() + size - 1) / size)
                .put("LastTime", rows.length() == 0 ? "" : rows.getJSONObject(rows.length() - 1).optString("Time"));
    }

    /** Sends Msg from the session user to toUID; it is then in both users' conversation. */
    static synchronized JSONObject addMessage(Map<String, String> q) throws Exception {
        JSONObject user = userFor(q.get("LoginStr"));
        JSONObject contact = byUid(q.get("toUID"));
        String text = q.getOrDefault("Msg", "").trim();
        if (user == null || contact == null || text.isEmpty()) {
            return status(false, user == null ? "Not logged in" : contact == null ? "No such user" : "Empty message");
        }
        JSONArray messages = (JSONArray) child("messages", new JSONArray());
        JSONObject m = new JSONObject().put("ID", messages.length() + 1).put("From", user.optString("UserName"))
                .put("UserName", contact.optString("UserName")).put("Text", text).put("Read", false)
                .put("Time", LocalDateTime.now().format(DATE));
        messages.put(m);
        return status(true, "Sent").put("Message", message(m, user));
    }

    static JSONObject message(JSONObject m, JSONObject user) throws Exception {
        JSONObject from = user(m.optString("From"));
        return new JSONObject().put("ID", m.optLong("ID")).put("Time", m.optString("Time")).put("From", m.optString("From"))
                .put("IsSelf", m.optString("From").equals(user.optString("UserName"))).put("Avatar", from.optString("Avatar"))
                .put("Text", m.optString("Text")).put("ImageID", m.optLong("ImageID"));
    }

    static List<JSONObject> between(String a, String b) {
        return items("messages", m -> m.optString("From").equals(a) && m.optString("UserName").equals(b)
                || m.optString("From").equals(b) && m.optString("UserName").equals(a));
    }

    static JSONObject user(String name) throws Exception {
        List<JSONObject> found = items("users", u -> u.optString("UserName").equals(name));
        return found.isEmpty() ? new JSONObject().put("UserName", name) : found.get(0);
    }

    static long uid(JSONObject user) {
        return user.has("ID") ? user.optLong("ID") : number(user.optString("UserName").replaceAll("\\D", ""));
    }

    static JSONObject byUid(String id) {
        List<JSONObject> found = items("users", u -> u.optString("UserName").equals(id) || uid(u) == number(id) && number(id) != 0);
        return found.isEmpty() ? null : found.get(0);
    }
}
