package com.velverio.market.service.newstockService.response;

import com.evdevan.comm.http.BaseResponseBean;

import java.util.List;

/**
 * Reply of F10Service/GetPromoterInfoSpac: a SPAC's promoters (name, profile, shares held and
 * their ratios) and the promoters' total share of the issue.
 */
public class PromoterInfo extends BaseResponseBean {
    public Databean data;

    public static class Databean {
        public String shareholdingRatioTotal;
        public List<Data> data;

        public static class Data {
            public String promoterNameCn;
            public String promoterProfileCn;
            public String holdingShares;
            public String shareholdingRatio;
            public String sharesInPromoterShares;
            /** The page's own open/closed state of the row. */
            public boolean isExpand;
        }
    }
}
