// Stand-in for the app's backend server (the real server cannot be had): the cart, pay and order area.
package stubserver;

import static stubserver.StubServer.*;

import java.nio.charset.StandardCharsets;
import java.util.*;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The cart, its shipping fees and submit, the pay requests of the orders and of the pay list, the
 * pay providers' notices, the paid check, the order list and the logistics traces, from the seed's
 * "cart", "cartSkus", "receivers", "shippingFees", "cartCoupons", "cartAction", "couponTips", "payTypes", "orders",
 * "logistics" and "payments" and the in-memory state.
 */
final class CartStub {
    static final byte[] UMS_PLUGIN = "PK\u0003\u0004stand-in UMS pay plugin".getBytes(StandardCharsets.ISO_8859_1);
    private static final String[] STATES = {"pay", "ship", "receive", "comment", "done"};
    private static final String[] STATE_TEXTS = {"Waiting for payment", "Paid, to be shipped", "Shipped",
            "Received, to be reviewed", "Finished"};

    private CartStub() {
    }

    /** The session user's cart; SkuID and BuyCount (the product page's Buy now) add that item first. */
    static synchronized JSONObject cart(Map<String, String> q) throws Exception {
        JSONObject user = userFor(q.get("LoginStr"));
        if (user == null) {
            return status(false, "Not logged in");
        }
        String name = user.optString("UserName");
        long sku = number(q.get("SkuID"));
        if (sku != 0) {
            if (sku(sku) == null) {
                return status(false, "No such item");
            }
            putInCart(name, sku, Math.max(1, number(q.get("BuyCount"))));
        }
        String identity = Long.toHexString(RANDOM.nextLong());
        ((JSONObject) child("cartIdentities", new JSONObject())).put(name, identity);
        JSONObject reply = status(true, "OK").put("CartID", "C-" + name).put("OrderIdentity", identity)
                .put("GoodsTotal", 0.0).put("Groups", new JSONArray());
        Map<Long, JSONObject> groups = new LinkedHashMap<>();
        double total = 0;
        JSONArray lines = cartOf(name);
        for (int i = 0; i < lines.length(); i++) {
            JSONObject item = sku(lines.getJSONObject(i).optLong("SkuID"));
            int count = lines.getJSONObject(i).optInt("Count");
            JSONObject group = groups.computeIfAbsent(item.optLong("SellerID"), id -> new JSONObject());
            if (!group.has("GroupID")) {
                group.put("GroupID", item.optLong("SellerID")).put("SellerID", item.optLong("SellerID"))
                        .put("ShopName", item.optString("ShopName")).put("Items", new JSONArray());
                reply.getJSONArray("Groups").put(group);
            }
            group.getJSONArray("Items").put(new JSONObject().put("Name", item.optString("Name")).put("Count", count)
                    .put("Price", String.format("%.2f", item.optDouble("Price"))));
            total += item.optDouble("Price") * count;
        }
        reply.put("GoodsTotal", total).put("Coupons", new JSONArray(items("cartCoupons", c -> true)));
        JSONObject cart = state.optJSONObject("cartAction");
        if (cart != null) {
            reply.put("Action", new JSONObject(cart.toString().replace("{cart}", "C-" + name)));
        }
        List<JSONObject> receivers = items("receivers", r -> r.optString("UserName").equals(name) && r.optBoolean("IsDefault"));
        return receivers.isEmpty() ? reply : reply.put("Receiver", receivers.get(0));
    }

    /** The shipping fee of each of the cart's groups to the city (the seed's "shippingFees"; none: not delivered). */
    static synchronized JSONObject shippingFee(Map<String, String> q) throws Exception {
        JSONObject user = userFor(q.get("LoginStr"));
        if (user == null || !("C-" + user.optString("UserName")).equals(q.get("cartId"))) {
            return status(false, "No such cart");
        }
        JSONObject fees = state.optJSONObject("shippingFees");
        JSONObject fee = fees == null ? null : fees.optJSONObject(String.valueOf(number(q.get("cityId"))));
        JSONArray list = new JSONArray();
        for (Object id : groupsOf(user.optString("UserName")).keySet()) {
            JSONObject detail = fee == null ? new JSONObject().put("Code", 0).put("Text", "Not delivered to this city")
                    : new JSONObject().put("Code", 1).put("Text", fee.optString("Name")).put("Price", new JSONObject()
                    .put("Value", String.format("%.2f", fee.optDouble("Price")))
                    .put("Display", String.format("¥%.2f", fee.optDouble("Price"))));
            list.put(new JSONObject().put("GroupID", id).put("Fee", detail));
        }
        return status(true, "OK").put("Items", list);
    }

    /**
     * Submits the cart to the receiver: one order a seller, with its comment and coupon, unpaid
     * unless it costs nothing; the cart is emptied. The OrderIdentity must be that of the last cart shown.
     */
    static synchronized JSONObject submit(Map<String, String> q) throws Exception {
        JSONObject user = userFor(q.get("LoginStr"));
        if (user == null) {
            return status(false, "Not logged in");
        }
        String name = user.optString("UserName");
        if (!("C-" + name).equals(q.get("CartID"))) {
            return status(false, "No such cart");
        }
        if (!q.getOrDefault("OrderIdentity", "").equals(((JSONObject) child("cartIdentities", new JSONObject())).optString(name))) {
            return status(false, "The cart has changed, open it again");
        }
        long receiverId = number(q.get("ReceiverId"));
        if (items("receivers", r -> r.optLong("ID") == receiverId && r.optString("UserName").equals(name)).isEmpty()) {
            return status(false, "Choose a receiver address");
        }
        Map<Long, JSONArray> groups = groupsOf(name);
        if (groups.isEmpty()) {
            return status(false, "The cart is empty");
        }
        JSONArray orders = (JSONArray) child("orders", new JSONArray());
        StringBuilder tids = new StringBuilder();
        double due = 0;
        for (Map.Entry<Long, JSONArray> group : groups.entrySet()) {
            long id = state.optLong("nextOrderID", 100);
            state.put("nextOrderID", id + 1);
            JSONObject first = sku(group.getValue().getJSONObject(0).optLong("SkuID"));
            double total = 0;
            JSONArray lines = new JSONArray();
            for (int i = 0; i < group.getValue().length(); i++) {
                JSONObject item = sku(group.getValue().getJSONObject(i).optLong("SkuID"));
                total += item.optDouble("Price") * group.getValue().getJSONObject(i).optInt("Count");
                lines.put(new JSONObject().put("ItemID", item.optLong("SkuID")).put("Name", item.optString("Name"))
                        .put("Price", String.format("%.2f", item.optDouble("Price"))).put("ImageUrl", item.optString("ImageUrl")));
            }
            List<JSONObject> coupon = items("cartCoupons", c -> c.optLong("CouponID") == number(q.get("counponId_" + c.optLong("CouponID"))));
            total -= coupon.isEmpty() ? 0 : coupon.get(0).optDouble("Value");
            due += Math.max(0, total);
            orders.put(new JSONObject().put("ID", id).put("UserName", name).put("State", total > 0 ? "pay" : "ship")
                    .put("ShopName", first.optString("ShopName")).put("SellerID", group.getKey()).put("Items", lines)
                    .put("Total", Math.max(0, total)).put("ReceiverID", receiverId)
                    .put("Comment", q.getOrDefault("sellerComment_" + group.getKey(), "")));
            tids.append(tids.length() == 0 ? "" : ",").append(id);
        }
        ((JSONObject) child("cart", new JSONObject())).put(name, new JSONArray());
        JSONArray payTypes = new JSONArray(items("payTypes", p -> true));
        return status(true, "Order submitted").put("NeedPay", due > 0).put("TIDs", tids.toString())
                .put("PayTypeList", payTypes.toString()).put("ToUID", groups.keySet().iterator().next());
    }

    /** What a pay channel needs to pay the unpaid orders TIDs of the session user. */
    static synchronized JSONObject pay(Map<String, String> q) throws Exception {
        List<JSONObject> orders = unpaid(q);
        if (orders == null) {
            return status(false, "No unpaid orders of yours");
        }
        String tids = q.get("TIDs");
        String notify = base + "/pay/WsPayNotify.aspx?TIDs=" + tids;
        String sign = Long.toHexString(RANDOM.nextLong());
        double total = orders.stream().mapToDouble(o -> o.optDouble("Total")).sum();
        String data = switch ((int) number(q.get("PayType"))) {
            case 1 -> "partner=\"stand-in\"&out_trade_no=\"" + tids + "\"&total_fee=\"" + String.format("%.2f", total)
                    + "\"&notify_url=\"" + notify + "\"&sign=\"" + sign + "\"";
            case 2 -> "TN" + tids.replace(",", "");
            case 3, 4 -> base + "/pay/WebPay.aspx?TIDs=" + tids;
            case 5 -> "stand-in|" + tids + "|" + notify;
            default -> null;
        };
        return data == null ? status(false, "Unknown pay type") : status(true, "OK").put("PayData", data).put("CheckValue", sign);
    }

    /** Whether the orders TIDs of the session user are paid. */
    static synchronized JSONObject payCheck(Map<String, String> q) throws Exception {
        JSONObject user = userFor(q.get("LoginStr"));
        if (user == null) {
            return status(false, "Not logged in");
        }
        Set<String> ids = new HashSet<>(Arrays.asList(q.getOrDefault("TIDs", "").split(",")));
        List<JSONObject> orders = items("orders", o -> ids.contains(String.valueOf(o.optLong("ID")))
                && o.optString("UserName").equals(user.optString("UserName")));
        return status(true, "OK").put("Paid", !orders.isEmpty() && orders.stream().noneMatch(o -> o.optString("State").equals("pay")));
    }

    /** A pay provider's notice: the orders TIDs, or the pay list's payment PayID, are paid. */
    static synchronized JSONObject payNotify(Map<String, String> q) throws Exception {
        Set<String> ids = new HashSet<>(Arrays.asList(q.getOrDefault("TIDs", "").split(",")));
        for (JSONObject order : items("orders", o -> ids.contains(String.valueOf(o.optLong("ID"))) && o.optString("State").equals("pay"))) {
            order.put("State", "ship");
        }
        for (JSONObject payment : items("payments", p -> p.optLong("ID") == number(q.get("PayID")))) {
            payment.put("Paid", true);
            // The pay list pays an order of My orders when its ZID is "order" and its SourceID the order's ID.
            for (JSONObject order : items("orders", o -> payment.optString("ZID").equals("order")
                    && String.valueOf(o.optLong("ID")).equals(payment.optString("SourceID")) && o.optString("State").equals("pay"))) {
                order.put("State", "ship");
            }
        }
        return status(true, "OK");
    }

    /** The web pay page of pay types 3 and 4: its link pays the orders. */
    static String webPay(Map<String, String> q) {
        return page("Web pay", "<p>Orders " + q.get("TIDs") + "</p><a id=\"pay\" href=\"{base}/pay/WsPayNotify.aspx?TIDs="
                + q.get("TIDs") + "\">Pay</a>");
    }

    /** The pay list's request: a payment of the item (ActionID, SourceID, ZID) and its order string for the payer. */
    static synchronized JSONObject payGet(Map<String, String> q) throws Exception {
        if (userFor(q.get("LoginStr")) == null) {
            return status(false, "Not logged in");
        }
        long id = state.optLong("nextPayID", 1);
        state.put("nextPayID", id + 1);
        String sign = Long.toHexString(RANDOM.nextLong());
        ((JSONArray) child("payments", new JSONArray())).put(new JSONObject().put("ID", id).put("ActionID", number(q.get("ActionID")))
                .put("SourceID", q.get("SourceID")).put("ZID", q.get("ZID")).put("PayType", number(q.get("PayType"))).put("Paid", false));
        return status(true, "OK").put("ResultCode", sign).put("OrderID", number(q.get("PayType")) == 2 ? "TNP" + id
                : "partner=\"stand-in\"&out_trade_no=\"P" + id + "\"&notify_url=\"" + base + "/pay/WsPayNotify.aspx?PayID=" + id
                + "\"&sign=\"" + sign + "\"");
    }

    /** Page PageIndex (PageSize a page) of the session user's orders, newest first; FilterType N keeps the N-th state. */
    static synchronized JSONObject orders(Map<String, String> q) throws Exception {
        JSONObject user = userFor(q.get("LoginStr"));
        if (user == null) {
            return status(false, "Not logged in");
        }
        String filter = q.containsKey("FilterType") ? STATES[(int) Math.min(STATES.length - 1, number(q.get("FilterType")))] : null;
        List<JSONObject> list = items("orders", o -> o.optString("UserName").equals(user.optString("UserName"))
                && (filter == null || filter.equals(o.optString("State"))));
        list.sort(Comparator.comparingLong((JSONObject o) -> o.optLong("ID")).reversed());
        int size = (int) Math.max(1, number(q.get("PageSize")));
        int from = (int) Math.min(list.size(), (Math.max(1, number(q.get("PageIndex"))) - 1) * size);
        JSONArray page = new JSONArray();
        for (JSONObject order : list.subList(from, Math.min(list.size(), from + size))) {
            JSONArray lines = order.optJSONArray("Items") == null ? new JSONArray() : order.getJSONArray("Items");
            JSONArray items = new JSONArray();
            for (int i = 0; i < lines.length(); i++) {
                items.put(new JSONObject(lines.getJSONObject(i).toString()).put("OrderID", order.optLong("ID"))
                        .put("ImageUrl", lines.getJSONObject(i).optString("ImageUrl").replace("{base}", base)));
            }
            JSONObject first = lines.optJSONObject(0);
            page.put(new JSONObject().put("Name", first == null ? "" : first.optString("Name")).put("ShopName", order.optString("ShopName"))
                    .put("SellerID", order.optLong("SellerID")).put("StateText", STATE_TEXTS[Arrays.asList(STATES).indexOf(order.optString("State")) < 0 ? 0
                    : Arrays.asList(STATES).indexOf(order.optString("State"))]).put("Items", items)
                    .put("Actions", new JSONArray().put(order.optString("State").equals("pay")
                            ? new JSONObject().put("ActionID", 233).put("Text", "Pay").put("SourceID", String.valueOf(order.optLong("ID"))).put("ZID", "order")
                                    .put("UIControl", 60235)
                            : new JSONObject().put("ActionID", 234).put("Text", "Logistics").put("ActionParam", "OID=" + order.optLong("ID")))
                    .put(order.optString("State").equals("ship") ? new JSONObject().put("ActionID", 200006).put("Text", "Complain")
                            : order.optString("State").equals("comment") ? new JSONObject().put("ActionID", 200004).put("Text", "Evaluate")
                            : new JSONObject().put("ActionID", 230).put("Text", "Buy again")
                            .put("ActionParam", "SkuID=" + (first == null ? 0 : first.optLong("ItemID")) + "&BuyCount=1"))));
        }
        return status(true, "OK").put("Orders", page).put("TotalPages", (list.size() + size - 1) / size);
    }

    /** The packages of the user's order OID (tabs), or the trace of the package LogisticsNo, newest first. */
    static synchronized JSONObject logistics(Map<String, String> q) throws Exception {
        JSONObject user = userFor(q.get("LoginStr"));
        if (user == null) {
            return status(false, "Not logged in");
        }
        JSONObject traces = state.optJSONObject("logistics");
        if (q.containsKey("LogisticsNo")) {
            JSONArray trace = traces == null ? null : traces.optJSONArray(q.get("LogisticsNo"));
            return trace == null ? status(false, "No trace for " + q.get("LogisticsNo")) : status(true, "OK").put("Entries", trace);
        }
        List<JSONObject> order = items("orders", o -> o.optLong("ID") == number(q.get("OID"))
                && o.optString("UserName").equals(user.optString("UserName")));
        JSONArray numbers = order.isEmpty() ? null : order.get(0).optJSONArray("Packages");
        if (numbers == null || numbers.length() == 0) {
            return status(false, "The order is not shipped yet");
        }
        JSONArray packages = new JSONArray();
        for (int i = 0; i < numbers.length(); i++) {
            packages.put(new JSONObject().put("Text", "Package " + (i + 1)).put("LogisticsNo", numbers.getString(i)));
        }
        return status(true, "OK").put("Packages", packages);
    }

    /** The coupon tips of the order submit screen (the seed's "couponTips"). */
    static synchronized JSONObject couponTips(Map<String, String> q) throws Exception {
        if (userFor(q.get("LoginStr")) == null) {
            return status(false, "Not logged in");
        }
        return status(true, "OK").put("Coupons", new JSONArray(items("couponTips", c -> true)));
    }

    private static List<JSONObject> unpaid(Map<String, String> q) throws Exception {
        JSONObject user = userFor(q.get("LoginStr"));
        Set<String> ids = new HashSet<>(Arrays.asList(q.getOrDefault("TIDs", "").split(",")));
        List<JSONObject> orders = items("orders", o -> user != null && ids.contains(String.valueOf(o.optLong("ID")))
                && o.optString("UserName").equals(user.optString("UserName")) && o.optString("State").equals("pay"));
        return orders.isEmpty() || orders.size() != ids.size() ? null : orders;
    }

    static JSONArray cartOf(String name) throws Exception {
        JSONObject carts = (JSONObject) child("cart", new JSONObject());
        if (carts.optJSONArray(name) == null) {
            carts.put(name, new JSONArray());
        }
        return carts.getJSONArray(name);
    }

    /** The line of SKU sku in the user's cart, or null. */
    static JSONObject lineOf(String name, long sku) throws Exception {
        JSONArray lines = cartOf(name);
        for (int i = 0; i < lines.length(); i++) {
            if (lines.getJSONObject(i).optLong("SkuID") == sku) {
                return lines.getJSONObject(i);
            }
        }
        return null;
    }

    /** Adds count pieces of SKU sku to the user's cart: to its line, or as a new line. */
    static void putInCart(String name, long sku, long count) throws Exception {
        JSONObject line = lineOf(name, sku);
        if (line == null) {
            cartOf(name).put(line = new JSONObject().put("SkuID", sku).put("Count", 0));
        }
        line.put("Count", line.optLong("Count") + count);
    }

    /** The cart's lines by seller. */
    private static Map<Long, JSONArray> groupsOf(String name) throws Exception {
        Map<Long, JSONArray> groups = new LinkedHashMap<>();
        JSONArray lines = cartOf(name);
        for (int i = 0; i < lines.length(); i++) {
            groups.computeIfAbsent(sku(lines.getJSONObject(i).optLong("SkuID")).optLong("SellerID"), id -> new JSONArray())
                    .put(lines.getJSONObject(i));
        }
        return groups;
    }

    private static JSONObject sku(long id) {
        List<JSONObject> list = items("cartSkus", s -> s.optLong("SkuID") == id);
        return list.isEmpty() ? null : list.get(0);
    }
}
