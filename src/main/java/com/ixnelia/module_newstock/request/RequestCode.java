package com.ixnelia.module_newstock.request;

/**
 * Body of the requests that need only a stock code.
 */
public class RequestCode {
    public String code;

    public RequestCode(String code) {
        this.code = code;
    }
}
