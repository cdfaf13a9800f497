package com.fennoto.module.dataservice.http.response;

/** The user's fee-waiver coupons. */
public class TradeCouponResponse {
    public String result;
    public String msg;
    public Object data;
}
