package com.velverio.market.module.quotes.bean;

/**
 * Today's open, previous close, high and low of a stock, as the chart needs them to scale the
 * time-sharing line before the minutes arrive.
 */
public class ReportInfoBean {
    public float open;
    public float prevClose;
    public float high;
    public float low;

    public ReportInfoBean(float open, float prevClose, float high, float low) {
        this.open = open;
        this.prevClose = prevClose;
        this.high = high;
        this.low = low;
    }
}
