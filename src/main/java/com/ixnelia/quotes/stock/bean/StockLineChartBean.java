package com.ixnelia.quotes.stock.bean;

/**
 * Written (stands nowhere in the first commit): one point of StockLineBarView3, with the fields the
 * chart reads: aa the left line's value, bb the right line's, cc the left bar's, dd the right
 * bar's, gg/hh the pair of left bar values its halved mode compares, ee the point's buy/sell mark,
 * date the label under the axis; isReal is false for the zero beans the chart pads a short list
 * with (no long-press tip on them).
 */
public class StockLineChartBean {
    public String aa = "";
    public String bb = "";
    public String cc = "";
    public String dd = "";
    public String ee = "";
    public String gg = "";
    public String hh = "";
    public String date = "";
    public boolean isReal = true;

    public StockLineChartBean() {
    }

    public StockLineChartBean(String aa, String bb, String cc, String dd, String date, boolean isReal) {
        this.aa = aa;
        this.bb = bb;
        this.cc = cc;
        this.dd = dd;
        this.date = date;
        this.isReal = isReal;
    }
}
