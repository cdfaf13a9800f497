/*
 * Runs on a Handler for NewStockDetailsActivity and turns two message codes into UI work. Code 1
 * refreshes the trade-ring state, then shows and loads the ring or hides it; code 2 starts a
 * new-stock search for the text in msg.obj and hands the result to SearchCallback. Other codes are
 * ignored.
 */
package com.ixnelia.module_newstock.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.velverio.market.service.MarketBaseService;

import unnamed.TradeSupport;

public class NewStockDetailsHandler extends Handler {
    public final NewStockDetailsActivity activity;

    public NewStockDetailsHandler(NewStockDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch(msg.what) {
        case 1:
            NewStockDetailsActivity.refreshTradeRingState(this.activity);
            if(TradeSupport.isTradeRingNeeded(NewStockDetailsActivity.getActivityContext(this.activity))) {
                // When TradeSupport says the ring isn't needed, the layout's visibility is left as
                // it is.
                if(NewStockDetailsActivity.isTradeRingEnabled(this.activity) && !NewStockDetailsActivity.isClosedCode(this.activity.stockCode)) {
                    NewStockDetailsActivity.getTradeRingLayout(this.activity).setVisibility(View.VISIBLE);
                    NewStockDetailsActivity.loadTradeRingData(this.activity);
                } else {
                    NewStockDetailsActivity.getTradeRingLayout(this.activity).setVisibility(View.GONE);
                }
            }
            break;
        case 2:
            // For code 2, msg.obj must be a String; null or empty text skips the request and shows
            // the empty view.
            String searchContent = (String)msg.obj;
            if(!TextUtils.isEmpty(searchContent)) {
                MarketBaseService.getInstance().getNewstockSearch(searchContent, new SearchCallback(this));
            } else {
                NewStockDetailsActivity.getEmptyView(this.activity).setVisibility(View.VISIBLE);
            }
        }

    }
}
