package com.evdevan.comm.service.reportService.request;

import com.evdevan.comm.service.base.Request;

public class RequestIndexMemberSortInfo extends Request {
    public int m_asc;
    public String m_code;
    public String m_para;
    /**
     * The market socket's constituent request (IndexMemberSortPresenter): sort id, first row and
     * row count. Boxed so that the HTTP rank query, which sends every non-null field, stays as it was
     * for the callers that don't set them.
     */
    public Integer sortid;
    public Integer start;
    public Integer count;
}
