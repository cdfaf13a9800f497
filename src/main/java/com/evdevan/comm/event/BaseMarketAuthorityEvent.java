package com.evdevan.comm.event;

/**
 * Posted when the user's market rights were refreshed; changed tells whether the HK right changed.
 */
public class BaseMarketAuthorityEvent {
    public boolean changed;

    public BaseMarketAuthorityEvent(boolean changed) {
        this.changed = changed;
    }
}
