package com.velverio.market.service.market.response;

import com.evdevan.comm.http.BaseResponseBean;

/**
 * Answer of /us13ftrack/us13f/getStarHomePageInfo?institutionId=: the institution's newest 13F
 * report (report date and filing date "yyyy-MM-dd"), the holdings' value and stock count, the
 * value's change against the report before and its percent, and how many stocks it added to,
 * reduced, newly bought, cleared, and how many were selected.
 */
public class ResponseGetF13HomePage extends BaseResponseBean {
    public Databean data;

    public static class Databean {
        public StarHomePageVoOutbean starHomePageVoOut;

        public static class StarHomePageVoOutbean {
            public String holdDate;
            public String publishDate;
            public String value;
            public String numberTotal;
            public String valueChange;
            public String valueChangePercent;
            public String increaseQty;
            public String reduceQty;
            public String buildQty;
            public String clearQty;
            public String entryQty;
        }
    }
}
