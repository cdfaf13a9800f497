/*
 * Holds a date and a type, both as text, for the exchange rate list query.
 */
package com.velverio.market.service.market.request;

/**
 * 汇率数据 (body of /jybapp/price/ExRateList).
 */
public class RequestInternationaleDate {
    public String date;
    public String type;

    public RequestInternationaleDate(String date, String type) {
        this.date = date;
        this.type = type;
    }
}
