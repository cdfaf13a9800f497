/*
 * Shows a stock's US short-selling records as a paged list below the shared top price view, using
 * its own layout, title and adapter. onCreate reads the intent extras, sets up the title, list and
 * refresh layout, and loads page 1. Pull-to-refresh restarts at page 1, while load-more and a
 * GetMoreShortSellingEvent with isLoadMore fetch the next page; the event path shows a loading
 * dialog. Each response is accepted only if it belongs to the newest request. It then replaces or
 * extends dataList, and the adapter is handed the whole list.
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
import com.evdevan.comm.view.refresh.SmartRefreshHeaderView;
import com.velverio.market.module.base.ui.StockBaseTopPriceActivity;
import com.velverio.market.service.market.response.GetBriefShortSellBean;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.StockBriefShortSellingUsaActivityBinding;
import com.ixnelia.quotes.quotes.adapter.StockBriefShortSellingUSAActivityListAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.MarketFlowService;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.SpinnerStyle;

/**
 * 功能描述: 美股做空数据
 **/
public class StockBriefShortSellingUSAActivity extends StockBaseTopPriceActivity  {

    public ItemBaseInfo baseInfo;
    public StockBriefShortSellingUsaActivityBinding binding;


    //分页参数
    public int page = 1;
    public int pageSize = 20;

    /**
     * Rows loaded so far: page 1 replaces it, later pages are appended, and only the newest
     * request's response changes it.
     */
    public List dataList = new ArrayList();	//数据列表

    public StockBriefShortSellingUSAActivityListAdapter adapter;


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
     * Set only by the load-more event so the next loadData shows a dialog; every finished or
     * failed request clears it.
     */
    public boolean showLoading = false;//是否显示loading

    /**
     * Counter stamped on each request; a response carrying an older stamp is ignored.
     */
    private int requestSeq = 0;

    /**
     * The extra keys must match those read in initData, and a non-null baseInfo that is not
     * Parcelable makes the cast throw.
     */
    public static void intentMe(Context context, ItemBaseInfo baseInfo, String stockCode, String stockName) {
        Intent intent = new Intent(context, StockBriefShortSellingUSAActivity.class);
        intent.putExtra("baseinfo", (android.os.Parcelable) baseInfo);
        intent.putExtra("code", stockCode);
        intent.putExtra("name", stockName);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.stock_brief_short_selling_usa_activity);
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);

        // initData fills stockCode before loadData sends it.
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
        //title
        binding.titleBar.setTitle(context.getResources().getString(R.string.zuokongshuju));
        binding.titleBar.setRightVisibility(View.GONE);

        //返回
        binding.titleBar.ib_title_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        adapter = new StockBriefShortSellingUSAActivityListAdapter(context);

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
                // Uses page as advanced by the last accepted response; a failed load leaves it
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
                // The floating header shows once row 0 has scrolled off; position 0, or -1 for an
                // empty layout, hides it.
                int topPosition = layoutManager.findFirstVisibleItemPosition();
                if(topPosition > 0) {
                    binding.floatingHeader.setVisibility(View.VISIBLE);
                } else {
                    binding.floatingHeader.setVisibility(View.INVISIBLE);
                }
            }
        });


    }
    private void loadData(){
        if (showLoading) {
            showLoadingDialog();
        }

        // The callback uses the page this request asked for, and only the latest request updates
        // the list, so a refresh that resets `page` first makes its response clear the list.
        final int requestPage = page;
        final int seq = ++requestSeq;
        // Where this page starts in dataList: for example, page 2 after 20 rows gives 20, and page
        // 1 always gives 0.
        final int startSize = requestPage == 1 ? 0 : dataList.size();
        MarketFlowService.getInstance14().getBriefShortSell(stockCode,page, pageSize, new BaseCacheCallBack<GetBriefShortSellBean>(){

            @Override
            public void onFinish(GetBriefShortSellBean result, boolean fromCache) {
                if (showLoading) {
                    closeLoadingDialog();
                }
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
                // Stale or null-data responses change nothing, not even the empty flag. Here that
                // flag is set only from an accepted response or from a failure.
                if (result != null && result.data != null && seq == requestSeq) {
                    boolean isFirstPage = false;
                    if(requestPage == 1) {
                        isFirstPage = true;
                        dataList.clear();
                    } else if (dataList.size() > startSize) {
                        dataList.subList(startSize, dataList.size()).clear();
                    }
                    dataList.addAll(result.data);
                    if(adapter != null) {
                        // The whole list is passed each time, with isFirstPage telling page 1
                        // apart from an appended page.
                        adapter.setData(dataList, isFirstPage);
                    }
                    if(dataList.size() == 0) {
                        binding.setIsEmpty(true);
                    } else {
                        binding.setIsEmpty(false);
                    }

                    // Derived from requestPage, so a repeated delivery does not advance page
                    // twice; for example, requestPage 2 always leaves page at 3.
                    page = requestPage + 1;
                }

                // Cleared even for ignored responses, so the dialog applies to only one load per
                // event.
                showLoading = false;
            }

            @Override
            public void onFailure(String info) {
                // Failure keeps dataList and page as they were and only sets the empty flag from
                // the current list.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
                if(dataList.size() == 0) {
                    binding.setIsEmpty(true);
                } else {
                    binding.setIsEmpty(false);
                }

                if (showLoading) {
                    closeLoadingDialog();
                }
                showLoading = false;
            }
        });
    }


    /**
     * Delivered on the main thread; only events with isLoadMore set start a load of the current
     * page behind a loading dialog.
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
        // Looked up by the shared module's id; if the layout lacks this view, status bar theming
        // is skipped.
        TextView textView = findViewById(com.evdevan.comm.R.id.tv_status_bar);

        if (textView != null) {
            IBarUtil.changeStatusBarTheme(this,textView);
        }
    }
}
