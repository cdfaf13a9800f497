package com.ixnelia.module_newstock.request;

/**
 * Body of the investor-profile request: a new stock and one of its investors.
 */
public class RequestNewStockDetailsBrief2 {
    public String code;
    public String lid;

    public RequestNewStockDetailsBrief2(String code, String lid) {
        this.code = code;
        this.lid = lid;
    }
}
