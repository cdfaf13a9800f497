/*
 * Holds a stock code with integer period and content selectors for the finance detail query, all
 * fixed by the constructor.
 */
package com.velverio.market.service.market.request;

/**
 * 财务详细数据 (body of /jybapp/F10Service/FinanceDetail).
 */
public class RequestFinaceDetail {
    public String code;
    public int period;
    public int content;

    public RequestFinaceDetail(String code, int period, int content) {
        this.code = code;
        this.period = period;
        this.content = content;
    }
}
