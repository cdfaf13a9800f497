package com.velverio.market.service.market.response;

import com.evdevan.comm.http.BaseResponseBean;

/**
 * Answer of /arkTracking/ark/getArkHomePage: the ARK funds' combined holdings on the newest trade
 * day (date "yyyy-MM-dd"), when they were updated ("yyyy-MM-dd HH:mm:ss"), their value and the
 * number of stocks held.
 */
public class ResponseGetArkHomePage extends BaseResponseBean {
    public Databean data;

    public static class Databean {
        public String date;
        public String updateDate;
        public String value;
        public String shares;
    }
}
