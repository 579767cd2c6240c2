// Stand-in for the app's backend server: the nearby shops, shop detail, city list, map places and map card.
package stubserver;

import static stubserver.StubServer.items;
import static stubserver.StubServer.number;
import static stubserver.StubServer.state;
import static stubserver.StubServer.status;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;

/** Serves the seed's "nearbyShops" (each in a city of "shopCities", with coordinates) to the shop and map screens. */
final class AroundStub {
    private AroundStub() {
    }

    /** The shops of CityID (0: all) whose name holds Keyword: page PageIndex, PageSize a page. */
    static synchronized JSONObject shopList(Map<String, String> q) throws Exception {
        long city = number(q.get("CityID"));
        String keyword = q.getOrDefault("Keyword", "").toLowerCase(Locale.ROOT);
        List<JSONObject> found = items("nearbyShops", s -> (city == 0 || s.optLong("CityID") == city)
                && s.optString("Name").toLowerCase(Locale.ROOT).contains(keyword));
        int size = (int) Math.max(1, number(q.get("PageSize")));
        int count = Math.max(1, (found.size() + size - 1) / size);
        int index = (int) Math.min(Math.max(1, number(q.get("PageIndex"))), count);
        JSONArray shops = new JSONArray();
        for (int i = (index - 1) * size; i < Math.min(found.size(), index * size); i++) {
            shops.put(shopJson(found.get(i), q));
        }
        JSONObject cityItem = city(city);
        return status(true, "OK").put("Title", cityItem == null ? "Nearby shops" : "Shops in " + cityItem.optString("Name"))
                .put("Page", new JSONObject().put("PageIndex", index).put("PageCount", count)).put("Shops", shops);
    }

    /** The shop ShopID, as the only shop of a list. */
    static synchronized JSONObject shopDetail(Map<String, String> q) throws Exception {
        JSONObject shop = shop(q);
        return shop == null ? status(false, "No such shop")
                : status(true, "OK").put("Title", shop.optString("Name")).put("Shops", new JSONArray().put(shopJson(shop, q)));
    }

    static synchronized JSONObject cities() throws Exception {
        JSONArray cities = new JSONArray();
        for (JSONObject c : items("shopCities", c -> true)) {
            cities.put(new JSONObject().put("Code", c.optLong("Code")).put("Name", c.optString("Name")));
        }
        return status(true, "OK").put("Cities", cities);
    }

    /** The shops of CityID (0: all) as map places: title and location. */
    static synchronized JSONObject places(Map<String, String> q) throws Exception {
        long city = number(q.get("CityID"));
        JSONArray pages = new JSONArray();
        for (JSONObject s : items("nearbyShops", s -> city == 0 || s.optLong("CityID") == city)) {
            pages.put(new JSONObject().put("Title", s.optString("Name")).put("Location", new JSONObject()
                    .put("Latitude", String.valueOf(s.optDouble("Latitude"))).put("Longitude", String.valueOf(s.optDouble("Longitude")))));
        }
        return pages.length() == 0 ? status(false, "No places here") : status(true, "OK").put("Pages", pages);
    }

    /** The map card of the shop ShopID. */
    static synchronized JSONObject mapCard(Map<String, String> q) throws Exception {
        JSONObject shop = shop(q);
        if (shop == null) {
            return status(false, "No such shop");
        }
        JSONObject city = city(shop.optLong("CityID"));
        return status(true, "OK").put("Card", new JSONObject().put("Title", shop.optString("Name"))
                .put("Address", shop.optString("Address")).put("Hours", shop.optString("Hours"))
                .put("Phone", shop.optString("Phone")).put("MapData", city == null ? "" : city.optString("Name"))
                .put("Latitude", shop.optDouble("Latitude")).put("Longitude", shop.optDouble("Longitude")));
    }

    static JSONObject shop(Map<String, String> q) {
        long id = number(q.get("ShopID"));
        List<JSONObject> found = items("nearbyShops", s -> s.optLong("ShopID") == id);
        return found.isEmpty() ? null : found.get(0);
    }

    static JSONObject city(long code) {
        List<JSONObject> found = items("shopCities", c -> c.optLong("Code") == code);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The shop as the app reads it, with its distance from the phone ("lat,lng" in Location) or else from its city's centre. */
    static JSONObject shopJson(JSONObject shop, Map<String, String> q) throws Exception {
        double[] from = null;
        String[] location = q.getOrDefault("Location", "").split(",");
        if (location.length == 2) {
            try {
                from = new double[] {Double.parseDouble(location[0]), Double.parseDouble(location[1])};
            } catch (NumberFormatException e) {
                from = null;
            }
        }
        JSONObject city = city(shop.optLong("CityID"));
        if (from == null && city != null) {
            from = new double[] {city.optDouble("Latitude"), city.optDouble("Longitude")};
        }
        JSONObject json = new JSONObject(shop.toString());
        if (from != null) {
            double dLat = Math.toRadians(shop.optDouble("Latitude") - from[0]);
            double dLng = Math.toRadians(shop.optDouble("Longitude") - from[1]) * Math.cos(Math.toRadians(from[0]));
            json.put("Distance", String.format(Locale.ROOT, "%.1f km", 6371 * Math.sqrt(dLat * dLat + dLng * dLng)));
        }
        return json;
    }
}
