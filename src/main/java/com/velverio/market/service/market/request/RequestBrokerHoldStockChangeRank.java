/*
 * Holds a stock code and two integer flags for the change-rank query. The capitalised field names
 * StockShare and Isdelay are kept exactly as written.
 */
package com.velverio.market.service.market.request;

/**
 * 买卖双方增减仓TOP10 (body of /stockData/GetBrokerHoldStockChangeRank).
 */
public class RequestBrokerHoldStockChangeRank {
    public String code;
    public int StockShare;
    public int Isdelay;

    public RequestBrokerHoldStockChangeRank(String code, int StockShare, int Isdelay) {
        this.code = code;
        this.StockShare = StockShare;
        this.Isdelay = Isdelay;
    }
}
