package com.velverio.market.service.payService.request;

/** Body of a payment check: the payment's serial number. */
public class RequestVerifyPay {
    public String outsn;

    public RequestVerifyPay(String outsn) {
        this.outsn = outsn;
    }
}
