package com.velverio.market.service.newstockService.request;

/**
 * Body of the project overview of one sponsor: one page.
 */
public class RequestOverview {
    public String sponsorId;
    public int pageIndex;
    public String sponsorName;
    public int pageSize;

    public RequestOverview(String sponsorId, int pageIndex, String sponsorName, int pageSize) {
        this.sponsorId = sponsorId;
        this.pageIndex = pageIndex;
        this.sponsorName = sponsorName;
        this.pageSize = pageSize;
    }
}
