package com.ixnelia.quotes.quotes.bean.response;

/**
 * A row of the connect's discovery list (MarketFaXianFlowFragment): the stock, the days of the
 * span on which the connect's money flowed in (out), the net amount over the span and that amount's
 * share of the connect's holding in percent.
 */
public class MarketFaXianFlowItemBean {
    public String code;
    public String name;
    public int count;
    public double fund;
    public double percent;

    public MarketFaXianFlowItemBean(String code, String name, int count, double fund, double percent) {
        this.code = code;
        this.name = name;
        this.count = count;
        this.fund = fund;
        this.percent = percent;
    }
}
