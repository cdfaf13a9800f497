package com.evdevan.comm.service.newsService.impl;

import java.io.Serializable;

/**
 * A stock that a news item is about: its code (market and code, as the price replies key them),
 * name and market, and the change percent filled in from the latest prices.
 */
public class StocksBean implements Serializable {
    public String code;
    public String name;
    public String market;
    public String zdf;
}
