package libra;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.stream.Stream;

import static libra.Store.NO_ID;
import static libra.Store.str;

/**
 * Replacement for the app's server (stubs/server), which can't be had: a small HTTP server on
 * this machine's loopback that does the work of every endpoint the app calls, over the data in
 * stubs/server/data.json and the files of stubs/server/data/ (each with any of its sections,
 * added to it in name order), keeping what the app writes while it runs. Also serves the
 * meal-card balance search (hx/member/search), parcel tracking (exp/index), the app's web pages
 * (web/NAME.html) and, at /codes, the verification codes it has sent, which it prints as well.
 * Run: java libra.LibraServer [port], 8080 by default.
 */
public class LibraServer {

    private static final String SESSION_NAME = "_SESSION_";
    /**
     * A session unused this long has expired, as TCUtil.needLogin assumes.
     */
    private static final long SESSION_MS = 20 * 60 * 1000L;

    private static HttpServer server;
    private static Store store;
    private static Rules rules;
    private static final Map<String, String> sessions = new HashMap<>();
    private static final Map<String, Long> used = new HashMap<>();

    public static void main(String[] args) throws IOException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Replacement server on http://localhost:" + port + "/");
    }

    /**
     * Starts on port (0 for a free one) with the data file as it is; returns the port.
     */
    public static synchronized int start(int port) throws IOException {
        JsonObject data = json(Paths.get("stubs/server/data.json"));
        Path dir = Paths.get("stubs/server/data");
        try (Stream<Path> parts = Files.isDirectory(dir) ? Files.list(dir) : Stream.empty()) {
            for (Path part : parts.sorted().toArray(Path[]::new)) {
                for (Map.Entry<String, JsonElement> section : json(part).entrySet()) {
                    if (section.getValue().isJsonArray()) {
                        data.getAsJsonArray(section.getKey()).addAll(section.getValue().getAsJsonArray());
                        continue;
                    }
                    JsonObject into = data.getAsJsonObject(section.getKey());
                    for (Map.Entry<String, JsonElement> entry : section.getValue().getAsJsonObject().entrySet()) {
                        if (into.has(entry.getKey()) && entry.getValue().isJsonArray()) {
                            into.getAsJsonArray(entry.getKey()).addAll(entry.getValue().getAsJsonArray());
                        } else {
                            into.add(entry.getKey(), entry.getValue());
                        }
                    }
                }
            }
        }
        store = new Store(data);
        rules = new Rules(store);
        sessions.clear();
        used.clear();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", LibraServer::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        String text = read(exchange.getRequestBody());
        Object answer;
        try {
            JsonObject body = text.trim().startsWith("{") ? JsonParser.parseString(text).getAsJsonObject() : new JsonObject();
            synchronized (store) {
                answer = answer(exchange, path, query, body);
            }
        } catch (RuntimeException e) {
            JsonObject error = new JsonObject();
            error.addProperty("Error", String.valueOf(e.getMessage()));
            answer = error;
        }
        byte[] bytes = answer instanceof byte[] ? (byte[]) answer : String.valueOf(answer).getBytes(StandardCharsets.UTF_8);
        String type = answer instanceof JsonObject ? "application/json" : path.startsWith("web/") ? "text/html" : "text/plain";
        if (answer instanceof byte[]) {
            type = bytes.length > 0 && bytes[0] == (byte) 0x89 ? "image/png" : "image/jpeg";
        }
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, answer == null ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer == null ? new byte[0] : bytes);
        }
    }

    private static Object answer(HttpExchange exchange, String path, Map<String, String> query, JsonObject body) {
        switch (path) {
            case "Libra.Web.Authentication.GetSession.aspx":
                return session(str(body, "Account"), str(body, "Password"));
            case "Libra.Web.Authentication.Logout.aspx":
                sessions.replace(query.get(SESSION_NAME), null);
                return new JsonObject();
            case "Libra.Web.AppSync.AppSyncBatchReadData2.aspx":
                return store.read(body, user(query.get(SESSION_NAME)));
            case "Libra.Web.Api.ApiBatchWrite.aspx":
                return rules.write(body, user(query.get(SESSION_NAME)));
            case "Libra.Web.AppSync.AppSyncNow.aspx":
                return Store.now();
            case "get_client_ip.php":
                // The server listens on loopback only, so this is always a loopback address, never
                // the caller's public one.
                return exchange.getRemoteAddress().getAddress().getHostAddress();
            case "Libra.Web.Businesses.Attachments.GetFile.aspx":
                return store.files.get(query.get("Id"));
            case "Libra.Alipay.Web.AddBill.aspx":
                return rules.alipay(body);
            case "Libra.Weixin.Pay.Web.UnifiedOrder.aspx":
                return rules.weChatPay(body);
            case "weixinauth.aspx":
                return weChatAuth(str(body, "code"));
            case "hx/member/search":
                return mealCard(body);
            case "exp/index":
                return parcel(query.get("com"), query.get("no"));
            case "codes":
                StringBuilder codes = new StringBuilder();
                for (JsonObject code : store.rows("Check_Code")) {
                    codes.append(str(code, "CreateTime")).append("  ").append(str(code, "Mobile")).append("  ")
                            .append(str(code, "Code")).append('\n');
                }
                return codes.toString();
            default:
                return path.startsWith("web/") && path.endsWith(".html") ? page(path.substring(4, path.length() - 5), query.get("id")) : null;
        }
    }

    /**
     * Logs a member in by mobile and password, or the guest ("guest"/"guest").
     */
    private static JsonObject session(String account, String password) {
        JsonObject member = null;
        for (JsonObject candidate : store.where("Member", "Mobile", account)) {
            if (candidate.has("Password") && str(candidate, "Password").equals(password)) {
                member = candidate;
            }
        }
        boolean guest = "guest".equals(account) && "guest".equals(password);
        if (member == null && !guest) {
            throw new IllegalStateException("用户名或密码错误");
        }
        JsonObject person = new JsonObject();
        person.addProperty("Id", guest ? NO_ID : str(member, "Id"));
        person.addProperty("Type", guest ? "Guest" : "Member");
        JsonObject answer = new JsonObject();
        answer.addProperty("Session", open(guest ? null : str(member, "Id")));
        answer.addProperty("SessionQueryStringName", SESSION_NAME);
        answer.addProperty("PersonName", guest ? "guest" : str(member, "Nickname"));
        answer.add("Person", person);
        return answer;
    }

    private static String open(String memberId) {
        String session = Store.uuid();
        sessions.put(session, memberId);
        used.put(session, System.currentTimeMillis());
        return session;
    }

    /**
     * The member of a request's session, null for the guest's (or none); a logged-out session is
     * the guest's, one that this server never opened or that has expired is refused.
     */
    private static JsonObject user(String session) {
        if (session != null) {
            Long last = used.get(session);
            if (last == null || System.currentTimeMillis() - last > SESSION_MS) {
                throw new IllegalStateException("登录已过期，请重新登录");
            }
            used.put(session, System.currentTimeMillis());
        }
        return store.find("Member", sessions.get(session));
    }

    /**
     * WeChat sign-in is not rebuilt: each code stands for one WeChat user, kept in WeixinUser,
     * whose session belongs to the member bound to it, if any.
     */
    private static JsonObject weChatAuth(String code) {
        JsonObject user = store.find("WeixinUser", "wx-" + code);
        if (user == null) {
            user = new JsonObject();
            user.addProperty("Id", "wx-" + code);
            user.addProperty("OpenId", "open-" + code);
            user.addProperty("UnionId", "union-" + code);
            user.addProperty("MemberId", NO_ID);
            store.rows("WeixinUser").add(user);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("SessionId", open(str(user, "MemberId")));
        for (String column : new String[]{"OpenId", "UnionId"}) {
            answer.addProperty(column, str(user, column));
        }
        answer.addProperty("WeixinUserId", str(user, "Id"));
        return answer;
    }

    /**
     * The meal-card service: the cards of a phone or ID-card number.
     */
    private static JsonObject mealCard(JsonObject body) {
        String key = body.has("phone") ? "phone" : "id_card";
        JsonArray cards = new JsonArray();
        for (JsonObject card : store.where("HuaXinMember", key, str(body, key))) {
            cards.add(card);
        }
        JsonObject data = new JsonObject();
        data.add("datas", cards);
        JsonObject answer = new JsonObject();
        answer.addProperty("success", cards.size() > 0 ? 1 : 0);
        answer.add("data", data);
        return answer;
    }

    /**
     * The tracking service: the route points stored for a waybill.
     */
    private static JsonObject parcel(String company, String number) {
        JsonArray points = new JsonArray();
        for (JsonObject point : store.where("Logistics", "No", number)) {
            JsonObject item = new JsonObject();
            item.addProperty("datetime", str(point, "DateTime"));
            item.addProperty("remark", str(point, "Remark"));
            points.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("error_code", points.size() > 0 ? 0 : 204301);
        answer.addProperty("reason", points.size() > 0 ? "查询成功" : "暂无物流信息");
        if (points.size() > 0) {
            JsonObject result = new JsonObject();
            result.addProperty("com", company);
            result.addProperty("no", number);
            result.add("list", points);
            answer.add("result", result);
        }
        return answer;
    }

    /**
     * A product's, special's or note's page by id, else the page of that name in the data file.
     */
    private static String page(String name, String id) {
        String[][] sources = {{"goods-detail", "Product", "ShowName", "Detail"}, {"product-detail", "Product", "ShowName", "Subtitle"},
                {"sale-detail", "Subject", "Title", "Content"}, {"dynamic-detail", "Note", "NickName", "Content"}};
        for (String[] source : sources) {
            JsonObject row = store.find(source[1], id);
            if (source[0].equals(name) && row != null) {
                return "<html><body><h3>" + str(row, source[2]) + "</h3>" + String.valueOf(str(row, source[3])) + "</body></html>";
            }
        }
        String page = store.conf("pages", name);
        return page == null ? null : "<html><body>" + page + "</body></html>";
    }

    private static Map<String, String> query(String raw) throws UnsupportedEncodingException {
        Map<String, String> query = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int cut = pair.indexOf('=');
            if (cut > 0) {
                query.put(pair.substring(0, cut), URLDecoder.decode(pair.substring(cut + 1), "UTF-8"));
            }
        }
        return query;
    }

    private static JsonObject json(Path file) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }
}
