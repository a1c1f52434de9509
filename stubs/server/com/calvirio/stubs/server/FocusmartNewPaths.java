package com.calvirio.stubs.server;

/** The stand-in server's paths for templates, materials, marketing and the monitor (focusmart_new): Aurora and Monitor paths; its own seed is seed-focusmart_new.json. */
final class FocusmartNewPaths {
    private final PlatformServer server;

    FocusmartNewPaths(PlatformServer server) {
        this.server = server;
    }
}
