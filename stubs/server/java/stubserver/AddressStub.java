// Stand-in for the app's backend: receiver addresses, the region list, picture uploads and order complaints.
package stubserver;

import static stubserver.StubServer.*;

import com.sun.net.httpserver.HttpExchange;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The session user's receivers ("receivers"), the region list ("cities", a tree by ParentID; 1 is
 * the country), uploaded pictures ("uploads") and complaints on orders ("argues").
 */
final class AddressStub {
    /**
     * Only static handlers live here, so the constructor is private and never called.
     */
    private AddressStub() {
    }

    /** The session user's receivers, each with its full address. */
    static synchronized JSONObject receivers(Map<String, String> q) throws Exception {
        JSONObject user = userFor(q.get("LoginStr"));
        if (user == null) {
            return status(false, "Not logged in");
        }
        JSONArray list = new JSONArray();
        // Each receiver is copied through its JSON text, so FullAddress goes only into the reply
        // and never into the stored record. A region id that names no place gives an empty part
        // between the spaces.
        for (JSONObject r : items("receivers", r -> r.optString("UserName").equals(user.optString("UserName")))) {
            list.put(new JSONObject(r.toString()).put("FullAddress", place(r.optInt("Province")) + " " + place(r.optInt("City"))
                    + " " + place(r.optInt("District")) + " " + r.optString("Address")));
        }
        return status(true, "OK").put("Receivers", list);
    }

    /** Adds a receiver of the session user; a default one, or the user's first, is the only default. */
    static synchronized JSONObject addReceiver(Map<String, String> q) throws Exception {
        JSONObject user = userFor(q.get("LoginStr"));
        // The fields are checked only for a logged-in user, so a missing session is reported
        // before any region or field error.
        String error = user == null ? "Not logged in" : check(q);
        if (error != null) {
            return status(false, error);
        }
        // The counter starts at 100 when state has none and is moved on before the receiver is
        // stored, so two adds in a row get 100 and 101.
        int id = state.optInt("nextReceiverId", 100);
        state.put("nextReceiverId", id + 1);
        JSONObject receiver = new JSONObject().put("ID", id).put("UserName", user.optString("UserName"));
        ((JSONArray) child("receivers", new JSONArray())).put(receiver);
        // The new receiver is already in the list when counted, so a count of 1 means it is the
        // user's first, and fill makes it the default even without IsDefault.
        boolean first = items("receivers", r -> r.optString("UserName").equals(user.optString("UserName"))).size() == 1;
        fill(receiver, q, first);
        return status(true, "Address saved").put("ID", id);
    }

    /** Changes a receiver of the session user. */
    static synchronized JSONObject updateReceiver(Map<String, String> q) throws Exception {
        JSONObject user = userFor(q.get("LoginStr"));
        // A match needs both the ID and the owner, so another user's receiver id reads as "No such
        // address". The user null test keeps the filter from reading a missing user.
        List<JSONObject> found = items("receivers", r -> user != null && r.optLong("ID") == number(q.get("ID"))
                && r.optString("UserName").equals(user.optString("UserName")));
        String error = user == null ? "Not logged in" : found.isEmpty() ? "No such address" : check(q);
        if (error != null) {
            return status(false, error);
        }
        // With first false, the default moves only when IsDefault is "true"; any other value
        // leaves every receiver's flag as it was.
        fill(found.get(0), q, false);
        return status(true, "Address saved");
    }

    /**
     * Gives the first error found, or null when all is well. The province is never looked up
     * itself; it only has to equal the city's ParentID. Example: Province 2, City 20 with ParentID
     * 2 and District 200 with ParentID 20 passes, while District 300 with ParentID 30 fails as
     * "Unknown region".
     */
    static String check(Map<String, String> q) {
        JSONObject city = city(number(q.get("City")));
        JSONObject district = city(number(q.get("District")));
        if (city == null || district == null || city.optLong("ParentID") != number(q.get("Province"))
                || district.optLong("ParentID") != city.optLong("ID")) {
            return "Unknown region";
        }
        for (String field : new String[] {"address", "receiverName", "mobileNumber"}) {
            if (q.getOrDefault(field, "").isBlank()) {
                return "Missing " + field;
            }
        }
        return null;
    }

    static void fill(JSONObject r, Map<String, String> q, boolean first) throws Exception {
        r.put("Province", number(q.get("Province"))).put("City", number(q.get("City"))).put("District", number(q.get("District")))
                .put("Address", q.get("address")).put("ReceiverName", q.get("receiverName"))
                .put("MobileNumber", q.get("mobileNumber")).put("PostCode", q.getOrDefault("postCode", ""));
        // other == r compares by identity, so r must be the stored record and not a copy. The loop
        // sets true on it and false on each other receiver of the same user.
        if (first || "true".equals(q.get("IsDefault"))) {
            for (JSONObject other : items("receivers", o -> o.optString("UserName").equals(r.optString("UserName")))) {
                other.put("IsDefault", other == r);
            }
        }
    }

    /**
     * Gives the first place with that ID, or null if there is none.
     */
    static JSONObject city(long id) {
        List<JSONObject> found = items("cities", c -> c.optLong("ID") == id);
        return found.isEmpty() ? null : found.get(0);
    }

    static String place(long id) {
        JSONObject city = city(id);
        return city == null ? "" : city.optString("Name");
    }

    /** The places under ParentID. */
    static synchronized JSONObject cities(Map<String, String> q) throws Exception {
        long parent = number(q.get("ParentID"));
        // 1 is the country, which needs no record of its own; any other parent must be a known
        // place.
        if (parent != 1 && city(parent) == null) {
            return status(false, "Unknown region");
        }
        JSONArray list = new JSONArray();
        for (JSONObject c : items("cities", c -> c.optLong("ParentID") == parent)) {
            list.put(new JSONObject().put("ID", c.optLong("ID")).put("Name", c.optString("Name")));
        }
        return status(true, "OK").put("Cities", list);
    }

    /** Keeps the file of a multipart POST for the session user and answers its id. */
    static JSONObject upload(HttpExchange ex, Map<String, String> q) throws Exception {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body = ex.getRequestBody().readAllBytes();
        // The headers and body are read before the lock is taken, so a slow upload does not hold
        // up the handlers that lock StubServer.class.
        synchronized (StubServer.class) {
            JSONObject user = userFor(q.get("LoginStr"));
            if (user == null) {
                return status(false, "Not logged in");
            }
            if (type == null || !type.contains("boundary=")) {
                return status(false, "No file");
            }
            // ISO-8859-1 maps each byte to one char, so indices in text are byte offsets into
            // body, which the copy below relies on.
            String text = new String(body, StandardCharsets.ISO_8859_1);
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
            // Only the first part is kept. Its data starts after the blank line that ends its
            // headers and stops before the CRLF ahead of the next boundary line. For example, with
            // the blank line at 50, bytes from 54 up to end are copied.
            int start = text.indexOf("\r\n\r\n", text.indexOf(boundary));
            int end = text.indexOf("\r\n" + boundary, start);
            if (start < 0 || end < 0) {
                return status(false, "No file");
            }
            String head = text.substring(text.indexOf(boundary), start);
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            data.write(body, start + 4, end - start - 4);
            // Upload ids start at 1. The stored Name is taken from filename="..." in the part's
            // headers, and Size counts the raw bytes before Base64.
            int id = state.optInt("nextUploadId", 1);
            state.put("nextUploadId", id + 1);
            ((JSONArray) child("uploads", new JSONArray())).put(new JSONObject().put("ID", id)
                    .put("UserName", user.optString("UserName")).put("ItemID", number(q.get("itemId")))
                    .put("Name", head.replaceFirst("(?s).*filename=\"([^\"]*)\".*", "$1")).put("Size", data.size())
                    .put("Data", Base64.getEncoder().encodeToString(data.toByteArray())));
            return status(true, "Uploaded").put("ID", id);
        }
    }

    /** Takes the session user's complaint (msg) on one of their orders (OID). */
    static synchronized JSONObject argue(Map<String, String> q) throws Exception {
        JSONObject user = userFor(q.get("LoginStr"));
        if (user == null) {
            return status(false, "Not logged in");
        }
        long order = number(q.get("OID"));
        // Only an order of the session user counts, so another user's order id gets the same "No
        // such order" as an unknown one.
        if (items("orders", o -> o.optLong("ID") == order && o.optString("UserName").equals(user.optString("UserName"))).isEmpty()) {
            return status(false, "No such order");
        }
        // The order is checked before the message, so a blank complaint on a wrong order reports
        // the order.
        if (q.getOrDefault("msg", "").isBlank()) {
            return status(false, "Please give the reason of the complaint");
        }
        ((JSONArray) child("argues", new JSONArray())).put(new JSONObject().put("OrderID", order)
                .put("UserName", user.optString("UserName")).put("Message", q.get("msg"))
                .put("Date", LocalDateTime.now().format(DATE)));
        return status(true, "Complaint received");
    }
}
