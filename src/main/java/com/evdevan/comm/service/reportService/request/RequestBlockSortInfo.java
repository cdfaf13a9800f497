package com.evdevan.comm.service.reportService.request;

import com.evdevan.comm.service.base.Request;

public class RequestBlockSortInfo extends Request {
    public int m_asc;
    public int m_blockType;
    public String m_code;
    public String m_group;
    public String m_market;
    public String m_para;
    public int m_start;
    public int m_top;
    public int period;
    /** The US 52-week list: 2 the new highs, 1 the new lows. */
    public int type52;
    /** The sub-section's row count of a TopN ranking. */
    public int m_subsec;
    /** The board within the ranking's group (a market list tab's BlockSort.security). */
    public String security;
}
