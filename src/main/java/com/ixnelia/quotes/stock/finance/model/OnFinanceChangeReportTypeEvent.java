package com.ixnelia.quotes.stock.finance.model;

/**
 * Posted (sticky) by a finance statement table when the user picks the report type (-1 all,
 * 5 yearly, 1/2 interim) or turns the year-on-year column on or off, so the other statements'
 * tables of the detail page follow; isTongbiUpdate says only the year-on-year column changed
 * (the tables keep their report date).
 */
public class OnFinanceChangeReportTypeEvent {

    public final int currentReportType;
    public final boolean isShowTongbi;
    public final boolean isTongbiUpdate;

    public OnFinanceChangeReportTypeEvent(int currentReportType, boolean isShowTongbi, boolean isTongbiUpdate) {
        this.currentReportType = currentReportType;
        this.isShowTongbi = isShowTongbi;
        this.isTongbiUpdate = isTongbiUpdate;
    }
}
