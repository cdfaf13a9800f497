package com.ixnelia.quotes.stock.bean;

/** A row of a broker's holding changes: net change, ratio, date, close price and held amount. */
public class StockBrokerHoldChangeListValueItemBean {
    public String netChange;
    public String percentage;
    public String tradeDate;
    public String closePrice;
    public String holdStockAmount;

    public StockBrokerHoldChangeListValueItemBean(String netChange, String percentage, String tradeDate, String closePrice, String holdStockAmount) {
        this.netChange = netChange;
        this.percentage = percentage;
        this.tradeDate = tradeDate;
        this.closePrice = closePrice;
        this.holdStockAmount = holdStockAmount;
    }
}
