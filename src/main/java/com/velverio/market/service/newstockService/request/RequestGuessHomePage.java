/*
 * Request body of a stockType string, an int status and a urlType string, all set by the
 * constructor.
 */
package com.velverio.market.service.newstockService.request;

/**
 * 新股竞猜首页
 */
public class RequestGuessHomePage {
    public String stockType;
    public int status;
    public String urlType;

    /**
     * stockType and urlType are both Strings, separated only by the int status, so swapping them
     * still compiles. Nothing here checks any of the three values.
     */
    public RequestGuessHomePage(String stockType, int status, String urlType) {
        this.stockType = stockType;
        this.status = status;
        this.urlType = urlType;
    }

    public String getStockType() {
        return stockType;
    }

    public void setStockType(String stockType) {
        this.stockType = stockType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUrlType() {
        return urlType;
    }

    public void setUrlType(String urlType) {
        this.urlType = urlType;
    }
}
