/*
 * Holds a stock code, date, type and broker number as public strings, all set once by the
 * constructor. There are no setters, so callers assign the fields directly.
 */
package com.velverio.market.service.market.request;

/**
 * 券商持股明细 (body of /stockData/getBrokerHoldStockDetails).
 */
public class RequestBrokerHoldDetail {
    public String code;
    public String date;
    public String type;
    public String brokerNumber;

    public RequestBrokerHoldDetail(String code, String date, String type, String brokerNumber) {
        this.code = code;
        this.date = date;
        this.type = type;
        this.brokerNumber = brokerNumber;
    }
}
