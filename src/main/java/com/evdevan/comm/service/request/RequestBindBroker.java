/*
 * Has no logic beyond its constructor, which stores its arguments in the public fields unchanged
 * and unchecked.
 */
package com.evdevan.comm.service.request;

/**
 * JSON body of the broker binding request (/jybapp/userservice/trade_new).
 */
public class RequestBindBroker {
    public String brokerCode;
    public String userName;
    public String account;
    public String pwd;
    public String pwd2;
    public String apikey;

    /**
     * Arguments are stored in field order; pwd and pwd2 are both Strings, so swapping them at a
     * call site still compiles.
     */
    public RequestBindBroker(String brokerCode, String userName, String account, String pwd, String pwd2, String apikey) {
        this.brokerCode = brokerCode;
        this.userName = userName;
        this.account = account;
        this.pwd = pwd;
        this.pwd2 = pwd2;
        this.apikey = apikey;
    }
}
