package com.fennoto.module.dataservice.http.response;

/** Plain answer of a trade-module request: result code and message. */
public class Broker_Response {
    public int m_result;
    public String m_msg;
}
