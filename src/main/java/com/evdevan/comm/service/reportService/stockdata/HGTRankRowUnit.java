package com.evdevan.comm.service.reportService.stockdata;

import com.evdevan.comm.service.base.CommonRow;

public class HGTRankRowUnit extends CommonRow {
    public StockInList a;
    public float bj;
    public StockInList h;
    public String m_code;
    public String name;
}
