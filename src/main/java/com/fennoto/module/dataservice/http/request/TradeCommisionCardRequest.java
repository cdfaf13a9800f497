package com.fennoto.module.dataservice.http.request;

/** Body of the fee-waiver coupon request: the sub account and the spread type. */
public class TradeCommisionCardRequest {
    public String subId;
    public String spreadType;

    public TradeCommisionCardRequest(String subId, String spreadType) {
        this.subId = subId;
        this.spreadType = spreadType;
    }
}
