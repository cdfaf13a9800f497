package com.velverio.market.service.newstockService.response;

import com.evdevan.comm.http.BaseResponseBean;
import java.util.ArrayList;
import java.util.List;

public class ResponseNewStockDetailsBrief extends BaseResponseBean {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        public String bookrunners;
        public String Clawback;
        public String code;
        public String coordinator;
        public String currency;
        public String exercise;
        public String fullname;
        public String grayprice;
        public String h_marketcap_ceiling;
        public String h_marketcap_units;
        public String h_marketcapRatio;
        public String industry;
        public String industrycode;
        public InstitutioninfoBean institutioninfo;
        public String Interestdays;
        public ArrayList<InvestorinfoBean> investorinfo;
        public String ipodate;
        public String ipoprice;
        public String ipopriceScale;
        public String ipopricing;
        public String isAHStock;
        public IssuanceinfoBean issuanceinfo;
        public String issuedCapital;
        public String issuenumber_units;
        public String issuenumberhk_units;
        public String issuenumberother_units;
        public String IssueRatio;
        public String IssueRatioRank;
        public String leadagent;
        public String link;
        public String listeddate;
        public String listingexpenses;
        public ArrayList<ManagerinfoBean> managerinfo;
        public String marketcap_ceiling;
        public String marketcap_units;
        public String minimumcapital;
        public String name;
        public String nCFEY;
        public String overAllocation;
        public String OverAllotment;
        public String OverAllotmentAmount;
        public String overAllotmentEndDate;
        public String overAllotmentShares;
        public String pe;
        public String PENote;
        public String PreIPOMktCap;
        public String raisemoney_total_ceiling;
        public String raisemoney_total_units;
        public String raisemoney_units;
        public String resultdate;
        public String saleShares;
        public String shares;
        public String subscribed;
        public String surplusAmount;
        public String tmp;
        public String TotalShareholdingPercentage;
        public String tradableSharesHKPer;
        public String tradableSharesHKPrice;
        public String underwritingFee;
        public String upsizeoption;
        public String upsizeoption_HK;
        public String upsizeoption_Intl;
        public String upsizeoptionRatio;
        public String upsizeoptionShares;
        public String use;
        public String usedAmount;
        public String vrUrl;
        public WaterlevelinfoBean waterlevelinfo;
        public String waterLevelrScale;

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

        public String getCoordinator() {
            return coordinator;
        }

        public void setCoordinator(String coordinator) {
            this.coordinator = coordinator;
        }

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public String getExercise() {
            return exercise;
        }

        public void setExercise(String exercise) {
            this.exercise = exercise;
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

        public String getH_marketcap_ceiling() {
            return h_marketcap_ceiling;
        }

        public void setH_marketcap_ceiling(String h_marketcap_ceiling) {
            this.h_marketcap_ceiling = h_marketcap_ceiling;
        }

        public String getH_marketcap_units() {
            return h_marketcap_units;
        }

        public void setH_marketcap_units(String h_marketcap_units) {
            this.h_marketcap_units = h_marketcap_units;
        }

        public String getH_marketcapRatio() {
            return h_marketcapRatio;
        }

        public void setH_marketcapRatio(String h_marketcapRatio) {
            this.h_marketcapRatio = h_marketcapRatio;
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

        public InstitutioninfoBean getInstitutioninfo() {
            return institutioninfo;
        }

        public void setInstitutioninfo(InstitutioninfoBean institutioninfo) {
            this.institutioninfo = institutioninfo;
        }

        public String getInterestdays() {
            return Interestdays;
        }

        public void setInterestdays(String Interestdays) {
            this.Interestdays = Interestdays;
        }

        public ArrayList<InvestorinfoBean> getInvestorinfo() {
            return investorinfo;
        }

        public void setInvestorinfo(ArrayList<InvestorinfoBean> investorinfo) {
            this.investorinfo = investorinfo;
        }

        public String getIpodate() {
            return ipodate;
        }

        public void setIpodate(String ipodate) {
            this.ipodate = ipodate;
        }

        public String getIpoprice() {
            return ipoprice;
        }

        public void setIpoprice(String ipoprice) {
            this.ipoprice = ipoprice;
        }

        public String getIpopriceScale() {
            return ipopriceScale;
        }

        public void setIpopriceScale(String ipopriceScale) {
            this.ipopriceScale = ipopriceScale;
        }

        public String getIpopricing() {
            return ipopricing;
        }

        public void setIpopricing(String ipopricing) {
            this.ipopricing = ipopricing;
        }

        public String getIsAHStock() {
            return isAHStock;
        }

        public void setIsAHStock(String isAHStock) {
            this.isAHStock = isAHStock;
        }

        public IssuanceinfoBean getIssuanceinfo() {
            return issuanceinfo;
        }

        public void setIssuanceinfo(IssuanceinfoBean issuanceinfo) {
            this.issuanceinfo = issuanceinfo;
        }

        public String getIssuedCapital() {
            return issuedCapital;
        }

        public void setIssuedCapital(String issuedCapital) {
            this.issuedCapital = issuedCapital;
        }

        public String getIssuenumber_units() {
            return issuenumber_units;
        }

        public void setIssuenumber_units(String issuenumber_units) {
            this.issuenumber_units = issuenumber_units;
        }

        public String getIssuenumberhk_units() {
            return issuenumberhk_units;
        }

        public void setIssuenumberhk_units(String issuenumberhk_units) {
            this.issuenumberhk_units = issuenumberhk_units;
        }

        public String getIssuenumberother_units() {
            return issuenumberother_units;
        }

        public void setIssuenumberother_units(String issuenumberother_units) {
            this.issuenumberother_units = issuenumberother_units;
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

        public ArrayList<ManagerinfoBean> getManagerinfo() {
            return managerinfo;
        }

        public void setManagerinfo(ArrayList<ManagerinfoBean> managerinfo) {
            this.managerinfo = managerinfo;
        }

        public String getMarketcap_ceiling() {
            return marketcap_ceiling;
        }

        public void setMarketcap_ceiling(String marketcap_ceiling) {
            this.marketcap_ceiling = marketcap_ceiling;
        }

        public String getMarketcap_units() {
            return marketcap_units;
        }

        public void setMarketcap_units(String marketcap_units) {
            this.marketcap_units = marketcap_units;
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

        public String getNCFEY() {
            return nCFEY;
        }

        public void setNCFEY(String nCFEY) {
            this.nCFEY = nCFEY;
        }

        public String getOverAllocation() {
            return overAllocation;
        }

        public void setOverAllocation(String overAllocation) {
            this.overAllocation = overAllocation;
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

        public String getOverAllotmentEndDate() {
            return overAllotmentEndDate;
        }

        public void setOverAllotmentEndDate(String overAllotmentEndDate) {
            this.overAllotmentEndDate = overAllotmentEndDate;
        }

        public String getOverAllotmentShares() {
            return overAllotmentShares;
        }

        public void setOverAllotmentShares(String overAllotmentShares) {
            this.overAllotmentShares = overAllotmentShares;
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

        public String getRaisemoney_total_ceiling() {
            return raisemoney_total_ceiling;
        }

        public void setRaisemoney_total_ceiling(String raisemoney_total_ceiling) {
            this.raisemoney_total_ceiling = raisemoney_total_ceiling;
        }

        public String getRaisemoney_total_units() {
            return raisemoney_total_units;
        }

        public void setRaisemoney_total_units(String raisemoney_total_units) {
            this.raisemoney_total_units = raisemoney_total_units;
        }

        public String getRaisemoney_units() {
            return raisemoney_units;
        }

        public void setRaisemoney_units(String raisemoney_units) {
            this.raisemoney_units = raisemoney_units;
        }

        public String getResultdate() {
            return resultdate;
        }

        public void setResultdate(String resultdate) {
            this.resultdate = resultdate;
        }

        public String getSaleShares() {
            return saleShares;
        }

        public void setSaleShares(String saleShares) {
            this.saleShares = saleShares;
        }

        public String getShares() {
            return shares;
        }

        public void setShares(String shares) {
            this.shares = shares;
        }

        public String getSubscribed() {
            return subscribed;
        }

        public void setSubscribed(String subscribed) {
            this.subscribed = subscribed;
        }

        public String getSurplusAmount() {
            return surplusAmount;
        }

        public void setSurplusAmount(String surplusAmount) {
            this.surplusAmount = surplusAmount;
        }

        public String getTmp() {
            return tmp;
        }

        public void setTmp(String tmp) {
            this.tmp = tmp;
        }

        public String getTotalShareholdingPercentage() {
            return TotalShareholdingPercentage;
        }

        public void setTotalShareholdingPercentage(String TotalShareholdingPercentage) {
            this.TotalShareholdingPercentage = TotalShareholdingPercentage;
        }

        public String getTradableSharesHKPer() {
            return tradableSharesHKPer;
        }

        public void setTradableSharesHKPer(String tradableSharesHKPer) {
            this.tradableSharesHKPer = tradableSharesHKPer;
        }

        public String getTradableSharesHKPrice() {
            return tradableSharesHKPrice;
        }

        public void setTradableSharesHKPrice(String tradableSharesHKPrice) {
            this.tradableSharesHKPrice = tradableSharesHKPrice;
        }

        public String getUnderwritingFee() {
            return underwritingFee;
        }

        public void setUnderwritingFee(String underwritingFee) {
            this.underwritingFee = underwritingFee;
        }

        public String getUpsizeoption() {
            return upsizeoption;
        }

        public void setUpsizeoption(String upsizeoption) {
            this.upsizeoption = upsizeoption;
        }

        public String getUpsizeoption_HK() {
            return upsizeoption_HK;
        }

        public void setUpsizeoption_HK(String upsizeoption_HK) {
            this.upsizeoption_HK = upsizeoption_HK;
        }

        public String getUpsizeoption_Intl() {
            return upsizeoption_Intl;
        }

        public void setUpsizeoption_Intl(String upsizeoption_Intl) {
            this.upsizeoption_Intl = upsizeoption_Intl;
        }

        public String getUpsizeoptionRatio() {
            return upsizeoptionRatio;
        }

        public void setUpsizeoptionRatio(String upsizeoptionRatio) {
            this.upsizeoptionRatio = upsizeoptionRatio;
        }

        public String getUpsizeoptionShares() {
            return upsizeoptionShares;
        }

        public void setUpsizeoptionShares(String upsizeoptionShares) {
            this.upsizeoptionShares = upsizeoptionShares;
        }

        public String getUse() {
            return use;
        }

        public void setUse(String use) {
            this.use = use;
        }

        public String getUsedAmount() {
            return usedAmount;
        }

        public void setUsedAmount(String usedAmount) {
            this.usedAmount = usedAmount;
        }

        public String getVrUrl() {
            return vrUrl;
        }

        public void setVrUrl(String vrUrl) {
            this.vrUrl = vrUrl;
        }

        public WaterlevelinfoBean getWaterlevelinfo() {
            return waterlevelinfo;
        }

        public void setWaterlevelinfo(WaterlevelinfoBean waterlevelinfo) {
            this.waterlevelinfo = waterlevelinfo;
        }

        public String getWaterLevelrScale() {
            return waterLevelrScale;
        }

        public void setWaterLevelrScale(String waterLevelrScale) {
            this.waterLevelrScale = waterLevelrScale;
        }

        public static class InstitutioninfoBean {
            public String chairman;
            public String Employees;
            public String filingStatus;
            public String principalactivities;
            public String principaloffice;
            public String registrars;
            public String registrarstel;
            public ArrayList<ReportersBean> reporters;
            public String secretary;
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

            public static class ReportersBean {

                public ReportersBean() {
                }
            }
        }

        public static class InvestorinfoBean {
            public String institutionname;
            public String inverstorType;
            public String percentage;
            public String relatedparty;
            public String responseNewStockDetailsManager;
            public String shareholding;
            public String subsidiary;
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

            public String getResponseNewStockDetailsManager() {
                return responseNewStockDetailsManager;
            }

            public void setResponseNewStockDetailsManager(String responseNewStockDetailsManager) {
                this.responseNewStockDetailsManager = responseNewStockDetailsManager;
            }

            public String getShareholding() {
                return shareholding;
            }

            public void setShareholding(String shareholding) {
                this.shareholding = shareholding;
            }

            public String getSubsidiary() {
                return subsidiary;
            }

            public void setSubsidiary(String subsidiary) {
                this.subsidiary = subsidiary;
            }

            public String getUnlockDate() {
                return unlockDate;
            }

            public void setUnlockDate(String unlockDate) {
                this.unlockDate = unlockDate;
            }
        }

        public static class IssuanceinfoBean {
            /** The offer price range. */
            public static class IpopriceBean {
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
            public IpopriceBean ipoprice;
            public String ipopricing;
            public String issuenumber;
            public String Lead_Underwriter;
            public String link;
            public String listeddate;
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

        public static class ManagerinfoBean {
            public String managername;
            public String post;
            public int rankno;
            public List<ResponseNewStockDetailsManager> responseNewStockDetailsManager;
            public String resume;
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

        public static class WaterlevelinfoBean {

            public WaterlevelinfoBean() {
            }
        }
    }
}
