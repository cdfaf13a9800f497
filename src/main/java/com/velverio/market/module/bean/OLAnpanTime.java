package com.velverio.market.module.bean;

/**
 * Dark-pool (grey market) trading period of a stock, as "HH:mm" begin and end.
 */
public class OLAnpanTime {
    public String begin;
    public String end;

    public OLAnpanTime(String begin, String end) {
        this.begin = begin;
        this.end = end;
    }
}
