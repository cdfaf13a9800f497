package com.evdevan.comm.event;

/**
 * Posted when new messages arrived for the user.
 */
public class HasNewMessageEvent {
    /** Whether a new message arrived (the red dot shows) or all were read. */
    public boolean addNewMessage;

    public HasNewMessageEvent() {
    }

    public HasNewMessageEvent(boolean addNewMessage) {
        this.addNewMessage = addNewMessage;
    }
}
