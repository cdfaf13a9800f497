/*
 * Shows a stock's short-selling records as a paged list below the shared top price view. It loads
 * pages of pageSize rows through MarketFlowService and gathers them in dataList. onCreate reads
 * the intent extras, builds the views and fetches page 1. Pull-to-refresh resets page to 1, while
 * load-more and a GetMoreShortSellingEvent with isLoadMore fetch the next page; the event path
 * also shows a loading dialog. Each bound row hands its horizontal scroll view back through
 * onViewBound, and every scroll view in mHScrollViews is kept at the horizontal offset of the one
 * being moved.
 */
package com.ixnelia.quotes.quotes.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.event.GetMoreShortSellingEvent;
import com.evdevan.comm.http.callback.BaseCacheCallBack;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.utils.IBarUtil;
import com.evdevan.comm.utils.LogUtil;
import com.evdevan.comm.view.refresh.SmartRefreshHeaderView;
import com.velverio.market.module.base.ui.StockBaseTopPriceActivity;
import com.velverio.market.module.newstock.view.MyCHStockBaseTopPriceActivitySrollView;
import com.velverio.market.service.market.response.GetBriefShortSellBean;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.StockBriefShortSellingActivityBinding;
import com.ixnelia.quotes.quotes.adapter.StockBriefShortSellingActivityListAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.MarketFlowService;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.SpinnerStyle;

/**
 * 功能描述: 沽空数据
 **/
public class StockBriefShortSellingActivity extends StockBaseTopPriceActivity implements StockBriefShortSellingActivityListAdapter.ViewBoundListener {

    public ItemBaseInfo baseInfo;

    public StockBriefShortSellingActivityBinding binding;


    //分页参数
    public int page = 1;
    public int pageSize = 20;

    /**
     * Holds every row loaded so far across pages; only the callback of the newest request changes
     * it.
     */
    public List dataList = new ArrayList();	//数据列表

    public StockBriefShortSellingActivityListAdapter adapter;

    public LinearLayoutManager layoutManager;

    /**
     * 股票代码
     */
    public String stockCode;

    /**
     * 股票名称
     */
    public String stockName;

    /**
     * Set only by the load-more event. It makes loadData show a dialog and makes the next accepted
     * response redraw the whole list instead of inserting a range; every finished or failed
     * request sets it back to false.
     */
    public boolean showLoading = false;//是否显示loading

    /**
     * Incremented by each loadData call; a response whose captured number no longer matches is
     * ignored, so a slower older request cannot overwrite a newer one's list.
     */
    private int requestSeq = 0;

    /**
     * The extra keys "baseinfo", "code" and "name" must match those read in initData, and a
     * non-null baseInfo that is not Parcelable makes the cast throw.
     */
    public static void intentMe(Context context, ItemBaseInfo baseInfo, String stockCode, String stockName) {
        Intent intent = new Intent(context, StockBriefShortSellingActivity.class);
        intent.putExtra("baseinfo", (android.os.Parcelable) baseInfo);
        intent.putExtra("code", stockCode);
        intent.putExtra("name", stockName);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.stock_brief_short_selling_activity);
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);

        // initData must run before loadData, which sends stockCode in the request.
        initData();
        setStatusBarTheme();
        initView();
        loadData();
    }

    private void initData() {
        Intent intent = getIntent();
        baseInfo = intent.getParcelableExtra("baseinfo");
        stockCode = intent.getStringExtra("code");
        stockName = intent.getStringExtra("name");
        initTopPriceView(binding.topPriceView,baseInfo);
    }

    private void initView() {
        binding.titleBar.setTitle(context.getResources().getString(R.string.gukongshuju));
        binding.titleBar.setRightVisibility(View.GONE);
        // The header's scroll view is registered first and starts as the touched view, so
        // onScrollChanged does not mirror its own movement back onto it.
        mTouchView = binding.headerScrollView;
        mHScrollViews.add(binding.headerScrollView);


        adapter = new StockBriefShortSellingActivityListAdapter(context,this);
        layoutManager = new LinearLayoutManager(context);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        //Header
        binding.refreshLayout.setRefreshHeader(new SmartRefreshHeaderView(context));
        //Footer
        ClassicsFooter footerView = new ClassicsFooter(context).setSpinnerStyle(SpinnerStyle.Translate);
        binding.refreshLayout.setRefreshFooter(footerView);
        binding.refreshLayout.setEnableNestedScroll(false);
        binding.refreshLayout.N(false);

        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadData();

            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Reuses page as advanced by the last accepted response; after a failure page is
                // unchanged, so the same page is asked for again.
                loadData();

            }
        });

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The floating header appears once row 0 has scrolled off (first visible position
                // 1 or more); position 0, or -1 when nothing is laid out, hides it.
                int topPosition = layoutManager.findFirstVisibleItemPosition();
                if(topPosition > 0) {
                    binding.floatingHeader.setVisibility(View.VISIBLE);
                } else {
                    binding.floatingHeader.setVisibility(View.INVISIBLE);
                }
            }
        });

        //返回
        binding.titleBar.ib_title_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }

    /**
     * If the first view the collection yields is scrolled (scrollX not 0), every registered view
     * at a different offset, and the new view, is moved to that offset. These scrolls run in
     * runnables posted to the RecyclerView, so they happen later on the UI thread rather than
     * while the row is being bound. Example: header at scrollX 120 and a recycled row at 0 gives
     * that row a posted scrollTo(120, 0). The new view is registered in every case.
     */
    private void addScrollView(MyCHStockBaseTopPriceActivitySrollView scrollView) {
        if(!mHScrollViews.isEmpty()) {
            int size = mHScrollViews.size();
            final MyCHStockBaseTopPriceActivitySrollView scrollViewFirst = mHScrollViews.iterator().next();
            LogUtil.i("MyCHStockBaseTopPriceActivitySrollView",""+mHScrollViews.size());

            final int scrollX =  scrollViewFirst.getScrollX();
            if(scrollX != 0) {
                for (final MyCHStockBaseTopPriceActivitySrollView tempScrollView:
                        mHScrollViews) {
                    if(tempScrollView.getScrollX()!=scrollX){
                        binding.recyclerView.post(new Runnable() {
                            @Override
                            public void run() {
                                tempScrollView.scrollTo(scrollX,0);
                            }
                        });
                    }
                }
                final MyCHStockBaseTopPriceActivitySrollView newScrollView = scrollView;
                binding.recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        newScrollView.scrollTo(scrollX,0);
                    }
                });
            }
        }
        mHScrollViews.add(scrollView);
    }

    /**
     * Copies the moved view's offset (l, t) to every other registered view so the header and the
     * rows stay aligned column by column.
     */
    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        for (MyCHStockBaseTopPriceActivitySrollView scrollView : mHScrollViews) {
            //防止重复滑动
            if(mTouchView != scrollView)
                scrollView.smoothScrollTo(l, t);
        }
    }

    private void loadData(){
        if (showLoading) {
            showLoadingDialog();
        }

        // The callback uses the page this request asked for, and only the latest request updates
        // the list, so a refresh that resets `page` first makes its response clear the list.
        final int requestPage = page;
        // Captured per request: seq marks it as the newest, and startSize is the list length where
        // this page should begin, 0 for page 1.
        final int seq = ++requestSeq;
        final int startSize = requestPage == 1 ? 0 : dataList.size();
        MarketFlowService.getInstance14().getBriefShortSell(stockCode,page, pageSize, new BaseCacheCallBack<GetBriefShortSellBean>(){

            @Override
            public void onFinish(GetBriefShortSellBean result, boolean fromCache) {
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
                if (showLoading) {
                    closeLoadingDialog();
                }

                // Null data, or a newer loadData started since, leaves the list and page alone;
                // the empty flag below is still set from the current list.
                if (result != null && result.data != null && seq == requestSeq) {
                    boolean isFirstPage = false;
                    boolean replaced = false;
                    if(requestPage == 1) {
                        isFirstPage = true;
                        dataList.clear();
                    } else if (dataList.size() > startSize) {
                        dataList.subList(startSize, dataList.size()).clear();
                        replaced = true;
                    }
                    dataList.addAll(result.data);
                    if(adapter != null) {
                        adapter.setData(dataList, isFirstPage);
                        // A plain append notifies only the new range, two positions ahead of the
                        // dataList index; e.g. 40 rows loaded and 20 returned notifies positions
                        // 42 to 61. Page 1, a replaced page or an event-driven load redraws
                        // everything.
                        if(requestPage != 1 && !showLoading && !replaced) {
                            adapter.notifyItemRangeInserted(startSize + 2, result.data.size());
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    }
                    // Set from requestPage rather than incremented, so a repeated delivery of one
                    // response leaves page where it is.
                    page = requestPage + 1;
                }
                if(dataList.size() == 0) {
                    binding.setIsEmpty(true);
                } else {
                    binding.setIsEmpty(false);
                }
                // Cleared whether or not the response was accepted, so the dialog covers only one
                // load per event.
                showLoading = false;
            }

            @Override
            public void onFailure(String info) {
                if (showLoading) {
                    closeLoadingDialog();
                }
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
                showLoading = false;
                if(dataList.size() == 0) {
                    binding.setIsEmpty(true);
                } else {
                    binding.setIsEmpty(false);
                }
            }
        });
    }


    @Override
    public void onViewBound(MyCHStockBaseTopPriceActivitySrollView scrollView) {
        addScrollView(scrollView);
    }

    /**
     * Delivered on the main thread; only events with isLoadMore set start a load, which asks for
     * the current page behind a loading dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTradeDetailReceive(GetMoreShortSellingEvent getMoreShortSellingEvent){
        if (getMoreShortSellingEvent != null){
            if (getMoreShortSellingEvent.isLoadMore){
                showLoading = true;
                loadData();
            }
        }
    }

    @Override
    public void setStatusBarTheme() {
        // The status bar view is looked up by the shared module's id; if the layout lacks it,
        // theming is skipped.
        TextView textView = findViewById(com.evdevan.comm.R.id.tv_status_bar);

        if (textView != null) {
            IBarUtil.changeStatusBarTheme(this,textView);
        }
    }
}
