package com.evdevan.comm.event;

/**
 * Posted when the US pre/post-market panel switches the session it shows; panhouType is the
 * session type the panel now shows, and the quote tab's chart follows it.
 */
public class USPanHouViewChangePanTypeEvent {
    public final int panhouType;

    public USPanHouViewChangePanTypeEvent(int panhouType) {
        this.panhouType = panhouType;
    }
}
