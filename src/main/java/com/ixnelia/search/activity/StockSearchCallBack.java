/*
 * Receives the reply to a stock request started by MainSearchActivity.searchStocks and updates the
 * stock fragment through the activity's static accessors. Both outcomes act only while the page is
 * resumed and re-read the box when the reply arrives. A blank box brings back the footer and
 * history, and on success a filled box shows the results.
 */
package com.ixnelia.search.activity;

import android.view.View;

import com.evdevan.comm.service.base.ReqCallBack;
import com.evdevan.comm.service.reportService.response.ResponseSearchStocks;
import com.evdevan.comm.service.response.Response;

import unnamed.SearchIntentHelper;

public class StockSearchCallBack implements ReqCallBack {

    private final MainSearchActivity owner;
    private final String keyword;
    private final boolean isMarket;

    public StockSearchCallBack(MainSearchActivity owner, String keyword, boolean isMarket) {
        this.owner = owner;
        this.keyword = keyword;
        this.isMarket = isMarket;
    }

    @Override
    public void success(Response result) {
        onStocksLoaded((ResponseSearchStocks) result);
    }

    @Override
    public void fail(Response result) {
        // The loading dialog is closed whether or not the page is resumed.
        MainSearchActivity.dismissLoading(owner);
        if (owner.isPageResumed()) {
            if (MainSearchActivity.getSearchEdit(owner).getText().toString().trim().equals("")) {
                MainSearchActivity.getStockFragment(owner).setFooterVisibility(View.VISIBLE);
                MainSearchActivity.getStockFragment(owner).loadHistory();
            } else {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                    }
                }).start();
            }
        }
    }

    public void onStocksLoaded(ResponseSearchStocks rs) {
        // The trimmed box text is stored in SearchIntentHelper.defaultValue alongside the results.
        // An empty list shows the no-data view, and a null list leaves it as it was.
        if (owner.isPageResumed()) {
            if (MainSearchActivity.getSearchEdit(owner).getText().toString().trim().equals("")) {
                MainSearchActivity.getStockFragment(owner).setFooterVisibility(View.VISIBLE);
                MainSearchActivity.getStockFragment(owner).loadHistory();
            } else {
                MainSearchActivity.setStockResults(owner, rs.m_items);
                SearchIntentHelper.defaultValue = MainSearchActivity.getSearchEdit(owner).getText().toString().trim();
                MainSearchActivity.getStockFragment(owner).setFooterVisibility(View.GONE);
                MainSearchActivity.getStockFragment(owner).showResults(MainSearchActivity.getStockResults(owner));
                if (null != MainSearchActivity.getStockResults(owner)) {
                    if (MainSearchActivity.getStockResults(owner).size() == 0) {
                        MainSearchActivity.getStockFragment(owner).setNoDataVisibility(View.VISIBLE);
                    } else {
                        MainSearchActivity.getStockFragment(owner).setNoDataVisibility(View.GONE);
                    }
                }
            }
        }
    }

}
