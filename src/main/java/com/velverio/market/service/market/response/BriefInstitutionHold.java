package com.velverio.market.service.market.response;

import java.util.List;

/**
 * A US stock's institutional holdings per report (/individualstocks/GetBriefInstitutionHold, one
 * page): per report its date, the number of institutions, the shares they hold and the share of
 * the stock's shares. Written from its readers (StockF10JGCGActivity, StockHKF10JGCGMoreAdapter).
 */
public class BriefInstitutionHold {

    public ResponseData responseData;

    public static class ResponseData {
        public List<DataDTO> data;
        /** When the figures were last updated. */
        public String modifyTime;

        public static class DataDTO {
            /** yyyy-MM-dd HH:mm:ss */
            public String reportDate;
            public String orgNum;
            public String totalShares;
            public String symbol;
            /** percent */
            public String sharesPCT;
        }
    }
}
