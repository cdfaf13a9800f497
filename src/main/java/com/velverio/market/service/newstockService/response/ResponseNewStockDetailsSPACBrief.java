package com.velverio.market.service.newstockService.response;

import com.evdevan.comm.http.BaseResponseBean;

import java.util.List;

/**
 * A HK SPAC's brief (F10Service/NewStockBriefSpac): its issue terms, promoters, company and
 * executives.
 */
public class ResponseNewStockDetailsSPACBrief extends BaseResponseBean {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public IssuanceinfoBean issuanceinfo;
        public InstitutioninfoBean institutioninfo;
        public List<PromoterBean> promoter;
        /** The promoters' shares as a percentage of the shares issued. */
        public String shareholdingRatioTotal;
        public List<ManagerinfoBean> managerinfo;

        public IssuanceinfoBean getIssuanceinfo() {
            return issuanceinfo;
        }

        public InstitutioninfoBean getInstitutioninfo() {
            return institutioninfo;
        }

        public List<PromoterBean> getPromoter() {
            return promoter;
        }

        public List<ManagerinfoBean> getManagerinfo() {
            return managerinfo;
        }

        /** The issue terms (those of IssuanceInfoSpac, whose bean holds the de-SPAC deadlines). */
        public static class IssuanceinfoBean extends ResponseIssuanceInfoSpac.Databean {
        }

        /** The SPAC as a company: the same fields as a HK new stock's. */
        public static class InstitutioninfoBean extends ResponseNewStockDetailsBrief.DataBean.InstitutioninfoBean {
        }

        public static class PromoterBean {
            public String promoterNameCn;
            public String promoterProfileCn;
            public String holdingShares;
            /** Percentage of the shares issued. */
            public String shareholdingRatio;
            /** Percentage of all the promoters' shares. */
            public String sharesInPromoterShares;

            public String getPromoterNameCn() {
                return promoterNameCn;
            }

            public String getPromoterProfileCn() {
                return promoterProfileCn;
            }

            public String getHoldingShares() {
                return holdingShares;
            }

            public String getShareholdingRatio() {
                return shareholdingRatio;
            }

            public String getSharesInPromoterShares() {
                return sharesInPromoterShares;
            }
        }

        /** An executive: the same row as a HK new stock's, which the executives' list draws. */
        public static class ManagerinfoBean extends ResponseNewStockDetailsBrief.DataBean.ManagerinfoBean {
        }
    }
}
