package com.velverio.market.module.markets.teletext.bean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.BrokerNameRegistry;

/**
 * One side (bid or ask) of the broker queue, in queue order. From the teletext socket: the queue's
 * broker numbers (0 an empty seat) with their names, the reply's protocol and state 1 once answered.
 */
public class BrokerList {
    public CopyOnWriteArrayList<Broker> brokers = new CopyOnWriteArrayList<>();
    public int state;
    public int protocal;
    /** The stock whose queue this is (the teletext page and seat holder ask it by this code). */
    public String reqStockCode;

    /** Appends a seat for each broker number, named from the broker names known. */
    public void addBrokers(int[] brokerCodes) {
        for (int code : brokerCodes) {
            Broker broker = new Broker();
            broker.brokerCode = code;
            if (code > 0) {
                broker.brokerName = BrokerNameRegistry.getInstance().getSimplifiedName(code);
            }
            brokers.add(broker);
        }
    }

    /** As addBrokers(codes), each seat with its volume from vols (same order; none when vols is null or shorter). */
    public void addBrokers(int[] brokerCodes, int[] brokerVols) {
        if (brokerCodes == null) {
            return;
        }
        int start = brokers.size();
        addBrokers(brokerCodes);
        if (brokerVols != null) {
            for (int i = 0; i < brokerCodes.length && i < brokerVols.length; i++) {
                brokers.get(start + i).brokervolNum = brokerVols[i];
            }
        }
    }
}
