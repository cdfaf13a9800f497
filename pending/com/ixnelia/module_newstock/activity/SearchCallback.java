package com.ixnelia.module_newstock.activity;

import android.text.TextUtils;

import com.evdevan.comm.http.callback.BaseCallBack;
import com.velverio.market.service.newstockService.response.ResponseNewStockSearchBean;

import unnamed.NewStockSearchAdapter;

/**
 * Handles new-stock search results for NewStockDetailsHandler and writes them into its activity.
 */
class SearchCallback extends BaseCallBack<ResponseNewStockSearchBean> {
    public final NewStockDetailsHandler handler;

    public SearchCallback(NewStockDetailsHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(ResponseNewStockSearchBean result) {
        if(result != null && result.getData() != null) {
            // Walks backwards so a removal doesn't shift entries not yet checked. With size 3,
            // removing index 2 leaves indices 0 and 1 unchanged.
            for(int count = result.getData().size() - 1; count >= 0; --count) {
                // Drops entries with an empty code, an empty name, or the name "未知股票".
                if(TextUtils.isEmpty(((ResponseNewStockSearchBean.Stock)result.getData().get(count)).getStockCode()) || TextUtils.isEmpty(((ResponseNewStockSearchBean.Stock)result.getData().get(count)).getName()) || ((ResponseNewStockSearchBean.Stock)result.getData().get(count)).getName().equals("未知股票")) {
                    result.getData().remove(count);
                }
            }

            NewStockDetailsActivity.setSearchBean(this.handler.activity, result);
            // The first result builds the adapter and expands every group. Later results only
            // replace the data, so the expand state is left alone.
            if(NewStockDetailsActivity.getSearchAdapter(this.handler.activity) == null) {
                NewStockDetailsActivity.setSearchAdapter(this.handler.activity, new NewStockSearchAdapter(NewStockDetailsActivity.getAdapterContext(this.handler.activity), result));
                NewStockDetailsActivity.getSearchListView(this.handler.activity).setAdapter(NewStockDetailsActivity.getSearchAdapter(this.handler.activity));
                int count1 = NewStockDetailsActivity.getSearchAdapter(this.handler.activity).getGroupCount();

                for(int j = 0; j < count1; ++j) {
                    NewStockDetailsActivity.getSearchListView(this.handler.activity).expandGroup(j);
                }
            } else {
                NewStockDetailsActivity.getSearchAdapter(this.handler.activity).setSearchResult(result);
            }

            // 8 is View.GONE. The empty view is hidden even when the result or its data is null.
            NewStockDetailsActivity.getEmptyView(this.handler.activity).setVisibility(8);
        } else {
            NewStockDetailsActivity.getEmptyView(this.handler.activity).setVisibility(8);
        }

    }

    @Override
    public void onFailure(int errCode, String errMsg, String flag) {
        // 0 is View.VISIBLE, so the empty view appears on failure.
        NewStockDetailsActivity.getEmptyView(this.handler.activity).setVisibility(0);
    }
}
