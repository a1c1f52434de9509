package com.calvirio.stubs.server;

/** The stand-in server's paths for the label jobs (prismart): PriSmart, AllStar and Aurora paths they call; its own seed is seed-prismart.json. */
final class PrismartPaths {
    private final PlatformServer server;

    PrismartPaths(PlatformServer server) {
        this.server = server;
    }
}
