/*
 * Row model for an expandable list, in which the group fields hold the collapsed line and
 * childItemData the opened detail, joined only by that reference. All fields are public but
 * accessors are uneven: applicationId, tempCode, videoUrl and filingStatus have setters only, and
 * heat has neither, so code reads these straight from the fields.
 */
package com.ixnelia.module_newstock.response;

/**
 * A row of the SPAC page's expandable blocks (latest listing applications, subscribing, waiting to
 * list): the company, its code, a figure (status or lot money) and a date; opened, it shows the
 * sponsors and the main business or the promoters, and the prospectus link.
 */
public class NewStockHKSPACKExpandTypeGroupBean {
    /**
     * Every text field starts null, and setters assign without checks, so empty or null values
     * pass through.
     */
    public String institutionName;
    public String code;
    public String name;
    /**
     * Stored as ready text; the bean applies no formatting or unit.
     */
    public String variableText;
    public String date;
    public String applicationId;
    /**
     * Both flags start false and change only through their setters or direct writes.
     */
    public boolean night;
    public boolean showStockCode;
    public String tempCode;
    /**
     * vrUrl has a getter and setter, while videoUrl beside it can only be set.
     */
    public String vrUrl;
    public String videoUrl;
    /** "1": filed with the mainland regulator. */
    public String filingStatus;
    /** Popularity, in half flames (0 to 10). */
    public int heat;
    /**
     * Null until setChildItemData is called, so code that opens a row must check it first.
     */
    public ChildBean childItemData;

    public String getInstitutionName() {
        return institutionName;
    }

    public void setInstitutionName(String institutionName) {
        this.institutionName = institutionName;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVariableText() {
        return variableText;
    }

    public void setVariableText(String variableText) {
        this.variableText = variableText;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public boolean isNight() {
        return night;
    }

    public void setNight(boolean night) {
        this.night = night;
    }

    public boolean isShowStockCode() {
        return showStockCode;
    }

    public void setShowStockCode(boolean showStockCode) {
        this.showStockCode = showStockCode;
    }

    public void setTempCode(String tempCode) {
        this.tempCode = tempCode;
    }

    public String getVrUrl() {
        return vrUrl;
    }

    public void setVrUrl(String vrUrl) {
        this.vrUrl = vrUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setFilingStatus(String filingStatus) {
        this.filingStatus = filingStatus;
    }

    public ChildBean getChildItemData() {
        return childItemData;
    }

    public void setChildItemData(ChildBean childItemData) {
        this.childItemData = childItemData;
    }

    /** What an opened row shows: sponsors (comma separated), main business, promoters, prospectus. */
    public static class ChildBean {
        /**
         * Kept as one string; the bean does not split it.
         */
        public String sponsors;
        public String majorBusiness;
        /**
         * Stored as given; nothing here checks it is a usable link.
         */
        public String applicationLink;
        /**
         * All four child fields start null and have getter and setter pairs.
         */
        public String faQiRen;

        public String getSponsors() {
            return sponsors;
        }

        public void setSponsors(String sponsors) {
            this.sponsors = sponsors;
        }

        public String getMajorBusiness() {
            return majorBusiness;
        }

        public void setMajorBusiness(String majorBusiness) {
            this.majorBusiness = majorBusiness;
        }

        public String getApplicationLink() {
            return applicationLink;
        }

        public void setApplicationLink(String applicationLink) {
            this.applicationLink = applicationLink;
        }

        public String getFaQiRen() {
            return faQiRen;
        }

        public void setFaQiRen(String faQiRen) {
            this.faQiRen = faQiRen;
        }
    }
}
