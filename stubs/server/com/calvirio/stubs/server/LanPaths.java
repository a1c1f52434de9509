package com.calvirio.stubs.server;

/** The stand-in server's paths for the LCD LAN tools (focusmanager): what they upload to the server; its own seed is seed-lan.json. */
final class LanPaths {
    private final PlatformServer server;

    LanPaths(PlatformServer server) {
        this.server = server;
    }
}
