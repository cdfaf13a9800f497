/*
 * Three flags, one per market (Hong Kong, A-share, US), which the constructor sets together; they
 * stay public and can be changed later.
 */
package com.evdevan.comm.service.watchlist.bean;

/**
 * Which markets are trading now (see WatchListMarketStateUtils.getMarketStateBean).
 */
public class MarketStateBean {
    public boolean isHKOpen;
    public boolean isAOpen;
    public boolean isUSOpen;

    public MarketStateBean(boolean isHKOpen, boolean isAOpen, boolean isUSOpen) {
        this.isHKOpen = isHKOpen;
        this.isAOpen = isAOpen;
        this.isUSOpen = isUSOpen;
    }
}
