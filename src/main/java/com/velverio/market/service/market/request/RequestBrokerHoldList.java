package com.velverio.market.service.market.request;

/**
 * 全部券商 (body of /stockData/getAllBroker); the code is left out when the caller has none.
 */
public class RequestBrokerHoldList {
    public int type;
    public String code;

    public RequestBrokerHoldList(int type) {
        this.type = type;
    }

    public RequestBrokerHoldList(int type, String code) {
        this.type = type;
        this.code = code;
    }
}
