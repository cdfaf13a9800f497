package com.velverio.market.service.market.request;

/**
 * Body of /northSouthTrack/northSouth/GetNorthSouthPool: the stocks that entered the north/south
 * pool within enterPoolDay days, of one type, sorted by time and order, one page.
 */
public class RequestNorthSouthPool {
    /** northSouthType: the connect's four legs (Stock Connect south via Shanghai/Shenzhen, north into Shanghai/Shenzhen). */
    public static final String CNHU = "1";
    public static final String CNSHEN = "2";
    public static final String HKHU = "4";
    public static final String HKSHEN = "5";
    /** enterPoolDay: the stocks in the pool now, all that ever entered, those that have left. */
    public static final int NOW = 0;
    public static final int ALL = 1;
    public static final int PAST = 2;
    /** type: the column sorted on (date in, date out, change since). */
    public static final int SORTINDATE = 1;
    public static final int SORTOUTDATE = 2;
    public static final int SORTPRE = 3;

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
