package com.velverio.market.service.market.response;

import java.io.Serializable;

/**
 * A company's profile (/jybapp/F10Service/GetBriefCompanyIntroduction: GET code): names, chairman
 * (HK) or CEO (US), listing date and exchange, registrars, auditor, contacts and the business.
 * A stock that is listing also has its issue details and placing result (the brief page's listing
 * section, StockBriefSSplateAdapter, and new-listing card, StockBriefIPOAdapter).
 * Written from its readers (StockBriefCompanyBriefActivity and its binding); handed on in an Intent.
 */
public class GetBriefCompanyIntroductionBean implements Serializable {

    public DataBean data;

    public static class DataBean implements Serializable {
        private String shortName;
        private String institutionName;
        private String eName;
        private String symbol;
        private String exchange;
        private String chairman;
        private String CEO;
        private String secretary;
        private String listingDate;
        private String industryClassification;
        private String auditor;
        private String registrars;
        private String registrarsTel;
        private String substantialShareholders;
        private String employees;
        private String telephone;
        private String principalOffice;
        private String webSite;
        private String principalActivities;
        private String companyDescription;

        public String getShortName() { return shortName; }
        public String getInstitutionName() { return institutionName; }
        public String getEName() { return eName; }
        public String getSymbol() { return symbol; }
        public String getExchange() { return exchange; }
        public String getChairman() { return chairman; }
        public String getCEO() { return CEO; }
        public String getSecretary() { return secretary; }
        /** yyyy-MM-dd HH:mm:ss */
        public String getListingDate() { return listingDate; }
        public String getIndustryClassification() { return industryClassification; }
        public String getAuditor() { return auditor; }
        public String getRegistrars() { return registrars; }
        public String getRegistrarsTel() { return registrarsTel; }
        public String getSubstantialShareholders() { return substantialShareholders; }
        public String getEmployees() { return employees; }
        public String getTelephone() { return telephone; }
        public String getPrincipalOffice() { return principalOffice; }
        public String getWebSite() { return webSite; }
        public String getPrincipalActivities() { return principalActivities; }
        public String getCompanyDescription() { return companyDescription; }

        public IssuanceInfo issuanceInfo;
        public PlacingResult placingResult;

        /** Whether the stock has issue details (its section then opens the issue page). */
        public boolean isIssuanceInfo() { return issuanceInfo != null; }

        /** Whether the stock has a placing result (its section then opens the result page). */
        public boolean isPlacingResult() { return placingResult != null; }
    }

    /** The issue: offer price, shares offered (all, in Hong Kong, elsewhere), the prospectus link. */
    public static class IssuanceInfo implements Serializable {
        private String ipopricing;
        private String issuenumber;
        private String issuenumberhK;
        private String issuenumberother;
        private String link;

        public String getIpopricing() { return ipopricing; }
        public String getIssuenumber() { return issuenumber; }
        public String getIssuenumberhK() { return issuenumberhK; }
        public String getIssuenumberother() { return issuenumberother; }
        public String getLink() { return link; }
    }

    /** The placing result: applicants (all, group B), allotment rate (%), times oversubscribed, times the placing was subscribed. */
    public static class PlacingResult implements Serializable {
        private String num;
        private String numOfGrpB;
        private String codes_rate;
        private String subscribed;
        private String placement_times;

        public String getNum() { return num; }
        public String getNumOfGrpB() { return numOfGrpB; }
        public String getCodes_rate() { return codes_rate; }
        public String getSubscribed() { return subscribed; }
        public String getPlacement_times() { return placement_times; }
    }
}
