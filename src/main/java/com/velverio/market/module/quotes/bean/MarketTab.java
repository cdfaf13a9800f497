package com.velverio.market.module.quotes.bean;

/**
 * One market tab: market code and its shown name.
 */
public class MarketTab {
    public String marketCode;
    public String marketName;

    public MarketTab(String marketCode, String marketName) {
        this.marketCode = marketCode;
        this.marketName = marketName;
    }
}
