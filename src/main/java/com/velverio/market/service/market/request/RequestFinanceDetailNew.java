/*
 * Holds the finance indicator query: a stock code, pageIndex and pageSize for paging, the type,
 * and the same period and content selectors as RequestFinaceDetail, all taken by the constructor
 * in field order.
 */
package com.velverio.market.service.market.request;

/**
 * 重要财务指标 (body of /jybapp/F10Service/GetFinanceDetailNew); type 0 main, 1 secondary.
 */
public class RequestFinanceDetailNew {
    public String code;
    public int pageIndex;
    public int type;
    public int pageSize;
    public int period;
    public int content;

    public RequestFinanceDetailNew(String code, int pageIndex, int type, int pageSize, int period, int content) {
        this.code = code;
        this.pageIndex = pageIndex;
        this.type = type;
        this.pageSize = pageSize;
        this.period = period;
        this.content = content;
    }
}
