/*
 * Pairs a FocusMessage with the FocusSystem it concerns; both fields are final and set once.
 */
package com.calvirio.boundtick.focusmanager.model;

public class AckSystemPair {

    private final FocusMessage ack;
    private final FocusSystem system;

    /**
     * Builds the message from parts: reply becomes its status and extra its text, with a null
     * extra stored as "".
     */
    public AckSystemPair(int type, int reply, String extra, FocusSystem system){
        this(new FocusMessage(type, reply, extra), system);
    }

    public FocusMessage getAck() {
        return ack;
    }

    public FocusSystem getSystem() {
        return system;
    }

    public AckSystemPair(FocusMessage ack, FocusSystem system) {
        this.ack = ack;
        this.system = system;
    }
}
