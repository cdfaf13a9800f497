package com.ixnelia.quotes.quotes.bean.response;

import com.evdevan.comm.http.BaseResponseBean;

import java.util.List;

/**
 * The connect's discovery list (/northSouthTrack/northSouth/GetNorthSouthDiscover), as
 * MarketFaXianViewModel and MarketFaXianFlowFragment read it: the day the figures stand at and a
 * page of stocks with their flow days, net amount and its share of the holding.
 */
public class MarketGetCapitalDetailResponse extends BaseResponseBean {

    public DataDTO data;

    public static class DataDTO {
        public String updateDate;
        public List<CapitalDetailVoListDTO> capitalDetailVoList;

        public static class CapitalDetailVoListDTO {
            public String code;
            public String name;
            public int inOutTimesD;
            public double cashInOutD;
            public double inOutHoldPercentD;
        }
    }
}
