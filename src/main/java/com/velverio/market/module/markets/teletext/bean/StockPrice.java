package com.velverio.market.module.markets.teletext.bean;

/**
 * One teletext price packet; child holds its payload (a BasePriceModel for price data). The request
 * carries the code, the request type (6: ten levels) and the language; the reply its protocol
 * (resProtocal: the reply that filled child) and state 1 once answered.
 */
public class StockPrice {
    public Object child;
    public String reqCode;
    public int reqType;
    public int reqLan;
    public int state;
    public int protocal;
    public int resProtocal;
    /** The reply's status text (the teletext page tells a suspended stock by "SUSPENDED"); no reply parsed fills it yet. */
    public String teletextMsg;
}
