package com.evdevan.comm.service.account;

public class GiftsListResponse {
    public float m_result;
    public static final class V_GiftsListResponse {}
}
