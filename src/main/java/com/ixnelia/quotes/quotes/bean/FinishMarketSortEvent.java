package com.ixnelia.quotes.quotes.bean;

import com.velverio.market.module.quotes.bean.MarketTab;

import java.util.ArrayList;

/**
 * Posted (sticky) by the market sort screen when it closes, with the market tabs in the user's order.
 */
public class FinishMarketSortEvent {
    private final ArrayList<MarketTab> marketTabs;

    public FinishMarketSortEvent(ArrayList<MarketTab> marketTabs) {
        this.marketTabs = marketTabs;
    }

    public ArrayList<MarketTab> getMarketTabs() {
        return marketTabs;
    }
}
