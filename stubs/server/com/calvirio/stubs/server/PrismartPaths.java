package com.calvirio.stubs.server;

import static com.calvirio.stubs.server.PlatformServer.string;

import com.calvirio.stubs.server.PlatformServer.Auth;
import com.calvirio.stubs.server.PlatformServer.Envelope;
import com.calvirio.stubs.server.PlatformServer.Reply;
import com.calvirio.stubs.server.PlatformServer.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * The stand-in server's paths for the label jobs (prismart): PriSmart, AllStar and Aurora paths they call; its own seed is seed-prismart.json.
 * Goods, electronic labels (eslId, store, skus) and LCD screens (deviceId, store, resolution, skus, rotation, playMode)
 * are the shared lists of {@link PlatformServer}; this seed adds labels and screens, the goods schema and
 * the device types, and a customer merchant ("suguo") with its user. PriSmart codes: 1001 done, 1005 goods unknown, 1006 label unknown, 1007 session gone.
 */
public final class PrismartPaths {
    private static final String ARTICLE = "proxy/allstar/v2/pda/article/{org}/{store}";
    private static final String AURORA = "proxy/aurora/pda/";

    private final PlatformServer server;
    private final JsonArray schema;
    private final JsonArray deviceTypes;

    PrismartPaths(PlatformServer server) {
        this.server = server;
        JsonObject seed = server.seed("prismart");
        // The customer merchant "suguo" (its own store) and its user.
        for (JsonElement e : seed.getAsJsonArray("merchants")) {
            server.otherMerchants.add(e.deepCopy());
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            server.users.add(e.deepCopy());
        }
        for (JsonElement e : seed.getAsJsonArray("goods")) {
            server.goods.add(e.deepCopy());
        }
        for (JsonElement e : seed.getAsJsonArray("labels")) {
            server.labels.add(e.deepCopy());
        }
        for (JsonElement e : seed.getAsJsonArray("lcds")) {
            server.lcds.add(e.deepCopy());
        }
        schema = seed.getAsJsonArray("articleSchema");
        deviceTypes = seed.getAsJsonArray("deviceTypes");

        // AllStar goods (articles) of a store.
        server.route("GET", ARTICLE + "/indexes", Envelope.ALLSTAR, Auth.BEARER, this::goodsByIndex);
        server.route("GET", ARTICLE + "/names", Envelope.ALLSTAR, Auth.BEARER, this::goodsByName);
        server.route("POST", ARTICLE, Envelope.ALLSTAR, Auth.BEARER, this::createGoods);
        server.route("PUT", ARTICLE, Envelope.ALLSTAR, Auth.BEARER, this::modifyGoods);
        server.route("POST", ARTICLE + "/batch", Envelope.ALLSTAR, Auth.BEARER, this::createGoodsList);
        server.route("GET", "proxy/allstar/v2/pda/{org}/config/article-schema", Envelope.ALLSTAR, Auth.BEARER,
                this::articleSchema);
        server.route("GET", "proxy/allstar/v2/pda/device", Envelope.ALLSTAR, Auth.BEARER,
                r -> Envelope.ALLSTAR.ok(deviceTypes.deepCopy()));
        // PriSmart electronic labels, in the session's store.
        server.route("GET", "proxy/prismart/openBinding/getBindingEsls/{org}/{store}/{code}", Envelope.PRISMART,
                Auth.NONE, this::labelsOfGoods);
        server.route("POST", "proxy/prismart/bind", Envelope.PRISMART, Auth.NONE, this::bindLabels);
        server.route("POST", "proxy/prismart/unbind", Envelope.PRISMART, Auth.NONE, this::unbindLabels);
        server.route("POST", "proxy/prismart/getPr", Envelope.PRISMART, Auth.NONE, this::labelGoods);
        server.route("GET", "proxy/prismart/getPr/{eslId}", Envelope.PRISMART, Auth.NONE, this::labelExists);
        // Aurora LCD screens.
        server.route("POST", AURORA + "device/exists", Envelope.OPERATION, Auth.BEARER, this::screenExists);
        server.route("POST", AURORA + "deviceBusiness/getDeviceIdBySku", Envelope.OPERATION, Auth.BEARER,
                this::screensOfGoods);
        server.route("POST", AURORA + "deviceBusiness/getBindSkuByDeviceId", Envelope.OPERATION, Auth.BEARER,
                this::goodsOfScreen);
        server.route("POST", AURORA + "deviceBusiness/bind", Envelope.OPERATION, Auth.BEARER,
                r -> bindScreen(r, false, null));
        server.route("POST", AURORA + "deviceBusiness/templateReleaseAndBindGoods", Envelope.OPERATION,
                Auth.BEARER, r -> bindScreen(r, true, r.data().get("id")));
        server.route("POST", AURORA + "deviceBusiness/cancelTemplateReleaseAndBindGoods", Envelope.OPERATION,
                Auth.BEARER, r -> bindScreen(r, true, JsonNull.INSTANCE));
        server.route("POST", AURORA + "marketing/template/templateRelease", Envelope.OPERATION, Auth.BEARER,
                this::releaseTemplate);
        server.route("POST", AURORA + "marketing/template/cancelTemplateRelease", Envelope.OPERATION,
                Auth.BEARER, this::clearTemplate);
        server.route("POST", AURORA + "device/getDeviceResolution", Envelope.OPERATION, Auth.BEARER,
                this::resolutions);
        server.route("POST", AURORA + "device/batchRotate", Envelope.OPERATION, Auth.BEARER, this::rotate);
        server.route("POST", AURORA + "deviceBusiness/getList", Envelope.OPERATION, Auth.BEARER, this::screenList);
        server.route("POST", AURORA + "deviceBusiness/getDetailsWithDeviceStatus", Envelope.OPERATION,
                Auth.BEARER, this::screenDetail);
        server.route("POST", AURORA + "deviceBusiness/forcePush", Envelope.OPERATION, Auth.BEARER, this::forcePush);
        server.route("GET", "proxy/aurora/api/file/download", Envelope.OPERATION, Auth.NONE, this::download);
        // The store location the bind screen reports once a day.
        server.route("POST", "proxy/OperationCenter/pda/storeLocationInfoReport", Envelope.OPERATION, Auth.BEARER,
                this::storeLocation);
    }

    // ---- AllStar goods ---------------------------------------------------------------------------

    /** GET .../indexes?indexes=: the store's goods whose sku or one of its codes (EANs) is the code. */
    private Reply goodsByIndex(Request r) {
        Reply refused = refuseStore(r);
        if (refused != null) {
            return refused;
        }
        String code = r.query.getOrDefault("indexes", "");
        JsonArray page = new JsonArray();
        for (JsonObject g : goodsOf(r.param("store"))) {
            if (code.equals(string(g, "sku")) || indexes(g).contains(code)) {
                page.add(article(g, r.param("store")));
            }
        }
        return Envelope.ALLSTAR.ok(page(page));
    }

    /** GET .../names?name=: the store's goods whose name holds the text (any case). */
    private Reply goodsByName(Request r) {
        Reply refused = refuseStore(r);
        if (refused != null) {
            return refused;
        }
        String name = r.query.getOrDefault("name", "").toLowerCase(Locale.ROOT);
        JsonArray page = new JsonArray();
        for (JsonObject g : goodsOf(r.param("store"))) {
            if (!name.isEmpty() && string(g, "name").toLowerCase(Locale.ROOT).contains(name)) {
                page.add(article(g, r.param("store")));
            }
        }
        return Envelope.ALLSTAR.ok(page(page));
    }

    /** POST .../article/{org}/{store} {articleId, articleName, articleIndexes, attribute}: new goods; A0428 when the sku exists. */
    private Reply createGoods(Request r) {
        Reply refused = refuseStore(r);
        if (refused != null) {
            return refused;
        }
        JsonObject body = r.json();
        String sku = string(body, "articleId");
        if (sku == null || sku.isEmpty()) {
            return Envelope.ALLSTAR.fail("A0510", "articleId is empty");
        }
        if (goods(sku) != null) {
            return Envelope.ALLSTAR.fail("A0428", "article exists");
        }
        JsonObject g = newGoods(sku, string(body, "articleName"), r.param("store"));
        apply(g, body);
        return Envelope.ALLSTAR.ok(article(g, r.param("store")));
    }

    /** PUT .../article/{org}/{store} {articleId, articleName, articleIndexes, attribute}: changes goods; A0432 when unknown. */
    private Reply modifyGoods(Request r) {
        Reply refused = refuseStore(r);
        if (refused != null) {
            return refused;
        }
        JsonObject body = r.json();
        JsonObject g = goods(string(body, "articleId"));
        if (g == null || !inStore(g, r.param("store"))) {
            return Envelope.ALLSTAR.fail("A0432", "article not found");
        }
        JsonObject attribute = body.has("attribute") && body.get("attribute").isJsonObject()
                ? body.getAsJsonObject("attribute") : new JsonObject();
        for (Map.Entry<String, JsonElement> e : attribute.entrySet()) {
            if (e.getKey().startsWith("price") && !e.getKey().contains("Description") && !e.getValue().isJsonNull()
                    && !e.getValue().getAsString().matches("\\d+(\\.\\d+)?")) {
                return Envelope.ALLSTAR.fail("A0512", "article.attribute." + e.getKey() + ": not a price");
            }
        }
        apply(g, body);
        return Envelope.ALLSTAR.ok(article(g, r.param("store")));
    }

    /** POST .../batch [{articleId, articleName}]: creates the goods not there yet. */
    private Reply createGoodsList(Request r) {
        Reply refused = refuseStore(r);
        if (refused != null) {
            return refused;
        }
        JsonArray created = new JsonArray();
        for (JsonElement e : JsonParser.parseString(r.body).getAsJsonArray()) {
            JsonObject item = e.getAsJsonObject();
            String sku = string(item, "articleId");
            if (sku == null || sku.isEmpty()) {
                return Envelope.ALLSTAR.fail("A0510", "articleId is empty");
            }
            JsonObject g = goods(sku);
            if (g == null) {
                g = newGoods(sku, string(item, "articleName"), r.param("store"));
            } else if (!inStore(g, r.param("store"))) {
                g.getAsJsonArray("stores").add(r.param("store"));
            }
            created.add(sku);
        }
        return Envelope.ALLSTAR.ok(created);
    }

    /** GET v2/pda/{org}/config/article-schema: the attributes of goods, their translations and tags. */
    private Reply articleSchema(Request r) {
        if (!string(server.merchantOf(r.user), "code").equals(r.param("org"))) {
            return Envelope.ALLSTAR.fail("A0304", "no permission for this org");
        }
        return Envelope.ALLSTAR.ok(schema.deepCopy());
    }

    // ---- PriSmart labels ------------------------------------------------------------------------

    /** GET getBindingEsls/{org}/{store}/{code}: the labels that show goods of that code. */
    private Reply labelsOfGoods(Request r) {
        String store = sessionStore(r);
        if (store == null) {
            return Envelope.PRISMART.stale();
        }
        if (!store.equals(r.param("store")) || !org(store).equals(r.param("org"))) {
            return Envelope.PRISMART.fail("1002", "not the session's store");
        }
        JsonArray data = new JsonArray();
        for (JsonObject label : labelsOf(store)) {
            for (JsonElement sku : label.getAsJsonArray("skus")) {
                JsonObject g = goods(sku.getAsString());
                if (sku.getAsString().equals(r.param("code")) || g != null && indexes(g).contains(r.param("code"))) {
                    JsonObject bean = new JsonObject();
                    bean.addProperty("eslId", string(label, "eslId"));
                    bean.addProperty("goodsId", sku.getAsString());
                    data.add(bean);
                    break;
                }
            }
        }
        return Envelope.PRISMART.ok(data);
    }

    /**
     * POST bind [{eslId, goodsId: "org/store/sku", goodsName, position, extra}]: each label shows its goods
     * in position order; one answer per label: 1006 for a label not in the store, 1005 for unknown goods.
     */
    private Reply bindLabels(Request r) {
        String store = sessionStore(r);
        if (store == null) {
            return Envelope.PRISMART.stale();
        }
        Map<String, TreeMap<Integer, String>> asked = new java.util.LinkedHashMap<>();
        Map<String, TreeMap<Integer, JsonElement>> extras = new java.util.LinkedHashMap<>();
        Map<String, Integer> codes = new java.util.LinkedHashMap<>();
        for (JsonElement e : JsonParser.parseString(r.body).getAsJsonArray()) {
            JsonObject item = e.getAsJsonObject();
            String eslId = string(item, "eslId");
            String goodsId = string(item, "goodsId");
            String sku = goodsId == null ? "" : goodsId.substring(goodsId.lastIndexOf('/') + 1);
            boolean ownStore = goodsId != null && goodsId.equals(org(store) + "/" + store + "/" + sku);
            int position = item.has("position") && !item.get("position").isJsonNull()
                    ? item.get("position").getAsInt() : 0;
            asked.computeIfAbsent(eslId, k -> new TreeMap<>()).put(position, sku);
            extras.computeIfAbsent(eslId, k -> new TreeMap<>()).put(position,
                    item.has("extra") ? item.get("extra").deepCopy() : new JsonObject());
            codes.putIfAbsent(eslId, 1001);
            JsonObject g = goods(sku);
            if (label(eslId, store) == null) {
                codes.put(eslId, 1006);
            } else if (g == null || !ownStore || !inStore(g, store)) {
                codes.put(eslId, 1005);
            }
        }
        JsonArray data = new JsonArray();
        for (Map.Entry<String, TreeMap<Integer, String>> e : asked.entrySet()) {
            int code = codes.get(e.getKey());
            if (code == 1001) {
                JsonArray skus = new JsonArray();
                e.getValue().values().forEach(skus::add);
                label(e.getKey(), store).add("skus", skus);
                JsonArray extra = new JsonArray();
                extras.get(e.getKey()).values().forEach(extra::add);
                label(e.getKey(), store).add("extras", extra);
            }
            data.add(result(e.getKey(), code));
        }
        return Envelope.PRISMART.ok(data);
    }

    /** POST unbind [{eslId}]: the labels show no goods; 1006 for a label not in the store. */
    private Reply unbindLabels(Request r) {
        String store = sessionStore(r);
        if (store == null) {
            return Envelope.PRISMART.stale();
        }
        JsonArray data = new JsonArray();
        for (JsonElement e : JsonParser.parseString(r.body).getAsJsonArray()) {
            String eslId = string(e.getAsJsonObject(), "eslId");
            JsonObject label = label(eslId, store);
            if (label != null) {
                label.add("skus", new JsonArray());
            }
            data.add(result(eslId, label == null ? 1006 : 1001));
        }
        return Envelope.PRISMART.ok(data);
    }

    /** POST getPr [{eslId}]: the goods each label shows, with their positions; 1006 for an unknown label. */
    private Reply labelGoods(Request r) {
        String store = sessionStore(r);
        if (store == null) {
            return Envelope.PRISMART.stale();
        }
        JsonArray data = new JsonArray();
        for (JsonElement e : JsonParser.parseString(r.body).getAsJsonArray()) {
            String eslId = string(e.getAsJsonObject(), "eslId");
            JsonObject label = label(eslId, store);
            if (label == null) {
                data.add(result(eslId, 1006));
                continue;
            }
            JsonArray skus = label.getAsJsonArray("skus");
            for (int i = 0; i < skus.size(); i++) {
                JsonObject item = result(eslId, 1001);
                item.addProperty("position", i);
                item.add("goods", suGuoGoods(goods(skus.get(i).getAsString()), store));
                data.add(item);
            }
        }
        return Envelope.PRISMART.ok(data);
    }

    /** GET getPr/{eslId}?customerCode=&storeCode=: data is a JSON text whose resultCode is 1006 when the label is unknown. */
    private Reply labelExists(Request r) {
        String store = sessionStore(r);
        if (store == null) {
            return Envelope.PRISMART.stale();
        }
        JsonObject inner = result(r.param("eslId"), label(r.param("eslId"), store) == null ? 1006 : 1001);
        JsonObject reply = Envelope.PRISMART.ok(null).body.getAsJsonObject();
        reply.addProperty("data", inner.toString());
        return new Reply(200, reply);
    }

    // ---- Aurora screens -------------------------------------------------------------------------

    /** POST device/exists {deviceId, storeCode}: whether that LCD screen is in the store. */
    private Reply screenExists(Request r) {
        JsonObject data = r.data();
        Reply refused = refuseAuroraStore(r, string(data, "storeCode"));
        if (refused != null) {
            return refused;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("exists", screen(string(data, "deviceId"), string(data, "storeCode")) != null);
        return Envelope.OPERATION.ok(answer);
    }

    /** POST getDeviceIdBySku {sku, storeCode}: the store's screens that show those goods, in "list". */
    private Reply screensOfGoods(Request r) {
        JsonObject data = r.data();
        String store = string(data, "storeCode");
        Reply refused = refuseAuroraStore(r, store);
        if (refused != null) {
            return refused;
        }
        JsonArray list = new JsonArray();
        for (JsonObject lcd : screensOf(store)) {
            if (lcd.getAsJsonArray("skus").contains(new com.google.gson.JsonPrimitive(String.valueOf(string(data, "sku"))))) {
                list.add(string(lcd, "deviceId"));
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("list", list);
        return Envelope.OPERATION.ok(answer);
    }

    /** POST getBindSkuByDeviceId {deviceId, storeCode}: the skus that screen shows, in "list"; 20016 for an unknown screen. */
    private Reply goodsOfScreen(Request r) {
        JsonObject data = r.data();
        Reply refused = refuseAuroraStore(r, string(data, "storeCode"));
        if (refused != null) {
            return refused;
        }
        JsonObject lcd = screen(string(data, "deviceId"), string(data, "storeCode"));
        if (lcd == null) {
            return Envelope.OPERATION.fail("20016", "device not usable");
        }
        JsonObject answer = new JsonObject();
        answer.add("list", lcd.getAsJsonArray("skus").deepCopy());
        return Envelope.OPERATION.ok(answer);
    }

    /**
     * POST deviceBusiness/bind (and the template variants) {customer, data: {storeCode, deviceId, goodsList}}:
     * the screen shows the goods (empty slots are null); 20016 for a screen not in the store, 20015 for
     * unknown goods, 20014 for a template of another resolution.
     */
    private Reply bindScreen(Request r, boolean withTemplate, JsonElement template) {
        JsonObject data = r.data();
        String store = string(data, "storeCode");
        Reply refused = refuseAuroraStore(r, store);
        if (refused != null) {
            return refused;
        }
        JsonObject lcd = screen(string(data, "deviceId"), store);
        if (lcd == null) {
            return Envelope.OPERATION.fail("20016", "device not usable");
        }
        if (withTemplate && template != null && !template.isJsonNull()
                && !String.valueOf(string(data, "resolution")).equals(string(lcd, "resolution"))) {
            return Envelope.OPERATION.fail("20014", "template does not match the device resolution");
        }
        JsonArray skus = new JsonArray();
        JsonArray goodsList = data.has("goodsList") && data.get("goodsList").isJsonArray()
                ? data.getAsJsonArray("goodsList") : new JsonArray();
        for (JsonElement e : goodsList) {
            if (e.isJsonNull()) {
                continue;
            }
            String sku = string(e.getAsJsonObject(), "sku");
            JsonObject g = goods(sku);
            if (g == null || !inStore(g, store)) {
                return Envelope.OPERATION.fail("20015", "sku not usable");
            }
            skus.add(sku);
        }
        lcd.add("skus", skus);
        lcd.addProperty("priceStatus", "3");
        if (withTemplate) {
            lcd.add("template", template == null ? JsonNull.INSTANCE : template.deepCopy());
        }
        return Envelope.OPERATION.ok(null);
    }

    /** POST templateRelease {id, deviceId, storeCode, resolution}: the screen shows that template. */
    private Reply releaseTemplate(Request r) {
        return bindTemplateOnly(r, r.data().get("id"));
    }

    /** POST cancelTemplateRelease {deviceId, storeCode}: the screen shows no template. */
    private Reply clearTemplate(Request r) {
        return bindTemplateOnly(r, JsonNull.INSTANCE);
    }

    private Reply bindTemplateOnly(Request r, JsonElement template) {
        JsonObject data = r.data();
        String store = string(data, "storeCode");
        Reply refused = refuseAuroraStore(r, store);
        if (refused != null) {
            return refused;
        }
        JsonObject lcd = screen(string(data, "deviceId"), store);
        if (lcd == null) {
            return Envelope.OPERATION.fail("20016", "device not usable");
        }
        if (!template.isJsonNull() && !String.valueOf(string(data, "resolution")).equals(string(lcd, "resolution"))) {
            return Envelope.OPERATION.fail("20014", "template does not match the device resolution");
        }
        lcd.add("template", template.deepCopy());
        return Envelope.OPERATION.ok(null);
    }

    /** POST device/getDeviceResolution: the resolutions of the screens of the user's chosen store. */
    private Reply resolutions(Request r) {
        String store = server.chosenStore(string(r.user, "login"));
        List<String> list = new ArrayList<>();
        for (JsonObject lcd : screensOf(store)) {
            if (!list.contains(string(lcd, "resolution"))) {
                list.add(string(lcd, "resolution"));
            }
        }
        JsonObject answer = new JsonObject();
        JsonArray array = new JsonArray();
        list.forEach(array::add);
        answer.add("list", array);
        return Envelope.OPERATION.ok(answer);
    }

    /**
     * POST batchRotate {storeCode, deviceIdList | resolutionList, rotateType 0..3}: those screens (or every
     * screen of those resolutions) turn; 20016 when a listed screen is not in the store, 20008 for a bad angle
     * or screens of more than one resolution in one batch.
     */
    private Reply rotate(Request r) {
        JsonObject data = r.data();
        String store = string(data, "storeCode");
        Reply refused = refuseAuroraStore(r, store);
        if (refused != null) {
            return refused;
        }
        int type = data.has("rotateType") ? data.get("rotateType").getAsInt() : -1;
        if (type < 0 || type > 3) {
            return Envelope.OPERATION.fail("20008", "rotateType is invalid");
        }
        List<JsonObject> chosen = new ArrayList<>();
        if (data.has("deviceIdList") && data.get("deviceIdList").isJsonArray()) {
            String resolution = null;
            for (JsonElement id : data.getAsJsonArray("deviceIdList")) {
                JsonObject lcd = screen(id.getAsString(), store);
                if (lcd == null) {
                    return Envelope.OPERATION.fail("20016", "device not usable");
                }
                if (resolution != null && !resolution.equals(string(lcd, "resolution"))) {
                    return Envelope.OPERATION.fail("20008", "screens of more than one resolution");
                }
                resolution = string(lcd, "resolution");
                chosen.add(lcd);
            }
        } else if (data.has("resolutionList") && data.get("resolutionList").isJsonArray()) {
            for (JsonObject lcd : screensOf(store)) {
                if (data.getAsJsonArray("resolutionList").contains(lcd.get("resolution"))) {
                    chosen.add(lcd);
                }
            }
        }
        if (chosen.isEmpty()) {
            return Envelope.OPERATION.fail("20005", "no data");
        }
        chosen.forEach(lcd -> lcd.addProperty("rotation", type));
        return Envelope.OPERATION.ok(null);
    }

    /**
     * POST deviceBusiness/getList {currentPage, pageSize, storeCode, deviceId, barcode, statusList}: the
     * store's screens with their goods and status, filtered by screen id, goods code and status.
     */
    private Reply screenList(Request r) {
        JsonObject data = r.data();
        String store = string(data, "storeCode");
        Reply refused = refuseAuroraStore(r, store);
        if (refused != null) {
            return refused;
        }
        String deviceId = string(data, "deviceId");
        String barcode = string(data, "barcode");
        JsonArray statuses = data.has("statusList") && data.get("statusList").isJsonArray()
                ? data.getAsJsonArray("statusList") : new JsonArray();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject lcd : screensOf(store)) {
            if (deviceId != null && !deviceId.isEmpty() && !string(lcd, "deviceId").contains(deviceId)) {
                continue;
            }
            if (barcode != null && !barcode.isEmpty() && !showsGoods(lcd, barcode)) {
                continue;
            }
            if (statuses.size() > 0 && !statuses.contains(new com.google.gson.JsonPrimitive(status(lcd)))) {
                continue;
            }
            found.add(lcd);
        }
        int page = Math.max(1, data.has("currentPage") ? data.get("currentPage").getAsInt() : 1);
        int size = Math.max(1, data.has("pageSize") ? data.get("pageSize").getAsInt() : 10);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
            list.add(screenBean(found.get(i), r.portal));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("count", String.valueOf(found.size()));
        answer.addProperty("pageCount", String.valueOf((found.size() + size - 1) / size));
        answer.addProperty("pageSize", String.valueOf(size));
        answer.addProperty("currentPage", String.valueOf(page));
        answer.add("list", list);
        return Envelope.OPERATION.ok(answer);
    }

    /** POST getDetailsWithDeviceStatus {storeCode, deviceId}: one screen, its goods and pages; 20005 when unknown. */
    private Reply screenDetail(Request r) {
        JsonObject data = r.data();
        Reply refused = refuseAuroraStore(r, string(data, "storeCode"));
        if (refused != null) {
            return refused;
        }
        JsonObject lcd = screen(string(data, "deviceId"), string(data, "storeCode"));
        if (lcd == null) {
            return Envelope.OPERATION.fail("20005", "no data");
        }
        return Envelope.OPERATION.ok(screenBean(lcd, r.portal));
    }

    /** GET proxy/aurora/api/file/download?url=&resolution=: the served file (files/...) that the url names. */
    private Reply download(Request r) throws Exception {
        String url = r.query.getOrDefault("url", "");
        int at = url.lastIndexOf("/files/");
        r.params.put("name", at < 0 ? "" : url.substring(at + "/files/".length()));
        return server.file(r);
    }

    /** POST forcePush {storeCodes, deviceIds}: the screens get their content again; 20016 for an unknown screen. */
    private Reply forcePush(Request r) {
        JsonObject data = r.data();
        JsonArray stores = data.has("storeCodes") ? data.getAsJsonArray("storeCodes") : new JsonArray();
        if (stores.size() != 1) {
            return Envelope.OPERATION.fail("20008", "one store is expected");
        }
        String store = stores.get(0).getAsString();
        Reply refused = refuseAuroraStore(r, store);
        if (refused != null) {
            return refused;
        }
        JsonArray ids = data.has("deviceIds") ? data.getAsJsonArray("deviceIds") : new JsonArray();
        for (JsonElement id : ids) {
            if (screen(id.getAsString(), store) == null) {
                return Envelope.OPERATION.fail("20016", "device not usable");
            }
        }
        for (JsonElement id : ids) {
            JsonObject lcd = screen(id.getAsString(), store);
            lcd.addProperty("pushes", lcd.has("pushes") ? lcd.get("pushes").getAsInt() + 1 : 1);
            lcd.addProperty("priceStatus", "3");
        }
        return Envelope.OPERATION.ok(null);
    }

    /** POST storeLocationInfoReport {data: {storeCode, ...location}}: the store's reported location. */
    private Reply storeLocation(Request r) {
        JsonObject data = r.data();
        Reply refused = refuseAuroraStore(r, string(data, "storeCode"));
        if (refused != null) {
            return refused;
        }
        server.store(string(data, "storeCode")).add("reportedLocation", data.deepCopy());
        return Envelope.OPERATION.ok(null);
    }

    // ---- What tests read ------------------------------------------------------------------------

    /** A copy of the label (by eslId) or LCD screen (by deviceId) record, or null. */
    public static JsonObject device(PlatformServer server, String id) {
        synchronized (server) {
            for (JsonArray list : List.of(server.labels, server.lcds)) {
                for (JsonElement e : list) {
                    JsonObject o = e.getAsJsonObject();
                    if (id.equals(string(o, "eslId")) || id.equals(string(o, "deviceId"))) {
                        return o.deepCopy();
                    }
                }
            }
            return null;
        }
    }

    /** The skus a label or screen shows, in order. */
    public static List<String> shownGoods(PlatformServer server, String id) {
        List<String> skus = new ArrayList<>();
        device(server, id).getAsJsonArray("skus").forEach(e -> skus.add(e.getAsString()));
        return skus;
    }

    /** A copy of a goods record (sku, name, ean, price, stores, attribute), or null. */
    public static JsonObject goodsRecord(PlatformServer server, String sku) {
        synchronized (server) {
            for (JsonElement e : server.goods) {
                if (e.getAsJsonObject().get("sku").getAsString().equals(sku)) {
                    return e.getAsJsonObject().deepCopy();
                }
            }
            return null;
        }
    }

    /** A copy of a store record (with the location the app reported, if any). */
    public static JsonObject storeRecord(PlatformServer server, String code) {
        synchronized (server) {
            return server.store(code).deepCopy();
        }
    }

    // ---- State helpers --------------------------------------------------------------------------

    /** The code of the merchant that holds the store. */
    private String org(String store) {
        return string(server.owner(store), "code");
    }

    /** The store of the PriSmart session named in the path, or null when there is none. */
    private String sessionStore(Request r) {
        String[] session = r.jsessionid == null ? null : server.sessions.get(r.jsessionid);
        return session == null ? null : session[1];
    }

    private Reply refuseStore(Request r) {
        JsonObject store = server.store(r.param("store"));
        if (!org(r.param("store")).equals(r.param("org")) || store == null || !server.mayUse(r.user, store)) {
            return Envelope.ALLSTAR.fail("A0304", "no permission for this store");
        }
        return null;
    }

    private Reply refuseAuroraStore(Request r, String code) {
        JsonObject store = code == null ? null : server.store(code);
        if (store == null || !server.mayUse(r.user, store)) {
            return Envelope.OPERATION.fail("20012", "store not usable");
        }
        return null;
    }

    JsonObject goods(String sku) {
        for (JsonElement e : server.goods) {
            if (e.getAsJsonObject().get("sku").getAsString().equals(sku)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean inStore(JsonObject g, String store) {
        return g.getAsJsonArray("stores").contains(new com.google.gson.JsonPrimitive(store));
    }

    private List<JsonObject> goodsOf(String store) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : server.goods) {
            if (inStore(e.getAsJsonObject(), store)) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    /** The goods' codes: its EAN and any further indexes an edit gave it. */
    private static List<String> indexes(JsonObject g) {
        List<String> list = new ArrayList<>();
        if (g.has("indexes")) {
            g.getAsJsonArray("indexes").forEach(e -> list.add(e.getAsString()));
        } else if (string(g, "ean") != null) {
            list.add(string(g, "ean"));
        }
        return list;
    }

    private JsonObject newGoods(String sku, String name, String store) {
        JsonObject g = new JsonObject();
        g.addProperty("sku", sku);
        g.addProperty("name", name == null ? "" : name);
        JsonArray stores = new JsonArray();
        stores.add(store);
        g.add("stores", stores);
        server.goods.add(g);
        return g;
    }

    /** Writes an article request (name, indexes, attribute) into the goods record. */
    private static void apply(JsonObject g, JsonObject body) {
        if (string(body, "articleName") != null) {
            g.addProperty("name", string(body, "articleName"));
        }
        if (body.has("articleIndexes") && body.get("articleIndexes").isJsonArray()) {
            g.add("indexes", body.get("articleIndexes").deepCopy());
            if (body.getAsJsonArray("articleIndexes").size() > 0) {
                g.addProperty("ean", body.getAsJsonArray("articleIndexes").get(0).getAsString());
            }
        }
        JsonObject extra = g.has("attribute") ? g.getAsJsonObject("attribute") : new JsonObject();
        if (body.has("attribute") && body.get("attribute").isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : body.getAsJsonObject("attribute").entrySet()) {
                if (e.getValue().isJsonNull()) {
                    continue;
                }
                switch (e.getKey()) {
                    case "price1":
                        g.addProperty("price", e.getValue().getAsString());
                        break;
                    case "unit":
                    case "specification":
                        g.addProperty(e.getKey(), e.getValue().getAsString());
                        break;
                    case "itemName":
                    case "sku":
                        break;
                    default:
                        extra.add(e.getKey(), e.getValue().deepCopy());
                }
            }
        }
        g.add("attribute", extra);
    }

    /** Goods in the shape of AllStarGoodsBean.PageData. */
    private JsonObject article(JsonObject g, String store) {
        JsonObject attribute = g.has("attribute") ? g.getAsJsonObject("attribute").deepCopy() : new JsonObject();
        attribute.addProperty("sku", string(g, "sku"));
        attribute.addProperty("itemName", string(g, "name"));
        attribute.addProperty("ean", string(g, "ean"));
        JsonArray eans = new JsonArray();
        indexes(g).forEach(eans::add);
        attribute.add("eanList", eans);
        attribute.addProperty("price1", string(g, "price"));
        attribute.addProperty("unit", string(g, "unit"));
        attribute.addProperty("specification", string(g, "specification"));
        JsonObject bean = new JsonObject();
        bean.addProperty("id", org(store) + "/" + store + "/" + string(g, "sku"));
        bean.addProperty("articleId", string(g, "sku"));
        bean.addProperty("articleName", string(g, "name"));
        bean.add("articleIndexes", eans.deepCopy());
        bean.add("attribute", attribute);
        bean.addProperty("org", org(store));
        bean.addProperty("terminal", store);
        return bean;
    }

    /** Goods in the shape of suguo/GoodsBean. */
    private JsonObject suGuoGoods(JsonObject g, String store) {
        if (g == null) {
            return null;
        }
        JsonObject bean = article(g, store).getAsJsonObject("attribute");
        bean.remove("eanList");
        bean.addProperty("customerStoreCode", org(store));
        return bean;
    }

    private static JsonObject page(JsonArray pageData) {
        JsonObject page = new JsonObject();
        page.addProperty("count", pageData.size());
        page.add("pageData", pageData);
        page.addProperty("pageNum", 1);
        page.addProperty("pageSize", 200);
        page.addProperty("pageTotal", 1);
        return page;
    }

    private static JsonObject result(String eslId, int code) {
        JsonObject o = new JsonObject();
        o.addProperty("eslId", eslId);
        o.addProperty("resultCode", code);
        return o;
    }

    JsonObject label(String eslId, String store) {
        for (JsonObject label : labelsOf(store)) {
            if (string(label, "eslId").equals(eslId)) {
                return label;
            }
        }
        return null;
    }

    private List<JsonObject> labelsOf(String store) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : server.labels) {
            if (string(e.getAsJsonObject(), "store").equals(store)) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    JsonObject screen(String deviceId, String store) {
        for (JsonObject lcd : screensOf(store)) {
            if (string(lcd, "deviceId").equals(deviceId)) {
                return lcd;
            }
        }
        return null;
    }

    private List<JsonObject> screensOf(String store) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : server.lcds) {
            if (string(e.getAsJsonObject(), "store").equals(store)) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    private boolean showsGoods(JsonObject lcd, String code) {
        for (JsonElement sku : lcd.getAsJsonArray("skus")) {
            JsonObject g = goods(sku.getAsString());
            if (sku.getAsString().equals(code) || g != null && (indexes(g).contains(code)
                    || string(g, "name").toLowerCase(Locale.ROOT).contains(code.toLowerCase(Locale.ROOT)))) {
                return true;
            }
        }
        return false;
    }

    /** The price-change state of the screen's goods: 1 to send, 2 sending, 3 sent, 4 failed, 5 price changed. */
    private static String status(JsonObject lcd) {
        return lcd.has("priceStatus") ? string(lcd, "priceStatus") : "3";
    }

    /**
     * A screen in the shape of DeviceGoodsListVO: the seed's play area (none when it gives none) and one page per
     * seed file under files/ ("pages", else prismart-page.png), each page a file as big as the screen.
     */
    private JsonObject screenBean(JsonObject lcd, String portal) {
        String[] size = string(lcd, "resolution").split("x");
        JsonObject area = lcd.has("playArea") ? lcd.getAsJsonObject("playArea") : new JsonObject();
        String hover = lcd.has("playHover") ? string(lcd, "playHover") : "10";
        JsonObject bean = new JsonObject();
        bean.addProperty("deviceId", string(lcd, "deviceId"));
        bean.addProperty("width", size[0]);
        bean.addProperty("height", size[1]);
        area.entrySet().forEach(e -> bean.add(e.getKey(), e.getValue()));
        bean.addProperty("onlineStatus", lcd.has("online") && !lcd.get("online").getAsBoolean() ? "0" : "1");
        bean.addProperty("lastHeartbeatTime", String.valueOf(System.currentTimeMillis()));
        bean.addProperty("playMode", lcd.has("playMode") ? string(lcd, "playMode") : "1");
        bean.addProperty("playHover", hover);
        JsonArray goodsList = new JsonArray();
        for (JsonElement sku : lcd.getAsJsonArray("skus")) {
            JsonObject g = goods(sku.getAsString());
            JsonObject item = new JsonObject();
            item.addProperty("sku", sku.getAsString());
            item.addProperty("itemName", g == null ? "" : string(g, "name"));
            item.addProperty("status", status(lcd));
            item.addProperty("bindTime", String.valueOf(System.currentTimeMillis()));
            item.addProperty("priceChangeTime", String.valueOf(System.currentTimeMillis()));
            item.addProperty("completeTime", String.valueOf(System.currentTimeMillis()));
            item.add("errorInfos", new JsonArray());
            JsonArray ean = new JsonArray();
            if (g != null) {
                indexes(g).forEach(ean::add);
            }
            item.add("ean", ean);
            goodsList.add(item);
        }
        bean.add("bindGoodsList", goodsList);
        JsonArray pages = new JsonArray();
        pages.add("prismart-page.png");
        JsonArray schedulers = new JsonArray();
        for (JsonElement page : lcd.has("pages") ? lcd.getAsJsonArray("pages") : pages) {
            JsonObject content = new JsonObject();
            content.addProperty("materialId", schedulers.size() + 1);
            content.addProperty("name", "page");
            content.addProperty("type", 1);
            content.addProperty("preview", server.absolute("files/" + page.getAsString(), portal));
            content.addProperty("url", server.absolute("files/" + page.getAsString(), portal));
            content.addProperty("level", 1);
            content.addProperty("width", Integer.parseInt(size[0]));
            content.addProperty("height", Integer.parseInt(size[1]));
            content.addProperty("startX", "0");
            content.addProperty("startY", "0");
            content.addProperty("duration", 10);
            JsonArray contents = new JsonArray();
            contents.add(content);
            if (schedulers.isEmpty()) {
                bean.add("eslContentList", contents);
            }
            JsonObject task = new JsonObject();
            task.addProperty("pageId", String.valueOf(schedulers.size() + 1));
            task.addProperty("pageType", "1");
            area.entrySet().forEach(e -> task.add(e.getKey(), e.getValue()));
            task.add("eslContentList", contents.deepCopy());
            task.addProperty("hover", hover);
            JsonArray tasks = new JsonArray();
            tasks.add(task);
            JsonObject scheduler = new JsonObject();
            scheduler.addProperty("defaultPage", schedulers.isEmpty());
            scheduler.addProperty("taskSchedulerId", String.valueOf(schedulers.size() + 1));
            scheduler.add("pageTaskList", tasks);
            scheduler.addProperty("playHover", hover);
            schedulers.add(scheduler);
        }
        bean.add("pageSchedulerList", schedulers);
        return bean;
    }
}
