package com.velverio.market.module.markets.teletext.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One side (bid or ask) of the broker queue, in queue order.
 */
public class BrokerList {
    public List<Broker> brokers = new ArrayList<>();
}
