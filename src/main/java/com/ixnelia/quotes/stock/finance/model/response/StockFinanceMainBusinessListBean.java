package com.ixnelia.quotes.stock.finance.model.response;

/** One item of a reporting period's revenue breakdown (a business or a region) and its share. */
public class StockFinanceMainBusinessListBean {
    public String Name;
    public double Revenue;
    /** Share of the period's revenue, in percent. */
    public float Proportion;
    public String CurrencyType;
    /** The row's colour square (a drawable id), set by the section from the pie's palette. */
    public int bgColor;
}
