/*
 * One callback that hands over a raw stock list with its type and key.
 */
package com.velverio.market.service.marketSocketService.callback;

import java.util.ArrayList;

/**
 * 自选股 RDS 行情回调
 */
public interface MyStockListRDSCallBackListener {
    void onMyStockListRDSDataResponse(ArrayList stockList, String type, String key);
}
