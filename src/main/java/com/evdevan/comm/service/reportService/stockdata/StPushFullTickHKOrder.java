package com.evdevan.comm.service.reportService.stockdata;

/**
 * One pushed full-tick order of a Hong Kong stock (the order book's orders): broker, price,
 * volume, time (HHmmss), and its side (bitBidAskOrder: 0 bid, 1 ask) and the side of the book it
 * stands on (bitBidAskLevel).
 */
public class StPushFullTickHKOrder {
    public int brokerCode;
    public float fPrice;
    public long nVolume;
    public int time;
    public byte bitBidAskOrder;
    public byte bitBidAskLevel;
}
