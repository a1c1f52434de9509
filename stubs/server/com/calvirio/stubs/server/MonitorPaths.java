package com.calvirio.stubs.server;

import com.calvirio.stubs.server.PlatformServer.Auth;
import com.calvirio.stubs.server.PlatformServer.Envelope;
import com.calvirio.stubs.server.PlatformServer.Reply;
import com.calvirio.stubs.server.PlatformServer.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import static com.calvirio.stubs.server.PlatformServer.string;

/**
 * The stand-in server's paths for the store monitor (focusmart_new/system_monitor): device counts from
 * the store's labels and LCDs and the heartbeats they last sent, the integration heartbeat, failed price
 * changes, the push message callback; the article schema it translates attribute names with is PrismartPaths' answer.
 * Its own seed is seed-monitor.json.
 */
public final class MonitorPaths {
    private static final long MINUTE = 60_000L;

    private final PlatformServer server;
    private final int offlinePercent;
    private final long onlineMillis;
    /** deviceId -> time of its last heartbeat. */
    private final Map<String, Long> heartbeats = new LinkedHashMap<>();
    /** store -> {interfaceType, lastTime (millis, absent when none came), proposal}. */
    private final Map<String, JsonObject> integrations = new LinkedHashMap<>();
    /** The failed price changes: store, deviceId, failType, changes (sku -> attribute changes), proposal. */
    private final JsonArray priceFails = new JsonArray();
    /** The push callbacks received: customerCode, storeCode, sendTag, pushCode, pushType. */
    private final JsonArray callbacks = new JsonArray();
    /** Grows with each new failure, so each new set of failures is sent under a new tag. */
    private int version = 1;

    MonitorPaths(PlatformServer server) {
        this.server = server;
        JsonObject seed = server.seed("monitor");
        offlinePercent = seed.get("offlinePercent").getAsInt();
        onlineMillis = seed.get("onlineMinutes").getAsLong() * MINUTE;
        long now = System.currentTimeMillis();
        for (JsonElement e : seed.getAsJsonArray("heartbeats")) {
            JsonObject h = e.getAsJsonObject();
            heartbeats.put(string(h, "deviceId"), now - h.get("minutesAgo").getAsLong() * MINUTE);
        }
        for (JsonElement e : seed.getAsJsonArray("integrations")) {
            JsonObject i = e.getAsJsonObject().deepCopy();
            if (i.has("minutesAgo")) {
                i.addProperty("lastTime", now - i.remove("minutesAgo").getAsLong() * MINUTE);
            }
            integrations.put(string(i, "store"), i);
        }
        priceFails.addAll(seed.getAsJsonArray("priceFails").deepCopy());

        server.route("POST", "proxy/monitor/pda/getMonitorData", Envelope.SUC, Auth.BEARER, this::monitorData);
        server.route("POST", "proxy/monitor/pda/msgCallback", Envelope.SUC, Auth.BEARER, this::msgCallback);
    }

    // ---- Java API (what devices and the platform would report) ---------------------------------------

    /** A device reports that it is alive now. */
    public synchronized void heartbeat(String deviceId) {
        heartbeats.put(deviceId, System.currentTimeMillis());
    }

    /** A price change to a store's device failed for one goods: its attribute went from before to after. */
    public synchronized void failPriceChange(String store, String deviceId, int failType, String sku,
            String attributeName, String before, String after, String proposal) {
        JsonObject change = new JsonObject();
        change.addProperty("attributeName", attributeName);
        change.addProperty("bValue", before);
        change.addProperty("aValue", after);
        JsonArray list = new JsonArray();
        list.add(change);
        JsonObject changes = new JsonObject();
        changes.add(sku, list);
        JsonObject fail = new JsonObject();
        fail.addProperty("store", store);
        fail.addProperty("deviceId", deviceId);
        fail.addProperty("failType", failType);
        fail.add("changes", changes);
        fail.addProperty("proposal", proposal);
        priceFails.add(fail);
        version++;
    }

    /** The tag the current failures are sent under for a store. */
    public synchronized String sendTag(String store) {
        return store + "-" + version;
    }

    /** The push callbacks received so far (copies). */
    public synchronized JsonArray callbacks() {
        return callbacks.deepCopy();
    }

    // ---- Paths --------------------------------------------------------------------------------------

    /**
     * POST getMonitorData {data: {customerCode, storeCode, language}}: the store's devices (labels and
     * LCDs; online when their last heartbeat is recent), its integration heartbeat and failed price changes.
     * Refused with E01_PARAM_ERROR for another merchant or a store the user may not use.
     */
    private synchronized Reply monitorData(Request r) {
        JsonObject data = r.data();
        String storeCode = string(data, "storeCode");
        JsonObject store = server.store(storeCode);
        if (!string(server.merchant, "code").equals(string(data, "customerCode")) || store == null
                || !server.mayUse(r.user, store)) {
            return Envelope.SUC.fail("E01_PARAM_ERROR", "unknown customer or store");
        }
        long now = System.currentTimeMillis();
        int physical = 0;
        int online = 0;
        int screens = 0;
        for (JsonArray devices : new JsonArray[] {server.labels, server.lcds}) {
            for (JsonElement e : devices) {
                JsonObject d = e.getAsJsonObject();
                if (!storeCode.equals(string(d, "store"))) {
                    continue;
                }
                String id = d.has("eslId") ? string(d, "eslId") : string(d, "deviceId");
                physical++;
                screens += devices == server.lcds ? 1 : 0;
                Long last = heartbeats.get(id);
                online += last != null && now - last <= onlineMillis ? 1 : 0;
            }
        }
        JsonObject count = new JsonObject();
        count.addProperty("offlinePercent", offlinePercent);
        count.addProperty("count", screens);
        count.addProperty("onlineCount", online);
        count.addProperty("physicalDeviceCount", physical);

        JsonObject heartbeat = new JsonObject();
        JsonObject integration = integrations.get(storeCode);
        if (integration != null) {
            heartbeat.addProperty("interfaceType", integration.get("interfaceType").getAsInt());
            if (integration.has("lastTime")) {
                long last = integration.get("lastTime").getAsLong();
                heartbeat.addProperty("interfaceStatus", now - last <= onlineMillis ? 1 : 2);
                heartbeat.addProperty("lastTime", time(last));
            } else {
                heartbeat.addProperty("interfaceStatus", 0);
            }
            heartbeat.addProperty("proposal", string(integration, "proposal"));
        }

        JsonArray fails = new JsonArray();
        for (JsonElement e : priceFails) {
            JsonObject f = e.getAsJsonObject();
            if (!storeCode.equals(string(f, "store"))) {
                continue;
            }
            JsonObject fail = new JsonObject();
            fail.addProperty("failType", f.get("failType").getAsInt());
            fail.addProperty("deviceid", string(f, "deviceId"));
            JsonArray goods = new JsonArray();
            for (String sku : f.getAsJsonObject("changes").keySet()) {
                goods.add(goods(sku));
            }
            fail.add("goods", goods);
            fail.add("goodsDetal", f.getAsJsonObject("changes").deepCopy());
            fail.addProperty("proposal", string(f, "proposal"));
            fails.add(fail);
        }

        JsonObject monitor = new JsonObject();
        monitor.add("deviceCount", count);
        monitor.add("integrationHeartbeat", heartbeat);
        monitor.add("priceFail", fails);
        monitor.addProperty("sendTag", sendTag(storeCode));
        return Envelope.SUC.ok(monitor);
    }

    /**
     * POST msgCallback {data: {customerCode, storeCode, sendTag, pushCode, pushType}}: the device
     * confirms it got the push of that tag. Refused with E01_PARAM_ERROR for another merchant, an unknown
     * store or a tag never sent.
     */
    private synchronized Reply msgCallback(Request r) {
        JsonObject data = r.data();
        String storeCode = string(data, "storeCode");
        String tag = string(data, "sendTag");
        int sent = tag == null || storeCode == null || !tag.startsWith(storeCode + "-") ? -1
                : parse(tag.substring(storeCode.length() + 1));
        if (!string(server.merchant, "code").equals(string(data, "customerCode")) || server.store(storeCode) == null
                || sent < 1 || sent > version) {
            return Envelope.SUC.fail("E01_PARAM_ERROR", "unknown customer, store or tag");
        }
        callbacks.add(data.deepCopy());
        return Envelope.SUC.ok(null);
    }

    // ---- Helpers ------------------------------------------------------------------------------------

    private JsonObject goods(String sku) {
        JsonObject goods = new JsonObject();
        goods.addProperty("sku", sku);
        JsonArray ean = new JsonArray();
        for (JsonElement e : server.goods) {
            JsonObject g = e.getAsJsonObject();
            if (sku.equals(string(g, "sku"))) {
                goods.addProperty("name", string(g, "name"));
                ean.add(string(g, "ean"));
            }
        }
        goods.add("ean", ean);
        return goods;
    }

    private static int parse(String number) {
        try {
            return Integer.parseInt(number);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(millis));
    }
}
