package com.ixnelia.quotes.quotes.bean.response;

import java.util.List;

/** Reply of the brief page's share splits and merges: each with its method, details and ex-date. */
public class StockBriefSplitMergeResponse {

    public List<DataBean> data;

    public static class DataBean {
        public String XR_Method;
        public String Details;
        public String Ex_date;
    }
}
