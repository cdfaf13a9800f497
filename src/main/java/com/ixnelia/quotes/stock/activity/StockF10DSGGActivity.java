/*
 * Shows a list of people for one security, loaded by marketCode. onCreate reads marketCode,
 * marketType and itemBaseInfo from the launch intent, builds the data-bound layout and header,
 * sets up pull-to-refresh, then loads. loadData asks MarketFlowService for a BriefDirectorSenior
 * record, and its callback either hands the rows to the adapter or shows the empty state. Row
 * scroll views register through onScrollViewBound into the inherited mHScrollViews collection, and
 * onScrollChanged moves them together. Tapping a row opens a bottom popup with that person's name
 * and resume.
 */
package com.ixnelia.quotes.stock.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.evdevan.comm.http.callback.BaseCacheCallBack;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.view.refresh.SmartRefreshHeaderView;
import com.velverio.market.module.base.ui.StockBaseTopPriceActivity;
import com.velverio.market.module.newstock.view.MyCHStockBaseTopPriceActivitySrollView;
import com.velverio.market.service.market.response.BriefDirectorSenior;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.StockDsggPopupwindosLayoutBinding;
import com.ixnelia.quotes.databinding.StockHkF10DsggActivityBinding;
import com.ixnelia.quotes.stock.adapter.StockHKF10DSGGMoreAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.MarketFlowService;
import unnamed.MarketTabConfig;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * F10 董事高管列表页面
 */
public class StockF10DSGGActivity extends StockBaseTopPriceActivity implements StockHKF10DSGGMoreAdapter.ItemListener {

    public StockHkF10DsggActivityBinding binding;
    public StockHKF10DSGGMoreAdapter adapter;
    public String marketCode;
    /**
     * Must be non-null: initView compares it with "mkt_hk" to choose the date column title and
     * hands it to the adapter.
     */
    public String marketType;
    public ItemBaseInfo itemBaseInfo;
    public SmartRefreshLayout refreshLayout;
    public SmartRefreshHeaderView refreshHeader;
    /**
     * Rows from the last load. loadData replaces this reference with the response's list, and a
     * pull-to-refresh clears whatever list it holds before loading again.
     */
    public List dataList = new ArrayList<>();

    /**
     * Launch helper whose extras onCreate reads back. A non-null itemBaseInfo must implement
     * Parcelable for the cast below.
     */
    public static void start(Context context, String marketCode, String marketType, ItemBaseInfo itemBaseInfo) {
        Intent intent = new Intent(context, StockF10DSGGActivity.class);
        intent.putExtra("marketCode", marketCode);
        intent.putExtra("marketType", marketType);
        intent.putExtra("itemBaseInfo", (android.os.Parcelable) itemBaseInfo);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        marketCode = getIntent().getStringExtra("marketCode");
        marketType = getIntent().getStringExtra("marketType");
        itemBaseInfo = getIntent().getParcelableExtra("itemBaseInfo");
        binding = DataBindingUtil.setContentView(this, R.layout.stock_hk_f10_dsgg_activity);
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        initTopPriceView(binding.topPrice, itemBaseInfo);
        setTitleBackPress();
        // initView must come before initListener and loadData. It assigns refreshLayout, which
        // both use, and creates the adapter that loadData fills.
        initView();
        initListener();
        loadData();
    }

    private void initListener() {
        // The callback given here empties dataList and calls loadData again. loadData's callbacks
        // close the refresh indicator on both success and failure.
        refreshLayout.T(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //刷新框架
                dataList.clear();
                loadData();
            }
        });
    }

    private void initView() {
        // The hint view is hidden only when BaseConfig.isIxneLia8() is true.
        if (BaseConfig.isIxneLia8()) {
            binding.ixneLia8HiddenView.setVisibility(View.GONE);
        } else {
            binding.ixneLia8HiddenView.setVisibility(View.VISIBLE);
        }
        // Posted so the tips popup appears only after the anchor is attached and laid out. A
        // PopupWindow cannot be shown against a view that has no window yet.
        binding.scrollTipsAnchor.post(new Runnable() {
            @Override
            public void run() {
                showScrollTipsPoPuPWindow(binding.scrollTipsAnchor, "StockF10DSGGActivity");
            }
        });

        // The header scroll view is both the touch source that onScrollChanged skips and the first
        // member of the synced set. It is added before any row can register.
        mTouchView = binding.headerScrollView;
        mHScrollViews.add((MyCHStockBaseTopPriceActivitySrollView) mTouchView);

        refreshLayout = binding.refreshLayout;
        refreshHeader = new SmartRefreshHeaderView(context);
        refreshHeader.changeSkin();
        refreshLayout.setRefreshHeader(refreshHeader);
        refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        refreshLayout.L(false);
        // Only pull-down refresh is enabled; the footer is set, but load-more is off.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(true);

        // The adapter starts with the empty dataList, and later loads pass their list in through
        // setItems.
        adapter = new StockHKF10DSGGMoreAdapter(context, true, marketType, dataList);
        adapter.setItemListener(this);
        binding.listView.setAdapter(adapter);

        binding.stateLayout.bindView(binding.listView);

        if(marketType.equals("mkt_hk")){
            binding.tvDateTitle.setText(context.getString(R.string.renzhiriqi));
        }else{
            binding.tvDateTitle.setText(context.getString(R.string.jiezhiriqi));
        }
    }

    /**
     * Chooses the dark or light empty image from BaseConfig.IS_NIGHT_SKIN, then shows str. Both an
     * empty result and a failed request use it with the same text, so the two look alike.
     */
    private void showEmptyBlankView(String str){
        if (BaseConfig.IS_NIGHT_SKIN){
            binding.stateLayout.setmEmptyView(ContextCompat.getDrawable(context, R.drawable.base_empty_nodata_dark));
        }else{
            binding.stateLayout.setmEmptyView(ContextCompat.getDrawable(context, R.drawable.base_empty_nodata_light));
        }
        binding.stateLayout.showEmpty(str);
    }

    private void showSuccess(){
        binding.stateLayout.showSuccess();
    }

    /**
     * 说明：滚动分发，ScrollView收到滚动事件后再分发处理
     *
     * @param scrollX:      滚动的横坐标
     * @param scrollY:      滚动的纵坐标
     * @param oldScrollX:   原始的横坐标
     * @param oldScrollY:   原始的纵坐标
     */
    @Override
    public void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Copies the reported offset to every registered scroll view except mTouchView. For
        // example, a header scroll to x=200 smooth-scrolls each row to x=200.
        Iterator<MyCHStockBaseTopPriceActivitySrollView> iterator = mHScrollViews.iterator();
        while (iterator.hasNext()) {
            MyCHStockBaseTopPriceActivitySrollView scrollView = iterator.next();
            //防止重复滑动
            if (mTouchView != scrollView) {
                scrollView.smoothScrollTo(scrollX, scrollY);
            }
        }
    }

    /**
     * 说明：注册列表项的 ScrollView
     */
    @Override
    public void onScrollViewBound(MyCHStockBaseTopPriceActivitySrollView scrollView) {
        syncScrollView(scrollView);
    }

    /**
     * 说明：同步ScrollView
     */
    private void syncScrollView(MyCHStockBaseTopPriceActivitySrollView scrollView) {
        // A new row takes the horizontal offset of the first view in mHScrollViews, and it is
        // registered either way. At offset 0 nothing is posted. For example, with that view at
        // scrollX 150, a newly bound row gets scrollTo(150, 0).
        if (!mHScrollViews.isEmpty()) {
            int size = mHScrollViews.size();
            MyCHStockBaseTopPriceActivitySrollView scrollView2 = mHScrollViews.iterator().next();
            int scrollX = scrollView2.getScrollX();
            if (scrollX != 0) {
                // Posted to the list view so the row is laid out before it moves. Only x is
                // copied; y is set to 0.
                binding.listView.post(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.scrollTo(scrollX, 0);
                    }
                });
            }
        }
        mHScrollViews.add(scrollView);
    }

    @Override
    public void onItemClick(int position, BriefDirectorSenior.DataDTO item, View view) {
        // Opens the resume popup for the tapped row, anchored to its view.
        showResumePopup(view, item);
    }

    public final void loadData(){
        MarketFlowService.getInstance14().getBriefDirectorSenior(marketCode, new BaseCacheCallBack<BriefDirectorSenior>() {
            @Override
            public void onFinish(BriefDirectorSenior objects, boolean isUseCache) {
                dataList = objects.data;

                // The indicators are closed before the empty check, so they stop on either
                // outcome.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();

                // A null or empty list shows the empty state and leaves the adapter's items
                // unchanged.
                if (dataList == null || dataList.isEmpty()) {
                    showEmptyBlankView(context.getResources().getString(R.string.zanwuxiangguanshuju));
                    return;
                }

                showSuccess();

                adapter.setItems(dataList);

            }

            @Override
            public void onFailure(String error) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                showEmptyBlankView(context.getResources().getString(R.string.zanwuxiangguanshuju));
            }
        });
    }

    public final void showResumePopup(View view, BriefDirectorSenior.DataDTO item) {
        View dayScrollTipsPopupWindow;
        PopupWindow dayResumePopup;

        // Builds a new popup on every call, with its night flag from MarketTabConfig.isNightSkin
        // rather than BaseConfig.
        StockDsggPopupwindosLayoutBinding bindingpopup = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.stock_dsgg_popupwindos_layout, null, false);
        bindingpopup.setIsNight(MarketTabConfig.isNightSkin);
        bindingpopup.tvName.setText(item.name);
        bindingpopup.tvResume.setText(item.resume);
        dayScrollTipsPopupWindow = bindingpopup.getRoot();

        dayResumePopup = new PopupWindow(dayScrollTipsPopupWindow, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable so the popup takes key input, which lets back close it. Taps on its own
        // content close it through the listener below.
        dayResumePopup.setFocusable(true);
        dayResumePopup.setOutsideTouchable(false);

        bindingpopup.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dayResumePopup.isShowing()) {
                    dayResumePopup.dismiss();
                }
            }
        });

        // Shown at the bottom of the window, centred horizontally; view only supplies the window
        // to show in.
        dayResumePopup.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
}
