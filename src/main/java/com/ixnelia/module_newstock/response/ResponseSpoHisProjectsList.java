package com.ixnelia.module_newstock.response;

import com.evdevan.comm.http.BaseResponseBean;

import java.util.List;

/**
 * A ranking of sponsors (underwriters, bookrunners, investors...) by their history projects
 * (F10Service/SpoHisProjectsList, or the post-IPO investors' shareholder/postIpoInvestorList): per
 * party its listed companies, total investment, grey-market risers, first-day fallers and break
 * rate, with the data's update time.
 */
public class ResponseSpoHisProjectsList extends BaseResponseBean {
    public List<DataBean> data;

    public static class DataBean {
        public String CompanieName;
        public String Companies;
        public String TotalInvestment;
        public String DarkMarketRiserCompanies;
        public String FirstDayFallCompanies;
        public String BreakRate;
        public String holderId;
        public String modifyTime;
    }
}
