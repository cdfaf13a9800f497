package com.ixnelia.quotes.institution.service.response;

import com.evdevan.comm.http.BaseResponseBean;

import java.util.List;

/**
 * Answer of an institution's 13F holdings (US POST /us13ftrack/us13f/getHolding): one page of the
 * stocks held in the report (latest, or the holdDate asked), each with its names and code, value
 * and its share of the report, cost price, shares, the kind of change against the report before
 * (1 new, 2 sold out, 3 added, 4 reduced, empty unchanged) with its percent, the price change
 * since the report, the industry, CALL/PUT for options; for a past report also the price then
 * (holdPrice) and its change (zdf).
 */
public class Response13FHoldData extends BaseResponseBean {
    public Databean data;

    public static class Databean {
        public List<Listbean> list;

        public static class Listbean {
            public String stockCode;
            public String stockName;
            public String nameCn;
            public String value;
            public String percentInstitute;
            public String costPrice;
            public String changePercentSingleStock;
            public String changeType;
            public String volume;
            public String putOrCall;
            public int type;
            public String upsAndDownsSoFar;
            public String holdPrice;
            public String zdf;
            public String industryName;
        }
    }
}
