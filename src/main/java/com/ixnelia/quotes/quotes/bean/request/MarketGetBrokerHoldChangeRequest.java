/*
 * A plain request body holding only the stock code, set by the constructor.
 */
package com.ixnelia.quotes.quotes.bean.request;

/**
 * 五日券商增减仓 (body of /stockData/getBrokerHoldChange).
 */
public class MarketGetBrokerHoldChangeRequest {
    public String code;

    public MarketGetBrokerHoldChangeRequest(String code) {
        this.code = code;
    }
}
