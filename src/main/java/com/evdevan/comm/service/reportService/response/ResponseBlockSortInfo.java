package com.evdevan.comm.service.reportService.response;

import com.evdevan.comm.service.response.Response;
import java.util.ArrayList;

import com.evdevan.comm.service.reportService.stockdata.ColDescript;
import com.evdevan.comm.service.base.CommonRow;

public class ResponseBlockSortInfo extends Response {
    public ArrayList<CommonRow> m_rows = new ArrayList<>();
    public String m_total;
    /** The list's name (data.name). */
    public String m_name;
    /** One column description per row (ColDescript), in row order. */
    public ArrayList<ColDescript> m_colsDrscript = new ArrayList<>();
}
