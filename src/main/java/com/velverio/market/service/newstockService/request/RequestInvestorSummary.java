package com.velverio.market.service.newstockService.request;

/**
 * Body of the summary of one investor.
 */
public class RequestInvestorSummary {
    public String investorCode;

    public RequestInvestorSummary(String investorCode) {
        this.investorCode = investorCode;
    }
}
