package com.ixnelia.quotes.quotes.adapter;

import android.content.Context;

import com.velverio.market.service.stockSocket.response.RDSItemPriceStatisticsDataBean;

/**
 * The split-price list of the trade detail page (TradeSplitPriceFragment): the rows of
 * StockTradeFenjiaAdapter, each bar measured against the largest price level (maxValue), with the
 * stock's lot.
 */
public class StockTradeSplitPriceAdapter extends StockTradeFenjiaAdapter {

    public StockTradeSplitPriceAdapter(Context context, RDSItemPriceStatisticsDataBean data, int maxValue, float prevClose, String itemCode, int lot) {
        super(context, data, maxValue, prevClose, itemCode);
        setLotSize(lot);
    }

    public void updateData(RDSItemPriceStatisticsDataBean data, int maxValue) {
        updateData(data, maxValue, prevClose);
    }
}
