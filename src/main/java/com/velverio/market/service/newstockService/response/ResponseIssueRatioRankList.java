package com.velverio.market.service.newstockService.response;

import com.evdevan.comm.http.BaseResponseBean;

import java.util.List;

/**
 * One page of the HK new stocks ranked by the public offer's part (F10Service/IssueRatioRankList),
 * with the whole count and the search text it answers.
 */
public class ResponseIssueRatioRankList extends BaseResponseBean {
    public DataBean data;

    public static class DataBean {
        public List<ListBean> list;
        public int count;
        /** The search text of the request (set by the caller from what it asked). */
        public String stockSearch;
    }

    public static class ListBean {
        public String code;
        public String name;
        /** The public offer's part of the offer (%). */
        public String issueRatio;
        /** Its rank among the listed new stocks. */
        public String issueRatioRank;
        public String lastprice;
        public String prevclose;
        public String fistdaychg;
        public String graypricechg;
        public String cumulativechg;
        public String listeddate;
    }
}
