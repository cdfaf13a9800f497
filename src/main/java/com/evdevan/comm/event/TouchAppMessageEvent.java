package com.evdevan.comm.event;

/**
 * Posted when a message touches the app (e.g. "update_type").
 */
public class TouchAppMessageEvent {
    public String message;

    public TouchAppMessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
