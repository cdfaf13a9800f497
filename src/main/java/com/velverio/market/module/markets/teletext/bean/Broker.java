package com.velverio.market.module.markets.teletext.bean;

/**
 * One broker seat of the bid/ask broker queue: the broker's code (-1 for a gear label row, 0 for
 * an empty seat), the gear label, the broker's name and its volume.
 */
public class Broker {
    public int brokerCode;
    public String brokerGear;
    public String brokerName;
    public int brokervolNum;
}
