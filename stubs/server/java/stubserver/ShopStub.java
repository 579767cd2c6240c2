// Stand-in for the app's backend server, shop part: product pages, cart adds, favourites, posts, likes,
// shop home pages, the commodity page and shares, from the seed's items and shops.
package stubserver;

import static stubserver.StubServer.*;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;

/** The shop handlers of {@link StubServer}; each works under the server's class lock. */
final class ShopStub {
    private ShopStub() {
    }

    static JSONObject item(long id) {
        List<JSONObject> found = items("items", i -> i.optLong("ID") == id);
        return found.isEmpty() ? null : found.get(0);
    }

    static JSONObject shop(long id) {
        List<JSONObject> found = items("shops", s -> s.optLong("ID") == id);
        return found.isEmpty() ? null : found.get(0);
    }

    /** Adds object to the state array key, with the next free "ID". */
    static JSONObject add(String key, JSONObject object) throws Exception {
        JSONArray array = (JSONArray) child(key, new JSONArray());
        long id = 0;
        for (int i = 0; i < array.length(); i++) {
            id = Math.max(id, array.getJSONObject(i).optLong("ID"));
        }
        array.put(object.put("ID", id + 1));
        return object;
    }

    static void remove(String key, JSONObject object) {
        JSONArray array = state.optJSONArray(key);
        for (int i = 0; array != null && i < array.length(); i++) {
            if (array.opt(i) == object) {
                array.remove(i);
                return;
            }
        }
    }

    static JSONObject action(int id, String text, String param) throws Exception {
        // The pages that the stand-in's actions open lead on to other screens, so they stay in history.
        return new JSONObject().put("ActionID", id).put("Text", text).put("ActionParam", param).put("KeepInHistory", true);
    }

    static JSONObject favorite(JSONObject fav) throws Exception {
        return new JSONObject().put("ItemID", fav.optLong("ID")).put("UserName", fav.optString("UserName"));
    }

    static JSONObject post(JSONObject post) throws Exception {
        return new JSONObject().put("ItemID", post.optLong("ID"))
                .put("Title", post.optString("UserName") + ": " + post.optString("Content"))
                .put("CountText", post.optString("Date"));
    }

    static double lowestPrice(JSONObject item) {
        JSONArray skus = item.optJSONArray("Skus");
        double price = Double.MAX_VALUE;
        for (int i = 0; i < skus.length(); i++) {
            price = Math.min(price, skus.optJSONObject(i).optDouble("Price"));
        }
        return skus.length() == 0 ? 0 : price;
    }

    /** The product page of item ItemID: the item, the session user's favourite, the newest posts, other items. */
    static JSONObject itemDetails(Map<String, String> q) throws Exception {
        synchronized (StubServer.class) {
            long id = number(q.get("ItemID"));
            JSONObject item = item(id);
            if (item == null) {
                return status(false, "No such item");
            }
            JSONObject user = userFor(q.get("LoginStr"));
            String name = user == null ? "" : user.optString("UserName");
            JSONObject reply = new JSONObject().put("ItemID", id).put("GroupID", item.optLong("GroupID"))
                    .put("Title", item.optString("Title")).put("Price", lowestPrice(item))
                    .put("PriceLabel", item.optString("PriceLabel")).put("ShowCartCount", true);
            for (String key : new String[] {"ImageUrls", "Pictures", "Skus", "ContactAction", "ActionLinks"}) {
                reply.put(key, item.opt(key));
            }
            List<JSONObject> favorites = items("favorites", f -> f.optLong("ItemID") == id);
            reply.put("FavoriteCount", favorites.size())
                    .put("Favorited", favorites.stream().anyMatch(f -> f.optString("UserName").equals(name)));
            JSONArray shown = new JSONArray();
            for (int i = favorites.size() - 1; i >= 0 && shown.length() < 6; i--) {
                shown.put(favorite(favorites.get(i)));
            }
            reply.put("Favorites", shown);
            List<JSONObject> posts = items("itemPosts", p -> p.optLong("ItemID") == id);
            JSONArray newest = new JSONArray();
            for (int i = posts.size() - 1; i >= 0 && newest.length() < 3; i--) {
                newest.put(post(posts.get(i)));
            }
            reply.put("Posts", newest);
            JSONArray others = new JSONArray();
            for (JSONObject other : items("items", i -> i.optLong("ID") != id)) {
                others.put(new JSONObject().put("ItemID", other.optLong("ID")).put("Title", other.optString("Title"))
                        .put("Price", String.format("%.2f", lowestPrice(other)))
                        .put("ImageUrl", other.getJSONArray("ImageUrls").optString(0)).put("ShowFavorite", true).put("BadgeType", 1));
            }
            reply.put("Recommends", others);
            reply.put("BuyAction", new JSONObject().put("ActionID", 230).put("Text", "Order").put("Url", "ItemID=" + id));
            reply.put("ShareInfo", new JSONObject().put("Title", item.optString("Title"))
                    .put("Link", action(285, item.optString("Title"), "ItemID=" + id)));
            return status(true, "OK").put("Item", reply);
        }
    }

    static int cartPieces(String name) throws Exception {
        JSONArray lines = CartStub.cartOf(name);
        int pieces = 0;
        for (int i = 0; i < lines.length(); i++) {
            pieces += lines.getJSONObject(i).optInt("Count");
        }
        return pieces;
    }

    /** Puts Num pieces of SKU SkuId of item ItemID into the session user's cart (the cart of {@link CartStub}); the reply counts its pieces. */
    static JSONObject cartAdd(Map<String, String> q) throws Exception {
        synchronized (StubServer.class) {
            JSONObject user = userFor(q.get("LoginStr"));
            if (user == null) {
                return status(false, "Not logged in");
            }
            long itemId = number(q.get("ItemID"));
            long skuId = number(q.get("SkuId"));
            long num = number(q.get("Num"));
            JSONObject item = item(itemId);
            JSONObject sku = null;
            for (int i = 0; item != null && i < item.getJSONArray("Skus").length(); i++) {
                if (item.getJSONArray("Skus").getJSONObject(i).optLong("SkuID") == skuId) {
                    sku = item.getJSONArray("Skus").getJSONObject(i);
                }
            }
            if (sku == null) {
                return status(false, "Choose a kind first");
            }
            String name = user.optString("UserName");
            JSONObject line = CartStub.lineOf(name, skuId);
            long inCart = line == null ? 0 : line.optLong("Count");
            if (num < 1 || inCart + num > sku.optLong("Stock")) {
                return status(false, "Only " + sku.optLong("Stock") + " left");
            }
            CartStub.putInCart(name, skuId, num);
            return status(true, "Added").put("Count", cartPieces(name));
        }
    }

    static JSONObject cartCount(Map<String, String> q) throws Exception {
        synchronized (StubServer.class) {
            JSONObject user = userFor(q.get("LoginStr"));
            return user == null ? status(false, "Not logged in") : status(true, "OK").put("Count", cartPieces(user.optString("UserName")));
        }
    }

    /** Adds (or with remove, takes away) the session user's favourite of item ItemId. */
    static JSONObject favorite(Map<String, String> q, boolean remove) throws Exception {
        synchronized (StubServer.class) {
            JSONObject user = userFor(q.get("LoginStr"));
            long itemId = number(q.get("ItemId"));
            if (user == null) {
                return status(false, "Not logged in");
            }
            if (item(itemId) == null) {
                return status(false, "No such item");
            }
            String name = user.optString("UserName");
            List<JSONObject> mine = items("favorites", f -> f.optLong("ItemID") == itemId && f.optString("UserName").equals(name));
            if (remove) {
                if (mine.isEmpty()) {
                    return status(false, "Not in your favourites");
                }
                remove("favorites", mine.get(0));
                return status(true, "Removed").put("Item", favorite(mine.get(0)));
            }
            if (!mine.isEmpty()) {
                return status(false, "Already in your favourites");
            }
            return status(true, "Added").put("Item", favorite(add("favorites", new JSONObject().put("ItemID", itemId).put("UserName", name)
                    .put("Text", item(itemId).optString("Title")))));
        }
    }

    /** Publishes the session user's post (Content, at Lat/Lng) on item ItemID. */
    static JSONObject postAdd(Map<String, String> q) throws Exception {
        synchronized (StubServer.class) {
            JSONObject user = userFor(q.get("LoginStr"));
            long itemId = number(q.get("ItemID"));
            String content = q.getOrDefault("Content", "").trim();
            if (user == null) {
                return status(false, "Not logged in");
            }
            if (item(itemId) == null) {
                return status(false, "No such item");
            }
            if (content.isEmpty()) {
                return status(false, "Write something first");
            }
            JSONObject post = add("itemPosts", new JSONObject().put("ItemID", itemId).put("UserName", user.optString("UserName"))
                    .put("Content", content).put("Lat", q.getOrDefault("Lat", "0")).put("Lng", q.getOrDefault("Lng", "0"))
                    .put("Date", LocalDateTime.now().format(DATE)));
            return status(true, "Published").put("Post", post(post));
        }
    }

    /** The session user likes item ItemID, once. */
    static JSONObject like(Map<String, String> q) throws Exception {
        synchronized (StubServer.class) {
            JSONObject user = userFor(q.get("LoginStr"));
            long itemId = number(q.get("ItemID"));
            if (user == null) {
                return status(false, "Not logged in");
            }
            String name = user.optString("UserName");
            if (!items("likes", l -> l.optLong("ItemID") == itemId && l.optString("UserName").equals(name)).isEmpty()) {
                return status(false, "Already liked");
            }
            add("likes", new JSONObject().put("ItemID", itemId).put("UserName", name));
            return status(true, "Liked");
        }
    }

    /** The home page of shop ShopID: the shop and a row for each of its items (code 285). */
    static JSONObject shopHome(Map<String, String> q) throws Exception {
        synchronized (StubServer.class) {
            long id = number(q.get("ShopID"));
            JSONObject shop = shop(id);
            if (shop == null) {
                return status(false, "No such shop");
            }
            JSONArray rows = new JSONArray();
            for (JSONObject item : items("items", i -> i.optLong("ShopID") == id)) {
                rows.put(action(285, item.optString("Title"), "ItemID=" + item.optLong("ID")));
            }
            return status(true, "OK").put("Shop", new JSONObject().put("Name", shop.optString("Name"))
                    .put("Description", shop.optString("Description")).put("Items", rows));
        }
    }

    /** Records the session user's share to channel sharetype; the reply lists the user's shares. */
    static JSONObject share(Map<String, String> q) throws Exception {
        synchronized (StubServer.class) {
            JSONObject user = userFor(q.get("LoginStr"));
            long type = number(q.get("sharetype"));
            if (user == null) {
                return status(false, "Not logged in");
            }
            if (type < 1 || type > 3) {
                return status(false, "No such channel");
            }
            JSONObject shared = new JSONObject(q.getOrDefault("ActionItem", "").isEmpty() ? "{}" : q.get("ActionItem"));
            String name = user.optString("UserName");
            add("shares", new JSONObject().put("UserName", name).put("Type", type).put("Title", q.getOrDefault("title", ""))
                    .put("ActionItem", shared).put("ImageUrl", q.getOrDefault("imgurl", ""))
                    .put("Description", q.getOrDefault("description", "")).put("Date", LocalDateTime.now().format(DATE)));
            JSONArray rows = new JSONArray();
            for (JSONObject share : items("shares", s -> s.optString("UserName").equals(name))) {
                JSONObject row = share.getJSONObject("ActionItem");
                rows.put(action(row.optInt("ActionID"), "Shared \"" + share.optString("Title") + "\" to channel "
                        + share.optLong("Type"), row.optString("ActionParam")));
            }
            return status(true, "Shared").put("Items", rows);
        }
    }

    /** The commodity page of item ID: the native page as JSON text ("Content"), with the first page of its actions. */
    static JSONObject commodity(Map<String, String> q) throws Exception {
        synchronized (StubServer.class) {
            long id = number(q.get("ID"));
            JSONObject item = item(id);
            if (item == null) {
                return status(false, "No such item");
            }
            JSONObject shop = shop(item.optLong("ShopID"));
            JSONObject about = item.getJSONObject("Commodity");
            JSONObject product = new JSONObject().put("Action", action(285, item.optString("Title"), "ItemID=" + id))
                    .put("Images", item.get("ImageUrls")).put("Title", item.optString("Title"))
                    .put("Price", String.format("%.2f", lowestPrice(item)))
                    .put("PrimaryButton", new JSONObject().put("Visible", true).put("Text", "Buy").put("Style", 1));
            for (String key : new String[] {"Subtitle", "Tag", "OriginalPrice", "Sales", "SaleTime"}) {
                product.put(key, about.optString(key));
            }
            JSONArray related = new JSONArray();
            for (JSONObject other : items("items", i -> i.optLong("ID") != id)) {
                related.put(new JSONObject().put("ImageUrl", other.getJSONArray("ImageUrls").optString(0))
                        .put("Title", other.optString("Title"))
                        .put("Action", action(287, other.optString("Title"), "").put("ID", String.valueOf(other.optLong("ID")))));
            }
            JSONObject page = new JSONObject().put("Product", product)
                    .put("Shop", new JSONObject().put("Action", action(286, shop.optString("Name"), "ShopID=" + shop.optLong("ID")))
                            .put("Title", shop.optString("Name")).put("Rating", shop.optString("Rating"))
                            .put("Subtitle", shop.optString("Description")))
                    .put("Secondary", new JSONObject().put("Action", action(222, "Reviews", "ItemID=" + id + "&Type=1"))
                            .put("Button", new JSONObject().put("Visible", true).put("Text", "Reviews").put("Style", 2)))
                    .put("Merchant", new JSONObject().put("Action", item.get("ContactAction"))
                            .put("Name", shop.optString("Name") + " seller").put("IconUrl", "{base}/images/icon_5.png")
                            .put("Logo", "iskuld_icon"))
                    .put("RelatedItems", related);
            copyInto(page, commodityActions(item, 0));
            return status(true, "OK").put("Detail", new JSONObject().put("Title", item.optString("Title"))
                    .put("Content", page.toString()));
        }
    }

    /** Two of item ID's actions (its links) from the Skip-th on, and whether that is the last of them. */
    static JSONObject commodityActions(Map<String, String> q) throws Exception {
        synchronized (StubServer.class) {
            JSONObject item = item(number(q.get("ID")));
            return item == null ? status(false, "No such item")
                    : copyInto(status(true, "OK"), commodityActions(item, (int) number(q.get("Skip"))));
        }
    }

    static JSONObject commodityActions(JSONObject item, int skip) throws Exception {
        JSONArray links = item.getJSONArray("ActionLinks");
        JSONArray page = new JSONArray();
        for (int i = skip; i < links.length() && i < skip + 2; i++) {
            page.put(links.getJSONObject(i).getJSONObject("Action"));
        }
        return new JSONObject().put("Actions", page).put("AllLoaded", skip + 2 >= links.length());
    }
}
