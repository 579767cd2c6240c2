// Stand-in for the app's backend server (the real server cannot be had); serves the same API from seed data.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.math.BigInteger;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.Predicate;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * In-memory HTTP stand-in for the app's backend, bound to 127.0.0.1 only.
 * State is loaded from {@code seed.json} in the data folder at start and at {@link #reset()};
 * all state access is guarded by the class lock.
 */
public final class StubServer {
    private static final int DEFAULT_PORT = 18993;
    static final SecureRandom RANDOM = new SecureRandom();
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final byte[] APK = "PK\u0003\u0004stub-apk".getBytes(StandardCharsets.ISO_8859_1);
    static final String JSON = "application/json; charset=utf-8";
    static final String HTML = "text/html; charset=utf-8";

    private static HttpServer server;
    private static ExecutorService executor;
    static JSONObject state;
    static volatile String base = "http://127.0.0.1:" + DEFAULT_PORT;

    private StubServer() {
    }

    /** Starts the server on the port in args[0] (default 18993) and keeps running. */
    public static void main(String[] args) throws InterruptedException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        Thread.currentThread().join();
    }

    /** Starts the server on 127.0.0.1:port with fresh seed state; no-op if already running. */
    public static synchronized void start(int port) {
        if (server != null) {
            return;
        }
        reset();
        HttpServer s;
        try {
            s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        });
        s.setExecutor(executor);
        s.createContext("/", StubServer::handle);
        s.start();
        base = "http://127.0.0.1:" + s.getAddress().getPort();
        server = s;
    }

    /** Stops the server if it is running. */
    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
            executor = null;
        }
    }

    /** Reloads the seed data into the live state object (references from {@link #state()} stay valid). */
    public static synchronized void reset() {
        JSONObject seed = loadSeed();
        state = state == null ? new JSONObject() : state;
        try {
            for (String key : keys(state)) {
                state.remove(key);
            }
            copyInto(state, seed);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The live in-memory state; synchronize on {@code StubServer.class} while changing it. */
    public static synchronized JSONObject state() {
        if (state == null) {
            reset();
        }
        return state;
    }

    static JSONObject loadSeed() {
        Path file = dataDir().resolve("seed.json");
        try {
            return new JSONObject(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException("Cannot load " + file, e);
        }
    }

    static Path dataDir() {
        String dir = System.getProperty("stubserver.data");
        return Paths.get(dir != null && !dir.isEmpty() ? dir : "stubs/server/data").toAbsolutePath();
    }

    static void handle(HttpExchange ex) {
        try {
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            if (String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).startsWith("application/x-www-form-urlencoded")) {
                q.putAll(query(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            }
            route(ex, ex.getRequestURI().getPath(), q);
        } catch (Exception e) {
            try {
                sendJson(ex, 500, status(false, "Server error: " + e));
            } catch (Exception ignored) {
                // Headers were already sent; nothing more to do.
            }
        } finally {
            ex.close();
        }
    }

    static void route(HttpExchange ex, String path, Map<String, String> q) throws Exception {
        if (path.startsWith("/images/")) {
            sendImage(ex, path.substring("/images/".length()));
            return;
        }
        switch (path.toLowerCase(Locale.ROOT)) {
            case "/weshop/home/wshome.aspx" -> sendJson(ex, 200, home(q));
            case "/weshop/home/wsadvert.aspx" -> sendJson(ex, 200, advert());
            case "/passport/userregauto.aspx" -> sendJson(ex, 200, register(q));
            case "/apns/bind.aspx" -> sendJson(ex, 200, bind(q));
            case "/utility/update.aspx" -> sendJson(ex, 200, update(q));
            case "/weshop/login/wsuserlogout.aspx" -> sendJson(ex, 200, logout(q));
            case "/weshop/login/wsuserloginsendphonecode.aspx" -> sendJson(ex, 200, sendPhoneCode(q));
            case "/weshop/login/wsuserloginbyphone.aspx" -> sendJson(ex, 200, phoneLogin(q));
            case "/weshop/user/wsuserinfo.aspx" -> sendJson(ex, 200, userCentre(q));
            case "/weshop/order/wsordernumber.aspx" -> sendJson(ex, 200, orderNumbers(q));
            case "/content/newcheck.aspx" -> sendJson(ex, 200, newCheck(q));
            case "/weshop/home/wshtmlmode.aspx" -> sendJson(ex, 200, htmlMode());
            case "/weshop/comment/wscommentlist.aspx" -> sendJson(ex, 200, comments(q, false));
            case "/weshop/comment/wscommenttypelist.aspx" -> sendJson(ex, 200, comments(q, true));
            case "/weshop/social/wsfrienddynamic.aspx" -> sendJson(ex, 200, SocialStub.feed(q));
            case "/weshop/social/wspersondetail.aspx" -> sendJson(ex, 200, SocialStub.person(q));
            case "/weshop/coupon/wsusercouponlist.json" -> sendJson(ex, 200, CouponsMessagesStub.couponList(q));
            case "/weshop/coupon/wsdrawcoupon.json" -> sendJson(ex, 200, CouponsMessagesStub.drawCoupon(q));
            case "/weshop/coupon/wsacceptcoupon.json" -> sendJson(ex, 200, CouponsMessagesStub.answerOffer(q, true));
            case "/weshop/coupon/wsrejectcoupon.json" -> sendJson(ex, 200, CouponsMessagesStub.answerOffer(q, false));
            case "/weshop/user/wsmsglastlist.aspx" -> sendJson(ex, 200, CouponsMessagesStub.lastMessages(q));
            case "/weshop/user/wsmsghistory.aspx" -> sendJson(ex, 200, CouponsMessagesStub.history(q));
            case "/weshop/user/wsmsgadd.aspx" -> sendJson(ex, 200, CouponsMessagesStub.addMessage(q));
            case "/weshop/shop/wsshoplist.aspx" -> sendJson(ex, 200, AroundStub.shopList(q));
            case "/weshop/shop/wsshopdetail.aspx" -> sendJson(ex, 200, AroundStub.shopDetail(q));
            case "/weshop/shop/wscitylist.aspx" -> sendJson(ex, 200, AroundStub.cities());
            case "/weshop/shop/wsshopmap.aspx" -> sendJson(ex, 200, AroundStub.places(q));
            case "/weshop/shop/wsmapcard.aspx" -> sendJson(ex, 200, AroundStub.mapCard(q));
            case "/weshop/list/wslist.aspx" -> sendJson(ex, 200, ListsStub.list(q));
            case "/weshop/list/wsshake.aspx" -> sendJson(ex, 200, ListsStub.shake(q));
            case "/weshop/order/wsorderitemlist.aspx" -> sendJson(ex, 200, ListsStub.orderItems(q));
            case "/weshop/item/wsitemfavlist.aspx" -> sendJson(ex, 200, ListsStub.favorites(q));
            case "/weshop/item/wsitemdetails.aspx" -> sendJson(ex, 200, ShopStub.itemDetails(q));
            case "/weshop/order/wsshopcartadd.aspx" -> sendJson(ex, 200, ShopStub.cartAdd(q));
            case "/weshop/order/wsshopcartcount.aspx" -> sendJson(ex, 200, ShopStub.cartCount(q));
            case "/weshop/item/wsuserfavadd.aspx" -> sendJson(ex, 200, ShopStub.favorite(q, false));
            case "/weshop/item/wsuserfavdel.aspx" -> sendJson(ex, 200, ShopStub.favorite(q, true));
            case "/weshop/item/wsitempostadd.aspx" -> sendJson(ex, 200, ShopStub.postAdd(q));
            case "/weshop/item/wsitemlike.aspx" -> sendJson(ex, 200, ShopStub.like(q));
            case "/weshop/shop/wsindex.aspx" -> sendJson(ex, 200, ShopStub.shopHome(q));
            case "/content/share2aiidnew.aspx" -> sendJson(ex, 200, ShopStub.share(q));
            case "/weshop/item/wscommoditydetail.aspx" -> sendJson(ex, 200, ShopStub.commodity(q));
            case "/weshop/item/wscommodityactions.aspx" -> sendJson(ex, 200, ShopStub.commodityActions(q));
            case "/weshop/home/index.html" -> sendText(ex, 200, HTML, indexHtml());
            case "/weshop/home/about.html" -> sendText(ex, 200, HTML, page("About", "<p>Stand-in shop server.</p>"));
            case "/passport/userlogin.aspx" -> sendJson(ex, 200, AccountsStub.login(q));
            case "/passport/userreg.aspx" -> sendJson(ex, 200, AccountsStub.register(q));
            case "/passport/usernameedit.aspx" -> sendJson(ex, 200, AccountsStub.changeName(q));
            case "/passport/userpswedit.aspx" -> sendJson(ex, 200, AccountsStub.changePassword(q));
            case "/weshop/user/wspersonalcenter.aspx" -> sendJson(ex, 200, AccountsStub.personalCentre(q));
            case "/weshop/message/wsmessagecount.aspx" -> sendJson(ex, 200, AccountsStub.messageCount(q));
            case "/weshop/order/orders.html" -> sendText(ex, 200, HTML, AccountsStub.ordersPage(q));
            case "/weshop/user/wsreceiverlist.aspx" -> sendJson(ex, 200, AddressStub.receivers(q));
            case "/weshop/user/wsreceiveradd.aspx" -> sendJson(ex, 200, AddressStub.addReceiver(q));
            case "/weshop/user/wsreceiverupdate.aspx" -> sendJson(ex, 200, AddressStub.updateReceiver(q));
            case "/weshop/user/wscitylist.aspx" -> sendJson(ex, 200, AddressStub.cities(q));
            case "/api/picupload.aspx" -> sendJson(ex, 200, AddressStub.upload(ex, q));
            case "/weshop/order/wsorderargue.aspx" -> sendJson(ex, 200, AddressStub.argue(q));
            case "/weshop/module/wsmodulepage.aspx" -> sendJson(ex, 200, ModulesStub.modulePage(q));
            case "/weshop/module/wssearch.aspx" -> sendText(ex, 200, HTML, ModulesStub.search(q));
            case "/weshop/action/wsaction.aspx" -> sendJson(ex, 200, ActionViewStub.form(q));
            case "/action/catalog.aspx" -> sendJson(ex, 200, ActionViewStub.catalog(q));
            case "/content/show.html" -> sendText(ex, 200, HTML, WebMediaStub.contentPage(q));
            case "/jump.aspx" -> sendText(ex, 200, HTML, WebMediaStub.jump(q));
            case "/media/film.mp4" -> send(ex, 200, "video/mp4", WebMediaStub.MEDIA);
            case "/download/app.apk" -> send(ex, 200, "application/vnd.android.package-archive", APK);
            case "/weshop/order/wsordercart.aspx" -> sendJson(ex, 200, CartStub.cart(q));
            case "/weshop/order/wsordercartyunfeicalculator.aspx" -> sendJson(ex, 200, CartStub.shippingFee(q));
            case "/weshop/order/wsordercartsubmit.aspx" -> sendJson(ex, 200, CartStub.submit(q));
            case "/weshop/order/wsorderpay.aspx" -> sendJson(ex, 200, CartStub.pay(q));
            case "/weshop/order/wsorderpaycheck.aspx" -> sendJson(ex, 200, CartStub.payCheck(q));
            case "/pay/wspaynotify.aspx" -> sendJson(ex, 200, CartStub.payNotify(q));
            case "/pay/webpay.aspx" -> sendText(ex, 200, HTML, CartStub.webPay(q));
            case "/pay/payget.aspx" -> sendJson(ex, 200, CartStub.payGet(q));
            case "/weshop/order/wsorderlist.aspx" -> sendJson(ex, 200, CartStub.orders(q));
            case "/weshop/order/wsorderlogistic.aspx" -> sendJson(ex, 200, CartStub.logistics(q));
            case "/weshop/order/wsordercoupontips.aspx" -> sendJson(ex, 200, CartStub.couponTips(q));
            case "/umspaysh/upload/qmjf.apk" -> send(ex, 200, "application/vnd.android.package-archive", CartStub.UMS_PLUGIN);
            default -> sendJson(ex, 404, status(false, "Not found: " + path));
        }
    }

    static synchronized JSONObject home(Map<String, String> q) throws Exception {
        if (state.optJSONObject("config") == null) {
            return status(false, "The home page is not set up");
        }
        JSONObject reply = copyInto(status(true, "OK"), new JSONObject(state.optJSONObject("config").toString()));
        JSONObject user = userFor(q.get("LoginStr"));
        if (state.optJSONObject("config").optBoolean("LoginRequired") && (user == null || user.has("DevName"))) {
            return status(false, "Please log in or register first");
        }
        String name = user == null ? null : user.optString("UserName");
        Predicate<JSONObject> unread = m -> m.optString("UserName").equals(name) && !m.optBoolean("Read");
        reply.put("BadgeCount", items("messages", unread).size());
        long last = number(q.get("NotifyLastID"));
        JSONObject newest = newest(items("notices", n -> n.optLong("ID") > last));
        if (newest != null) {
            reply.put("Notice", new JSONObject().put("LastID", String.valueOf(newest.optLong("ID")))
                    .put("Message", newest.optString("Message")).put("DownloadUrl", newest.optString("DownloadUrl"))
                    .put("CheckDate", LocalDateTime.now().format(DATE)));
        }
        return reply;
    }

    static synchronized JSONObject advert() throws Exception {
        JSONObject advert = state.optJSONObject("advert");
        return advert == null ? status(false, "No advert")
                : status(true, "OK").put("Advert", new JSONObject(advert.toString()));
    }

    /** The page and start-up ad of HTML mode: {"Page":{...}, "Advert":{...}}; no "htmlMode" state is a failure. */
    static synchronized JSONObject htmlMode() throws Exception {
        JSONObject mode = state.optJSONObject("htmlMode");
        return mode == null ? status(false, "HTML mode is not set up") : copyInto(status(true, "OK"), mode);
    }

    /**
     * Page PageIndex (PageSize a page) of the comments on item ItemID; the typed list holds only
     * those of the query's Type (a rating: 1 good, 2 fair, 3 poor).
     */
    static synchronized JSONObject comments(Map<String, String> q, boolean typed) throws Exception {
        long itemId = number(q.get("ItemID"));
        long type = number(q.get("Type"));
        if (itemId == 0) {
            return status(false, "No item given");
        }
        List<JSONObject> list = items("comments", c -> c.optLong("ItemID") == itemId && (!typed || c.optLong("Type") == type));
        int size = (int) Math.max(1, number(q.get("PageSize")));
        int from = (int) Math.min(list.size(), (Math.max(1, number(q.get("PageIndex"))) - 1) * size);
        return status(true, "OK").put("Comments", new JSONArray(list.subList(from, Math.min(list.size(), from + size))));
    }

    static synchronized JSONObject register(Map<String, String> q) throws Exception {
        String devName = q.getOrDefault("DevName", "").trim();
        if (devName.isEmpty()) {
            return status(false, "Missing DevName");
        }
        String token = new BigInteger(128, RANDOM).toString(16);
        String password = String.valueOf(100000 + RANDOM.nextInt(900000));
        String name = newUser().put("Password", password).put("LoginStr", token).put("PushToken", "")
                .put("DevName", devName).optString("UserName");
        sessions().put(token, name);
        return status(true, "Registered").put("LoginStr", token).put("UserName", name).put("Password", password);
    }

    static synchronized JSONObject bind(Map<String, String> q) throws Exception {
        JSONObject user = userFor(q.get("LoginStr"));
        String token = q.getOrDefault("TOKEN", "").trim();
        if (user == null) {
            return status(false, "Not logged in");
        }
        if (token.isEmpty()) {
            return status(false, "Missing TOKEN");
        }
        user.put("PushToken", token);
        return status(true, "Bound");
    }

    static synchronized JSONObject logout(Map<String, String> q) throws Exception {
        String login = q.get("LoginStr");
        if (login == null || login.isEmpty() || sessions().remove(login) == null) {
            return status(false, "Not logged in");
        }
        return status(true, "Logged out");
    }

    /**
     * Sends ("SMS", printed here) a login code to an 11-digit phone and holds it in "phoneCodes" until
     * it is used.
     */
    static synchronized JSONObject sendPhoneCode(Map<String, String> q) throws Exception {
        String phone = q.getOrDefault("phone", "");
        if (!phone.matches("\\d{11}")) {
            return status(false, "Invalid phone number");
        }
        String code = String.valueOf(100000 + RANDOM.nextInt(900000));
        ((JSONObject) child("phoneCodes", new JSONObject())).put(phone, code);
        System.out.println("stand-in SMS to " + phone + ": your login code is " + code);
        return status(true, "Code sent");
    }

    /** Logs the session (LoginStr) in as the user of the phone, made on first login, if the code is the one sent. */
    static synchronized JSONObject phoneLogin(Map<String, String> q) throws Exception {
        String phone = q.getOrDefault("phone", "");
        String login = q.getOrDefault("LoginStr", "");
        JSONObject codes = (JSONObject) child("phoneCodes", new JSONObject());
        if (!codes.has(phone) || !codes.optString(phone).equals(q.getOrDefault("code", ""))) {
            return status(false, "Wrong code");
        }
        if (login.isEmpty()) {
            return status(false, "No session");
        }
        codes.remove(phone);
        List<JSONObject> found = items("users", u -> phone.equals(u.optString("Phone")));
        JSONObject user = found.isEmpty() ? null : found.get(0);
        if (user == null) {
            user = newUser().put("Phone", phone).put("NickName", phone);
        }
        sessions().put(login, user.optString("UserName"));
        return status(true, "Logged in").put("User", userJson(user));
    }

    /** The user centre of the session's user: the user, the "userCentre" order summary and menu. */
    static synchronized JSONObject userCentre(Map<String, String> q) throws Exception {
        JSONObject user = userFor(q.get("LoginStr"));
        if (user == null) {
            return status(false, "Not logged in");
        }
        JSONObject centre = state.optJSONObject("userCentre");
        return copyInto(status(true, "OK"), new JSONObject(centre == null ? "{}" : centre.toString()))
                .put("User", userJson(user));
    }

    /** How many of the session user's orders are in each waiting state. */
    static synchronized JSONObject orderNumbers(Map<String, String> q) throws Exception {
        JSONObject user = userFor(q.get("LoginStr"));
        if (user == null) {
            return status(false, "Not logged in");
        }
        JSONObject reply = status(true, "OK");
        String[][] counts = {{"WaitPay", "pay"}, {"WaitShip", "ship"}, {"WaitReceive", "receive"},
                {"WaitComment", "comment"}, {"Refund", "refund"}};
        for (String[] count : counts) {
            reply.put(count[0], items("orders", o -> o.optString("UserName").equals(user.optString("UserName"))
                    && o.optString("State").equals(count[1])).size());
        }
        return reply;
    }

    /** A new user, named "u" and the next user number, added to the users. */
    static JSONObject newUser() throws Exception {
        int no = state.optInt("nextUserNo", 1001);
        state.put("nextUserNo", no + 1);
        JSONObject user = new JSONObject().put("UserName", "u" + no);
        ((JSONArray) child("users", new JSONArray())).put(user);
        return user;
    }

    static JSONObject userJson(JSONObject user) throws Exception {
        return new JSONObject().put("UserName", user.optString("UserName")).put("NickName", user.optString("NickName"))
                .put("Avatar", user.has("Avatar") ? new JSONObject().put("Url", user.optString("Avatar")) : null);
    }

    static synchronized JSONObject update(Map<String, String> q) throws Exception {
        JSONObject u = state.optJSONObject("update");
        if (u == null || compareVersions(q.getOrDefault("Ver", ""), u.optString("Version")) >= 0) {
            return status(false, "No update");
        }
        return status(true, "Update available").put("Version", u.optString("Version")).put("Size", u.optString("Size"))
                .put("Info", u.optString("Info")).put("DownloadUrl", u.optString("DownloadUrl"));
    }

    static synchronized JSONObject newCheck(Map<String, String> q) throws Exception {
        long last = number(q.get("LastID"));
        List<JSONObject> newer = items("contents", c -> c.optLong("ID") > last);
        JSONObject newest = newest(newer);
        return status(true, "OK").put("LastID", String.valueOf(newest == null ? last : newest.optLong("ID")))
                .put("NewCount", newer.size()).put("Content", newest == null ? "" : newest.optString("Content"))
                .put("ZhuiType", newest == null ? 0 : newest.optInt("ZhuiType"))
                .put("ZhuiID", newest == null ? 0 : newest.optInt("ZhuiID"));
    }

    static synchronized String indexHtml() {
        JSONObject config = state.optJSONObject("config");
        JSONArray groups = config == null ? null : config.optJSONArray("ActionGroups");
        JSONObject first = groups == null ? null : groups.optJSONObject(0);
        int groupId = first == null ? 0 : first.optInt("ID");
        return page("Shop home", "<ul><li><a id=\"action\" href=\"action:0\">Open action 0</a></li>"
                + "<li><a id=\"group\" href=\"actiongroup:" + groupId + "\">Open action group</a></li>"
                + "<li><a id=\"about\" href=\"{base}/weshop/home/about.html\">About</a></li></ul>");
    }

    static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1>" + body + "</body></html>";
    }

    static void sendImage(HttpExchange ex, String name) throws Exception {
        // Size variants such as icon_64x64_3.png map to the file icon_3.png.
        Path file = name.matches("[A-Za-z0-9_-]+\\.png") ? dataDir().resolve(name.replaceAll("_\\d+x\\d+", "")) : null;
        if (file == null || !Files.isRegularFile(file)) {
            sendJson(ex, 404, status(false, "Not found: /images/" + name));
            return;
        }
        send(ex, 200, "image/png", Files.readAllBytes(file));
    }

    static JSONObject userFor(String login) throws Exception {
        String name = login == null || login.isEmpty() ? null : sessions().optString(login, null);
        List<JSONObject> users = items("users", u -> name != null && name.equals(u.optString("UserName")));
        return users.isEmpty() ? null : users.get(0);
    }

    static JSONObject sessions() throws Exception {
        return (JSONObject) child("sessions", new JSONObject());
    }

    /** The objects in the state array {@code key} that match {@code filter}. */
    static List<JSONObject> items(String key, Predicate<JSONObject> filter) {
        JSONArray array = state.optJSONArray(key);
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject o = array.optJSONObject(i);
            if (o != null && filter.test(o)) {
                list.add(o);
            }
        }
        return list;
    }

    static JSONObject newest(List<JSONObject> list) {
        return list.stream().max(Comparator.comparingLong(o -> o.optLong("ID"))).orElse(null);
    }

    /** The state member {@code key}, replaced by {@code empty} when missing or of another type. */
    static Object child(String key, Object empty) throws Exception {
        Object value = state.opt(key);
        if (value == null || value.getClass() != empty.getClass()) {
            state.put(key, empty);
            return empty;
        }
        return value;
    }

    static JSONObject copyInto(JSONObject target, JSONObject source) throws Exception {
        for (String key : keys(source)) {
            target.put(key, source.opt(key));
        }
        return target;
    }

    static List<String> keys(JSONObject o) {
        List<String> list = new ArrayList<>();
        for (Iterator<String> it = o.keys(); it.hasNext(); ) {
            list.add(it.next());
        }
        return list;
    }

    static JSONObject status(boolean success, String message) throws Exception {
        return new JSONObject().put("StatusInfo", new JSONObject().put("Success", success).put("Message", message));
    }

    static long number(String s) {
        try {
            return s == null || s.isBlank() ? 0 : Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Compares dotted version strings numerically ("1.10" > "1.9"); non-digits end a part. */
    static int compareVersions(String a, String b) {
        String[] x = a.trim().split("\\.");
        String[] y = b.trim().split("\\.");
        int c = 0;
        for (int i = 0; c == 0 && i < Math.max(x.length, y.length); i++) {
            c = Long.compare(part(x, i), part(y, i));
        }
        return c;
    }

    static long part(String[] parts, int i) {
        return i < parts.length ? number(parts[i].replaceFirst("^(\\d{0,18}).*$", "$1")) : 0;
    }

    static Map<String, String> query(String raw) {
        Map<String, String> map = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        for (String pair : raw == null ? new String[0] : raw.replaceFirst("^\\?+", "").split("&")) {
            if (!pair.isEmpty()) {
                int eq = pair.indexOf('=');
                String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
                map.putIfAbsent(decode(eq < 0 ? pair : pair.substring(0, eq)), value);
            }
        }
        return map;
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    static void sendJson(HttpExchange ex, int code, JSONObject body) throws IOException {
        sendText(ex, code, JSON, body.toString());
    }

    static void sendText(HttpExchange ex, int code, String type, String body) throws IOException {
        send(ex, code, type, body.replace("{base}", base).getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        boolean head = "HEAD".equalsIgnoreCase(ex.getRequestMethod());
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, head || body.length == 0 ? -1 : body.length);
        if (!head && body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
