/*
 * Receives margin-detail results through onNext and turns them into fragment state. Empty detail
 * data shows the empty-data view. Otherwise the detail goes to the fragment and the margin-history
 * request is sent with a MarginHistoryCallBack, which updates the chart area. The other observer
 * callbacks do nothing.
 */
package com.ixnelia.module_newstock.fragment;

import android.text.TextUtils;

import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.JNumber;
import com.velverio.market.service.newstockService.response.ResponseNewStockDetailsMargin;
import com.ixnelia.module_newstock.R;
import com.ixnelia.module_newstock.activity.NewStockDetailsActivity;

import java.util.ArrayList;

import io.reactivex.disposables.Disposable;
import unnamed.NewStockApi;
import unnamed.ResultObserver;

public class NewStockMarginObserver implements ResultObserver {

    public final NewStockMarginFragment outer;

    public NewStockMarginObserver(NewStockMarginFragment outer) {
        this.outer = outer;
    }

    public void showMarginDetails(ResponseNewStockDetailsMargin data) {
        ResponseNewStockDetailsMargin.DataBean dataBean = data.getData();
        // Null data, a null record list and an empty one all count as empty: loading and refresh
        // end, the adapter gets an empty list and the no-data message shows.
        if (dataBean == null || dataBean.margininfo == null || dataBean.margininfo.size() == 0) {
            NewStockMarginFragment.closeLoadingFromTask(outer);
            NewStockMarginFragment.getPullListView(outer).onRefreshComplete();
            NewStockMarginFragment.getAdapter(outer).setDataList(new ArrayList());
            NewStockMarginFragment.setBlankViewMode(outer, true);
            if (BaseConfig.IS_NIGHT_SKIN) {
                NewStockMarginFragment.showBlankViewFromCallback(outer, 1, NewStockMarginFragment.contextForBroker(outer).getResources().getString(R.string.base_load_data_no_data4), R.drawable.base_empty_nodata_dark);
            } else {
                NewStockMarginFragment.showBlankViewFromTask(outer, 1, NewStockMarginFragment.contextForMarket(outer).getResources().getString(R.string.base_load_data_no_data4), R.drawable.base_empty_nodata_light);
            }
            return;
        }

        //重置状态
        NewStockMarginFragment.setBlankViewMode(outer, false);

        // Any exception inside is only printed, and the remaining steps, including the history
        // request, are then skipped.
        try {
            // The set-notice tip is shown only when the fragment was not opened from quotes.
            if (!NewStockMarginFragment.isFromQuotes(outer)) {
                NewStockMarginFragment.showSetMarginTipFromOuter(outer, NewStockMarginFragment.getSetNoticeView(outer));
            }
            NewStockMarginFragment.applyMarginDetailFromCallback(outer, dataBean);
            NewStockMarginFragment.getPullListViewForAd(outer).onRefreshComplete();
            // The raise money string is parsed by JNumber.getFloat into the float the history
            // request takes.
            float f = JNumber.getFloat(NewStockMarginFragment.getRaiseMoney(outer));
            String stateCode = NewStockMarginFragment.getStockCode(outer);
            String stockCode2;
            // Same code choice as MarginDetailsSource: a non-empty
            // NewStockDetailsActivity.currentStockCode wins over the fragment's code.
            if (!TextUtils.isEmpty(NewStockDetailsActivity.currentStockCode)) {
                stockCode2 = NewStockDetailsActivity.currentStockCode;
            } else {
                stockCode2 = stateCode;
            }
            NewStockApi.getInstance().getMarginInfoHistory(AccountUtils.getRequestSmart(NewStockMarginFragment.contextForRank(outer)), stockCode2, f, new MarginHistoryCallBack(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSubscribe(Disposable bb) {

    }

    @Override
    public void onNext(Object v) {
        // The cast assumes every value is a ResponseNewStockDetailsMargin; any other type throws
        // ClassCastException.
        ResponseNewStockDetailsMargin rs = (ResponseNewStockDetailsMargin) v;
        showMarginDetails(rs);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }


}
