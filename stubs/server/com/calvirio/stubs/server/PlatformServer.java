/*
 * Stand-in for the platform server: the gateway behind api/ApiEndpoints (the AllStar account paths,
 * the PriSmart label paths, OperationCenter, monitor and the device API). A server that commands
 * other machines is not rebuilt; this plain in-process HTTP server answers the app's paths instead.
 * Its state lives in memory, seeded from stubs/server/seed.json, and changes with what the app sends.
 */
package com.calvirio.stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Start it, point the app's host/port/portal preferences at {@link #host()}, {@link #port()} and
 * {@link #portal()}, and the app's requests land here. Paths are matched after the portal segment,
 * so any portal works; answers that name the server's own address use the portal of the request.
 */
public final class PlatformServer {

    public static final String DEFAULT_PORTAL = "market-portal-device";
    static final long DAY = 24L * 60 * 60 * 1000;

    /** How a family of paths wraps its answers and says that the caller's session is gone. */
    enum Envelope {
        /** AllStar: {success, resultCode, message, data}; "1001" is success, "9991" login expired. */
        ALLSTAR,
        /** PriSmart: {resultCode, message, ...}; "1001" is success, "1007" session expired. */
        PRISMART,
        /** OperationCenter and Aurora: {responseCode, responseMsg, data}; "20000", "20005" no data, "20010". */
        OPERATION,
        /** Monitor and the device API: {responseCode, responseMsg, data}; "SUC", "E99_SECURITY_ERROR". */
        SUC;

        Reply ok(JsonElement data) {
            JsonObject o = new JsonObject();
            switch (this) {
                case ALLSTAR:
                    o.addProperty("success", true);
                    o.addProperty("resultCode", "1001");
                    o.addProperty("message", "success");
                    o.add("data", data == null ? JsonNull.INSTANCE : data);
                    break;
                case PRISMART:
                    o.addProperty("resultCode", "1001");
                    o.addProperty("message", "success");
                    if (data != null) {
                        o.add("data", data);
                    }
                    break;
                case OPERATION:
                    o.addProperty("responseCode", "20000");
                    o.addProperty("responseMsg", "success");
                    o.add("data", data == null ? JsonNull.INSTANCE : data);
                    break;
                default:
                    o.addProperty("responseCode", "SUC");
                    o.addProperty("responseMsg", "success");
                    o.add("data", data == null ? JsonNull.INSTANCE : data);
            }
            return new Reply(200, o);
        }

        Reply fail(String code, String message) {
            JsonObject o = new JsonObject();
            if (this == ALLSTAR || this == PRISMART) {
                if (this == ALLSTAR) {
                    o.addProperty("success", false);
                }
                o.addProperty("resultCode", code);
                o.addProperty("message", message);
            } else {
                o.addProperty("responseCode", code);
                o.addProperty("responseMsg", message);
            }
            // PriSmart leaves a null data out, as its success replies do
            if (this != PRISMART) {
                o.add("data", JsonNull.INSTANCE);
            }
            return new Reply(200, o);
        }

        Reply stale() {
            switch (this) {
                case ALLSTAR:
                    return fail("9991", "login expired");
                case PRISMART:
                    return fail("1007", "session expired");
                case OPERATION:
                    return fail("20010", "login expired");
                default:
                    return fail("E99_SECURITY_ERROR", "login expired");
            }
        }
    }

    /** Who a path needs: nobody, a live bearer token, or a live security key in the request envelope. */
    enum Auth { NONE, BEARER, SECURITY_KEY }

    interface Handler {
        Reply handle(Request request) throws Exception;
    }

    /** An answer: HTTP status and a JSON body, or the bytes of a file with their content type. */
    static final class Reply {
        final int status;
        final JsonElement body;
        final byte[] bytes;
        final String contentType;
        /** The Content-Range header of a 206 or 416 answer, or null. */
        String contentRange;

        Reply(int status, JsonElement body) {
            this(status, body, null, "application/json; charset=utf-8");
        }

        Reply(int status, JsonElement body, byte[] bytes, String contentType) {
            this.status = status;
            this.body = body;
            this.bytes = bytes;
            this.contentType = contentType;
        }
    }

    /** A request as received, after the portal segment; kept so that tests can see what the app sent. */
    public static final class Request {
        public final String method;
        /** Path after the portal, without the query and without ";jsessionid=...". */
        public final String path;
        public final String portal;
        public final Map<String, String> query;
        public final String body;
        /** The bearer token sent, or null. */
        public final String token;
        /** The PriSmart session named in the path, or null. */
        public final String jsessionid;
        final Map<String, String> params = new HashMap<>();
        JsonObject user;
        /** The body's bytes as sent (for multipart uploads). */
        byte[] raw;
        /** The Range header sent, or null. */
        String range;

        Request(String method, String path, String portal, Map<String, String> query, String body,
                String token, String jsessionid) {
            this.method = method;
            this.path = path;
            this.portal = portal;
            this.query = query;
            this.body = body;
            this.token = token;
            this.jsessionid = jsessionid;
        }

        /** The body as JSON, or an empty object when it is not a JSON object. */
        public JsonObject json() {
            try {
                JsonElement e = JsonParser.parseString(body);
                return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            } catch (RuntimeException e) {
                return new JsonObject();
            }
        }

        /** The "data" member of a request envelope (RequestBean or RequestWiseBean). */
        public JsonObject data() {
            JsonElement d = json().get("data");
            return d != null && d.isJsonObject() ? d.getAsJsonObject() : new JsonObject();
        }

        /** Fields of a form-encoded body. */
        public Map<String, String> form() {
            return parseQuery(body);
        }

        String param(String name) {
            return params.get(name);
        }
    }

    private static final class Route {
        final String method;
        final String[] pattern;
        final Envelope envelope;
        final Auth auth;
        final Handler handler;

        Route(String method, String pattern, Envelope envelope, Auth auth, Handler handler) {
            this.method = method;
            this.pattern = pattern.split("/");
            this.envelope = envelope;
            this.auth = auth;
            this.handler = handler;
        }

        boolean matches(Request r) {
            if (!method.equals(r.method)) {
                return false;
            }
            String[] segments = r.path.split("/");
            if (segments.length != pattern.length) {
                return false;
            }
            Map<String, String> found = new HashMap<>();
            for (int i = 0; i < pattern.length; i++) {
                if (pattern[i].startsWith("{") && pattern[i].endsWith("}")) {
                    found.put(pattern[i].substring(1, pattern[i].length() - 1), decodePath(segments[i]));
                } else if (!pattern[i].equals(segments[i])) {
                    return false;
                }
            }
            r.params.putAll(found);
            return true;
        }
    }

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final List<Route> routes = new ArrayList<>();
    private final long seededAt = System.currentTimeMillis();
    /** The folder of the seed: area seeds (seed-<area>.json) and served files (files/) lie beside it. */
    final Path seedDir;

    // Seeded state.
    final JsonObject merchant;
    /** Further merchants with stores of their own (a customer's, added by the area seeds); see owner. */
    final JsonArray otherMerchants = new JsonArray();
    final JsonArray users;
    final JsonArray goods;
    final JsonArray labels;
    final JsonArray lcds;
    final JsonArray templates;
    private final JsonArray notices;
    public final JsonArray appVersions;

    // State the app's requests create.
    private final Map<String, String> accessTokens = new HashMap<>();
    private final Map<String, String> refreshTokens = new HashMap<>();
    private final Map<String, String> securityKeys = new HashMap<>();
    final Map<String, String[]> sessions = new HashMap<>();
    private final Map<String, String> chosenStores = new HashMap<>();
    private final Map<String, Long> lastLogins = new HashMap<>();
    private final Map<String, JsonObject> registrations = new LinkedHashMap<>();

    private final List<Request> received = new ArrayList<>();
    private final Map<String, Request> lastByPath = new HashMap<>();

    /** The LAN tools' paths and what they uploaded. */
    public LanPaths lan;
    /** The store monitor's paths and the heartbeats, failures and push callbacks it holds. */
    public MonitorPaths monitor;

    private HttpServer http;
    private ExecutorService executor;

    /** Seeds from stubs/server/seed.json, looked up from the working directory and its parents. */
    public PlatformServer() {
        this(findSeed());
    }

    public PlatformServer(Path seedFile) {
        JsonObject seed;
        try {
            seed = JsonParser.parseString(new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8))
                    .getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read seed " + seedFile, e);
        }
        seedDir = seedFile.toAbsolutePath().getParent();
        merchant = seed.getAsJsonObject("merchant");
        users = seed.getAsJsonArray("users");
        goods = seed.getAsJsonArray("goods");
        labels = seed.getAsJsonArray("labels");
        lcds = seed.getAsJsonArray("lcds");
        templates = seed.getAsJsonArray("templates");
        notices = seed.getAsJsonArray("notices");
        appVersions = seed.getAsJsonArray("appVersions");
        handlers();
    }

    /**
     * The handler table: method, path after the portal ({name} matches one segment), the answer
     * family, who may call it, and the handler.
     */
    private void handlers() {
        // Login chain.
        route("GET", "proxy/allstar/v2/oauth/pda/token", Envelope.ALLSTAR, Auth.NONE, this::token);
        route("GET", "proxy/allstar/v2/pda/users/info", Envelope.ALLSTAR, Auth.BEARER, this::userInfo);
        route("POST", "proxy/allstar/plugins/saas-subscribe/v1/app/subscription/detail", Envelope.ALLSTAR,
                Auth.BEARER, this::saasSubscriptionDetail);
        route("GET", "open/v2/organizations", Envelope.ALLSTAR, Auth.BEARER, this::organization);
        route("GET", "plugins/handy-manager/v1/scan-rules/jscript/{org}", Envelope.ALLSTAR, Auth.BEARER,
                this::scanRule);
        route("POST", "proxy/OperationCenter/pda/pullNotice", Envelope.OPERATION, Auth.BEARER, this::notices);
        route("POST", "proxy/OperationCenter/pda/pullNoticeDetail", Envelope.OPERATION, Auth.BEARER,
                this::noticeDetail);
        route("POST", "proxy/OperationCenter/pda/pullVersionFile", Envelope.OPERATION, Auth.BEARER,
                this::appVersion);
        route("POST", "proxy/monitor/pda/registerDevice", Envelope.SUC, Auth.BEARER, this::registerDevice);
        route("POST", "proxy/prismart/ogi2/hsswcgi_client_setaccessstores/ver.1.0", Envelope.PRISMART,
                Auth.BEARER, this::prisMartSession);
        // Direct mode (check_all_star off): the device API.
        route("POST", "pda/open/user/loginByLoginName", Envelope.SUC, Auth.NONE, this::directLogin);
        route("POST", "pda/open/store/getUserStoreList", Envelope.SUC, Auth.SECURITY_KEY, this::storeList);
        route("GET", "files/{name}", Envelope.OPERATION, Auth.NONE, this::file);
        // Each area's paths, in a class of its own.
        new HomePaths(this);
        new PrismartPaths(this);
        new FocusmartNewPaths(this);
        new FocusmartPaths(this);
        lan = new LanPaths(this);
        monitor = new MonitorPaths(this);
        new MaintenancePaths(this);
    }

    void route(String method, String pattern, Envelope envelope, Auth auth, Handler handler) {
        routes.add(new Route(method, pattern, envelope, auth, handler));
    }

    // ---- Java API -------------------------------------------------------------------------------

    public synchronized PlatformServer start() {
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "platform-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::serve);
        http.start();
        return this;
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            executor.shutdownNow();
            http = null;
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The value for the app's "host" preference: scheme and loopback address. */
    public String host() {
        String address = http.getAddress().getAddress().getHostAddress();
        return "http://" + (address.contains(":") ? "[" + address + "]" : address);
    }

    /** The value for the app's "portal" preference. */
    public String portal() {
        return DEFAULT_PORTAL;
    }

    /** host + ":" + port + "/" + portal + "/", as MyApplication.initRetrofit builds it. */
    public String baseUrl() {
        return baseUrl(DEFAULT_PORTAL);
    }

    /** Every request received, oldest first. */
    public synchronized List<Request> requests() {
        return new ArrayList<>(received);
    }

    /** The last request to a path (after the portal, without query), or null. */
    public synchronized Request lastRequest(String path) {
        return lastByPath.get(path);
    }

    /** The body of the last request to a path, or null. */
    public synchronized String lastBody(String path) {
        Request r = lastByPath.get(path);
        return r == null ? null : r.body;
    }

    public synchronized int requestCount(String path) {
        int n = 0;
        for (Request r : received) {
            if (r.path.equals(path)) {
                n++;
            }
        }
        return n;
    }

    /**
     * Makes every access token and security key issued to this login stale, as when a session times
     * out: the next request that needs one gets its family's session-expired code. Refresh tokens
     * stay valid.
     */
    public synchronized void expireTokens(String login) {
        accessTokens.values().removeIf(login::equals);
        securityKeys.values().removeIf(login::equals);
    }

    /** The latest live access token of a login, or null when it has none. */
    public synchronized String accessToken(String login) {
        String latest = null;
        for (Map.Entry<String, String> e : accessTokens.entrySet()) {
            if (e.getValue().equals(login)) {
                latest = e.getKey();
            }
        }
        return latest;
    }

    /** The store code the login last chose (PriSmart session), or null. */
    public synchronized String chosenStore(String login) {
        return chosenStores.get(login);
    }

    // ---- Serving --------------------------------------------------------------------------------

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Request request = read(exchange);
            if (request == null) {
                reply = notFound(exchange.getRequestURI().getRawPath());
            } else {
                synchronized (this) {
                    received.add(request);
                    lastByPath.put(request.path, request);
                    reply = dispatch(request);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            JsonObject o = new JsonObject();
            o.addProperty("message", String.valueOf(e));
            reply = new Reply(500, o);
        }
        byte[] bytes = reply.bytes != null ? reply.bytes : gson.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        if (reply.contentRange != null) {
            exchange.getResponseHeaders().set("Content-Range", reply.contentRange);
        }
        exchange.sendResponseHeaders(reply.status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Request read(HttpExchange exchange) throws IOException {
        String raw = exchange.getRequestURI().getRawPath();
        String trimmed = raw.startsWith("/") ? raw.substring(1) : raw;
        int slash = trimmed.indexOf('/');
        if (slash < 0) {
            return null;
        }
        String portal = trimmed.substring(0, slash);
        String path = trimmed.substring(slash + 1);
        String jsessionid = null;
        int semicolon = path.indexOf(';');
        if (semicolon >= 0) {
            String matrix = path.substring(semicolon + 1);
            path = path.substring(0, semicolon);
            if (matrix.startsWith("jsessionid=")) {
                jsessionid = matrix.substring("jsessionid=".length());
            }
        }
        byte[] bytes = exchange.getRequestBody().readAllBytes();
        String body = new String(bytes, StandardCharsets.UTF_8);
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        String token = authorization != null && authorization.startsWith("Bearer ")
                ? authorization.substring("Bearer ".length()).trim() : null;
        Request request = new Request(exchange.getRequestMethod(), path, portal,
                parseQuery(exchange.getRequestURI().getRawQuery()), body, token, jsessionid);
        request.raw = bytes;
        request.range = exchange.getRequestHeaders().getFirst("Range");
        return request;
    }

    private Reply dispatch(Request request) throws Exception {
        for (Route route : routes) {
            if (!route.matches(request)) {
                continue;
            }
            if (route.auth == Auth.BEARER) {
                String login = request.token == null ? null : accessTokens.get(request.token);
                if (login == null) {
                    return route.envelope.stale();
                }
                request.user = user(login);
            } else if (route.auth == Auth.SECURITY_KEY) {
                // With no key (the normal login holds none), the live bearer token names the user.
                String key = string(request.json(), "securityKey");
                String login = key == null || key.isEmpty() ? (request.token == null ? null
                        : accessTokens.get(request.token)) : securityKeys.get(key);
                if (login == null) {
                    return route.envelope.stale();
                }
                request.user = user(login);
            }
            return route.handler.handle(request);
        }
        return notFound(request.path);
    }

    private Reply notFound(String path) {
        JsonObject o = new JsonObject();
        o.addProperty("message", "the stand-in has no answer for " + path);
        return new Reply(404, o);
    }

    // ---- Login chain ----------------------------------------------------------------------------

    /**
     * GET token?username=&password= (password = upper-case md5 of password + login), or
     * ?refreshToken=. Refusals come as HTTP 400 with the AllStar code, as an OAuth endpoint does.
     */
    private Reply token(Request r) {
        String login;
        String refresh = r.query.get("refreshToken");
        if (refresh != null) {
            login = refreshTokens.get(refresh);
            if (login == null) {
                return refuse("C0109", "invalid refresh token");
            }
            refreshTokens.remove(refresh);
        } else {
            login = r.query.get("username");
            JsonObject user = login == null ? null : user(login);
            if (user == null) {
                return refuse("A0201", "user does not exist");
            }
            if (!passwordHash(user).equals(r.query.get("password"))) {
                return refuse("A0211", "password is wrong");
            }
        }
        JsonObject user = user(login);
        String access = newToken();
        String newRefresh = newToken();
        accessTokens.put(access, login);
        refreshTokens.put(newRefresh, login);
        lastLogins.put(login, System.currentTimeMillis());
        JsonObject data = new JsonObject();
        data.addProperty("access_token", access);
        data.addProperty("refresh_token", newRefresh);
        data.addProperty("token_type", "bearer");
        // The reply announces a lifetime of 7200 seconds, which under OAuth's expires_in means the
        // access token should stop working after that time. This stub never expires a token by
        // time. A token stays live until expireTokens drops it, so the app's refresh-on-expiry
        // path runs only when a test calls expireTokens.
        data.addProperty("expires_in", 7200);
        data.addProperty("systemAddress", baseUrl(r.portal));
        data.addProperty("systemType", "3");
        data.addProperty("passwordModifyExpires", String.valueOf(user.get("passwordExpired").getAsBoolean()));
        data.addProperty("userFirstLogin", String.valueOf(user.get("firstLogin").getAsBoolean()));
        return Envelope.ALLSTAR.ok(data);
    }

    /** What the app sends for the user's password: upper-case md5 of password + login, or the one a change set. */
    static String passwordHash(JsonObject user) {
        return user.has("passwordHash") ? string(user, "passwordHash")
                : md5(string(user, "password") + string(user, "login")).toUpperCase();
    }

    private Reply refuse(String code, String message) {
        Reply failed = Envelope.ALLSTAR.fail(code, message);
        return new Reply(400, failed.body);
    }

    /** GET users/info[?config=extendConfig&pluginId=...]: the user, its menus, stores and plugins. */
    private Reply userInfo(Request r) {
        JsonObject user = r.user;
        JsonObject merchant = merchantOf(user);
        String login = string(user, "login");
        JsonObject info = new JsonObject();
        info.addProperty("id", string(user, "id"));
        info.addProperty("username", login);
        info.addProperty("phoneNumber", string(user, "phoneNumber"));
        info.addProperty("email", string(user, "email"));
        info.add("permissions", user.get("menus").deepCopy());
        info.add("roles", user.get("roles").deepCopy());
        JsonArray orgs = new JsonArray();
        orgs.add(string(merchant, "code"));
        info.add("orgs", orgs);
        JsonArray codes = new JsonArray();
        JsonArray terminals = new JsonArray();
        for (JsonObject store : storesOf(user)) {
            codes.add(string(store, "code"));
            terminals.add(terminal(store, merchant));
        }
        info.add("terminals", codes);
        info.add("terminal", terminals);
        info.addProperty("status", 1);
        info.addProperty("createTime", seededAt - 400 * DAY);
        info.addProperty("updateTime", seededAt - DAY);
        info.addProperty("lastLoginTime", lastLogins.getOrDefault(login, 0L));
        if ("extendConfig".equals(r.query.get("config"))) {
            JsonObject config = new JsonObject();
            config.add("extendConfig", merchant.get("deviceConfig").deepCopy());
            info.add("config", config);
        }
        JsonObject plugins = merchant.getAsJsonObject("plugins");
        JsonObject pluginStatus = new JsonObject();
        String asked = r.query.get("pluginId");
        for (Map.Entry<String, JsonElement> plugin : plugins.entrySet()) {
            if (asked == null || asked.equals(plugin.getKey())) {
                pluginStatus.add(plugin.getKey(), plugin.getValue().deepCopy());
            }
        }
        info.add("pluginStatus", pluginStatus);
        info.add("webroots", merchant.get("webroots").deepCopy());
        return Envelope.ALLSTAR.ok(info);
    }

    /** POST subscription/detail {org, terminals}: each asked store's subscription, days left from now. */
    private Reply saasSubscriptionDetail(Request r) {
        JsonObject body = r.json();
        JsonObject merchant = merchantOf(r.user);
        if (!string(merchant, "code").equals(string(body, "org"))) {
            return Envelope.ALLSTAR.fail("A0304", "no permission for this org");
        }
        JsonArray result = new JsonArray();
        long now = System.currentTimeMillis();
        JsonArray asked = body.has("terminals") ? body.getAsJsonArray("terminals") : new JsonArray();
        for (JsonElement code : asked) {
            JsonObject store = store(code.getAsString());
            if (store == null || !mayUse(r.user, store)) {
                continue;
            }
            JsonArray subscriptions = store.getAsJsonArray("subscriptions");
            if (subscriptions == null || subscriptions.size() == 0) {
                continue;
            }
            JsonArray records = new JsonArray();
            long first = Long.MAX_VALUE;
            long expires = 0;
            for (JsonElement s : subscriptions) {
                JsonObject sub = s.getAsJsonObject();
                long start = seededAt - sub.get("startDaysAgo").getAsLong() * DAY;
                long days = sub.get("days").getAsLong();
                JsonObject record = new JsonObject();
                record.addProperty("subscribeTime", start);
                record.addProperty("expireTime", start + days * DAY);
                record.addProperty("subscribeDuration", days);
                record.addProperty("remark", string(sub, "remark"));
                records.add(record);
                first = Math.min(first, start);
                expires = Math.max(expires, start + days * DAY);
            }
            JsonObject info = new JsonObject();
            info.addProperty("org", string(merchant, "code"));
            info.addProperty("terminal", string(store, "code"));
            info.addProperty("terminalName", string(store, "name"));
            info.addProperty("expiredTime", expires);
            info.addProperty("remainingDays", Math.max(0, (expires - now + DAY - 1) / DAY));
            info.addProperty("subscribeTime", first);
            info.add("records", records);
            result.add(info);
        }
        return Envelope.ALLSTAR.ok(result);
    }

    /** GET organizations?org=: the organisation's name and its PDA settings. */
    private Reply organization(Request r) {
        JsonObject merchant = merchantOf(r.user);
        if (!string(merchant, "code").equals(r.query.get("org"))) {
            return Envelope.ALLSTAR.fail("A0304", "no permission for this org");
        }
        JsonObject detail = new JsonObject();
        detail.addProperty("orgName", string(merchant, "name"));
        detail.add("extend", merchant.get("extend").deepCopy());
        return Envelope.ALLSTAR.ok(detail);
    }

    /** GET scan-rules/jscript/{org}: the organisation's barcode script. */
    private Reply scanRule(Request r) {
        JsonObject merchant = merchantOf(r.user);
        if (!string(merchant, "code").equals(r.param("org"))) {
            return Envelope.ALLSTAR.fail("A0304", "no permission for this org");
        }
        JsonObject data = new JsonObject();
        data.addProperty("jscript", string(merchant, "scanRule"));
        return Envelope.ALLSTAR.ok(data);
    }

    /** POST pullNotice {data: {customer, channel}}: the customer's published notices. */
    private Reply notices(Request r) {
        JsonObject data = r.data();
        String customer = string(data, "customer");
        int channel = data.has("channel") ? data.get("channel").getAsInt() : 2;
        JsonArray list = new JsonArray();
        for (JsonElement e : notices) {
            JsonObject notice = e.getAsJsonObject();
            if (published(notice, customer) && notice.get("channel").getAsInt() == channel) {
                list.add(noticeBean(notice, r.portal));
            }
        }
        return Envelope.OPERATION.ok(list);
    }

    /** POST pullNoticeDetail {data: {customer, id}}: one published notice, or 20005 when it is gone. */
    private Reply noticeDetail(Request r) {
        JsonObject data = r.data();
        String customer = string(data, "customer");
        long id = data.has("id") ? data.get("id").getAsLong() : -1;
        for (JsonElement e : notices) {
            JsonObject notice = e.getAsJsonObject();
            if (notice.get("id").getAsLong() == id && published(notice, customer)) {
                return Envelope.OPERATION.ok(noticeBean(notice, r.portal));
            }
        }
        return Envelope.OPERATION.fail("20005", "no data");
    }

    /** POST pullVersionFile {data: {customer, channel}}: the newest version for them, or 20005. */
    private Reply appVersion(Request r) {
        JsonObject data = r.data();
        String customer = string(data, "customer");
        int channel = data.has("channel") ? data.get("channel").getAsInt() : 2;
        JsonObject newest = null;
        for (JsonElement e : appVersions) {
            JsonObject v = e.getAsJsonObject();
            String scope = string(v, "scope");
            boolean forThem = scope == null || scope.isEmpty() || scope.equals(customer);
            if (forThem && v.get("channel").getAsInt() == channel && (newest == null
                    || Integer.parseInt(string(v, "version")) > Integer.parseInt(string(newest, "version")))) {
                newest = v;
            }
        }
        if (newest == null) {
            return Envelope.OPERATION.fail("20005", "no data");
        }
        JsonObject bean = newest.deepCopy();
        bean.remove("channel");
        bean.addProperty("url", absolute(string(newest, "url"), r.portal));
        return Envelope.OPERATION.ok(bean);
    }

    /** POST registerDevice {data: JpushBean}: remembers the push registration of the user's device. */
    private Reply registerDevice(Request r) {
        JsonObject data = r.data();
        JsonObject store = store(string(data, "storeCode"));
        if (!string(merchantOf(r.user), "code").equals(string(data, "customerCode")) || store == null
                || !mayUse(r.user, store)) {
            return Envelope.SUC.fail("E11_ARG_IS_INVALID", "unknown customer or store");
        }
        registrations.put(string(r.user, "login") + "|" + string(data, "pushCode"), data.deepCopy());
        return Envelope.SUC.ok(null);
    }

    /**
     * POST (form) id=org.store: opens a PriSmart session on that store, which becomes the user's
     * chosen store, and answers its id in resObjs.jsessionid.
     */
    private Reply prisMartSession(Request r) {
        String id = r.form().get("id");
        int dot = id == null ? -1 : id.indexOf('.');
        JsonObject store = dot < 0 ? null : store(id.substring(dot + 1));
        if (store == null || !string(owner(string(store, "code")), "code").equals(id.substring(0, dot)) || !mayUse(r.user, store)) {
            return Envelope.PRISMART.fail("1002", "store not available");
        }
        String session = newToken();
        String login = string(r.user, "login");
        sessions.put(session, new String[]{login, string(store, "code")});
        chosenStores.put(login, string(store, "code"));
        JsonObject reply = Envelope.PRISMART.ok(null).body.getAsJsonObject();
        JsonObject resObjs = new JsonObject();
        resObjs.addProperty("jsessionid", session);
        reply.add("resObjs", resObjs);
        return new Reply(200, reply);
    }

    /** POST loginByLoginName {data: {loginName, password}} (plain password): user, menus, security key. */
    private Reply directLogin(Request r) {
        JsonObject data = r.data();
        String login = string(data, "loginName");
        JsonObject user = login == null ? null : user(login);
        if (user == null) {
            return Envelope.SUC.fail("E01_USER_NO_EXIST", "user does not exist");
        }
        if (!string(user, "password").equals(string(data, "password"))) {
            return Envelope.SUC.fail("E00_USER_PASSWORD_INCORRECT", "password is wrong");
        }
        String key = newToken();
        securityKeys.put(key, login);
        lastLogins.put(login, System.currentTimeMillis());
        List<JsonObject> stores = storesOf(user);
        JsonObject merchant = merchantOf(user);
        JsonObject info = new JsonObject();
        info.addProperty("id", string(user, "id"));
        info.addProperty("userId", string(user, "id"));
        info.addProperty("workCode", string(user, "workCode"));
        info.addProperty("trueName", string(user, "trueName"));
        info.addProperty("email", string(user, "email"));
        info.addProperty("phoneNumber", string(user, "phoneNumber"));
        info.addProperty("securityKey", key);
        info.addProperty("merchantId", string(merchant, "code"));
        info.addProperty("merchantSimpleName", string(merchant, "name"));
        info.addProperty("roleName", user.getAsJsonArray("roles").get(0).getAsString());
        info.add("roleNames", user.get("roles").deepCopy());
        if (!stores.isEmpty()) {
            info.addProperty("storeId", string(stores.get(0), "id"));
            info.addProperty("storeName", string(stores.get(0), "name"));
        }
        JsonObject bean = new JsonObject();
        bean.add("userInfo", info);
        bean.add("resourcePaths", user.get("menus").deepCopy());
        JsonArray children = new JsonArray();
        for (JsonObject store : stores) {
            JsonObject node = new JsonObject();
            node.addProperty("id", string(store, "id"));
            node.addProperty("label", string(store, "name"));
            node.addProperty("name", string(store, "name"));
            node.addProperty("storeCode", string(store, "code"));
            node.add("children", new JsonArray());
            children.add(node);
        }
        JsonObject root = new JsonObject();
        root.addProperty("id", string(merchant, "code"));
        root.addProperty("label", string(merchant, "name"));
        root.addProperty("name", string(merchant, "name"));
        root.add("children", children);
        JsonArray tree = new JsonArray();
        tree.add(root);
        bean.add("storeTree", tree);
        return Envelope.SUC.ok(bean);
    }

    /** POST getUserStoreList {securityKey, data: {merchantId, workCode}}: the stores that user may use. */
    private Reply storeList(Request r) {
        JsonObject data = r.data();
        JsonObject merchant = merchantOf(r.user);
        if (!string(merchant, "code").equals(string(data, "merchantId"))) {
            return Envelope.SUC.fail("E11_ACL_ARG_USER_UNGRANT_RESOURCE", "no permission for this merchant");
        }
        String workCode = string(data, "workCode");
        if (workCode != null && !workCode.isEmpty() && !workCode.equals(string(r.user, "workCode"))) {
            return Envelope.SUC.fail("E11_ACL_ARG_USER_UNGRANT_RESOURCE", "not this user's stores");
        }
        JsonArray list = new JsonArray();
        for (JsonObject store : storesOf(r.user)) {
            JsonObject bean = new JsonObject();
            bean.addProperty("id", string(store, "id"));
            bean.addProperty("name", string(store, "name"));
            bean.addProperty("storeCode", string(store, "code"));
            bean.addProperty("merchantId", string(merchant, "code"));
            bean.addProperty("address", string(store, "address"));
            bean.addProperty("phone", string(store, "phone"));
            bean.addProperty("lng", string(store, "lng"));
            bean.addProperty("lat", string(store, "lat"));
            bean.addProperty("longitude", string(store, "lng"));
            bean.addProperty("latitude", string(store, "lat"));
            bean.addProperty("isUsable", "1");
            list.add(bean);
        }
        JsonObject storeBean = new JsonObject();
        storeBean.add("storeList", list);
        return Envelope.SUC.ok(storeBean);
    }

    /** GET files/{name}: a file from stubs/server/files/, as the links in answers name it. */
    Reply file(Request r) throws IOException {
        Path file = seedDir.resolve("files").resolve(r.param("name")).normalize();
        if (!file.startsWith(seedDir.resolve("files")) || !Files.isRegularFile(file)) {
            return notFound(r.path);
        }
        String type = Files.probeContentType(file);
        byte[] bytes = Files.readAllBytes(file);
        type = type == null ? "application/octet-stream" : type;
        // "Range: bytes=N-" (DownloadService resuming a file): 206 and the rest from N, 416 when N is at or past the end
        if (r.range != null && r.range.matches("bytes=\\d+-")) {
            long from = Long.parseLong(r.range.substring("bytes=".length(), r.range.length() - 1));
            Reply reply = from >= bytes.length ? new Reply(416, null, new byte[0], type)
                    : new Reply(206, null, Arrays.copyOfRange(bytes, (int) from, bytes.length), type);
            reply.contentRange = from >= bytes.length ? "bytes */" + bytes.length
                    : "bytes " + from + "-" + (bytes.length - 1) + "/" + bytes.length;
            return reply;
        }
        return new Reply(200, null, bytes, type);
    }

    // ---- State helpers --------------------------------------------------------------------------

    JsonObject user(String login) {
        for (JsonElement e : users) {
            if (e.getAsJsonObject().get("login").getAsString().equals(login)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    JsonObject store(String code) {
        for (JsonElement e : owner(code).getAsJsonArray("stores")) {
            if (e.getAsJsonObject().get("code").getAsString().equals(code)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The merchant whose stores hold the code: one of the others, or else the seed's merchant. */
    JsonObject owner(String storeCode) {
        for (JsonElement m : otherMerchants) {
            for (JsonElement e : m.getAsJsonObject().getAsJsonArray("stores")) {
                if (e.getAsJsonObject().get("code").getAsString().equals(storeCode)) {
                    return m.getAsJsonObject();
                }
            }
        }
        return merchant;
    }

    /** The merchant of the user's stores. */
    JsonObject merchantOf(JsonObject user) {
        JsonArray stores = user.getAsJsonArray("stores");
        return stores.size() == 0 ? merchant : owner(stores.get(0).getAsString());
    }

    List<JsonObject> storesOf(JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement code : user.getAsJsonArray("stores")) {
            JsonObject store = store(code.getAsString());
            if (store != null) {
                list.add(store);
            }
        }
        return list;
    }

    boolean mayUse(JsonObject user, JsonObject store) {
        for (JsonElement code : user.getAsJsonArray("stores")) {
            if (code.getAsString().equals(string(store, "code"))) {
                return true;
            }
        }
        return false;
    }

    /** A store in the shape of bean/Terminal. */
    private JsonObject terminal(JsonObject store, JsonObject merchant) {
        JsonObject t = new JsonObject();
        t.addProperty("id", string(store, "id"));
        t.addProperty("terminal", string(store, "code"));
        t.addProperty("terminalName", string(store, "name"));
        t.addProperty("org", string(merchant, "code"));
        t.addProperty("address", string(store, "address"));
        t.addProperty("timezone", string(store, "timezone"));
        t.addProperty("createTime", seededAt - 400 * DAY);
        t.addProperty("updateTime", seededAt - DAY);
        t.addProperty("status", 1);
        t.addProperty("ouPath", string(merchant, "code") + "/" + string(store, "code"));
        return t;
    }

    private boolean published(JsonObject notice, String customer) {
        String owner = string(notice, "customer");
        return notice.get("state").getAsInt() == 1 && (owner == null || owner.equals(customer));
    }

    /** A notice in the shape of bean/NoticeBean; relative links point at this server. */
    private JsonObject noticeBean(JsonObject notice, String portal) {
        JsonObject bean = new JsonObject();
        bean.addProperty("id", notice.get("id").getAsLong());
        bean.addProperty("name", string(notice, "name"));
        bean.addProperty("fileName", string(notice, "fileName"));
        bean.addProperty("url", absolute(string(notice, "url"), portal));
        int contentType = notice.get("contentType").getAsInt();
        bean.addProperty("content", contentType == 2
                ? absolute(string(notice, "content"), portal) : string(notice, "content"));
        bean.addProperty("scope", notice.get("scope").getAsInt());
        bean.addProperty("state", notice.get("state").getAsInt());
        bean.addProperty("contentType", contentType);
        bean.addProperty("enablePopup", notice.get("enablePopup").getAsBoolean());
        return bean;
    }

    String absolute(String link, String portal) {
        return link == null || link.startsWith("http://") || link.startsWith("https://")
                ? link : baseUrl(portal) + link;
    }

    String baseUrl(String portal) {
        return host() + ":" + port() + "/" + portal + "/";
    }

    static String string(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** Lower-case hex MD5 of the text, as focusmanager/util/ClickUtils.md5 makes it. */
    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            map.putIfAbsent(key, value);
        }
        return map;
    }

    static String decodePath(String segment) {
        return URLDecoder.decode(segment.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    /** An area's own seed, stubs/server/seed-<area>.json, or an empty object when there is none. */
    JsonObject seed(String area) {
        Path file = seedDir.resolve("seed-" + area + ".json");
        try {
            return Files.isRegularFile(file)
                    ? JsonParser.parseString(Files.readString(file)).getAsJsonObject() : new JsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read seed " + file, e);
        }
    }

    private static Path findSeed() {
        Path dir = Paths.get(System.getProperty("user.dir")).toAbsolutePath();
        for (Path d = dir; d != null; d = d.getParent()) {
            Path seed = d.resolve("stubs/server/seed.json");
            if (Files.isRegularFile(seed)) {
                return seed;
            }
        }
        throw new IllegalStateException("stubs/server/seed.json not found from " + dir);
    }
}
