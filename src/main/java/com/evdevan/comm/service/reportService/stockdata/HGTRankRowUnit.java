package com.evdevan.comm.service.reportService.stockdata;

import com.evdevan.comm.service.base.CommonRow;

public class HGTRankRowUnit extends CommonRow {
    public StockInList a;
    public float bj;
    /** The H share; a placeholder row (no row yet at its place) has one with an empty code, as MarketAHAdapter tells them apart. */
    public StockInList h = new StockInList();

    {
        h.m_code = "";
    }

    public String name;
}
