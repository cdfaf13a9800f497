package com.ixnelia.quotes.stock.finance.model;

/** A row of three texts (e.g. a split's method, details and ex-date). */
public class StockFinanceCommThreeValueItemBean {

    public String value1;
    public String value2;
    public String value3;

    public StockFinanceCommThreeValueItemBean(String value1, String value2, String value3) {
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
    }
}
