package com.ixnelia.quotes.ark.bean;

import com.evdevan.comm.http.BaseResponseBean;

import java.util.List;

/**
 * Answer of /arkTracking/ark/getArkHoldingChange (fund, or COMBINED): per period (daySpan 1, 5,
 * 10, 20, 60 trade days) the stocks whose holding changed, with the value of the change, its
 * percent of the holding, its kind (add, reduce, build, clear) and the stock's price change.
 */
public class ResponseHoldChangeChart extends BaseResponseBean {
    public Databean data;

    public static class Databean {
        public String tradeDate;
        public List<ArkHoldingChangeVosbean> arkHoldingChangeVos;

        public static class ArkHoldingChangeVosbean {
            public String daySpan;
            public List<HoldChangesbean> holdChanges;

            public static class HoldChangesbean {
                public String code;
                public String name;
                public String valueChange;
                public String percentChange;
                public String shareChange;
                public String priceChange;
                /** An option's put/call flag (13F holdings); empty for shares. */
                public String putOrCall;
            }
        }
    }
}
