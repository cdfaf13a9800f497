package com.ixnelia.quotes.stock.bean;

/**
 * One day of the ownership concentration chart, as HKAnalysisModel.exeCombineData builds it: the
 * date, the top-5/10/20 holders' shares (in ten thousands: aa, d10, d20), the day's shares traded
 * (bb, in ten thousands), the number of participants (cc), the close (dd) and its change (zdf).
 */
public class StockOwnershipBean {
    public String date = "";
    public String aa = "";
    public String bb = "";
    public String cc = "";
    public String dd = "";
    public String d10 = "";
    public String d20 = "";
    public String zdf = "";
}
