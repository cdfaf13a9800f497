package com.evdevan.comm.service.reportService.request;

import com.evdevan.comm.service.base.Request;

/**
 * K-line request of one security (/jybapp/price/stock/kline): the code, the K-line type
 * ("day", "week", "minute", ...), how many bars, the adjustment (fq), the minute period and the
 * paging start / end minute.
 */
public class RequestReportAndKLine extends Request {
    public String m_itemcode;
    public String m_type;
    public int m_count;
    public int m_fq;
    public int min;
    public String m_start;
    public String endMin;
}
