package com.velverio.market.module.markets.teletext.bean;

/**
 * One trade of a teletext trade list: time, trade type, price, shares, turnover, direction and, in
 * the ten-level reply, the broker number.
 */
public class TradeChildren {
    public int time;
    public int type;
    public float price;
    public float share;
    public float turnover;
    public int direction;
    public int brokerNo;
}
