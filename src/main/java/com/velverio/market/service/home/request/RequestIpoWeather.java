/*
 * Request bean with a market and a count, both strings set in the constructor.
 */
package com.velverio.market.service.home.request;

/**
 * 新股晴雨表查询
 */
public class RequestIpoWeather {
    public String market;
    /**
     * Kept as a string, so the caller formats the number, e.g. "10", before building the request.
     */
    public String count;

    public RequestIpoWeather(String market, String count) {
        this.market = market;
        this.count = count;
    }

    public String getMarket() {
        return market;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
