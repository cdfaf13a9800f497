/*
 * Callback for new-stock search requests that serves two screens. Each instance gets exactly one
 * of the two handlers, and onSuccess and onFailure test messageHandler first to pick the screen.
 * Both paths drop unusable entries from the response in place and store it on the owning activity.
 * They then either build a search adapter once or push the new result into the existing one.
 */
package com.ixnelia.module_newstock.activity;

import android.text.TextUtils;
import android.view.View;

import com.evdevan.comm.http.callback.BaseCallBack;
import com.velverio.market.service.newstockService.response.ResponseNewStockSearchBean;

import unnamed.NewStockSearchAdapter;

/**
 * Handles new-stock search results for NewStockDetailsHandler and writes them into its activity;
 * for the listed-market page's MessageHandler it filters them and shows them in the search list in
 * place of the group list.
 */
class SearchCallback extends BaseCallBack<ResponseNewStockSearchBean> {
    /**
     * Set only by the first constructor; null whenever messageHandler is set.
     */
    public final NewStockDetailsHandler handler;
    public final MessageHandler messageHandler;

    public SearchCallback(NewStockDetailsHandler handler) {
        this.handler = handler;
        this.messageHandler = null;
    }

    public SearchCallback(MessageHandler messageHandler) {
        this.handler = null;
        this.messageHandler = messageHandler;
    }

    @Override
    public void onSuccess(ResponseNewStockSearchBean result) {
        if (messageHandler != null) {
            ResponseNewStockSearchBean bean = result;
            if (bean != null && bean.getData() != null) {
                // Walks from the end so that removing an entry never shifts one still to be
                // checked: with three entries where index 1 is bad, index 2 is kept, index 1 is
                // removed and index 0 is kept. Entries without a code or name, or whose name
                // equals the fixed literal, are removed.
                for (int i = bean.getData().size() - 1; i >= 0; i--) {
                    if (TextUtils.isEmpty(bean.getData().get(i).getStockCode()) || TextUtils.isEmpty(bean.getData().get(i).getName()) || bean.getData().get(i).getName().equals("未知股票")) {
                        bean.getData().remove(i);
                    }
                }

                NewStockListedMarketActivity.setSearchResult(messageHandler.owner,bean);
                // The adapter is created on the first result only, and its groups are expanded
                // only then; later results reuse it through setSearchResult without expanding
                // again.
                if (NewStockListedMarketActivity.getSearchAdapter(messageHandler.owner) == null) {
                    NewStockListedMarketActivity.setSearchAdapter(messageHandler.owner,new NewStockSearchAdapter(NewStockListedMarketActivity.getHostContext(messageHandler.owner), bean));
                    NewStockListedMarketActivity.getSearchListView(messageHandler.owner).setAdapter(NewStockListedMarketActivity.getSearchAdapter(messageHandler.owner));
                    int groupCount = NewStockListedMarketActivity.getSearchAdapter(messageHandler.owner).getGroupCount();

                    for (int i = 0; i < groupCount; i++) {
                        NewStockListedMarketActivity.getSearchListView(messageHandler.owner).expandGroup(i);
                    }

                } else {
                    NewStockListedMarketActivity.getSearchAdapter(messageHandler.owner).setSearchResult(bean);
                }

                NewStockListedMarketActivity.getGroupListView(messageHandler.owner).setVisibility(View.GONE);
            } else {
                // On a null response or null data the group list is still hidden, as it is after a
                // result.
                NewStockListedMarketActivity.getGroupListView(messageHandler.owner).setVisibility(View.GONE);
            }
            return;
        }
        if(result != null && result.getData() != null) {
            // Same backward filtering as above, applied to the details screen's result, which is
            // changed in place before being stored.
            for(int count = result.getData().size() - 1; count >= 0; --count) {
                if(TextUtils.isEmpty(result.getData().get(count).getStockCode()) || TextUtils.isEmpty(result.getData().get(count).getName()) || result.getData().get(count).getName().equals("未知股票")) {
                    result.getData().remove(count);
                }
            }

            NewStockDetailsActivity.setSearchBean(this.handler.activity, result);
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

            // The empty view is hidden even when the result or its data is null.
            NewStockDetailsActivity.getEmptyView(this.handler.activity).setVisibility(View.GONE);
        } else {
            NewStockDetailsActivity.getEmptyView(this.handler.activity).setVisibility(View.GONE);
        }

    }

    @Override
    public void onFailure(int errCode, String errMsg, String flag) {
        if (messageHandler != null) {
            // On failure the listed-market screen shows the group list again.
            NewStockListedMarketActivity.getGroupListView(messageHandler.owner).setVisibility(View.VISIBLE);
            return;
        }
        // The empty view appears on failure.
        NewStockDetailsActivity.getEmptyView(this.handler.activity).setVisibility(View.VISIBLE);
    }
}
