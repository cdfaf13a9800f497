/*
 * Request body of a stockCode string and an int accountId, set together by the constructor.
 */
package com.velverio.market.service.newstockService.request;

/**
 * 配售结果查询; also the shares-applied-for query (same stockCode and accountId)
 */
public class RequestPlacingResult {
    public String stockCode;
    /**
     * accountId is an int here, as in RequestAddPurchaseRecord, while RequestBindEmail identifies
     * the user by a String userId.
     */
    public int accountId;

    public RequestPlacingResult(String stockCode, int accountId) {
        this.stockCode = stockCode;
        this.accountId = accountId;
    }

    public String getStockCode() {
        return stockCode;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    public int getAccountId() {
        return accountId;
    }

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }
}
