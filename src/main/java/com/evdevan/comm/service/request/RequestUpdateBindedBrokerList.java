/*
 * The constructor stores its four arguments unchecked. testenv and brokertradeid are primitive
 * ints, so they always hold whatever number the caller passes.
 */
package com.evdevan.comm.service.request;

/**
 * JSON body of /jybapp/userservice/UpdateBindBrokerList.
 */
public class RequestUpdateBindedBrokerList {
    public String secid;
    public int testenv;
    public String brokertag;
    public int brokertradeid;

    public RequestUpdateBindedBrokerList(String secid, int testenv, String brokertag, int brokertradeid) {
        this.secid = secid;
        this.testenv = testenv;
        this.brokertag = brokertag;
        this.brokertradeid = brokertradeid;
    }
}
