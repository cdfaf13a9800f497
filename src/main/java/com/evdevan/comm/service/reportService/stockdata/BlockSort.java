package com.evdevan.comm.service.reportService.stockdata;

import java.util.ArrayList;
import com.evdevan.comm.service.base.CommonRow;

public class BlockSort {
    public ArrayList<CommonRow> m_rows = new ArrayList<>();

    /** A market list tab's ranking (MarketTitles): "rank", as the tab's "more" asks it. */
    public String m_more;
    /** The sub-section (US: 1 Nasdaq, 2 NYSE, 3 AMEX; 0 all). */
    public int subsec;
    public int m_asc;
    /** The sort field (16 change ratio, 8 turnover). */
    public String m_code;
    /** The market group of the ranking (E Hong Kong, ha A+H, N US, usgroup). */
    public String m_group;
    /** The board within the group (A main board, C GEM, N bull/bear, W warrants, ...). */
    public String security;
    public String m_name;
    /** The market list section's type (e.g. lk_ah for the A+H premium list). */
    public String m_type;
    /** The ranking's column descriptions; the first four title the A+H list's columns. */
    public ArrayList<ColDescript> m_colsDrscript;
    /** How many rows the ranking's "more" page lists (the market lists' per-group count). */
    public int m_singleListNumber;

    public BlockSort() {
    }

    public BlockSort(String more, int subsec, int asc, String code, String group, String security, String name) {
        this.m_more = more;
        this.subsec = subsec;
        this.m_asc = asc;
        this.m_code = code;
        this.m_group = group;
        this.security = security;
        this.m_name = name;
    }
}
