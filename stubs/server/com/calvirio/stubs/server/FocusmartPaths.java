package com.calvirio.stubs.server;

/** The stand-in server's paths for marketing-screen devices, groups and tags (focusmart): the device API paths; its own seed is seed-focusmart.json. */
final class FocusmartPaths {
    private final PlatformServer server;

    FocusmartPaths(PlatformServer server) {
        this.server = server;
    }
}
