package com.evdevan.comm.service.reportService.stockdata;

import java.util.List;

/**
 * One push of the brokers of a stock's full-tick orders (a list of StFullTickHKOrderAssociatedBrokerNo),
 * posted on the event bus for the order pages.
 */
public class StFullTickHKOrderAssociatedBrokerNoCount {
    public String stockCode;
    public List<StFullTickHKOrderAssociatedBrokerNo> list;
}
