package com.evdevan.comm.service.watchlist.bean;

public class MarketStateBean {
    public float isAOpen;
    public boolean isHKOpen;
}
