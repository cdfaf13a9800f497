package com.evdevan.comm.bean;

/**
 * Event (TGM broker only): the assets overview page was refreshed by a pull (first flag) and is
 * shown (second flag true) or hidden (false).
 */
public class TradeOverviewFragmentShow {
    public boolean isRefresh;
    public boolean isShow;

    public TradeOverviewFragmentShow(boolean isRefresh, boolean isShow) {
        this.isRefresh = isRefresh;
        this.isShow = isShow;
    }
}
