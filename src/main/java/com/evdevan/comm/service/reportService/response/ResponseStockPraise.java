package com.evdevan.comm.service.reportService.response;

import com.evdevan.comm.service.response.Response;

public class ResponseStockPraise extends Response {
    /** The comment's likes after the (un)like. */
    public int m_likes;
}
