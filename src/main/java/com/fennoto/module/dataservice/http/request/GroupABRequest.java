package com.fennoto.module.dataservice.http.request;

/** Body of the A/B group request of an IPO: the subscription id and the stock code. */
public class GroupABRequest {
    public String subId;
    public String stockCode;

    public GroupABRequest(String subId, String stockCode) {
        this.subId = subId;
        this.stockCode = stockCode;
    }
}
