package com.velverio.market.service.market.response;

import java.io.Serializable;

/**
 * A company's profile (/jybapp/F10Service/GetBriefCompanyIntroduction: GET code): names, chairman
 * (HK) or CEO (US), listing date and exchange, registrars, auditor, contacts and the business.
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
    }
}
