package com.evdevan.comm.event;

/**
 * Posted when a state panel is closed (or opened).
 */
public class CloseStateEvent {
    public boolean isClose;

    public CloseStateEvent(boolean isClose) {
        this.isClose = isClose;
    }
}
