package com.ixnelia.module_newstock.activity;

import android.text.TextUtils;
import android.view.View;

import com.evdevan.comm.http.callback.BaseCallBack;
import com.velverio.market.service.newstockService.response.ResponseNewStockSearchBean;

import unnamed.NewStockSearchAdapter;

/**
 * Filters new-stock search results and shows them in the search list in place of the group list.
 */
class SearchCallback extends BaseCallBack<ResponseNewStockSearchBean> {
    public final MessageHandler messageHandler;

    public SearchCallback(MessageHandler messageHandler) {
        this.messageHandler = messageHandler;
    }

    @Override
    public void onSuccess(ResponseNewStockSearchBean bean) {
        if (bean != null && bean.getData() != null) {
            // The loop runs backwards so that removing index i does not shift entries that have
            // not been checked yet. Entries with an empty code or name, or with the placeholder
            // name in the literal, are dropped.
            for (int i = bean.getData().size() - 1; i >= 0; i--) {
                if (TextUtils.isEmpty(((ResponseNewStockSearchBean.Stock) bean.getData().get(i)).getStockCode()) || TextUtils.isEmpty(((ResponseNewStockSearchBean.Stock) bean.getData().get(i)).getName()) || ((ResponseNewStockSearchBean.Stock) bean.getData().get(i)).getName().equals("未知股票")) {
                    bean.getData().remove(i);
                }
            }

            NewStockListedMarketActivity.setSearchResult(messageHandler.owner,bean);
            // The adapter is built once. Groups are expanded only when it is first created, and
            // later results just replace its data.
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

            // The group list is hidden on success and on a null response. It is shown again only
            // on failure.
            NewStockListedMarketActivity.getGroupListView(messageHandler.owner).setVisibility(View.GONE);
        } else {
            NewStockListedMarketActivity.getGroupListView(messageHandler.owner).setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(int accessResult, String accessResultMsg, String rawMessage) {
        NewStockListedMarketActivity.getGroupListView(messageHandler.owner).setVisibility(View.VISIBLE);
    }
}
