package com.evdevan.comm.service.stockPickingService;

import com.evdevan.comm.service.base.Request;

public class RequestSubjectsList extends Request {
    public String m_type;
    public int pageindex;
    public int pagesize;

    /** JSON body of the home-page subject queries: type, page index and page size. */
    public String toParamsHome() {
        com.google.gson.JsonObject body = new com.google.gson.JsonObject();
        body.addProperty("type", m_type);
        body.addProperty("pageindex", pageindex);
        body.addProperty("pagesize", pagesize);
        return body.toString();
    }
}
