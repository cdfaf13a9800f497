package com.ixnelia.module_newstock.request;

/**
 * Body of the dish-road analysis request of a new stock.
 */
public class RequestAnalyseResult {
    public int type;
    public String code;

    public RequestAnalyseResult(int type, String code) {
        this.type = type;
        this.code = code;
    }
}
