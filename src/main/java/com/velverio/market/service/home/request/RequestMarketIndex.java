/*
 * Request bean holding all wanted codes in a single string given to the constructor or setter.
 */
package com.velverio.market.service.home.request;

/**
 * 指数行情查询（codes 逗号分隔）
 */
public class RequestMarketIndex {
    public String codes;

    public RequestMarketIndex(String codes) {
        this.codes = codes;
    }

    public String getCodes() {
        return codes;
    }

    public void setCodes(String codes) {
        this.codes = codes;
    }
}
