package com.ixnelia.module_newstock.request;

/**
 * Body of the margin-history request of a new stock at a margin rate.
 */
public class RequestNewStockMarginInfo {
    public String code;
    public float marginRate;

    public RequestNewStockMarginInfo(String code, float marginRate) {
        this.code = code;
        this.marginRate = marginRate;
    }
}
