package com.ixnelia.module_newstock.request;

/**
 * Body of the new-stock detail requests: the stock's code, with the manager (lid) for a manager's
 * resume, or the market for the domestic-filing materials.
 */
public class RequestNewStockDetailsBrief {
    public String code;
    public int lid;
    public String market;

    public RequestNewStockDetailsBrief(String code) {
        this.code = code;
    }

    public RequestNewStockDetailsBrief(String code, int lid) {
        this.code = code;
        this.lid = lid;
    }

    public RequestNewStockDetailsBrief(String market, String code) {
        this.market = market;
        this.code = code;
    }
}
