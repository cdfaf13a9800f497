package com.ixnelia.quotes.quotes.bean;

/**
 * One industry block of a market page: the block (id, name, change in percent) and its leading
 * stock (name, price, change in percent).
 */
public class MarketBlockItemBean {
    public String blockID;
    public String blockName;
    public float blockZDF;
    public String stockName;
    /** The leading stock's code (the card opens it). */
    public String stockCode;
    public float stockXJ;
    public float stockZDF;
}
