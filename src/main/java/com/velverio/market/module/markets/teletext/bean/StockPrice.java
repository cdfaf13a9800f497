package com.velverio.market.module.markets.teletext.bean;

/**
 * One teletext price packet; child holds its payload (a BasePriceModel for price data).
 */
public class StockPrice {
    public Object child;
}
