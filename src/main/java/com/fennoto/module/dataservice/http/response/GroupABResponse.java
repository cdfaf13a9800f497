package com.fennoto.module.dataservice.http.response;

import com.evdevan.comm.http.BaseResponseBean;

/** Whether a new stock's applications split into group A and B (/jybapp/F10Service/DistinguishGroupAB). */
public class GroupABResponse extends BaseResponseBean {
    public DataBean data;

    public static class DataBean {
        /** "1": the offer has groups A and B. */
        public String isGroup;
    }
}
