package com.velverio.market.view;

/**
 * The ARK scale page's rows: each trade day's date, the fund's price, the holdings' value (scale)
 * and the money subscribed or redeemed that day (the list and the long-press box read them).
 */
public class ARKAnalyseStockNumView {

    public static class StockNumItem {
        public String date;
        public float price;
        public float value;
        public float cashInOut;
    }
}
