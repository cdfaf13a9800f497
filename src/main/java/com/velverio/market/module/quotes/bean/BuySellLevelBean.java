package com.velverio.market.module.quotes.bean;

/**
 * One level of a stock's order book: price, volume and the number of brokers (orders) at it.
 */
public class BuySellLevelBean {
    public float Price;
    public float Vol;
    public int Count;
}
