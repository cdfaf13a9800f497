package com.velverio.market.service.market.response;

import com.evdevan.comm.http.BaseResponseBean;

import java.util.List;

/**
 * Answer of /northSouthTrack/northSouth/GetNorthSouthPoolPotential (and ...PotentialNew): the stocks
 * that may be called into or out of a connect's pool, with the date the list was last updated and
 * the exchange's notice.
 */
public class ResponseGetNorthSouthPoolPotential extends BaseResponseBean {
    public DataBean data;

    public static class DataBean {
        public String updateDate;
        public String notice;
        public List<NorthSouthPoolPotentialVo3sBean> northSouthPoolPotentialVo3s;
    }

    public static class NorthSouthPoolPotentialVo3sBean {
        public String code;
        public String name;
        /** The side: "3" (list of the connect's own pool) or "1" in, anything else out. */
        public String direction;
        public String effectDate;
        public String leftDays;
        public String reason;

        public String getName() {
            return name;
        }
    }

    /** Answer of /northSouthTrack/northSouth/GetPoolPotentialDetail: the adjustment's details, a line each. */
    public static class ResponsePoolPotentialDetail extends BaseResponseBean {
        public List<String> data;
    }
}
