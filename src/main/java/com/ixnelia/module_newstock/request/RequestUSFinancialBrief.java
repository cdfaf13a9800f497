package com.ixnelia.module_newstock.request;

/**
 * Body of the financial brief of a US new stock.
 */
public class RequestUSFinancialBrief {
    public String code;

    public RequestUSFinancialBrief(String code) {
        this.code = code;
    }
}
