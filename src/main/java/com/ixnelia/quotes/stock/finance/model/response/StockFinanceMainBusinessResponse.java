package com.ixnelia.quotes.stock.finance.model.response;

import com.evdevan.comm.http.BaseResponseBean;

import java.util.List;

/** Reply of /jybapp/F10Service/GetFinanceRevenueComponent: the revenue by business. */
public class StockFinanceMainBusinessResponse extends BaseResponseBean {

    public DataBean data;

    public static class DataBean {
        /** By business, one entry per reporting period (newest first). */
        public List<CpBean> cp;
        /** By region, one entry per reporting period. */
        public List<CpBean> dq;

        /** One reporting period's items. */
        public static class CpBean {
            /** "yyyy-MM-dd HH:mm:ss". */
            public String ReportingPeriod;
            public List<StockFinanceMainBusinessListBean> list;
        }
    }
}
