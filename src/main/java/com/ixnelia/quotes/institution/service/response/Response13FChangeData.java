package com.ixnelia.quotes.institution.service.response;

import com.evdevan.comm.http.BaseResponseBean;

import java.util.List;

/**
 * Answer of an institution's 13F holding changes for a period (US POST /us13ftrack/us13f/getChanging,
 * HK /shareholder/institutionHoldingChange): the revision date, the largest rise and fall of a
 * stock's share of the holdings (the rows' bars are scaled to them), and one page of the stocks:
 * names and code, the change of its share (and its share before and now), the kind of change
 * (1 new, 2 sold out, 3 added, 4 reduced, empty unchanged) with the shares' change in percent, shares
 * changed, the price change since, CALL/PUT for options, the HK reporting month.
 */
public class Response13FChangeData extends BaseResponseBean {
    public Databean data;

    public static class Databean {
        public String modifyTime;
        public ChangingVoOut2bean changingVoOut2;
        public List<Listbean> list;

        public static class ChangingVoOut2bean {
            public String maxChangePercentInstitute;
            public String minChangePercentInstitute;
        }

        public static class Listbean {
            public String stockCode;
            public String stockName;
            public String nameCn;
            public String changeType;
            public String changeVolume;
            public String changePercentInstitute;
            public String changePercentSingleStock;
            public String percentInstitute;
            public String prevPercentInstitute;
            public String upsAndDownsSoFar;
            public String putOrCall;
            public String publishMonth;
            public int type;

            public String getNameCn() {
                return nameCn;
            }
        }
    }
}
