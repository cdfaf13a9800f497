package com.evdevan.comm.event;

/**
 * Tells the market pages which bottom tab of the main screen is now selected (3 is the market
 * tab); a page pauses its quotes when another tab is chosen.
 */
public class MarketTabEvent {
    public int checkid;

    public MarketTabEvent(int checkid) {
        this.checkid = checkid;
    }

    public int getCheckid() {
        return checkid;
    }
}
