/*
 * Holds one stock's market, lot size, code, currency, name and nominal value as plain strings,
 * filled by the six-argument constructor or the setters. Every getter returns its field as stored,
 * except getMarketCode, which may first rewrite the market code depending on the broker configured
 * in app resources.
 */
package com.evdevan.comm.db.bean;

import android.text.TextUtils;

import com.evdevan.comm.R;
import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.trade.BaseTradeAgent;

public class SNP_StockInfo {

    private String marketCode;

    private String lotSize;

    private String stockCode;

    private String ccyCode;

    private String stockName;

    private String nominal;

    public SNP_StockInfo(String marketCode, String lotSize, String stockCode, String ccyCode, String stockName, String nominal) {
        this.marketCode = marketCode;
        this.lotSize = lotSize;
        this.stockCode = stockCode;
        this.ccyCode = ccyCode;
        this.stockName = stockName;
        this.nominal = nominal;
    }

    public String getCcyCode() {
        return ccyCode;
    }

    public String getLotSize() {
        return lotSize;
    }

    /**
     * Reads the broker key from the org_broker_key string resource on each call. When
     * BaseTradeAgent.isSupportTradeModCode accepts that key and the stored code equals "JP"
     * ignoring case, the field itself is changed to "JPN". The rewrite therefore persists, and
     * later calls return "JPN" even if the check would no longer pass. A null or empty code is
     * returned unchanged.
     */
    public String getMarketCode() {

        String marketCode_broker = BaseApplication.baseContext.getResources().getString(R.string.org_broker_key);
        if (BaseTradeAgent.isSupportTradeModCode(marketCode_broker) && !TextUtils.isEmpty(marketCode) && marketCode.equalsIgnoreCase("JP")) {
            marketCode = "JPN";
        }
        return marketCode;
    }

    public String getNominal() {
        return nominal;
    }

    public String getStockCode() {
        return stockCode;
    }

    public String getStockName() {
        return stockName;
    }

    public void setCcyCode(String ccyCode) {
        this.ccyCode = ccyCode;
    }

    public void setLotSize(String lotSize) {
        this.lotSize = lotSize;
    }

    public void setMarketCode(String marketCode) {
        this.marketCode = marketCode;
    }

    public void setNominal(String nominal) {
        this.nominal = nominal;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    public SNP_StockInfo() {
    }
}
