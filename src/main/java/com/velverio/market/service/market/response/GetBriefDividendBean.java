package com.velverio.market.service.market.response;

import java.util.List;

/**
 * A stock's dividends, one page (F10Service/GetBriefDividend). Written from its readers
 * (StockBriefDistributeActivity, DividendListAdapter): each row's announcement, the dividend's details
 * (HK: text; elsewhere CashAmount), the financial year end (yyyyMM...), the event and its dates
 * (yyyy-MM-dd).
 */
public class GetBriefDividendBean {

    public List<DataBean> data;

    public static class DataBean {
        public String DateAnnounced;
        public String Details;
        public String CashAmount;
        public String YearEnd;
        public String Event;
        public String Ex_date;
        public String RecordDate;
        public String PaymentDate;
    }
}
