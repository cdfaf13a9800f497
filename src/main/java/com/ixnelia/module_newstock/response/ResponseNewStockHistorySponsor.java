package com.ixnelia.module_newstock.response;

import com.evdevan.comm.http.BaseResponseBean;

import java.util.List;

/**
 * The history projects of a sponsor (or underwriter, bookrunner, investor...)
 * (F10Service/SpoHisProjectsNew): one row per new stock it worked on, with its grey-market,
 * first-day and cumulative changes, listing date and last price; an investor's rows also carry its
 * part of the offer.
 */
public class ResponseNewStockHistorySponsor extends BaseResponseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String code;
        private String name;
        private boolean islisted;
        private String graypricechg;
        private String fistdaychg;
        private String listeddate;
        private String lastprice;
        private String cumulativechg;
        public String prevclose;
        public InvestorInfo TheInvestorInfo;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public boolean getislisted() {
            return islisted;
        }

        public String getGraypricechg() {
            return graypricechg;
        }

        public String getFistdaychg() {
            return fistdaychg;
        }

        public String getListeddate() {
            return listeddate;
        }

        public String getLastprice() {
            return lastprice;
        }

        public String getCumulativechg() {
            return cumulativechg;
        }
    }

    /** An investor's part in the offer (% of the offer it took). */
    public static class InvestorInfo {
        public String percentage;
    }
}
