package com.velverio.market.service.market.request;

/**
 * One stock code as the body (/shareholdertrace/repurchase/stockRepurchaseList).
 */
public class RequestInParamstockCode {
    public String stockCode;

    public RequestInParamstockCode(String stockCode) {
        this.stockCode = stockCode;
    }
}
