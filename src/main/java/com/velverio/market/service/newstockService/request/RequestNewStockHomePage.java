/*
 * Request body of a marketType string and an int mylist, both set by the constructor.
 */
package com.velverio.market.service.newstockService.request;

/**
 * 新股首页查询
 */
public class RequestNewStockHomePage {
    public String marketType;
    /**
     * Being an int, mylist can never be null, unlike marketType.
     */
    public int mylist;

    public RequestNewStockHomePage(String marketType, int mylist) {
        this.marketType = marketType;
        this.mylist = mylist;
    }

    public String getMarketType() {
        return marketType;
    }

    public void setMarketType(String marketType) {
        this.marketType = marketType;
    }

    public int getMylist() {
        return mylist;
    }

    public void setMylist(int mylist) {
        this.mylist = mylist;
    }
}
