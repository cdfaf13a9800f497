package com.ixnelia.module_newstock.request;

/**
 * Body of the history projects of one sponsor, paged after the last project shown.
 */
public class RequestHistorySponsor {
    public String sponsorId;
    public String sponsorName;
    public int pageindex;
    public String lastProjCode;
    public int pagesize;

    public RequestHistorySponsor(String sponsorId, String sponsorName, int pageindex, String lastProjCode, int pagesize) {
        this.sponsorId = sponsorId;
        this.sponsorName = sponsorName;
        this.pageindex = pageindex;
        this.lastProjCode = lastProjCode;
        this.pagesize = pagesize;
    }
}
