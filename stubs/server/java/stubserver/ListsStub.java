// Stand-in for the app's list server (grid, gallery, full list, shake, order items, favourites), from the seed's listCatalogs.
package stubserver;

import static stubserver.StubServer.items;
import static stubserver.StubServer.number;
import static stubserver.StubServer.status;
import static stubserver.StubServer.userFor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The list pages: a catalog (CatalogID) holds its nodes, as pictures ("Pages") or as rows
 * ("Entries") under their ParentID (0 the top); a filter's Tag narrows them. A catalog with
 * "Closed" answers that status.
 */
final class ListsStub {
    private static final int PAGE_SIZE = 8;

    private ListsStub() {
    }

    /** Page PageIndex (PageSize a page, 0 the default 8) of the catalog's nodes under ParentID. */
    static JSONObject list(Map<String, String> q) throws Exception {
        synchronized (StubServer.class) {
            JSONObject catalog = catalog(q);
            if (catalog == null || catalog.has("Closed")) {
                return catalog == null ? status(false, "No such list")
                        : new JSONObject().put("StatusInfo", catalog.getJSONObject("Closed"));
            }
            long parent = number(q.get("ParentID"));
            String tag = q.getOrDefault("Tag", "");
            List<JSONObject> nodes = new ArrayList<>();
            JSONArray all = catalog.optJSONArray("Nodes");
            for (int i = 0; i < all.length(); i++) {
                JSONObject node = all.getJSONObject(i);
                if (node.optLong("ParentID") == parent && (tag.isEmpty() || tag.equals(node.optString("Tag")))) {
                    nodes.add(node);
                }
            }
            int size = (int) number(q.get("PageSize")) > 0 ? (int) number(q.get("PageSize")) : PAGE_SIZE;
            return page(status(true, "OK").put("Description", catalog.optString("Description"))
                    .put("Filters", catalog.optJSONArray("Filters")), catalog.optString("Kind"), nodes, number(q.get("PageIndex")), size);
        }
    }

    /** One node of the catalog, drawn at random: a shake's find. */
    static JSONObject shake(Map<String, String> q) throws Exception {
        synchronized (StubServer.class) {
            JSONObject catalog = catalog(q);
            JSONArray nodes = catalog == null ? null : catalog.optJSONArray("Nodes");
            if (nodes == null || nodes.length() == 0) {
                return status(false, "Nothing to shake");
            }
            return status(true, "OK").put("Pages", new JSONArray().put(nodes.get(StubServer.RANDOM.nextInt(nodes.length()))));
        }
    }

    /** Page PageIndex (PageSize a page) of the list module's order items. */
    static JSONObject orderItems(Map<String, String> q) throws Exception {
        synchronized (StubServer.class) {
            List<JSONObject> all = items("orderItems", o -> true);
            return page(status(true, "OK"), "Items", all, number(q.get("PageIndex")), (int) Math.max(1, number(q.get("PageSize"))));
        }
    }

    /** Page CurrentPage of the favourites of the query's UserName, or else of the session's user. */
    static JSONObject favorites(Map<String, String> q) throws Exception {
        synchronized (StubServer.class) {
            JSONObject user = userFor(q.get("LoginStr"));
            String name = q.containsKey("UserName") ? q.get("UserName") : user == null ? null : user.optString("UserName");
            if (name == null) {
                return status(false, "Not logged in");
            }
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject fav : items("favorites", f -> name.equals(f.optString("UserName")))) {
                rows.add(new JSONObject(fav.toString()).put("ID", fav.optLong("ItemID")));
            }
            return page(status(true, "OK"), "Entries", rows, number(q.get("CurrentPage")), (int) Math.max(1, number(q.get("PageSize"))));
        }
    }

    static JSONObject catalog(Map<String, String> q) {
        long id = number(q.get("CatalogID"));
        List<JSONObject> found = items("listCatalogs", c -> c.optLong("ID") == id);
        return found.isEmpty() ? null : found.get(0);
    }

    /** Puts page index (from 1) of the nodes under key, with the Paging. */
    static JSONObject page(JSONObject reply, String key, List<JSONObject> nodes, long index, int size) throws Exception {
        int count = Math.max(1, (nodes.size() + size - 1) / size);
        int from = (int) Math.min(nodes.size(), (Math.max(1, index) - 1) * size);
        return reply.put(key, new JSONArray(nodes.subList(from, Math.min(nodes.size(), from + size))))
                .put("Paging", new JSONObject().put("Total", nodes.size()).put("PageIndex", Math.max(1, index))
                        .put("PageCount", count));
    }
}
