package com.ixnelia.module_newstock.response;

import com.evdevan.comm.http.BaseResponseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of F10Service/USApplicationListingList: one page of US listing applications (the filing
 * company, its ticker when known, the application date and id).
 */
public class ResponseUSApplicationListingList extends BaseResponseBean {
    public DataBean data;

    public static class DataBean implements Serializable {
        public List<ApplicationListingList> list;
    }

    public static class ApplicationListingList implements Serializable {
        public String ApplicationId;
        public String InstitutionName;
        public String Symbol;
        public String ApplicationDate;
    }
}
