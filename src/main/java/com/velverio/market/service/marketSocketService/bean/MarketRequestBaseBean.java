/*
 * Carries the fields of one market sort request, which MarketSocketUtils.getMarketDataBean packs
 * into bytes; a null codes list packs as zero codes.
 */
package com.velverio.market.service.marketSocketService.bean;

import java.util.ArrayList;

/**
 * 市场排序请求参数（18013）
 */
public class MarketRequestBaseBean {
    /** 排序编号（市场/板块） **/
    public int sortID;
    /** 排序方式 **/
    public int sortType;
    /** 起始位置 **/
    public int startIndex;
    /** 请求个数 **/
    public int count;
    /** 指定股票代码（自选），为空时按市场排序 **/
    public ArrayList<String> codes;

    public MarketRequestBaseBean(int sortID, ArrayList<String> codes, int sortType, int startIndex, int count) {
        this.sortID = sortID;
        this.codes = codes;
        this.sortType = sortType;
        this.startIndex = startIndex;
        this.count = count;
    }
}
