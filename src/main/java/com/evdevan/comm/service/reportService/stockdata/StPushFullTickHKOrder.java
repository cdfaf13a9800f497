package com.evdevan.comm.service.reportService.stockdata;

/**
 * One pushed full-tick order of a Hong Kong stock (the order book's orders): broker, price,
 * volume, time (HHmmss), and its side (bitBidAskOrder: 0 bid, 1 ask) and the side of the book it
 * stands on (bitBidAskLevel). The order pages (TradeDelegateAddFragment, TradeDelegateModifyDeleteFragment)
 * also read the stock's code, the order's kind (type: "1" added, "2" modified, "3" deleted), its id,
 * its place in the queue (nLevel, from 0) and, for a modified order, the volume before (nVolumePre).
 */
public class StPushFullTickHKOrder {
    public int brokerCode;
    public float fPrice;
    public long nVolume;
    public int time;
    public byte bitBidAskOrder;
    public byte bitBidAskLevel;
    public String stockCode;
    public String type;
    public long orderID;
    public int nLevel;
    public long nVolumePre;
}
