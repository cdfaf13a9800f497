package com.evdevan.comm.event;

/**
 * Sticky event: stocks were removed from the watch list; count tells how many.
 */
public class WatchListHasDeleteEvent {
    public int count;

    public WatchListHasDeleteEvent(int count) {
        this.count = count;
    }
}
