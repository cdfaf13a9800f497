/*
 * Plain holder of a stock search's parameters as public fields, with no constructor or logic of
 * its own.
 */
package com.evdevan.comm.service.reportService.request;

import com.evdevan.comm.service.base.Request;

public class RequestSearchStocks extends Request {
    public int ipo;
    public String m_key;
    public String m_markets;
    public String m_matchNo;
    public String m_sectype;
    public int m_size;
    public int outTime;
}
