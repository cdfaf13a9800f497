/*
 * Models one detailed response whose data gathers several sections: an institution record, a list
 * of investor entries, an issuance record, a list of manager entries, a
 * TotalShareholdingPercentage String and a water-level record with two float scales. Data flows
 * one way, from whoever fills the public fields to readers using the getters. No method here
 * computes, converts or checks a value. Several parts, including the offer range, the offer
 * period, the water-level record and many issuance fields, have only getters, so they are written
 * through their public fields.
 */
package com.velverio.market.service.newstockService.response;

import com.evdevan.comm.http.BaseResponseBean;
import java.util.ArrayList;
import java.util.List;

public class ResponseNewStockDetailsBrief extends BaseResponseBean {
    /**
     * Null until set. Every getter below is reached through it, so readers check it first.
     */
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Two sections are lists and the rest are single objects or a String. Any of them may be null
     * on its own, since nothing here fills in defaults.
     */
    public static class DataBean {
        public InstitutioninfoBean institutioninfo;
        /**
         * Typed as ArrayList in the field, the getter and the setter, so setInvestorinfo accepts
         * only an ArrayList, not any List.
         */
        public ArrayList<InvestorinfoBean> investorinfo;
        public IssuanceinfoBean issuanceinfo;
        /**
         * Like investorinfo, this is stored and returned as one ArrayList object, so edits through
         * the getter change this bean.
         */
        public ArrayList<ManagerinfoBean> managerinfo;
        /**
         * Starts with a capital T and is a String, so it must be parsed before any arithmetic; its
         * setter keeps the same capitalised parameter name.
         */
        public String TotalShareholdingPercentage;
        /**
         * Holds the two float scales. When this record is null there are no scales at all, which
         * differs from scales that read 0.0.
         */
        public WaterlevelinfoBean waterlevelinfo;

        public DataBean() {
        }

        public InstitutioninfoBean getInstitutioninfo() {
            return institutioninfo;
        }

        public void setInstitutioninfo(InstitutioninfoBean institutioninfo) {
            this.institutioninfo = institutioninfo;
        }

        public ArrayList<InvestorinfoBean> getInvestorinfo() {
            return investorinfo;
        }

        public void setInvestorinfo(ArrayList<InvestorinfoBean> investorinfo) {
            this.investorinfo = investorinfo;
        }

        public IssuanceinfoBean getIssuanceinfo() {
            return issuanceinfo;
        }

        public void setIssuanceinfo(IssuanceinfoBean issuanceinfo) {
            this.issuanceinfo = issuanceinfo;
        }

        public ArrayList<ManagerinfoBean> getManagerinfo() {
            return managerinfo;
        }

        public void setManagerinfo(ArrayList<ManagerinfoBean> managerinfo) {
            this.managerinfo = managerinfo;
        }

        public String getTotalShareholdingPercentage() {
            return TotalShareholdingPercentage;
        }

        public void setTotalShareholdingPercentage(String TotalShareholdingPercentage) {
            this.TotalShareholdingPercentage = TotalShareholdingPercentage;
        }

        public WaterlevelinfoBean getWaterlevelinfo() {
            return waterlevelinfo;
        }

        public void setWaterlevelinfo(WaterlevelinfoBean waterlevelinfo) {
            this.waterlevelinfo = waterlevelinfo;
        }

        /**
         * Company-level details held as text; reporters is the only list in this record.
         */
        public static class InstitutioninfoBean {
            public String chairman;
            /**
             * Capitalised, unlike most neighbours, and a String, so a head count must be parsed;
             * its accessors are getEmployees and setEmployees.
             */
            public String Employees;
            public String filingStatus;
            public String principalactivities;
            public String principaloffice;
            public String registrars;
            public String registrarstel;
            /**
             * A list of ReportersBean entries, which hold no fields, so only the list's presence
             * and size carry anything.
             */
            public ArrayList<ReportersBean> reporters;
            public String secretary;
            /**
             * Given as one String rather than a list, so splitting it into separate names is left
             * to the reader.
             */
            public String substantialshareholders;
            public String telephone;
            public String website;

            public InstitutioninfoBean() {
            }

            public String getChairman() {
                return chairman;
            }

            public void setChairman(String chairman) {
                this.chairman = chairman;
            }

            public String getEmployees() {
                return Employees;
            }

            public void setEmployees(String Employees) {
                this.Employees = Employees;
            }

            public String getFilingStatus() {
                return filingStatus;
            }

            public void setFilingStatus(String filingStatus) {
                this.filingStatus = filingStatus;
            }

            public String getPrincipalactivities() {
                return principalactivities;
            }

            public void setPrincipalactivities(String principalactivities) {
                this.principalactivities = principalactivities;
            }

            public String getPrincipaloffice() {
                return principaloffice;
            }

            public void setPrincipaloffice(String principaloffice) {
                this.principaloffice = principaloffice;
            }

            public String getRegistrars() {
                return registrars;
            }

            public void setRegistrars(String registrars) {
                this.registrars = registrars;
            }

            public String getRegistrarstel() {
                return registrarstel;
            }

            public void setRegistrarstel(String registrarstel) {
                this.registrarstel = registrarstel;
            }

            public ArrayList<ReportersBean> getReporters() {
                return reporters;
            }

            public void setReporters(ArrayList<ReportersBean> reporters) {
                this.reporters = reporters;
            }

            public String getSecretary() {
                return secretary;
            }

            public void setSecretary(String secretary) {
                this.secretary = secretary;
            }

            public String getSubstantialshareholders() {
                return substantialshareholders;
            }

            public void setSubstantialshareholders(String substantialshareholders) {
                this.substantialshareholders = substantialshareholders;
            }

            public String getTelephone() {
                return telephone;
            }

            public void setTelephone(String telephone) {
                this.telephone = telephone;
            }

            public String getWebsite() {
                return website;
            }

            public void setWebsite(String website) {
                this.website = website;
            }

            /**
             * Declares no fields, and its one constructor does nothing, so every instance is
             * alike.
             */
            public static class ReportersBean {

                public ReportersBean() {
                }
            }
        }

        /**
         * One investor entry with its name, type, holding, percentage, unlock date and
         * related-party details; every value except the two lists and the flag is a String.
         */
        public static class InvestorinfoBean {
            public String institutionname;
            public String inverstorType;
            /**
             * Percentage as text. Summing it over investors, for example "12.5" and "7.5" to 20.0,
             * means parsing each value first.
             */
            public String percentage;
            public String relatedparty;
            /**
             * A List typed to ResponseNewStockDetailsManager; ManagerinfoBean declares a field
             * with the same name and type.
             */
            public List<ResponseNewStockDetailsManager> responseNewStockDetailsManager;
            public String shareholding;
            /**
             * Plain String names. A null list and an empty list both leave nothing to list, and
             * the getter returns the same object that was stored.
             */
            public List<String> subsidiary;
            /** Whether the related party's subsidiaries are shown. */
            public boolean mIsShowSubsidiary;
            /**
             * A date kept as text, so ordering investors by it needs parsing.
             */
            public String unlockDate;

            public InvestorinfoBean() {
            }

            public String getInstitutionname() {
                return institutionname;
            }

            public void setInstitutionname(String institutionname) {
                this.institutionname = institutionname;
            }

            public String getInverstorType() {
                return inverstorType;
            }

            public void setInverstorType(String inverstorType) {
                this.inverstorType = inverstorType;
            }

            public String getPercentage() {
                return percentage;
            }

            public void setPercentage(String percentage) {
                this.percentage = percentage;
            }

            public String getRelatedparty() {
                return relatedparty;
            }

            public void setRelatedparty(String relatedparty) {
                this.relatedparty = relatedparty;
            }

            public List<ResponseNewStockDetailsManager> getResponseNewStockDetailsManager() {
                return responseNewStockDetailsManager;
            }

            public void setResponseNewStockDetailsManager(List<ResponseNewStockDetailsManager> responseNewStockDetailsManager) {
                this.responseNewStockDetailsManager = responseNewStockDetailsManager;
            }

            public String getShareholding() {
                return shareholding;
            }

            public void setShareholding(String shareholding) {
                this.shareholding = shareholding;
            }

            public List<String> getSubsidiary() {
                return subsidiary;
            }

            public void setSubsidiary(List<String> subsidiary) {
                this.subsidiary = subsidiary;
            }

            /**
             * Named with is plus the full field name, and it is the only accessor, so the flag is
             * set through the public field and reads false until then.
             */
            public boolean ismIsShowSubsidiary() {
                return mIsShowSubsidiary;
            }

            public String getUnlockDate() {
                return unlockDate;
            }

            public void setUnlockDate(String unlockDate) {
                this.unlockDate = unlockDate;
            }
        }

        /**
         * The largest section. Fields declared before the constructor have getter and setter
         * pairs, those declared from bookrunners on have at most a getter, and two nested types
         * hold the offer price range and the offer period.
         */
        public static class IssuanceinfoBean {
            /** The offer price range. */
            public static class IpopriceBean {
                /**
                 * Both ends are Strings with getters only, so they are set through the fields and
                 * parsed before any comparison; either can be null on its own.
                 */
                public String floor;
                public String ceiling;

                public String getFloor() {
                    return floor;
                }

                public String getCeiling() {
                    return ceiling;
                }
            }

            public String Auditor;
            public String code;
            public String Exchange;
            public String industry;
            public String industrycode;
            /**
             * The structured range object. It may be null even when ipopricing, a separate String,
             * is filled, so readers check each one.
             */
            public IpopriceBean ipoprice;
            public String ipopricing;
            public String issuenumber;
            public String Lead_Underwriter;
            public String link;
            public String listeddate;
            /**
             * A String here, unlike the managerinfo list of ManagerinfoBean on DataBean; the two
             * share a name but not a type.
             */
            public String managerinfo;
            public String marketcap;
            public String name;
            public String OverAllotment;
            public String pe;
            public String sponsors;
            public String Total_Expenses;
            public String Underwriter;

            public IssuanceinfoBean() {
            }

            /**
             * Declared after the constructor. Field order in source has no effect in Java, so this
             * field and those after it behave like the ones above, except that they lack setters.
             */
            public String bookrunners;

            public String getBookrunners() {
                return bookrunners;
            }

            public String Clawback;

            public String getClawback() {
                return Clawback;
            }

            public String coordinator;

            public String getCoordinator() {
                return coordinator;
            }

            public String currency;

            public String getCurrency() {
                return currency;
            }

            public String exercise;

            public String getExercise() {
                return exercise;
            }

            public String fullname;

            public String getFullname() {
                return fullname;
            }

            /**
             * Kept as text like the offer price fields, so comparing it with any price needs both
             * sides parsed.
             */
            public String grayprice;

            public String getGrayprice() {
                return grayprice;
            }

            /**
             * This and the other _units and _ceiling fields are separate Strings. Nothing here
             * links a value to its units, so a reader must combine them.
             */
            public String h_marketcap_ceiling;

            public String getH_marketcap_ceiling() {
                return h_marketcap_ceiling;
            }

            public String h_marketcap_units;

            public String getH_marketcap_units() {
                return h_marketcap_units;
            }

            public String h_marketcapRatio;

            public String getH_marketcapRatio() {
                return h_marketcapRatio;
            }

            /**
             * Capitalised I, read through getInterestdays.
             */
            public String Interestdays;

            public String getInterestdays() {
                return Interestdays;
            }

            /** The offer period: first and last day. */
            public static class IpodateBean {
                public String start;
                public String end;

                public String getStart() {
                    return start;
                }

                public String getEnd() {
                    return end;
                }
            }

            /**
             * Holds the offer period's two String dates. It is null when not given, so callers
             * check it before reading start or end.
             */
            public IpodateBean ipodate;

            public IpodateBean getIpodate() {
                return ipodate;
            }

            /**
             * A String rather than a boolean, and its accepted values are not fixed here, so any
             * test on it compares text.
             */
            public String isAHStock;

            /** The A-share code of an A+H stock. */
            public String aSymbol;

            /** The stabilising managers, separated by "," (";" in English). */
            public String StabilizingManager;

            /**
             * Keeps the lower-case a after get, matching the field name aSymbol exactly.
             */
            public String getaSymbol() {
                return aSymbol;
            }

            public String getIsAHStock() {
                return isAHStock;
            }

            public String issuedCapital;

            public String getIssuedCapital() {
                return issuedCapital;
            }

            public String issuenumber_units;

            public String getIssuenumber_units() {
                return issuenumber_units;
            }

            public String issuenumberhk_units;

            public String getIssuenumberhk_units() {
                return issuenumberhk_units;
            }

            public String issuenumberother_units;

            public String getIssuenumberother_units() {
                return issuenumberother_units;
            }

            /**
             * IssueRatio and IssueRatioRank are capitalised Strings. A rank held as text sorts as
             * text unless parsed, so "10" comes before "9".
             */
            public String IssueRatio;

            public String getIssueRatio() {
                return IssueRatio;
            }

            public String IssueRatioRank;

            public String getIssueRatioRank() {
                return IssueRatioRank;
            }

            public String leadagent;

            public String getLeadagent() {
                return leadagent;
            }

            public String listingexpenses;

            public String getListingexpenses() {
                return listingexpenses;
            }

            public String marketcap_ceiling;

            public String getMarketcap_ceiling() {
                return marketcap_ceiling;
            }

            public String marketcap_units;

            public String getMarketcap_units() {
                return marketcap_units;
            }

            public String minimumcapital;

            public String getMinimumcapital() {
                return minimumcapital;
            }

            public String nCFEY;

            /**
             * Upper-cases the first letter of nCFEY in its name, unlike getaSymbol above.
             */
            public String getNCFEY() {
                return nCFEY;
            }

            public String overAllocation;

            public String getOverAllocation() {
                return overAllocation;
            }

            /**
             * One of several over-allotment fields (OverAllotment, OverAllotmentAmount,
             * overAllotmentEndDate, overAllotmentShares and overAllocation). Each is a separate
             * String, with no check tying them together.
             */
            public String OverAllotmentAmount;

            public String getOverAllotmentAmount() {
                return OverAllotmentAmount;
            }

            public String overAllotmentEndDate;

            public String getOverAllotmentEndDate() {
                return overAllotmentEndDate;
            }

            public String overAllotmentShares;

            public String getOverAllotmentShares() {
                return overAllotmentShares;
            }

            /**
             * PENote and PreIPOMktCap start with capitals, and their getters keep that spelling.
             */
            public String PENote;

            public String getPENote() {
                return PENote;
            }

            public String PreIPOMktCap;

            public String getPreIPOMktCap() {
                return PreIPOMktCap;
            }

            public String raisemoney_total_ceiling;

            public String getRaisemoney_total_ceiling() {
                return raisemoney_total_ceiling;
            }

            public String raisemoney_total_units;

            public String getRaisemoney_total_units() {
                return raisemoney_total_units;
            }

            public String raisemoney_units;

            public String getRaisemoney_units() {
                return raisemoney_units;
            }

            /**
             * Like listeddate and the ends of the offer period, this is a date held as text with
             * no format set here.
             */
            public String resultdate;

            public String getResultdate() {
                return resultdate;
            }

            public String saleShares;

            public String getSaleShares() {
                return saleShares;
            }

            public String shares;

            public String getShares() {
                return shares;
            }

            /**
             * Text as well, so any arithmetic on it starts by parsing.
             */
            public String subscribed;

            public String getSubscribed() {
                return subscribed;
            }

            public String surplusAmount;

            public String getSurplusAmount() {
                return surplusAmount;
            }

            public String tmp;

            public String getTmp() {
                return tmp;
            }

            public String tradableSharesHKPer;

            public String getTradableSharesHKPer() {
                return tradableSharesHKPer;
            }

            public String tradableSharesHKPrice;

            public String getTradableSharesHKPrice() {
                return tradableSharesHKPrice;
            }

            public String underwritingFee;

            public String getUnderwritingFee() {
                return underwritingFee;
            }

            /**
             * The upsize fields (upsizeoption, upsizeoption_HK, upsizeoption_Intl,
             * upsizeoptionRatio and upsizeoptionShares) are independent Strings; the code keeps no
             * sum or ratio between them.
             */
            public String upsizeoption;

            public String getUpsizeoption() {
                return upsizeoption;
            }

            public String upsizeoption_HK;

            public String getUpsizeoption_HK() {
                return upsizeoption_HK;
            }

            public String upsizeoption_Intl;

            public String getUpsizeoption_Intl() {
                return upsizeoption_Intl;
            }

            public String upsizeoptionRatio;

            public String getUpsizeoptionRatio() {
                return upsizeoptionRatio;
            }

            public String upsizeoptionShares;

            public String getUpsizeoptionShares() {
                return upsizeoptionShares;
            }

            public String use;

            public String getUse() {
                return use;
            }

            public String usedAmount;

            public String getUsedAmount() {
                return usedAmount;
            }

            public String vrUrl;

            public String getVrUrl() {
                return vrUrl;
            }

            /**
             * From here, each field declared before the constructor gets a setter as well as a
             * getter; the fields from bookrunners on have none.
             */
            public String getAuditor() {
                return Auditor;
            }

            public void setAuditor(String Auditor) {
                this.Auditor = Auditor;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getExchange() {
                return Exchange;
            }

            public void setExchange(String Exchange) {
                this.Exchange = Exchange;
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

            /**
             * Returns the nested range object itself, so changes to its floor or ceiling show in
             * this bean.
             */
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

            public String getLead_Underwriter() {
                return Lead_Underwriter;
            }

            public void setLead_Underwriter(String Lead_Underwriter) {
                this.Lead_Underwriter = Lead_Underwriter;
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

            public String getManagerinfo() {
                return managerinfo;
            }

            public void setManagerinfo(String managerinfo) {
                this.managerinfo = managerinfo;
            }

            public String getMarketcap() {
                return marketcap;
            }

            public void setMarketcap(String marketcap) {
                this.marketcap = marketcap;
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

            public String getPe() {
                return pe;
            }

            public void setPe(String pe) {
                this.pe = pe;
            }

            public String getSponsors() {
                return sponsors;
            }

            public void setSponsors(String sponsors) {
                this.sponsors = sponsors;
            }

            public String getTotal_Expenses() {
                return Total_Expenses;
            }

            public void setTotal_Expenses(String Total_Expenses) {
                this.Total_Expenses = Total_Expenses;
            }

            public String getUnderwriter() {
                return Underwriter;
            }

            public void setUnderwriter(String Underwriter) {
                this.Underwriter = Underwriter;
            }
        }

        /**
         * One manager entry. rankno is an int that reads 0 when unset, touch is a boolean that
         * reads false, and nothing here sorts entries by rankno.
         */
        public static class ManagerinfoBean {
            public String managername;
            public String post;
            public int rankno;
            public List<ResponseNewStockDetailsManager> responseNewStockDetailsManager;
            public String resume;
            /**
             * A plain flag with isTouch and setTouch; no code here reads or changes it on its own.
             */
            public boolean touch;

            public ManagerinfoBean() {
            }

            public String getManagername() {
                return managername;
            }

            public void setManagername(String managername) {
                this.managername = managername;
            }

            public String getPost() {
                return post;
            }

            public void setPost(String post) {
                this.post = post;
            }

            public int getRankno() {
                return rankno;
            }

            public void setRankno(int rankno) {
                this.rankno = rankno;
            }

            public List<ResponseNewStockDetailsManager> getResponseNewStockDetailsManager() {
                return responseNewStockDetailsManager;
            }

            /**
             * Stores the given list object itself, so later changes to that list show here.
             */
            public void setResponseNewStockDetailsManager(List<ResponseNewStockDetailsManager> responseNewStockDetailsManager) {
                this.responseNewStockDetailsManager = responseNewStockDetailsManager;
            }

            public String getResume() {
                return resume;
            }

            public void setResume(String resume) {
                this.resume = resume;
            }

            public boolean isTouch() {
                return touch;
            }

            public void setTouch(boolean touch) {
                this.touch = touch;
            }
        }

        /**
         * Two float scales with getters only, so they are set through the public fields. Unset,
         * they read 0.0f, and as floats a value such as 0.1 is stored only approximately.
         */
        public static class WaterlevelinfoBean {
            public float ipopriceScale;
            public float waterLevelrScale;

            public WaterlevelinfoBean() {
            }

            public float getIpopriceScale() {
                return ipopriceScale;
            }

            public float getWaterLevelrScale() {
                return waterLevelrScale;
            }
        }
    }
}
