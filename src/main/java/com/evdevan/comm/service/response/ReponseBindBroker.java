package com.evdevan.comm.service.response;

import com.evdevan.comm.http.BaseResponseBean;

/**
 * Result of binding a broker account: the market permission (pt) and level (pl) it grants.
 */
public class ReponseBindBroker extends BaseResponseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String pt;
        private String pl;

        public String getPt() {
            return pt;
        }

        public String getPl() {
            return pl;
        }
    }
}
