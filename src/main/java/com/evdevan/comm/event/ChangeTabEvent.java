package com.evdevan.comm.event;

/**
 * Asks the main screen to switch to the tab with the given id.
 */
public class ChangeTabEvent {
    public int checkid;

    public ChangeTabEvent(int checkid) {
        this.checkid = checkid;
    }

    public int getCheckid() {
        return checkid;
    }
}
