/*
 * Request body holding one string, market, set by the constructor and changeable afterwards, with
 * no check on its value.
 */
package com.velverio.market.service.newstockService.request;

/**
 * 按市场查询
 */
public class RequestMarket {
    public String market;

    public RequestMarket(String market) {
        this.market = market;
    }

    public String getMarket() {
        return market;
    }

    public void setMarket(String market) {
        this.market = market;
    }
}
