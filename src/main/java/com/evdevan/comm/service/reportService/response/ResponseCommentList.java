package com.evdevan.comm.service.reportService.response;

import com.evdevan.comm.service.response.Response;

public class ResponseCommentList extends Response {
    /** A page of the stock's comments, newest first. */
    public java.util.ArrayList<com.evdevan.comm.service.reportService.stockdata.StockComment> m_list = new java.util.ArrayList<>();
    /** How many comments the stock has. */
    public int m_total;
}
