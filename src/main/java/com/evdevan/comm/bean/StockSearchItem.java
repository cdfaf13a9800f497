package com.evdevan.comm.bean;

import java.io.Serializable;

/**
 * A stock offered in a stock search or pick list (e.g. the dark-pool stocks of the day):
 * its name and code.
 */
public class StockSearchItem implements Serializable {
    public String stockName;
    public String stockCode;

    public StockSearchItem() {
    }

    public StockSearchItem(String stockName, String stockCode) {
        this.stockName = stockName;
        this.stockCode = stockCode;
    }
}
