package com.evdevan.comm.event;

import java.util.List;

/** The hot brokers' numbers of a stock (stockCode), for the broker queue to mark them. */
public class HotBrokerNoEvent {
    public String stockCode;
    public List<String> hotBrokerList;

    public HotBrokerNoEvent(String stockCode, List<String> hotBrokerList) {
        this.stockCode = stockCode;
        this.hotBrokerList = hotBrokerList;
    }
}
