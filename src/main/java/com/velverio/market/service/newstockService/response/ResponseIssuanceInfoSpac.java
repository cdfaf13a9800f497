/*
 * Holds a single Databean, reached through data, which gathers the issue terms and then the
 * progress fields of one SPAC as plain public fields. The outer class offers only getData, so the
 * Databean is assigned straight to the field. Databean itself has no accessors or logic, and every
 * value is read exactly as stored.
 */
package com.velverio.market.service.newstockService.response;

import com.evdevan.comm.http.BaseResponseBean;

/**
 * A HK SPAC's issue terms (F10Service/IssuanceInfoSpac): the offer, its warrants and the
 * promoter's shares, warrants and earn-out rights. Counts, prices and ratios come as strings.
 */
public class ResponseIssuanceInfoSpac extends BaseResponseBean {
    /**
     * Null until assigned, so callers must check it before reading any Databean field.
     */
    public Databean data;

    public Databean getData() {
        return data;
    }

    /**
     * All fields are Strings except progressStatus, an int that reads 0 when never set. Since 0 is
     * none of the four states listed for it, readers need a branch for it.
     */
    public static class Databean {
        public String code;
        public String name;
        public String fullname;
        public String startdate;
        public String enddate;
        public String resultDate;
        public String listedDate;
        public String listedMode;
        public String ipopricing;
        public String issueNumber;
        /**
         * Begins with a capital I, unlike its neighbours. Java names are case-sensitive, so code
         * must use IssueRatio exactly.
         */
        public String IssueRatio;
        public String shares;
        public String totalSharesAfterIssue;
        public String marketcap;
        public String raisemoney;
        public String minimumcapital;
        public String minTradeingUnit;
        public String sponsors;
        public String bookrunners;
        public String underwritersCn;
        public String link;
        public String acquisitionTargetIndustry;
        public String investmentArea;
        public String warrantNameCn;
        public String warrantSymbol;
        public String warrantIssueNumber;
        public String warrantIssuePrice;
        public String warrantExercisePrice;
        public String warrantToShareLimit;
        /**
         * Kept as text like the other counts and prices, so any per-warrant share calculation
         * needs parsing by the caller.
         */
        public String sharesForOneWarrant;
        public String fairMarketValue;
        public String totalWarrants;
        public String totalWarrantsShareCap;
        public String totalWarrantsShareCapIssuePercent;
        public String totalWarrantsSpacShareCap;
        public String totalWarrantsPromoterShareCap;
        public String promoterTotalShares;
        public String promoterIssueRatio;
        public String promoterTotalWarrants;
        public String promoterWarrantsPrice;
        public String promoterEarnoutRightLimit;
        public String promoterEarnoutRightLimitIssuePercent;
        public String earnoutRightExercisePrice;
        /**
         * The SPAC's progress (the stock page's progress tab): 1 listed, 2 de-SPAC announced,
         * 3 merged, 4 liquidated; with the merger, its vote and redemption, the warrants' and
         * lock-ups' dates and the liquidation.
         */
        public int progressStatus;
        /**
         * The progress fields start here. The dates among them are held as text, so ordering or
         * comparing them needs parsing first.
         */
        public String acquisitionAnnounceDate;
        public String acquisitionDateDelay;
        public String acquisitionEndDate;
        public String acquisitionFinishDate;
        public String acquisitionInstruction;
        public String acquisitionSponsors;
        public String acquisitionTarget;
        public String acquisitionTargetInfor;
        public String acquisitionTargetReleaseDate;
        public String announceDateDelay;
        public String announceEndDate;
        public String earnoutRightExercisable;
        public String liquidationDate;
        public String numberOfSharesExercised;
        public String pipeInvestor;
        public String pipePercent;
        public String pipePrice;
        public String promoterReleaseDate;
        public String redemptionDeadline;
        public String redemptionRate;
        public String targetCompanyPurchasePrice;
        public String targetValuation;
        public String votingDeadline;
        public String warrantMaturityDate;
        public String warrantsExercise;
    }
}
