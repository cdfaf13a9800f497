package com.evdevan.comm.service.reportService.stockdata;

/**
 * A full-tick push of an HK stock's broker queue, one side a push: bitBidAsk 0 the bid side,
 * else the ask side; the brokers' numbers and their order volumes.
 */
public class StPushFullTickHKBroker {
    public String stockCode;
    public int bitBidAsk;
    public int[] sBrokersNo;
    public int[] nVolumeOrders;
}
