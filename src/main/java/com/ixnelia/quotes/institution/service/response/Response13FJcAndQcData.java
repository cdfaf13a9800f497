package com.ixnelia.quotes.institution.service.response;

import com.evdevan.comm.http.BaseResponseBean;

import java.util.List;

/**
 * Answer of an institution's 13F new positions / sold-out positions (US POST
 * /us13ftrack/us13f/getBuildingClearing, HK /shareholder/institutionBuildClean; changeType 1 new,
 * 2 sold out): one page of the stocks, each with its names and code, the report date, value and
 * shares, the cost price, CALL/PUT for options; xj/zdf are the latest price and change (percent)
 * the page polls itself.
 */
public class Response13FJcAndQcData extends BaseResponseBean {
    public Databean data;

    public static class Databean {
        public List<Listbean> list;

        public static class Listbean {
            public String stockCode;
            public String stockName;
            public String nameCn;
            public String putOrCall;
            public String holdDate;
            public String value;
            public String volume;
            public String costPrice;
            public String xj;
            public float zdf;

            public String getNameCn() {
                return nameCn;
            }
        }
    }
}
