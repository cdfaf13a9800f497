package com.evdevan.comm.service.reportService.stockdata;

import java.util.ArrayList;
import com.evdevan.comm.service.base.CommonRow;

public class BlockSort {
    public ArrayList<CommonRow> m_rows = new ArrayList<>();
}
