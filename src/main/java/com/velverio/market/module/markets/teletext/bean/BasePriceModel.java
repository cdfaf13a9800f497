package com.velverio.market.module.markets.teletext.bean;

/**
 * Price data of one stock in a teletext packet.
 */
public class BasePriceModel {
    public String code;
    public float prvClosePrice;
    /** Decimal places of the prices. */
    public int accuracy;
    public float openPrice;
    public float highPrice;
    public float lowPrice;
    public float nominalPrice;
    public float share;
    public float turnover;
}
