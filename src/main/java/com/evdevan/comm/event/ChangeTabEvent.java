package com.evdevan.comm.event;

/**
 * Asks the main screen to switch to the tab with the given id.
 */
public class ChangeTabEvent {
    public int checkid;
    /** The kind of switch (0: a plain switch) and the page to show in the tab; 0 unless set. */
    public int type;
    public int index;

    public ChangeTabEvent(int checkid) {
        this.checkid = checkid;
    }

    public ChangeTabEvent(int checkid, int type, int index) {
        this.checkid = checkid;
        this.type = type;
        this.index = index;
    }

    public int getCheckid() {
        return checkid;
    }

    public int getType() {
        return type;
    }

    public int getIndex() {
        return index;
    }
}
