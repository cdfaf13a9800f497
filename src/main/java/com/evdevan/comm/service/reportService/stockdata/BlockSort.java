package com.evdevan.comm.service.reportService.stockdata;

import java.util.ArrayList;

public class BlockSort {
    public ArrayList<CommonRow> m_rows;
    public static final class V_BlockSort {}
}
