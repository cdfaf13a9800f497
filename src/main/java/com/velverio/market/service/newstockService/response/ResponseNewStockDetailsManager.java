package com.velverio.market.service.newstockService.response;

import com.evdevan.comm.http.BaseResponseBean;

/** The resume of one of a new stock's executives or investors (F10Service/ManagerResume, InvestorProfile). */
public class ResponseNewStockDetailsManager extends BaseResponseBean {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public String resume;
        /** An investor's profile (InvestorProfile). */
        public String profile;

        public String getResume() {
            return resume;
        }

        public String getProfile() {
            return profile;
        }
    }
}
