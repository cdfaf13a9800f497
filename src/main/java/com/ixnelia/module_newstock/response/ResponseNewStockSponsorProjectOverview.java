package com.ixnelia.module_newstock.response;

import com.evdevan.comm.http.BaseResponseBean;

/**
 * The summary over a sponsor's history projects (F10Service/SponsorProjectOverview) or an
 * investor's (shareholder/investorSummary): its names, its rank among its peers, how many
 * companies it brought to market, and their average first-day and grey-market rises.
 */
public class ResponseNewStockSponsorProjectOverview extends BaseResponseBean {
    public DataBean data;

    public static class DataBean {
        public String nameCn;
        public String nameEn;
        public int rank;
        public int total;
        public int companies;
        public String firsDayRise;
        public String darkMarketRise;
        public String modifyTime;
    }
}
