package com.ixnelia.quotes.stock.bean;

/** A day of a k-line as the holding charts use it: the date (yyyyMMdd) and the close. */
public class StockChartKBean {
    public String date;
    public String closePrice;
}
