/*
 * Receives the result of the margin-detail request that MarginDetailsSource starts. A non-null
 * result is saved on the fragment and then passed to the request handle. A failure stops loading
 * and refresh, empties the list adapter and shows the empty-data view in the current skin.
 */
package com.ixnelia.module_newstock.fragment;

import com.evdevan.comm.http.callback.BaseCallBack;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.velverio.market.service.newstockService.response.ResponseNewStockDetailsMargin;
import com.ixnelia.module_newstock.R;

import java.util.ArrayList;

import unnamed.RequestHandle;

class MarginDetailsCallBack extends BaseCallBack<ResponseNewStockDetailsMargin> {

    public final MarginDetailsSource source;
    public final RequestHandle handle;

    public MarginDetailsCallBack(MarginDetailsSource source, RequestHandle handle) {
        this.source = source;
        this.handle = handle;
    }

    @Override
    public void onSuccess(ResponseNewStockDetailsMargin v) {
        // A null result is dropped: the handle gets no value and loading is not closed here.
        if (v != null) {
            NewStockMarginFragment.setMarginDetail(source.outer, v);
            handle.onNext(v);
        }
    }

    @Override
    public void onFailure(int errorCode, String errorMsg, String trdInfo) {
        NewStockMarginFragment.closeLoadingFromDetail(source.outer);
        NewStockMarginFragment.getPullListViewForScroll(source.outer).onRefreshComplete();
        NewStockMarginFragment.getAdapter(source.outer).setDataList(new ArrayList());
        NewStockMarginFragment.setBlankViewMode(source.outer, true);
        // Only the drawable and the fragment helper differ by skin; both calls pass code 0 and
        // empty text.
        if (BaseConfig.IS_NIGHT_SKIN) {
            NewStockMarginFragment.showBlankViewFromInner(source.outer, 0, "", R.drawable.base_empty_nodata_dark);
        } else {
            NewStockMarginFragment.showBlankViewFromHandler(source.outer, 0, "", R.drawable.base_empty_nodata_light);
        }

    }
}
