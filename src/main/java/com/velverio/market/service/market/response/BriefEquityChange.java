package com.velverio.market.service.market.response;

import java.util.List;

/**
 * A stock's share capital changes (/jybapp/F10Service/GetBriefEquityChange), one page at a time:
 * per change its cause, the issued capital, the H shares, the authorised capital (numbers as text,
 * absent ones null) and the day it took effect. Written from its readers
 * (StockF10BuyBackAndChangeActivity, StockHKChangeMoreAdapter, StockF10GBBDAndGFHGAdapter).
 */
public class BriefEquityChange {

    public List<DataDTO> data;

    public static class DataDTO {
        public String CauseofChange;
        public String issuedCapital;
        public String issuedcapH;
        public String authorizedCapital;
        public String symbol;
        /** yyyy-MM-dd HH:mm:ss */
        public String dateofChange;
    }
}
