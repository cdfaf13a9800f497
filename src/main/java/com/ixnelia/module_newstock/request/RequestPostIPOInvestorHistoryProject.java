/*
 * Request body holding one investor's lid and four int filters, all public and all set together by
 * the only constructor, so every filter must be given on each request.
 */
package com.ixnelia.module_newstock.request;

/**
 * Body of shareholder/postIpoInvestorStockList: the stocks of one cornerstone investor, filtered.
 */
public class RequestPostIPOInvestorHistoryProject {
    public String lid;
    public int bondLevel;
    public int investorType;
    public int matchType;
    public int isBond;

    public RequestPostIPOInvestorHistoryProject(String lid, int bondLevel, int investorType, int matchType, int isBond) {
        this.lid = lid;
        this.bondLevel = bondLevel;
        this.investorType = investorType;
        this.matchType = matchType;
        this.isBond = isBond;
    }
}
