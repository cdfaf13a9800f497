package com.evdevan.comm.service.response;

/**
 * Session of a user who is not logged in (anonymous login).
 */
public class ResponseAnonymousLogin extends ResponseLogin {

    /** The anonymous login's data: its quote rights package. */
    public DataBean data;

    public static class DataBean {
        public PkgDataBean PkgData;

        public static class PkgDataBean {
            public int ggt;
            public int pt;
            public int pl;
            public String country_id;
            public java.util.List<MarketPowerListBean> MarketPowerList;

            public static class MarketPowerListBean {
                public String Market;
                public int PowerType;
                public int PowerLevel;
            }
        }
    }
}
