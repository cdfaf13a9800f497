/*
 * Holds a stock code, posright and size, all as text, for the transaction detail query.
 */
package com.velverio.market.service.market.request;

/**
 * 成交明细 (body of /jybapp/price/stock/gettransactiondetails).
 */
public class RequestTransActionDetails {
    public String code;
    public String posright;
    public String size;

    public RequestTransActionDetails(String code, String posright, String size) {
        this.code = code;
        this.posright = posright;
        this.size = size;
    }
}
