package com.evdevan.comm.service.response;

/**
 * Result of a service call: m_result 1 is success, anything else is an error with m_msg.
 */
public class Response {
    public int m_result;
    public String m_msg = "";

    /** Marks a local failure: sets the code and a message naming it. */
    public void setError(int code) {
        m_result = code;
        m_msg = "request failed (" + code + ")";
    }
}
