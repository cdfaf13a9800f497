package com.evdevan.comm.service.reportService.stockdata;

/**
 * The broker of one full-tick order of a Hong Kong stock, pushed after the order itself: the order's
 * id and the broker's number (the order pages set it as the row's brokerCode).
 */
public class StFullTickHKOrderAssociatedBrokerNo {
    public long orderID;
    public int sBrokerNo;
}
