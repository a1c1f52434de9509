package com.calvirio.common.mvp.rx;

/**
 * Where an {@link EventCode} method runs: on the thread that sends the event, or on the main thread.
 */
public enum ThreadMode {
    POSTING,
    MAIN
}
