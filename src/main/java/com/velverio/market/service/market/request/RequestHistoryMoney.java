/*
 * Holds the history money flow query with every value as text. Callers must pass the page size and
 * page number already formatted as strings, in the order code, pagesize, date, pageno.
 */
package com.velverio.market.service.market.request;

/**
 * 历史资金流 (body of /jybapp/F10Service/HistoryMoneyFlows).
 */
public class RequestHistoryMoney {
    public String code;
    public String pagesize;
    public String date;
    public String pageno;

    public RequestHistoryMoney(String code, String pagesize, String date, String pageno) {
        this.code = code;
        this.pagesize = pagesize;
        this.date = date;
        this.pageno = pageno;
    }
}
