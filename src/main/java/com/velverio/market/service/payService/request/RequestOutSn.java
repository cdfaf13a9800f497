package com.velverio.market.service.payService.request;

/** Body of a payment start or completion: the order (or payment) number, with the user's token and the terminal. */
public class RequestOutSn {
    public String orderno;
    public String token;
    public String from;
    public String tradeid;

    public RequestOutSn(String orderno) {
        this.orderno = orderno;
    }

    public RequestOutSn(String orderno, String token, String from, String tradeid) {
        this.orderno = orderno;
        this.token = token;
        this.from = from;
        this.tradeid = tradeid;
    }
}
