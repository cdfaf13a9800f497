package com.velverio.market.module.portfolio.bean;

/**
 * A stock by code and name; baseCode is the code without a market prefix.
 */
public class StockInfo {
    public String code;
    /** Security type (ItemBaseInfo.m_type). */
    public String type;
    public String baseCode;
    public String stockName;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
