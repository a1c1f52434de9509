package com.calvirio.stubs.server;

import com.calvirio.stubs.server.PlatformServer.Auth;
import com.calvirio.stubs.server.PlatformServer.Envelope;
import com.calvirio.stubs.server.PlatformServer.Reply;
import com.calvirio.stubs.server.PlatformServer.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in server's paths for the maintenance screens: the EPD access points bound to a store
 * (PriSmart cgi/api), on the store of the PriSmart session named in the path; its own seed is
 * seed-maintenance.json ({"accessPoints": [{"code", "store"}]}).
 */
final class MaintenancePaths {
    private final PlatformServer server;
    /** Access point code to the code of the store it is bound to, in binding order. */
    private final Map<String, String> accessPoints = new LinkedHashMap<>();

    MaintenancePaths(PlatformServer server) {
        this.server = server;
        JsonArray seeded = server.seed("maintenance").getAsJsonArray("accessPoints");
        if (seeded != null) {
            for (JsonElement e : seeded) {
                JsonObject ap = e.getAsJsonObject();
                accessPoints.put(PlatformServer.string(ap, "code"), PlatformServer.string(ap, "store"));
            }
        }
        server.route("POST", "proxy/prismart/cgi/api/ap/{code}/{flag}", Envelope.PRISMART, Auth.BEARER, this::bindAp);
        server.route("GET", "proxy/prismart/cgi/api/aps", Envelope.PRISMART, Auth.BEARER, this::aps);
        server.route("GET", "proxy/prismart/cgi/api/ap/delete/{code}", Envelope.PRISMART, Auth.BEARER, this::deleteAp);
    }

    /** The store of the PriSmart session named in the path, or null when there is none. */
    private String sessionStore(Request r) {
        String[] session = r.jsessionid == null ? null : server.sessions.get(r.jsessionid);
        return session == null ? null : session[1];
    }

    /**
     * POST cgi/api/ap/{code}/0: binds the access point to the session's store. Refused with 1002
     * when the code is bound to another store; binding it again to the same store is accepted.
     */
    private Reply bindAp(Request r) {
        String store = sessionStore(r);
        if (store == null) {
            return Envelope.PRISMART.stale();
        }
        String code = r.param("code");
        String boundTo = accessPoints.get(code);
        if (boundTo != null && !boundTo.equals(store)) {
            return Envelope.PRISMART.fail("1002", "access point " + code + " is bound to another store");
        }
        accessPoints.put(code, store);
        return Envelope.PRISMART.ok(null);
    }

    /** GET cgi/api/aps: the session's store's access points, as data [{mac}]. */
    private Reply aps(Request r) {
        String store = sessionStore(r);
        if (store == null) {
            return Envelope.PRISMART.stale();
        }
        JsonArray list = new JsonArray();
        for (String code : codesOf(store)) {
            JsonObject mac = new JsonObject();
            mac.addProperty("mac", code);
            list.add(mac);
        }
        return Envelope.PRISMART.ok(list);
    }

    /** GET cgi/api/ap/delete/{code}: unbinds it; refused with 1005 when the store has no such access point. */
    private Reply deleteAp(Request r) {
        String store = sessionStore(r);
        if (store == null) {
            return Envelope.PRISMART.stale();
        }
        String code = r.param("code");
        if (!store.equals(accessPoints.get(code))) {
            return Envelope.PRISMART.fail("1005", "no access point " + code + " in this store");
        }
        accessPoints.remove(code);
        return Envelope.PRISMART.ok(null);
    }

    private List<String> codesOf(String store) {
        List<String> codes = new ArrayList<>();
        for (Map.Entry<String, String> e : accessPoints.entrySet()) {
            if (e.getValue().equals(store)) {
                codes.add(e.getKey());
            }
        }
        return codes;
    }
}
