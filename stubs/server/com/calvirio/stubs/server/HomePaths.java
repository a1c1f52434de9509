package com.calvirio.stubs.server;

import com.calvirio.stubs.server.PlatformServer.Auth;
import com.calvirio.stubs.server.PlatformServer.Envelope;
import com.calvirio.stubs.server.PlatformServer.Reply;
import com.calvirio.stubs.server.PlatformServer.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

import static com.calvirio.stubs.server.PlatformServer.string;

/** The stand-in server's paths for login, the hub and maintenance (issue: login, home and maintenance jobs); its own seed is seed-home.json. */
final class HomePaths {
    private static final String ALLSTAR = "proxy/allstar/";

    private final PlatformServer server;
    /** The password rule the server hands out: a regular expression and the name of its prompt. */
    private final JsonObject passwordStrength;

    HomePaths(PlatformServer server) {
        this.server = server;
        JsonObject seed = server.seed("home");
        passwordStrength = seed.getAsJsonObject("passwordStrength");
        // Users whose first login or expired password makes the hub ask for a new password.
        for (JsonElement user : seed.getAsJsonArray("users")) {
            server.users.add(user.deepCopy());
        }
        server.route("GET", ALLSTAR + "v2/pda/password-strength", Envelope.ALLSTAR, Auth.BEARER,
                r -> Envelope.ALLSTAR.ok(passwordStrength.deepCopy()));
        server.route("PUT", ALLSTAR + "v2/pda/users/pwd", Envelope.ALLSTAR, Auth.BEARER, this::changePassword);
        server.route("PUT", ALLSTAR + "v3/users/password/first-time", Envelope.ALLSTAR, Auth.BEARER,
                this::changePassword);
        // Goods search (common/GoodsSearchRepository), as the bind screens and the other tools use it.
        server.route("GET", ALLSTAR + "v2/pda/article/{org}/{store}/names", Envelope.ALLSTAR, Auth.BEARER,
                r -> articles(r, goods -> string(goods, "name").toLowerCase(Locale.ROOT)
                        .contains(r.query.getOrDefault("name", "").toLowerCase(Locale.ROOT))));
        server.route("GET", ALLSTAR + "v2/pda/article/{org}/{store}/indexes", Envelope.ALLSTAR, Auth.BEARER,
                r -> articles(r, goods -> r.query.getOrDefault("indexes", "").equals(string(goods, "sku"))
                        || r.query.getOrDefault("indexes", "").equals(string(goods, "ean"))));
        // The privacy statement the login screen links to.
        server.route("GET", "base/privacy/privacy-domestic.html", Envelope.OPERATION, Auth.NONE,
                r -> new Reply(200, null, Files.readAllBytes(server.seedDir.resolve("files/home-privacy.html")),
                        "text/html; charset=utf-8"));
    }

    /**
     * PUT {id, oldPwd, newPwd} (upper-case md5 of password + login): another user's id is refused
     * with 403 A0212, a wrong old password with A0211; a good change sets the new password and
     * clears the first-login and expired flags.
     */
    private Reply changePassword(Request r) {
        JsonObject body = r.json();
        if (!string(r.user, "id").equals(string(body, "id"))) {
            return new Reply(403, Envelope.ALLSTAR.fail("A0212", "not your password").body);
        }
        if (!PlatformServer.passwordHash(r.user).equals(string(body, "oldPwd"))) {
            return Envelope.ALLSTAR.fail("A0211", "old password is wrong");
        }
        String newPwd = string(body, "newPwd");
        if (newPwd == null || newPwd.isEmpty()) {
            return Envelope.ALLSTAR.fail("A0401", "no new password");
        }
        r.user.addProperty("passwordHash", newPwd);
        r.user.addProperty("firstLogin", false);
        r.user.addProperty("passwordExpired", false);
        return Envelope.ALLSTAR.ok(null);
    }

    /** GET article/{org}/{store}/...?pageNum&pageSize: one page of that store's goods that match. */
    private Reply articles(Request r, Predicate<JsonObject> matches) {
        JsonObject store = server.store(r.param("store"));
        if (!string(server.merchant, "code").equals(r.param("org"))) {
            return Envelope.ALLSTAR.fail("A0304", "no permission for this org");
        }
        if (store == null) {
            return Envelope.ALLSTAR.fail("A0428", "no such store");
        }
        if (!server.mayUse(r.user, store)) {
            return Envelope.ALLSTAR.fail("A0304", "no permission for this store");
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : server.goods) {
            JsonObject goods = e.getAsJsonObject();
            JsonArray stores = goods.getAsJsonArray("stores");
            if ((stores == null || stores.contains(store.get("code"))) && matches.test(goods)) {
                found.add(goods);
            }
        }
        int pageNum = Math.max(1, Integer.parseInt(r.query.getOrDefault("pageNum", "1")));
        int pageSize = Math.max(1, Integer.parseInt(r.query.getOrDefault("pageSize", "20")));
        JsonArray page = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < Math.min(found.size(), pageNum * pageSize); i++) {
            page.add(article(found.get(i), string(store, "code")));
        }
        JsonObject data = new JsonObject();
        data.addProperty("count", found.size());
        data.addProperty("pageNum", pageNum);
        data.addProperty("pageSize", pageSize);
        data.addProperty("pageTotal", (found.size() + pageSize - 1) / pageSize);
        data.add("pageData", page);
        return Envelope.ALLSTAR.ok(data);
    }

    /** A goods entry in the shape of AllStarGoodsBean.PageData. */
    private JsonObject article(JsonObject goods, String storeCode) {
        String sku = string(goods, "sku");
        String ean = string(goods, "ean");
        JsonArray indexes = new JsonArray();
        if (ean != null) {
            indexes.add(ean);
        }
        JsonObject attribute = new JsonObject();
        attribute.addProperty("sku", sku);
        attribute.addProperty("itemName", string(goods, "name"));
        attribute.addProperty("ean", ean);
        attribute.add("eanList", indexes.deepCopy());
        attribute.addProperty("price1", string(goods, "price"));
        attribute.addProperty("unit", string(goods, "unit"));
        attribute.addProperty("specification", string(goods, "specification"));
        JsonObject article = new JsonObject();
        article.addProperty("id", storeCode + "-" + sku);
        article.addProperty("articleId", sku);
        article.add("articleIndexes", indexes);
        article.addProperty("articleName", string(goods, "name"));
        article.add("attribute", attribute);
        article.addProperty("org", string(server.merchant, "code"));
        article.addProperty("terminal", storeCode);
        return article;
    }
}
