package com.velverio.market.service.request;

/**
 * 已认购股数查询
 */
public class RequestSharesAppliedFor {
    public String stockCode;
    public int accountId;

    public RequestSharesAppliedFor(String stockCode, int accountId) {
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
