package com.evdevan.comm.event;

/**
 * Posted when an HTTPS request failed, to show the certificate tips.
 */
public class ShowHttpsErrorTipsEvent {
    public Exception exception;

    public ShowHttpsErrorTipsEvent(Exception exception) {
        this.exception = exception;
    }
}
