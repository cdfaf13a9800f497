/*
 * Holds one new stock's issue details as a single DataBean under data. The DataBean has two nested
 * beans: IpodateBean for the subscription period's two ends, and IpopriceBean for the price
 * range's ceiling and floor. Every other value is a String, so no number or date is parsed or
 * checked here, and callers that compare or compute must convert the text and handle text that
 * does not parse. All fields are public and most have a getter and setter, so the field and its
 * getter give the same value. A second group of fields for the US report shares the same DataBean
 * with the first.
 */
package com.velverio.market.service.newstockService.response;

import com.evdevan.comm.http.BaseResponseBean;

/**
 * Whatever BaseResponseBean holds sits beside data on the same object; only data is declared here.
 */
public class ResponseNewStockIussueDetails extends BaseResponseBean {
    /**
     * No initializer, so data is null until something assigns it, and callers must check it before
     * reading any detail field.
     */
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Every field starts null, so an absent value reads as null rather than as an empty string,
     * and getters pass that null straight through.
     */
    public static class DataBean {
        public String bookrunners;
        /**
         * Capitalised names such as Clawback, Interestdays, IssueRatio, OverAllotment and PENote
         * are kept as they stand, while their getters change the first letter (getClawback reads
         * Clawback, getInterestdays reads Interestdays). Search by the exact field name when
         * renaming, because a case-sensitive search for the getter's spelling will miss the field.
         */
        public String Clawback;
        public String code;
        public String codesrate;
        public String coordinator;
        public String fullname;
        public String grayprice;
        public String industry;
        public String industrycode;
        public String Interestdays;
        /** The subscription period (start and end). */
        public IpodateBean ipodate;
        /**
         * A nested bean rather than text, so getIpoprice().getCeiling() throws a
         * NullPointerException when ipoprice was never set; check the bean before its bounds.
         */
        public IpopriceBean ipoprice;
        public String ipopricing;
        public String issuenumber;
        /**
         * The name ends in a capital K and the accessors keep that spelling, as in
         * getIssuenumberhK and setIssuenumberhK.
         */
        public String issuenumberhK;
        public String issuenumberother;
        public String IssueRatio;
        public String IssueRatioRank;
        public String leadagent;
        public String link;
        /**
         * listeddate and resultdate below are plain text, so ordering them needs parsing. A string
         * comparison only orders them correctly if every value uses one fixed, zero-padded layout.
         */
        public String listeddate;
        public String listingexpenses;
        public String marketcap;
        public String minimumcapital;
        public String name;
        public String OverAllotment;
        public String OverAllotmentAmount;
        public String pe;
        public String PENote;
        public String PreIPOMktCap;
        public String raisemoney;
        public String resultdate;
        public String shares;
        public String sponsors;
        /** The stabilising managers, separated like the sponsors. */
        public String StabilizingManager;
        public String subscribed;
        public String tmp;
        public String underwritingFee;
        public String use;
        public String vrUrl;

        /**
         * Keeping this public no-argument constructor lets code create an empty record and fill it
         * field by field. Adding any other constructor without keeping this one would remove that
         * way of building it.
         */
        public DataBean() {
        }

        public String getBookrunners() {
            return bookrunners;
        }

        public void setBookrunners(String bookrunners) {
            this.bookrunners = bookrunners;
        }

        public String getClawback() {
            return Clawback;
        }

        public void setClawback(String Clawback) {
            this.Clawback = Clawback;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getCodesrate() {
            return codesrate;
        }

        public void setCodesrate(String codesrate) {
            this.codesrate = codesrate;
        }

        public String getCoordinator() {
            return coordinator;
        }

        public void setCoordinator(String coordinator) {
            this.coordinator = coordinator;
        }

        public String getFullname() {
            return fullname;
        }

        public void setFullname(String fullname) {
            this.fullname = fullname;
        }

        public String getGrayprice() {
            return grayprice;
        }

        public void setGrayprice(String grayprice) {
            this.grayprice = grayprice;
        }

        public String getIndustry() {
            return industry;
        }

        public void setIndustry(String industry) {
            this.industry = industry;
        }

        public String getIndustrycode() {
            return industrycode;
        }

        public void setIndustrycode(String industrycode) {
            this.industrycode = industrycode;
        }

        public String getInterestdays() {
            return Interestdays;
        }

        public void setInterestdays(String Interestdays) {
            this.Interestdays = Interestdays;
        }

        public IpodateBean getIpodate() {
            return ipodate;
        }

        public void setIpodate(IpodateBean ipodate) {
            this.ipodate = ipodate;
        }

        public IpopriceBean getIpoprice() {
            return ipoprice;
        }

        public void setIpoprice(IpopriceBean ipoprice) {
            this.ipoprice = ipoprice;
        }

        public String getIpopricing() {
            return ipopricing;
        }

        public void setIpopricing(String ipopricing) {
            this.ipopricing = ipopricing;
        }

        public String getIssuenumber() {
            return issuenumber;
        }

        public void setIssuenumber(String issuenumber) {
            this.issuenumber = issuenumber;
        }

        public String getIssuenumberhK() {
            return issuenumberhK;
        }

        public void setIssuenumberhK(String issuenumberhK) {
            this.issuenumberhK = issuenumberhK;
        }

        public String getIssuenumberother() {
            return issuenumberother;
        }

        public void setIssuenumberother(String issuenumberother) {
            this.issuenumberother = issuenumberother;
        }

        public String getIssueRatio() {
            return IssueRatio;
        }

        public void setIssueRatio(String IssueRatio) {
            this.IssueRatio = IssueRatio;
        }

        public String getIssueRatioRank() {
            return IssueRatioRank;
        }

        public void setIssueRatioRank(String IssueRatioRank) {
            this.IssueRatioRank = IssueRatioRank;
        }

        public String getLeadagent() {
            return leadagent;
        }

        public void setLeadagent(String leadagent) {
            this.leadagent = leadagent;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getListeddate() {
            return listeddate;
        }

        public void setListeddate(String listeddate) {
            this.listeddate = listeddate;
        }

        public String getListingexpenses() {
            return listingexpenses;
        }

        public void setListingexpenses(String listingexpenses) {
            this.listingexpenses = listingexpenses;
        }

        public String getMarketcap() {
            return marketcap;
        }

        public void setMarketcap(String marketcap) {
            this.marketcap = marketcap;
        }

        public String getMinimumcapital() {
            return minimumcapital;
        }

        public void setMinimumcapital(String minimumcapital) {
            this.minimumcapital = minimumcapital;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOverAllotment() {
            return OverAllotment;
        }

        public void setOverAllotment(String OverAllotment) {
            this.OverAllotment = OverAllotment;
        }

        public String getOverAllotmentAmount() {
            return OverAllotmentAmount;
        }

        public void setOverAllotmentAmount(String OverAllotmentAmount) {
            this.OverAllotmentAmount = OverAllotmentAmount;
        }

        public String getPe() {
            return pe;
        }

        public void setPe(String pe) {
            this.pe = pe;
        }

        public String getPENote() {
            return PENote;
        }

        public void setPENote(String PENote) {
            this.PENote = PENote;
        }

        public String getPreIPOMktCap() {
            return PreIPOMktCap;
        }

        public void setPreIPOMktCap(String PreIPOMktCap) {
            this.PreIPOMktCap = PreIPOMktCap;
        }

        public String getRaisemoney() {
            return raisemoney;
        }

        public void setRaisemoney(String raisemoney) {
            this.raisemoney = raisemoney;
        }

        public String getResultdate() {
            return resultdate;
        }

        public void setResultdate(String resultdate) {
            this.resultdate = resultdate;
        }

        public String getShares() {
            return shares;
        }

        public void setShares(String shares) {
            this.shares = shares;
        }

        public String getSponsors() {
            return sponsors;
        }

        public void setSponsors(String sponsors) {
            this.sponsors = sponsors;
        }

        public String getSubscribed() {
            return subscribed;
        }

        public void setSubscribed(String subscribed) {
            this.subscribed = subscribed;
        }

        public String getTmp() {
            return tmp;
        }

        public void setTmp(String tmp) {
            this.tmp = tmp;
        }

        public String getUnderwritingFee() {
            return underwritingFee;
        }

        public void setUnderwritingFee(String underwritingFee) {
            this.underwritingFee = underwritingFee;
        }

        public String getUse() {
            return use;
        }

        public void setUse(String use) {
            this.use = use;
        }

        public String getVrUrl() {
            return vrUrl;
        }

        public void setVrUrl(String vrUrl) {
            this.vrUrl = vrUrl;
        }

        /**
         * Both bounds are text, and either may be null on its own. Nothing here checks that floor
         * is not above ceiling or that either bound parses as a number.
         */
        public static class IpopriceBean {
            public String ceiling;
            public String floor;

            public IpopriceBean() {
            }

            public String getCeiling() {
                return ceiling;
            }

            public void setCeiling(String ceiling) {
                this.ceiling = ceiling;
            }

            public String getFloor() {
                return floor;
            }

            public void setFloor(String floor) {
                this.floor = floor;
            }
        }

        /** A US stock's issue report (NewStockUSAIussueActivity): offer price, minimum subscription,
         * subscription start and end, underwriters and the issue's explanation page. */
        public String issueprice;
        /**
         * This group has getters but no setters, so its values are set by assigning the public
         * fields directly. It shares the DataBean with the fields above, so a record may have
         * either group filled, both, or neither.
         */
        public String minNumber;
        public String startTime;
        /**
         * startTime and endTime are separate from ipodate's start and end; neither pair is copied
         * into the other here, so a reader must pick the pair that was filled.
         */
        public String endTime;
        public String underwriter;
        public String ipoLink;

        /**
         * Each getter here returns its field unchanged, so a missing value comes back as null.
         */
        public String getIssueprice() {
            return issueprice;
        }

        public String getMinNumber() {
            return minNumber;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getUnderwriter() {
            return underwriter;
        }

        public String getIpoLink() {
            return ipoLink;
        }

        /** The subscription period: first and last day. */
        public static class IpodateBean {
            /**
             * Only getters exist here, so start and end are set by direct field assignment. Both
             * are null in a new instance, which is built by the implicit no-argument constructor.
             */
            public String start;
            public String end;

            public String getStart() {
                return start;
            }

            public String getEnd() {
                return end;
            }
        }
    }
}
