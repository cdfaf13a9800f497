package com.fennoto.module.dataservice.http.response;

/** The user's fee-waiver coupons. */
public class TradeCouponResponse {
    public String result;
    public String msg;
    public Data data;

    /** The coupon: status "1" waiting to be activated, "2" in force, "3" none to show. */
    public static class Data {
        public String status;
    }
}
