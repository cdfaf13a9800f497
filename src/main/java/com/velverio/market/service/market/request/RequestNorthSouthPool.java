package com.velverio.market.service.market.request;

/**
 * Body of /northSouthTrack/northSouth/GetNorthSouthPool: the stocks that entered the north/south
 * pool within enterPoolDay days, of one type, sorted by time and order, one page.
 */
public class RequestNorthSouthPool {
    public String tradeDate;
    public String northSouthType;
    public int enterPoolDay;
    public int type;
    public int sortTime;
    public int sort;
    public int pageSize;

    public RequestNorthSouthPool(String tradeDate, String northSouthType, int enterPoolDay, int type, int sortTime, int sort, int pageSize) {
        this.tradeDate = tradeDate;
        this.northSouthType = northSouthType;
        this.enterPoolDay = enterPoolDay;
        this.type = type;
        this.sortTime = sortTime;
        this.sort = sort;
        this.pageSize = pageSize;
    }
}
