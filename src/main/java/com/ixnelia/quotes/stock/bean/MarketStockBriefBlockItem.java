package com.ixnelia.quotes.stock.bean;

/** A block (concept or industry) that the brief page lists for a stock: code, name, change. */
public class MarketStockBriefBlockItem {

    public String code;
    public String name;
    public String zdf;

    public MarketStockBriefBlockItem(String code, String name, String zdf) {
        this.code = code;
        this.name = name;
        this.zdf = zdf;
    }
}
