/*
 * One callback that hands over the stock, index and own-index lists as raw lists, with the sort
 * info and the request key.
 */
package com.velverio.market.service.marketSocketService.callback;

import com.evdevan.comm.service.reportService.response.ResponseBlockSortInfo;

import java.util.ArrayList;

/**
 * 市场排序数据回调
 */
public interface MarketCallBackListener {
    void onRDSMarketDataResponse(ArrayList stockList, ArrayList indexList, ResponseBlockSortInfo sortInfo, String key, ArrayList selfIndexList);
}
