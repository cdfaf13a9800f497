package com.evdevan.comm.service.response;

public class ResponseLogin extends Response {
    public String m_session;
    public String m_userId;
}
