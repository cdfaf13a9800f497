package com.velverio.market.service.newsStockService.request;

/**
 * Body of a live broadcast's details request: the live id.
 */
public class RequestLiveShareData {
    public String liveId;

    public RequestLiveShareData(String liveId) {
        this.liveId = liveId;
    }
}
