/*
 * When subscribed, picks the stock code and requests margin details, handing the RequestHandle to
 * a MarginDetailsCallBack that reports the result back through it.
 */
package com.ixnelia.module_newstock.fragment;

import android.text.TextUtils;

import com.evdevan.comm.utils.AccountUtils;
import com.velverio.market.service.MarketBaseService;
import com.ixnelia.module_newstock.activity.NewStockDetailsActivity;

import unnamed.RequestHandle;
import unnamed.Subscribable;

public class MarginDetailsSource implements Subscribable {
    public final NewStockMarginFragment outer;

    public MarginDetailsSource(NewStockMarginFragment outer) {
        this.outer = outer;
    }

    @Override
    public void subscribe(RequestHandle handle) {

        String stockCode = NewStockMarginFragment.getStockCode(outer);
        String stockCode2;

        // A non-empty static code in NewStockDetailsActivity wins over the fragment's own code,
        // e.g. "A" there is requested even when the fragment holds "B".
        if (!TextUtils.isEmpty(NewStockDetailsActivity.currentStockCode)) {
            stockCode2 = NewStockDetailsActivity.currentStockCode;
        } else {
            stockCode2 = stockCode;
        }
        MarketBaseService.getInstance().getNewStockDetailsMargin(AccountUtils.getRequestSmart(NewStockMarginFragment.contextForReport(outer)), stockCode2, new MarginDetailsCallBack(this, handle));
    }
}
