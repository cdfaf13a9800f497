package com.evdevan.comm.service.response;

/**
 * Result of a service call: m_result 1 is success, anything else is an error with m_msg.
 */
public class Response {
    public int m_result;
    public String m_msg = "";
}
