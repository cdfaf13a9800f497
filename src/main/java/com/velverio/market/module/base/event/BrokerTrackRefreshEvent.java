package com.velverio.market.module.base.event;

/**
 * Posted by the analysis tab's broker tracking view when a broker rank request has ended (with or
 * without data), so the page can end its pull-to-refresh.
 */
public class BrokerTrackRefreshEvent {

    public boolean isOver;

    public BrokerTrackRefreshEvent(boolean isOver) {
        this.isOver = isOver;
    }
}
