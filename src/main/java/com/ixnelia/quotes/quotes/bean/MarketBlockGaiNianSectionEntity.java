package com.ixnelia.quotes.quotes.bean;

/**
 * An entry of the concept block list: a market group's header (isHeader, with the group name) or
 * one stock (t).
 */
public class MarketBlockGaiNianSectionEntity {
    public boolean isHeader;
    public String header;
    public MarketBlockGaiNianStockItemBean t;

    public MarketBlockGaiNianSectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
    }
}
