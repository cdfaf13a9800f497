package com.velverio.market.service.payService.request;

/** Body of a finished payment: payment number, pay type, amount, a random nonce, the user's token, the terminal and the trade id. */
public class RequestPaySucess {
    public String outno;
    public int paytype;
    public int amount;
    public int random;
    public String token;
    public String from;
    public String tradeid;

    public RequestPaySucess(String outno, int paytype, int amount, int random, String token, String from, String tradeid) {
        this.outno = outno;
        this.paytype = paytype;
        this.amount = amount;
        this.random = random;
        this.token = token;
        this.from = from;
        this.tradeid = tradeid;
    }
}
