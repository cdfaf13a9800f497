package com.velverio.market.module.markets.teletext.bean;

import java.util.Vector;

/**
 * A stock's tick-by-tick trades over the teletext socket: the request (code, how many, language)
 * and the reply (the trades, the previous close, state 1 once answered).
 */
public class Trade {
    public String reqKey;
    public int reqMax;
    public int reqLan;
    public int state;
    public int protocal;
    public float prvClosePrice;
    public Vector<TradeChildren> subList = new Vector<>();
}
