package com.velverio.market.module.quotes.bean;

import com.velverio.market.service.stockSocket.response.USPanHouSnapshotItemBean;

/**
 * Per-stock cache entry of the stock detail page, kept by MarketQuoteHelper: the latest US
 * pre/after-market snapshot, filled in place by the socket parser.
 */
public class StockDetailCache {
    public USPanHouSnapshotItemBean snapshotItemBean = new USPanHouSnapshotItemBean();
    /** Market states last known for the stock (null until the page has them). */
    public com.evdevan.comm.service.reportService.stockdata.MarketStates mStates;
    /** First-page K-lines of the stock by K-line type ("day", "minute", ...). */
    public java.util.HashMap<String, com.evdevan.comm.service.reportService.response.ResponseReportAndKLine> mReportAndKLine = new java.util.HashMap<>();
    /** The stock's last report, and its last quote with the time-sharing line (the quote tab shows them until fresh ones come). */
    public com.evdevan.comm.service.reportService.stockdata.ItemReport mReport;
    public com.evdevan.comm.service.reportService.response.ResponseReportAndOL mReportAndOL;
    /** The stock's trading status from its last quote (ItemBaseInfo.status; -1 unknown). */
    public int status = -1;
}
