package com.velverio.market.service.market.response;

import com.evdevan.comm.http.BaseResponseBean;

import java.util.List;

/**
 * Answer of /northSouthTrack/northSouth/GetNorthSouthStockCount: how many stocks each connect
 * direction takes in (northSouthType as RequestNorthSouthPool's codes).
 */
public class ResponseGetNorthSouthStockCount extends BaseResponseBean {
    public DataBean data;

    public static class DataBean {
        public List<SouthStockCounts> southStockCounts;
    }

    public static class SouthStockCounts {
        public String northSouthType;
        public int num;
    }
}
