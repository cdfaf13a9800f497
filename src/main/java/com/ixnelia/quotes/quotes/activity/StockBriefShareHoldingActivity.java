/*
 * Shows holding-change data for one stock in two tabs. Each tab is a RecyclerView inside its own
 * SmartRefresh layout, one for in-store changes (cunCangAdapter) and one for transfer changes
 * (zhuangCangAdapter). Both tabs share one page counter and one request,
 * getBriefPositionChangeHistory, and each reply fills both lists at once. Refreshing either layout
 * goes back to page 1, and load-more asks for the next page. Rows from the requested page onward
 * are replaced, running maxima of two percentages are passed to the transfer adapter, and
 * empty-state flags are written to the binding after every reply or failure. The radio group only
 * switches which content layout is visible.
 */
package com.ixnelia.quotes.quotes.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evdevan.comm.http.callback.BaseCacheCallBack;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.utils.IBarUtil;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.view.refresh.SmartRefreshHeaderView;
import com.velverio.market.module.base.ui.StockBaseTopPriceActivity;
import com.velverio.market.service.market.response.GetBriefPositionChangeBean;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.StockBriefShareHoldingActivityBinding;
import com.ixnelia.quotes.quotes.adapter.StockBriefCunCangyidongListAdapter;
import com.ixnelia.quotes.quotes.adapter.StockBriefZhuangCangyidongListAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.MarketFlowService;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class StockBriefShareHoldingActivity extends StockBaseTopPriceActivity {
    public String code;
    public String name;
    public ItemBaseInfo baseInfo;
    public StockBriefShareHoldingActivityBinding binding;
    public StockBriefCunCangyidongListAdapter cunCangAdapter;
    public StockBriefZhuangCangyidongListAdapter zhuangCangAdapter;
    public int page = 1;
    /**
     * Page size sent with every request. The same page number serves both lists.
     */
    public int pageSize = 30;
    public List transferList = new ArrayList();
    public List inStoreList = new ArrayList();
    /**
     * Tab currently shown: 1 means leftContentLayout is visible and 2 means rightContentLayout is
     * visible.
     */
    public int tab = 1;
    /**
     * Largest maxDayPer and maxFromDayPer seen across all loaded pages. They are reset by a page-1
     * reply and handed to zhuangCangAdapter together with transferList.
     */
    public float maxDayPer = 0;
    public float maxFromDayPer = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding has to exist before initData fills the top price view through it.
        binding = DataBindingUtil.setContentView(this, R.layout.stock_brief_share_holding_activity);
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        initData();
        setStatusBarTheme();
        initView();
        requestData();
    }
    @Override
    public void setStatusBarTheme() {
        TextView tvStatusBar = findViewById(com.evdevan.comm.R.id.tv_status_bar);
        if (tvStatusBar != null) {
            IBarUtil.changeStatusBarTheme(this, tvStatusBar);
        }
    }

    private void initData() {
        baseInfo = getIntent().getParcelableExtra("baseinfo");
        code = getIntent().getStringExtra("code");
        name = getIntent().getStringExtra("name");
        initTopPriceView(binding.topPriceView, baseInfo);
    }

    private void initView() {
        binding.titleBar.setTitle(context.getResources().getString(R.string.chicangyidong));
        binding.titleBar.setRightVisibility(View.GONE);
        cunCangAdapter = new StockBriefCunCangyidongListAdapter(context);
        binding.cunCangRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.cunCangRecyclerView.setAdapter(cunCangAdapter);
        zhuangCangAdapter = new StockBriefZhuangCangyidongListAdapter(context);
        binding.zhuangCangRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.zhuangCangRecyclerView.setAdapter(zhuangCangAdapter);


        binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Acts only when the tab actually changes. No request is made, because the shared
                // request has already filled both lists.
                if (checkedId == binding.rbRight.getId()) {
                    if(tab != 2) {
                        tab = 2;
                        binding.leftContentLayout.setVisibility(View.GONE);
                        binding.rightContentLayout.setVisibility(View.VISIBLE);
                    }
                } else if (checkedId == binding.rbLeft.getId()) {
                    if(tab != 1) {
                        tab = 1;
                        binding.leftContentLayout.setVisibility(View.VISIBLE);
                        binding.rightContentLayout.setVisibility(View.GONE);
                    }
                }
            }
        });
        binding.firstRefreshLayout.setRefreshHeader(new SmartRefreshHeaderView(context));//内容刷新头
        binding.firstRefreshLayout.setRefreshFooter(new ClassicsFooter(context));//加载刷新头
        binding.secondRefreshLayout.setRefreshHeader(new SmartRefreshHeaderView(context));//内容刷新头
        binding.secondRefreshLayout.setRefreshFooter(new ClassicsFooter(context));//加载刷新头
        // Both layouts use the same handlers, so pulling in either one reloads both lists through
        // the shared page counter.
        binding.firstRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                requestData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                requestData();
            }
        });
        binding.secondRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                requestData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                requestData();
            }
        });

        binding.titleBar.ib_title_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.brokerChangeEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //券商持仓变动
                BrokerChangeActivity.start(context);
            }
        });
        // With the night skin, the radio backgrounds and text colours are replaced. With the day
        // skin, the layout's own styling is kept.
        if(BaseConfig.IS_NIGHT_SKIN){
            ColorStateList textUnCheckColorList = context.getResources().getColorStateList(R.color.street_goods_radio_btn_text_color_night);
            binding.rbLeft.setBackgroundResource(R.drawable.street_goods_leftnight_bg);
            binding.rbRight.setBackgroundResource(R.drawable.street_goods_rightnight_bg);
            binding.rbLeft.setTextColor(textUnCheckColorList);
            binding.rbRight.setTextColor(textUnCheckColorList);
        }

    }
    public static void intentMe(Context context, ItemBaseInfo itemBaseInfo, String code, String name) {
        Intent intent = new Intent(context, StockBriefShareHoldingActivity.class);
        intent.putExtra("baseinfo", (android.os.Parcelable) itemBaseInfo);
        intent.putExtra("code", code);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    /**
     * Closes the header and footer of both layouts, since either one may have started the request
     * that just ended.
     */
    private void finishRefresh(){
        binding.firstRefreshLayout.finishRefresh();
        binding.firstRefreshLayout.finishLoadMore();
        binding.secondRefreshLayout.finishRefresh();
        binding.secondRefreshLayout.finishLoadMore();
    }

    private void requestData() {
        // The page and both list sizes are captured when the request is sent. Example: if page 1
        // returned 30 in-store and 12 transfer rows, load-more asks for page 2 with inStoreBase 30
        // and transferBase 12. Each reply trims the lists back to those sizes and then appends, so
        // a second reply for page 2 does not add the same rows twice.
        final int requestPage = page;
        final int inStoreBase = requestPage == 1 ? 0 : inStoreList.size();
        final int transferBase = requestPage == 1 ? 0 : transferList.size();
        MarketFlowService.getInstance14().getBriefPositionChangeHistory(code, requestPage, pageSize, new BaseCacheCallBack<GetBriefPositionChangeBean>() {
            @Override
            public void onFinish(GetBriefPositionChangeBean dividendBean, boolean isCache) {
                finishRefresh();
                if (dividendBean != null && dividendBean.data != null) {
                    // Rows from an earlier reply for the same page are replaced rather than appended.
                    inStoreList.subList(Math.min(inStoreBase, inStoreList.size()), inStoreList.size()).clear();
                    transferList.subList(Math.min(transferBase, transferList.size()), transferList.size()).clear();
                    // Only a page-1 reply clears the maxima, so a refresh computes them again from
                    // scratch. Later pages can only raise them. Example: page 1 gives 3.5, then
                    // page 2 gives 2.1, and maxDayPer stays 3.5.
                    if(requestPage == 1){
                        maxFromDayPer = 0;
                        maxDayPer = 0;
                    }
                    // The reply's values are strings, and JNumber.getFloat turns them into floats
                    // before the comparison.
                    if(JNumber.getFloat(dividendBean.data.maxDayPer) > maxDayPer){
                        maxDayPer = JNumber.getFloat(dividendBean.data.maxDayPer);
                    }
                    if(JNumber.getFloat(dividendBean.data.maxFromDayPer) > maxFromDayPer){
                        maxFromDayPer = JNumber.getFloat(dividendBean.data.maxFromDayPer);
                    }
                    transferList.addAll(dividendBean.data.transferChangeList);
                    inStoreList.addAll(dividendBean.data.inStoreChangeList);
                    if (cunCangAdapter != null) {
                        cunCangAdapter.update(inStoreList);
                    }
                    if(zhuangCangAdapter != null){
                        zhuangCangAdapter.setData(transferList,maxDayPer,maxFromDayPer);
                    }
                    // page is set from requestPage, and only when the reply carried data, so a
                    // null reply leaves the next load-more on the same page.
                    page = requestPage + 1;

                }

                // The empty flags are computed outside the null check, so a reply without data
                // still updates them from the lists as they are.
                if(inStoreList.size() == 0){
                    binding.setIsInStoreEmpty(true);
                }else {
                    binding.setIsInStoreEmpty(false);
                }


                if(transferList.size() == 0){
                    binding.setIsTransferEmpty(true);
                }else {
                    binding.setIsTransferEmpty(false);
                }

            }

            @Override
            public void onFailure(String errMsg) {
                finishRefresh();
                if(inStoreList.size() == 0){
                    binding.setIsInStoreEmpty(true);
                }else {
                    binding.setIsInStoreEmpty(false);
                }

                if(transferList.size() == 0){
                    binding.setIsTransferEmpty(true);
                }else {
                    binding.setIsTransferEmpty(false);
                }
            }
        });
    }

}
