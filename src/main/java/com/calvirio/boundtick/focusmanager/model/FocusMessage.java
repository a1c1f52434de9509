/*
 * An immutable message holding an int type, an int status, a text and a creation timestamp; there
 * are no setters, so all four are fixed once it is built.
 */
package com.calvirio.boundtick.focusmanager.model;

public class FocusMessage {
    /**
     * These type codes are bytes, but they widen into the int type field when passed to the
     * constructor.
     */
    public static final byte MSG_SET_RENDER = 9;
    public static final byte MSG_SET_SESSION_TIME = 7;
    public static final byte MSG_SET_CONFIG_ACK = 4;
    public static final byte MSG_SET_CONFIG = 3;
    public static final byte MSG_DISCOVER = 1;
    public static final byte MSG_DISCOVER_RESPONSE = 2;

    private int type;
    private int status;
    private String message;
    private long timestamp = System.currentTimeMillis();

    /**
     * Builds a MSG_DISCOVER_RESPONSE with status 0 and empty text.
     */
    public FocusMessage() {
        this(MSG_DISCOVER_RESPONSE, 0, "");
    }

    public FocusMessage(int type, int status, String message) {
        this.type = type;
        this.status = status;
        // A null text becomes "", so getMessage never returns null.
        this.message = message==null? "": message;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getType() {
        return type;
    }
}
