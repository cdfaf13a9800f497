package com.fennoto.module.tradeorder.viewholder;

import androidx.lifecycle.DefaultLifecycleObserver;

/**
 * Written (stood nowhere): the base of the order page's view holders. It holds the stock (its
 * code as the trade server names it), the market and the trade type the page has bound, and
 * observes the page's lifecycle (the page adds each holder as an observer).
 */
public abstract class OrderBaseViewHolder implements DefaultLifecycleObserver {

    private String stockCode_cms = "";
    private String marketCode = "";
    private String tradeType = "";

    public String getStockCode_cms() {
        return stockCode_cms;
    }

    public void setStockCode_cms(String stockCode) {
        this.stockCode_cms = stockCode;
    }

    public String getMarketCode() {
        return marketCode;
    }

    public void setMarketCode(String marketCode) {
        this.marketCode = marketCode;
    }

    public String getTradeType() {
        return tradeType;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    /** Forgets the bound stock, market and trade type (before a new stock is bound). */
    public void clearInfo() {
        stockCode_cms = "";
        marketCode = "";
        tradeType = "";
    }
}
