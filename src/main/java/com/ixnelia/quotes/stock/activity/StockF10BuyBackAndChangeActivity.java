/*
 * Shows one of two paged tables for a stock, either share-capital changes or share buybacks,
 * chosen by a boolean intent extra. start packs the extras, and onCreate reads them, binds the
 * layout and then calls initView, initListener and requestData in that order. Pull-to-refresh and
 * load-more adjust page and the isRefreshing/isLoadingMore flags before requestData runs again.
 * The service callbacks merge each reply into changeList or buyBackList, push the list to the
 * adapter, switch between content and empty states, and clear both flags. Horizontal scroll views
 * of the header and rows are collected in scrollViews so that onScrollChanged can keep them
 * aligned.
 */
package com.ixnelia.quotes.stock.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.evdevan.comm.http.callback.BaseCacheCallBack;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.utils.DensityUtil;
import com.evdevan.comm.view.refresh.SmartRefreshHeaderView;
import com.velverio.market.module.base.ui.StockBaseTopPriceActivity;
import com.velverio.market.service.market.response.BriefEquityChange;
import com.velverio.market.service.market.response.ResponseStockRepurchaseList;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.IncludeStockBuyBcakTitleBinding;
import com.ixnelia.quotes.databinding.IncludeStockChageTitleBinding;
import com.ixnelia.quotes.databinding.StockHkBuyBackAndChangeActivityBinding;
import com.ixnelia.quotes.quotes.view.StockHKMyCHScrollView;
import com.ixnelia.quotes.stock.adapter.StockHKChangeMoreAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.MarketFlowService;
import unnamed.MarketTitles;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.StockBuyBackAdapter;

/**
 * Also acts as the listener for both row adapters, receiving their scroll-view-ready and
 * scroll-changed calls.
 */
public class StockF10BuyBackAndChangeActivity extends StockBaseTopPriceActivity implements StockHKChangeMoreAdapter.ChangeListener, StockBuyBackAdapter.BuyBackListener {
    public StockHkBuyBackAndChangeActivityBinding binding;
    /**
     * true 股本变动，false 股份回购
     * */
    public boolean needChart;
    /**
     * Passed to MarketTitles.getDetailTitles to pick the header titles for the market.
     */
    public String marketType = "";
    /**
     * The header's scroll view is added first in initView, and each row's scroll view follows
     * through onScrollViewReady; onScrollChanged walks this list.
     */
    public List<StockHKMyCHScrollView> scrollViews = new ArrayList<>();
    public List<BriefEquityChange.DataDTO> changeList = new ArrayList<>();
    public List<ResponseStockRepurchaseList.StockRepurchaseListRtVOS> buyBackList = new ArrayList<>();
    public StockHKChangeMoreAdapter changeAdapter;
    public StockBuyBackAdapter buyBackAdapter;
    public String marketCode;
    public int totalCount = 0;
    public SmartRefreshLayout refreshLayout;
    public SmartRefreshHeaderView refreshHeader;
    public ItemBaseInfo itemBaseInfo;
    public int pageOffset = 0;
    /**
     * One-based page sent to the change request, reset to 1 on refresh, raised on load-more and
     * lowered again when a load-more fails.
     */
    public int page = 1;
    /**
     * Rows asked for per change request.
     */
    public int pageSize = 50;
    /**
     * 下拉刷新状态
     */
    public boolean isRefreshing = false;
    /**
     * 上拉加载更多状态
     */
    public boolean isLoadingMore = false;

    /**
     * The header's scroll view, skipped by onScrollChanged so the header is not scrolled back by
     * its own event.
     */
    public HorizontalScrollView currentScrollView;

    /**
     * itemBaseInfo is cast to Parcelable, so a value that does not implement it throws
     * ClassCastException here; need = true opens the share-capital change table.
     */
    public static void start(Context mContext, String marketCode, String marketType, ItemBaseInfo itemBaseInfo, boolean need) {
        Intent intent = new Intent(mContext, StockF10BuyBackAndChangeActivity.class);
        intent.putExtra("marketCode", marketCode);
        intent.putExtra("isNeedChart", need);
        intent.putExtra("marketType", marketType);
        intent.putExtra("itemBaseInfo", (android.os.Parcelable) itemBaseInfo);
        mContext.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //true 股本变动 false 股份回购
        needChart = getIntent().getBooleanExtra("isNeedChart",true);
        //市场类型
        marketType = getIntent().getStringExtra("marketType");
        marketCode = getIntent().getStringExtra("marketCode");
        itemBaseInfo = (ItemBaseInfo) getIntent().getParcelableExtra("itemBaseInfo");
        // The binding must exist before the header view, initView and the request below touch its
        // views.
        binding = DataBindingUtil.setContentView(this,
                R.layout.stock_hk_buy_back_and_change_activity);
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        binding.c.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        binding.b.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        binding.b.c(BaseConfig.isEn());
        initTopPriceView(binding.h, itemBaseInfo);
        setTitleBackPress();

        // initView must run first because it assigns refreshLayout, which initListener uses, and
        // it creates the adapter that the request callbacks fill.
        initView();
        initListener();
        requestData();

    }

    private void initListener(){
        refreshLayout.T(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {//刷新
                // Refresh empties the active list and restarts at page 1, and re-enables load-more
                // in case an earlier empty page turned it off.
                if(needChart){
                    changeList.clear();
                }else {
                    buyBackList.clear();
                }
                page = 1;
                refreshLayout.setEnableLoadMore(true);
                // Makes the callback clear the list again before it adds the new page.
                isRefreshing = true;
                requestData();
            }
        });
        refreshLayout.S(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayoutParams) {//加载更多

                // The page is raised before the request; onFailure steps it back if the load
                // fails.
                page++;
                isLoadingMore =true;
                requestData();

            }
        });
    }

    /**
     * 添加滑动监听
     * @param scrollView
     */
    public final void addScrollView(StockHKMyCHScrollView scrollView){
        // A new row copies the horizontal offset of the most recently registered view, so rows
        // created while scrolled line up; e.g. with the last view at scrollX 120 the new one is
        // scrolled to 120. Nothing is posted when the offset is 0.
        if(!scrollViews.isEmpty()) {
            int size = scrollViews.size();
            final StockHKMyCHScrollView scrolBy = scrollViews.get(size - 1);
            final int scrollX = scrolBy.getScrollX();
            if (scrollX != 0) {
                // Posted to the list view so scrollTo runs on a later pass of the main thread, not
                // during the current call.
                binding.f.post(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.scrollTo(scrollX, 0);
                    }
                });
            }
        }
        scrollViews.add(scrollView);
    }

    @Override
    public void onScrollViewReady(StockHKMyCHScrollView scrollView) {
        this.addScrollView(scrollView);
    }

    private void initView() {
        binding.k.post(new Runnable() {
            @Override
            public void run() {
                // The tip key is "true_BuyBackOrChange" or "false_BuyBackOrChange", so each mode
                // has its own key; posting defers the call until after this pass of the main
                // thread.
                showScrollTipsPoPuPWindow(binding.k,needChart+"_BuyBackOrChange");

            }
        });
        refreshLayout = binding.g;
        refreshHeader = new SmartRefreshHeaderView(context);
        refreshHeader.changeSkin();
        refreshLayout.setRefreshHeader(refreshHeader);
        refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        refreshLayout.L(false);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        if(needChart){
            binding.i.setTitle(context.getString(R.string.gubenbiandong));
            binding.c.getRoot().setVisibility(View.VISIBLE);
            binding.b.getRoot().setVisibility(View.GONE);
            // Registered before any row, so this header view is always the first entry in
            // scrollViews.
            currentScrollView = binding.c.a;
            /**
             * 添加滑动监听
             */
            scrollViews.add((StockHKMyCHScrollView) currentScrollView);
            initChangeTitle(binding,binding.c);

            changeAdapter = new StockHKChangeMoreAdapter(context,needChart,changeList);
            changeAdapter.setChangeListener(this);
            binding.f.setAdapter(changeAdapter);
            binding.a.bindView(binding.f);

        }else {
            binding.i.setTitle(context.getString(R.string.gufenhuigou));
            binding.c.getRoot().setVisibility(View.GONE);
            binding.b.getRoot().setVisibility(View.VISIBLE);

            currentScrollView = binding.b.a;
            /**
             * 添加滑动监听
             */
            scrollViews.add((StockHKMyCHScrollView) currentScrollView);
            initBuyBackTitle(binding,binding.b);

            buyBackAdapter = new StockBuyBackAdapter(context,needChart,buyBackList);
            buyBackAdapter.setBuyBackListener(this);
            binding.f.setAdapter(buyBackAdapter);
            binding.a.bindView(binding.f);
        }
    }

    private void requestData(){
        if(needChart) {
            // The one-based page number is passed as the pageOffset argument.
            requestChangeData(page,pageSize);
        }else {
            requestBuyBackData(page,pageSize);
        }
    }

    /**
     * 填充表头标题
     * @param list
     */

    public void fillTitleViews(ArrayList<String> list, TextView... views) {
        // Index 0 is the row-label title, so view i gets list[i + 1]; the list needs at least
        // views.length + 1 entries or get throws IndexOutOfBoundsException.
        for (int i = 0; i < views.length; i++) {
            views[i].setText(list.get(i + 1));
        }
    }

    /**
     * 股本变动查询
     */
    public final void requestChangeData(int pageOffset,int pageSize){

        MarketFlowService.getInstance().getBriefEquityChange(marketCode, pageOffset, pageSize, new BaseCacheCallBack<BriefEquityChange>() {
            @Override
            public void onFinish(BriefEquityChange briefEquityChangeCacheResponse, boolean isFromCache) {
                List<BriefEquityChange.DataDTO> data = briefEquityChangeCacheResponse.data;
                // During a refresh the old rows are dropped before the new page is appended.
                if(isRefreshing)changeList.clear();
                // An empty page turns load-more off only during a load-more; an empty refresh just
                // leads to the empty state below.
                if(data != null && !data.isEmpty()){//非null非空
                    changeList.addAll(data);
                }else if(isLoadingMore){//没有更多数据
                    refreshLayout.setEnableLoadMore(false);
                }
                // Both are finished whichever gesture started the request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // The empty state depends on the accumulated list, so an empty later page still
                // leaves earlier rows on screen.
                if(changeList != null && !changeList.isEmpty()){
                    showSuccessState();
                    changeAdapter.setChanges(changeList); // the adapter's setter is setChanges
                    if (isRefreshing){
                        binding.f.scrollListBy(0);
                    }
                }else{
                    showEmptyState(context.getResources().getString(R.string.zanwuxiangguanshuju));
                }
                // Both flags are cleared here, after the reply has been applied. onFailure clears
                // them too and steps the page back after a failed load-more.
                isLoadingMore = false;
                isRefreshing = false;
            }

            @Override
            public void onFailure(String msg) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Only a failed load-more gives back its page, so the next load-more asks for the
                // same page again; e.g. page 3 fails, page returns to 2, and the next pull
                // requests 3. The list and the view state stay as they were.
                if (isLoadingMore) page--;
                isLoadingMore = false;
                isRefreshing = false;
            }
        });
    }

    /**
     * 股份回购
     */
    public final void requestBuyBackData(int pageOffset,int pageSize){
        String code = marketCode;
        // The first character of the market code is dropped before the buyback request, so a code
        // of n characters becomes n - 1.
        if(!TextUtils.isEmpty(code) && code.length()>0){
            code = code.substring(1,code.length());
        }
        MarketFlowService.getInstance().getStockRepurchaseList(code, new BaseCacheCallBack<ResponseStockRepurchaseList>() {
            @Override
            public void onFinish(ResponseStockRepurchaseList stockRepurchaseListCacheResponse, boolean isFromCache) {
                // If the reply, its data or its record list is null, the empty state is shown even
                // when buyBackList still holds earlier rows.
                if(stockRepurchaseListCacheResponse != null
                        && stockRepurchaseListCacheResponse.getData() != null
                        && stockRepurchaseListCacheResponse.getData().getStockRepurchaseListRtVOS() != null){
                    List<ResponseStockRepurchaseList.StockRepurchaseListRtVOS> dataList = stockRepurchaseListCacheResponse.getData().getStockRepurchaseListRtVOS();
                    if(isRefreshing)buyBackList.clear();
                    if(!(dataList == null || dataList.isEmpty())){//非null非空
                        buyBackList.addAll(dataList);
                    }else if(isLoadingMore){//没有更多数据
                        refreshLayout.setEnableLoadMore(false);
                    }
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    if(buyBackList != null && !buyBackList.isEmpty()){
                        showSuccessState();
                        buyBackAdapter.setDataList(buyBackList);
                        if(isRefreshing){
                            binding.f.scrollListBy(0);
                        }
                    }else{
                        showEmptyState(context.getResources().getString(R.string.zanwuxiangguanshuju));
                    }
                }else {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    showEmptyState(context.getResources().getString(R.string.zanwuxiangguanshuju));
                }
                // Flags are cleared on both branches, after the reply has been applied.
                isLoadingMore = false;
                isRefreshing = false;
            }

            @Override
            public void onFailure(String msg) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Same rollback as the change request: only a failed load-more lowers the page.
                if (isLoadingMore) page--;
                isLoadingMore = false;
                isRefreshing = false;

            }
        });
    }

    /**
     * Sets lBind.d to a fixed width of 80 dp, converted to pixels by DensityUtil.dip2px; title 0
     * goes to lBind.j and titles 1 to 6 to the six header cells, so at least seven titles are
     * needed.
     */
    public final void initBuyBackTitle(StockHkBuyBackAndChangeActivityBinding lBind,IncludeStockBuyBcakTitleBinding bind){
        ArrayList<String> titles = MarketTitles.getDetailTitles(marketType, needChart, true, context);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) lBind.d.getLayoutParams();
        layoutParams.width = DensityUtil.dip2px(context, 80);
        lBind.d.setLayoutParams(layoutParams);
        if (titles.size() > 1){
            lBind.j.setText(titles.get(0));
            fillTitleViews(titles,
                    bind.b, bind.c,
                    bind.d, bind.e,
                    bind.f, bind.g);
        }
    }

    public final void initChangeTitle(StockHkBuyBackAndChangeActivityBinding lBind,IncludeStockChageTitleBinding bind){
        ArrayList<String> titles = MarketTitles.getDetailTitles(marketType, needChart, true, context);
        // A list of one or no titles leaves the header untouched; otherwise titles 1 to 4 fill the
        // four header cells, so at least five titles are needed.
        if (titles.size() > 1){
            lBind.j.setText(titles.get(0));
            fillTitleViews(titles,
                    bind.b, bind.c,
                    bind.d, bind.e);
        }
    }

    /**
     * 显示空布局
     */
    private void showEmptyState(String message) {
        // Chooses the dark or light empty-state drawable from the night-skin setting before
        // showing the message.
        if(BaseConfig.IS_NIGHT_SKIN){
            binding.a.setmEmptyView(ContextCompat.getDrawable(context, R.drawable.base_empty_nodata_dark));
        }else{
            binding.a.setmEmptyView(ContextCompat.getDrawable(context, R.drawable.base_empty_nodata_light));
        }

        binding.a.showEmpty(message);
    }
    /**
     * 隐藏空布局
     */
    private void showSuccessState() {
        binding.a.showSuccess();
    }



    /**
     * Every registered view except the header is moved to (x, y) with smoothScrollTo, which keeps
     * all row columns in line with the header.
     */
    @Override
    public void onScrollChanged(int x, int y, int oldx, int oldy) {
        for (StockHKMyCHScrollView scrollView : scrollViews) {
            if (currentScrollView != scrollView) {
                scrollView.smoothScrollTo(x, y);
            }
        }
    }
}
