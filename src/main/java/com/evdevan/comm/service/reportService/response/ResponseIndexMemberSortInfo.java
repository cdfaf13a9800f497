package com.evdevan.comm.service.reportService.response;

import com.evdevan.comm.service.base.CommonRow;
import com.evdevan.comm.service.response.Response;

import java.util.ArrayList;

public class ResponseIndexMemberSortInfo extends Response {
    /** The constituents as rank rows (IndexMemberSortPresenter and its views read them). */
    public ArrayList<CommonRow> m_rows = new ArrayList<>();
}
