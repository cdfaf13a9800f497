/*
 * One callback that hands over a raw list of sort rows together with its sort info.
 */
package com.velverio.market.service.marketSocketService.callback;

import com.evdevan.comm.service.reportService.response.ResponseBlockSortInfo;

import java.util.ArrayList;

/**
 * AH股排序数据回调
 */
public interface AhMarketCallBackListener {
    void getAHMarketData(ArrayList blockSorts, ResponseBlockSortInfo sortInfo);
}
