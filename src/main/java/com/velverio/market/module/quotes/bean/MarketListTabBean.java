package com.velverio.market.module.quotes.bean;

/**
 * Sticky request to show the market list tab named tabName.
 */
public class MarketListTabBean {
    private final String tabName;

    public MarketListTabBean(String tabName) {
        this.tabName = tabName;
    }

    public String getTabName() {
        return tabName;
    }
}
