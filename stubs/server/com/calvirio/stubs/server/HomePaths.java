package com.calvirio.stubs.server;

import com.calvirio.stubs.server.PlatformServer.Auth;
import com.calvirio.stubs.server.PlatformServer.Envelope;
import com.calvirio.stubs.server.PlatformServer.Reply;
import com.calvirio.stubs.server.PlatformServer.Request;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.file.Files;

import static com.calvirio.stubs.server.PlatformServer.string;

/** The stand-in server's paths for login, the hub and maintenance; its own seed is seed-home.json. */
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
}
