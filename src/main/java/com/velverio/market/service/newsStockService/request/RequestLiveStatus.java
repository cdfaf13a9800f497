package com.velverio.market.service.newsStockService.request;

import com.evdevan.comm.service.base.RequestSmart;

import java.util.ArrayList;

/**
 * The programs whose reservation status is asked for (/videoColumn/smallGoose/GetProgramStatus),
 * with the session.
 */
public class RequestLiveStatus extends RequestSmart {
    public ArrayList<String> m_codes = new ArrayList<>();
}
