/*
 * Holds the active stock query with code, start, asc and type all as text, each set once by the
 * constructor.
 */
package com.velverio.market.service.market.request;

/**
 * 奇迹奇兵 (body of /jybapp/price/ActiveStock).
 */
public class RequestTenBigDealDate {
    public String code;
    public String start;
    public String asc;
    public String type;

    public RequestTenBigDealDate(String code, String start, String asc, String type) {
        this.code = code;
        this.start = start;
        this.asc = asc;
        this.type = type;
    }
}
