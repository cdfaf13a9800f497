/*
 * Shows a stock's finance summary list inside a pull-to-refresh container and loads it the first
 * time the page becomes visible. onFirstUserVisible reads the code and name from the arguments,
 * binds the views, creates the presenter and sends the first request; pulling down repeats the
 * same request. Results come back through the FinanceView callbacks: showFinance fills a new
 * adapter and showEmptyView shows the empty state. Each of the two first closes the loading view
 * and ends the refresh.
 */
package com.ixnelia.quotes.stock.finance.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.evdevan.comm.base.BaseAndroidXLazyFragment;
import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.newsService.RequestStockFinance;
import com.evdevan.comm.service.newsService.ResponseStockFinance;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.view.BaseLoadingView;
import com.evdevan.comm.view.refresh.SmartRefreshHeaderView;
import com.velverio.market.view.ScrollListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.ixnelia.quotes.R;

import java.util.Vector;

import unnamed.EmptyViewHelper;
import unnamed.FinanceStockPresenter;
import unnamed.FinanceView;
import unnamed.MarketTabConfig;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.StockFinanceAdapter;

public class StockFinanceAFragment extends BaseAndroidXLazyFragment implements FinanceView {
    public String stockCode;
    public String stockName;
    public RelativeLayout ll_null_content;
    public RelativeLayout d10_cw_content;
    public ScrollView f10_cw_scrollview;
    public ScrollListView scrollDisableListView;
    public Context context;
    public StockFinanceAdapter adapter;
    public BaseLoadingView loading;
    public FinanceStockPresenter financeStockPresenter;
    public SmartRefreshLayout mSmartRefreshLayout;


    /**
     * The keys "stockCode" and "stockName" must match the literals read in onFirstUserVisible.
     */
    public static StockFinanceAFragment newInstance(String mStockCode, String stockName) {
        Bundle bundle = new Bundle();
        StockFinanceAFragment fragment = new StockFinanceAFragment();
        bundle.putString("stockCode", mStockCode);
        bundle.putString("stockName", stockName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the layout parameters on the XML root are not resolved
        // against the container.
        return inflater.inflate(R.layout.stock_fragment_finance, null);
    }

    @Override
    public void onFirstUserVisible() {
        // The arguments must have been set through newInstance; a null bundle would throw on the
        // next read.
        context = getContext();
        Bundle bundle = getArguments();
        stockCode = bundle.getString("stockCode");
        stockName = bundle.getString("stockName");
        View view = getView();
        initView(view);
        // Created after initView and before the first request, because requestFinance calls the
        // presenter and its callbacks use the views found there.
        financeStockPresenter = new FinanceStockPresenter(this);

        requestFinance(stockCode, stockName);
    }

    /**
     * Left empty: the view setup runs in the private initView(View), which onFirstUserVisible
     * calls.
     */
    @Override
    public void initView() {

    }
    
    private void initView(View view) {

        mSmartRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.smartRefreshLayout);
        //设置 Header 刷新样式
        SmartRefreshHeaderView smartRefreshHeaderView = new SmartRefreshHeaderView(context);
        mSmartRefreshLayout.setRefreshHeader(smartRefreshHeaderView);
        //设置 Footer 为 经典样式
        ClassicsFooter classicsFooter = new ClassicsFooter(context);
        mSmartRefreshLayout.setRefreshFooter(classicsFooter);
        // Only pull-to-refresh is on; the footer is set, but loading more is disabled.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setEnableRefresh(true);

        f10_cw_scrollview = (ScrollView) view.findViewById(R.id.f10_cw_scrollview);
        scrollDisableListView = (ScrollListView) view.findViewById(R.id.lv_cw);
        scrollDisableListView.setFocusable(false);
        d10_cw_content = (RelativeLayout) view.findViewById(R.id.empty_view_layout);
        ll_null_content = (RelativeLayout) view.findViewById(R.id.empty_view);
        scrollDisableListView.setFocusable(false);
        // The background follows MarketTabConfig.isNightSkin, while showEmptyView reads
        // BaseConfig.IS_NIGHT_SKIN.
        ChangeSkinUtils.getInstance(context).setBaseBackgroudColor(f10_cw_scrollview, MarketTabConfig.isNightSkin);
        loading = (BaseLoadingView) view.findViewById(R.id.base_loading);

        // The listener re-sends the request with the stored code and name on each pull;
        // showFinance or showEmptyView then ends the refresh.
        mSmartRefreshLayout.T(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                requestFinance(stockCode, stockName);
            }
        });

    }

    /**
     * Stores the values first so a refresh reuses them. Only the code goes into the request, which
     * gets the session before the code is set; the name is kept for the adapter.
     */
    public void requestFinance(String stockCode, String stockName) {
        this.stockCode = stockCode;
        this.stockName = stockName;
        RequestStockFinance requestStockFinance = new RequestStockFinance();
        JybApiUtils.putSession(context, requestStockFinance);
        requestStockFinance.m_code = this.stockCode;
        financeStockPresenter.loadFinance(context, requestStockFinance);
    }

    @Override
    public void showFinance(ResponseStockFinance bean) {
        loading.closeLoading();
        mSmartRefreshLayout.finishRefresh();
        // A new adapter over an empty Vector replaces the previous one on every result, and
        // updateData then fills it.
        adapter = new StockFinanceAdapter(context, new Vector<>(), stockCode, stockName);
        scrollDisableListView.setAdapter(adapter);
        adapter.updateData(bean);
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void showEmptyView(int tag, String content) {
        // The drawable is chosen by BaseConfig.IS_NIGHT_SKIN; the helper gets the tag, the list,
        // the message and the empty container.
        boolean isNightSkin = BaseConfig.IS_NIGHT_SKIN;
        loading.closeLoading();
        mSmartRefreshLayout.finishRefresh();
        if (isNightSkin) {
            EmptyViewHelper.showEmptyView(tag, scrollDisableListView, content, ll_null_content, R.drawable.base_empty_nodata_dark);
        } else {
            EmptyViewHelper.showEmptyView(tag, scrollDisableListView, content, ll_null_content, R.drawable.base_empty_nodata_light);
        }
    }
}
