package com.evdevan.comm.service.response;

public class ResponseDisclaimer extends Response {
    public String info;
    public static final class V_ResponseDisclaimer {}
}
