package com.fennoto.module.dataservice.http.request;

/** Body of the new-stocks summary request: the market and the page. */
public class EipoNewStockHomeRequest {
    public String market;
    public int page;

    public EipoNewStockHomeRequest(String market, int page) {
        this.market = market;
        this.page = page;
    }
}
