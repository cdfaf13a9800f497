/*
 * Shows a paged list of institutional holdings for one US stock, below a top price header built
 * from the ItemBaseInfo passed in the Intent. launch puts the market code and ItemBaseInfo into
 * extras. onCreate reads them back, builds the layout, list adapter and pull listeners, shows the
 * loading state and requests page 1. Refresh and load-more gestures change pageNo and call
 * requestData. The single callback in loadHoldData then either replaces or appends to dataList and
 * sets the loading layout to empty, success or error. pageNo is the only paging state, shared by
 * the gesture handlers and the callback.
 */
package com.ixnelia.quotes.stock.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evdevan.comm.http.callback.BaseCacheCallBack;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.velverio.market.module.base.ui.StockBaseTopPriceActivity;
import com.velverio.market.service.market.response.BriefInstitutionHold;
import com.velverio.market.util.CommViewKtKt;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.StockUsF10JgcgActivityBinding;
import com.ixnelia.quotes.stock.adapter.StockHKF10JGCGMoreAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.MarketFlowService;
import unnamed.MarketTitles;
import unnamed.RefreshLayout;

/**
 * 美股F10机构持股详情页
 */

public class StockF10JGCGActivity extends StockBaseTopPriceActivity {
    private String marketCode;
    private ItemBaseInfo itemBaseInfo;
    private List dataList = new ArrayList();
    private StockHKF10JGCGMoreAdapter adapter;
    /**
     * 1-based page index sent with each request; onRefresh resets it to 1 and the failure paths
     * roll it back when a later page fails.
     */
    private int pageNo = 1;
    private int pageSize = 30;
    private StockUsF10JgcgActivityBinding binding;

    public static void launch(Context context, String marketCode, ItemBaseInfo itemBaseInfo) {
        Intent i = new Intent(context, StockF10JGCGActivity.class);
        i.putExtra("marketCode", marketCode);
        // The cast requires ItemBaseInfo to be Parcelable, since onCreate reads it back with
        // getParcelableExtra.
        i.putExtra("itemBaseInfo", (android.os.Parcelable) itemBaseInfo);
        context.startActivity(i);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        marketCode = getIntent().getStringExtra("marketCode");
        itemBaseInfo = getIntent().getParcelableExtra("itemBaseInfo");
        binding = DataBindingUtil.setContentView(StockF10JGCGActivity.this, R.layout.stock_us_f10_jgcg_activity);
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        initTopPriceView(binding.topPriceView, itemBaseInfo);
        setTitleBackPress();
        // initView must run before requestData, because the callback writes into the adapter and
        // views set up here.
        initView();
        initListener();
        binding.loadingLayout.showLoading();
        requestData();
    }

    private void initListener() {
        // The lambda given to T calls onRefresh and the one given to S calls onLoadMore; both
        // casts assume the argument is a RefreshLayout.
        binding.refreshLayout.T(refreshLayout -> onRefresh((RefreshLayout) refreshLayout));
        binding.refreshLayout.S(refreshLayout -> onLoadMore((RefreshLayout) refreshLayout));
    }

    private void initView() {
        initMarketTabs(binding);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.titleBar.setTitle(context.getString(R.string.jigouchigu));
        // The adapter starts with dataList itself; page 1 results are cleared and refilled into
        // that same list, while later pages build a new list that is handed over through
        // refreshItems.
        adapter = new StockHKF10JGCGMoreAdapter(context, dataList, false);
        binding.recyclerView.setAdapter(adapter);
        CommViewKtKt.initRefreshLayout(binding.refreshLayout, true);
        binding.refreshLayout.L(false);
    }

    private void requestData() {
        loadHoldData();
    }

    private void loadHoldData() {
        MarketFlowService.getInstance().getBriefInstitutionHold(marketCode, pageNo, pageSize, new BaseCacheCallBack<BriefInstitutionHold>() {
            @Override
            public void onFinish(BriefInstitutionHold result, boolean local) {
                if (result.responseData != null ) {
                    if(result.responseData.data != null) {
                        // An empty first page shows the empty state; an empty later page falls
                        // through to the append branch, adds nothing and reports a short page.
                        if (pageNo == 1 && result.responseData.data.isEmpty()) {
                            binding.loadingLayout.showEmpty();
                        } else {
                            if (pageNo == 1) {
                                dataList.clear();
                                dataList.addAll(result.responseData.data);
                                adapter.updata(dataList);
                            } else {
                                // Appends into a fresh copy, so refreshItems receives a different
                                // list instance from the one it held; dataList now refers to the
                                // copy.
                                dataList = new ArrayList(dataList);
                                dataList.addAll(result.responseData.data);
                                adapter.refreshItems(dataList);
                            }
                            binding.recyclerView.setVisibility(View.VISIBLE);
                            binding.loadingLayout.showSuccess();
                            // Passes true when this page returned fewer than pageSize rows: 12
                            // rows of 30 gives true, 30 rows gives false.
                            binding.refreshLayout.R(result.responseData.data.size() >= pageSize ? false : true);
                        }
                    } else {
                        // Stepping pageNo back makes the next load-more ask for the same page
                        // again: a failed page 3 leaves pageNo at 2, so the next gesture requests
                        // 3.
                        if (pageNo > 1) pageNo--;
                        binding.recyclerView.setVisibility(View.GONE);
                        binding.loadingLayout.showError();
                    }
                } else {
                    if (pageNo > 1) pageNo--;
                    binding.recyclerView.setVisibility(View.GONE);
                    binding.loadingLayout.showError();
                }
                // Both finish calls run whichever gesture started the request, since the callback
                // does not track which one it was.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
            }

            @Override
            public void onFailure(String message) {
                if (pageNo > 1) pageNo--;
                binding.recyclerView.setVisibility(View.GONE);
                binding.loadingLayout.showError();
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
            }
        });
    }

    private void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to page 1 makes onFinish clear and refill the list instead of appending.
        pageNo = 1;
        requestData();
    }

    private void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Incremented before the request; the failure paths undo it.
        pageNo++;
        requestData();
    }

    private void initMarketTabs(StockUsF10JgcgActivityBinding binding) {
        ArrayList tabList = MarketTitles.getDetailTitles("mkt_us", true, true, context);
        // The headers are filled only when more than one title comes back.
        if (tabList.size() > 1) {
            fillTexts(tabList, binding.tvHeader1, binding.tvHeader2, binding.tvHeader3, binding.tvHeader4);
        }
    }

    public void fillTexts(ArrayList valuesList, TextView... tvs) {
        // Walks the text views, not the list, so valuesList must hold at least as many entries as
        // text views are passed.
        for (int i = 0; i < tvs.length; i++) {
            tvs[i].setText((CharSequence) valuesList.get(i));
        }
    }
}
