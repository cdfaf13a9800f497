/*
 * Request body carrying an account id, a stock code and name, share figures, a status, two times,
 * broker details, a subtype and a fee. The constructor sets all thirteen fields in one call. The
 * public fields and getter/setter pairs allow later edits, and nothing is checked or converted on
 * the way in.
 */
package com.velverio.market.service.newstockService.request;

/**
 * 新增认购记录
 */
public class RequestAddPurchaseRecord {
    public int accountId;
    public String recordType;
    public String createTime;
    /**
     * shares is text while winShares is an int. Code that compares or sums them must parse shares
     * first and handle text that is not a number.
     */
    public String shares;
    public int winShares;
    public String stockCode;
    public String stockName;
    public int status;
    /**
     * createTime and subscribeTime are plain strings, so their format is whatever the caller
     * writes; nothing here parses or checks them.
     */
    public String subscribeTime;
    public String brokerName;
    public String brokerId;
    public String subType;
    /**
     * A double holds binary fractions, so a fee such as 0.1 is stored as the nearest double, not
     * exactly.
     */
    public double subscribeFee;

    /**
     * Arguments bind by position. recordType, createTime and shares are adjacent Strings, as are
     * stockCode and stockName, and brokerName, brokerId and subType. Swapping two of them still
     * compiles and silently puts values into the wrong fields.
     */
    public RequestAddPurchaseRecord(int accountId, String recordType, String createTime, String shares, int winShares, String stockCode, String stockName, int status, String subscribeTime, String brokerName, String brokerId, String subType, double subscribeFee) {
        this.accountId = accountId;
        this.recordType = recordType;
        this.createTime = createTime;
        this.shares = shares;
        this.winShares = winShares;
        this.stockCode = stockCode;
        this.stockName = stockName;
        this.status = status;
        this.subscribeTime = subscribeTime;
        this.brokerName = brokerName;
        this.brokerId = brokerId;
        this.subType = subType;
        this.subscribeFee = subscribeFee;
    }

    public int getAccountId() {
        return accountId;
    }

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    public String getRecordType() {
        return recordType;
    }

    public void setRecordType(String recordType) {
        this.recordType = recordType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getShares() {
        return shares;
    }

    public void setShares(String shares) {
        this.shares = shares;
    }

    public int getWinShares() {
        return winShares;
    }

    public void setWinShares(int winShares) {
        this.winShares = winShares;
    }

    public String getStockCode() {
        return stockCode;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    public String getStockName() {
        return stockName;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getSubscribeTime() {
        return subscribeTime;
    }

    public void setSubscribeTime(String subscribeTime) {
        this.subscribeTime = subscribeTime;
    }

    public String getBrokerName() {
        return brokerName;
    }

    public void setBrokerName(String brokerName) {
        this.brokerName = brokerName;
    }

    public String getBrokerId() {
        return brokerId;
    }

    public void setBrokerId(String brokerId) {
        this.brokerId = brokerId;
    }

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public double getSubscribeFee() {
        return subscribeFee;
    }

    public void setSubscribeFee(double subscribeFee) {
        this.subscribeFee = subscribeFee;
    }
}
