package com.ixnelia.quotes.quotes.bean;

/**
 * One row of the concept block list: a group header (itemType 1) or a stock (itemType 2) with its
 * price and change ratio.
 */
public class MarketBlockGaiNianStockItemBean {
    public int itemType;
    public String stockCode;
    public String stockName;
    public float stockXJ;
    public float stockZdf;
}
