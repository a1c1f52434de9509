package com.calvirio.stubs.server;

/** The stand-in server's paths for login, the hub and maintenance (issue: login, home and maintenance jobs); its own seed is seed-home.json. */
final class HomePaths {
    private final PlatformServer server;

    HomePaths(PlatformServer server) {
        this.server = server;
    }
}
