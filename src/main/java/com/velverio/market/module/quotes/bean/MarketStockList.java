package com.velverio.market.module.quotes.bean;

/**
 * One stock of a market rank list as the market socket's Rank reply gives it: code, name, type,
 * price (xj), change (zd), change in percent (zdf), volume (zl), turnover (ze), amplitude (zf),
 * turnover rate (hs), P/E (sy), market value (sz), volume ratio (lb) and order ratio (wb). A row not
 * loaded yet (a list keeps its length while a page loads) has an empty code.
 */
public class MarketStockList {
    public String code = "";
    public String name;
    public String type;
    public float xj;
    public float zd;
    public float zdf;
    /** The change in percent as text, where the list shows it as given. */
    public String zdfString;
    public double zl;
    public double ze;
    public float zf;
    public float hs;
    public float sy;
    public double sz;
    public String lb;
    public String wb;
}
