/*
 * Holds a code, a date and a span as text and an integer count for the distribution query, all set
 * by the constructor.
 */
package com.velverio.market.service.market.request;

/**
 * 权证分布 (body of /stockData/GetCBBCOutstandingProfiling).
 */
public class RequestCBBC {
    public String code;
    public String date;
    public String span;
    public int count;

    public RequestCBBC(String code, String date, String span, int count) {
        this.code = code;
        this.date = date;
        this.span = span;
        this.count = count;
    }
}
