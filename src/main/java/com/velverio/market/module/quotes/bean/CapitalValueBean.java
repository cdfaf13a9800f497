package com.velverio.market.module.quotes.bean;

/** The highest and lowest value of a money-flow trend, which scale its chart. */
public class CapitalValueBean {

    private final double max;
    private final double min;

    public CapitalValueBean(double max, double min) {
        this.max = max;
        this.min = min;
    }

    public double getMax() {
        return max;
    }

    public double getMin() {
        return min;
    }
}
