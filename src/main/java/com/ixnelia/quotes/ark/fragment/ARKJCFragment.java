/*
 * Shows a category's list of rows from ArkTrackingApi and keeps the prices of the rows near the
 * screen fresh by polling. On first visibility, loadJcList clears the list, shows the loading
 * state and fetches rows; a successful result fills the adapter and adds a one-shot layout
 * listener that works out the visible window, collects its codes into visibleCodes and starts the
 * interval timer. When a scroll comes to rest, the window is worked out again and the timer
 * restarts; each tick requests prices for visibleCodes, caches them in priceMap, writes them into
 * the row beans and refreshes those rows. The timer is closed when the fragment is hidden or a new
 * load starts, and reopened on visibility once rows exist. loadSeq makes callbacks from superseded
 * loads do nothing.
 */
package com.ixnelia.quotes.ark.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.evdevan.comm.base.LazyFragment;
import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.http.callback.BaseCacheCallBack;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.StringHelper;
import com.velverio.market.module.base.MarketActivityStartUtils;
import com.velverio.market.service.stockSocket.response.RDSStockPriceResponse;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.ark.adapter.ARKJCAdapter;
import com.ixnelia.quotes.ark.bean.ResponseJCList;
import com.ixnelia.quotes.databinding.ArkJcFragmentLayoutBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.ArkTrackingApi;
import io.reactivex.disposables.Disposable;
import unnamed.MarketTabConfig;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.TimeoutConfig;

public class ARKJCFragment extends LazyFragment implements ARKJCAdapter.ARKJCItemClickListener {
    
    /**
     * b gets the layout manager and adapter; a shows the loading, empty and success states.
     */
    public ArkJcFragmentLayoutBinding binding;
    /**
     * Empty until reloadWithCode sets it; initData loads with whatever value it holds.
     */
    public String categoryCode = "";

    public ARKJCAdapter adapter;
    /**
     * The running poll subscription, or null when not polling; closeSocketTimer disposes it and
     * resets it to null.
     */
    public Disposable socketTimer;
    /**
     * Rows of the latest accepted load; requestPrices writes price fields into these beans in
     * place.
     */
    public List<ResponseJCList.DataBean.BuildpostnVosBean> dataList;
    /**
     * Window bounds: first is inclusive and padded back by one row, last is exclusive; if rows
     * 3..7 are visible, first becomes 2 and last 8, so the loop covers 2..7.
     */
    public int firstVisiblePos = 0;
    public int lastVisiblePos = 0;
    public boolean loading = false;
    /**
     * Incremented by each load; a callback acts only if the value it captured is still current.
     */
    private int loadSeq = 0;
    public List<String> visibleCodes = new ArrayList<>();  // 可见范围数据
    public HashMap<String, PriceInfo> priceMap = new HashMap<>();  // 价格及涨跌幅
    /**
     * The bundle is empty; no arguments are read.
     */
    public static ARKJCFragment newInstance() {
        ARKJCFragment fragment = new ARKJCFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Defers the first load until the user first sees the fragment.
     */
    @Override
    public void onFirstUserVisible() {
        initData();
    }

    @Override
    public void onUserInvisible() {
        super.onUserInvisible();
        closeSocketTimer();
    }

    private void initData() {
        loadJcList(categoryCode);
    }

    public final void loadJcList(String code) {
        closeSocketTimer();
        // A load already in flight wins, unless reloadWithCode switches the category. The timer
        // has still been closed, so polling stays off until that load finishes.
        if (loading) return;
        showLoad();
        loading = true;
        // Captured per request so a later load, for example from reloadWithCode, turns this
        // request's callbacks into no-ops.
        final int seq = ++loadSeq;
        ArkTrackingApi.getInstance().getArkBuildingList(code, JybApiUtils.getRequestSmart(), new BaseCacheCallBack<ResponseJCList>() {
            @Override
            public void onFinish(ResponseJCList informationListResponse, boolean isFromCache) {
                // A stale result returns early and leaves loading as the newer load set it.
                if (seq != loadSeq) return;
                loading = false;
                // isFromCache is not checked, so every result for the current seq replaces the
                // list the same way.
                dataList = informationListResponse.getData().getBuildpostnVos();
                if (dataList != null && dataList.size() > 0) {
                    showSuccess();
                    // Added before the adapter gets the rows, so the next layout pass works out
                    // the window and starts polling.
                    initRecycleViewGlobalListener();
                    adapter.updata(dataList);
                } else {
                    // A null or empty row list shows the empty view, and polling is not started.
                    showEmptyBlankView(context.getResources().getString(R.string.base_load_data_no_data4));
                }
            }

            @Override
            public void onFailure(String reason) {
                if (seq != loadSeq) return;
                loading = false;
                showEmptyBlankView(context.getResources().getString(R.string.base_load_data_no_data4));
            }
        });
    }
    
    /**
     * Switches category, clears the in-flight flag so the new load is not skipped, and scrolls to
     * the top when rows are present at call time.
     */
    public void reloadWithCode(String newCode) {
        this.categoryCode = newCode;
        // A load still in flight for the previous code is superseded by this one.
        loading = false;
        loadJcList(newCode);
        if (dataList != null && dataList.size() > 0) {
            binding.b.scrollToPosition(0);
        }
    }

    private void initView() {
        binding.b.setLayoutManager(new LinearLayoutManager(getContext()));
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) binding.b.getItemAnimator();
        // Stops the change cross-fade, so the notifyItemChanged calls on every poll tick redraw
        // rows without flashing.
        itemAnimator.setSupportsChangeAnimations(false);
        adapter = new ARKJCAdapter(context, dataList);
        adapter.setClickListener(this);
        binding.b.setAdapter(adapter);
        // Picks the empty-state drawable that matches the current skin.
        if (MarketTabConfig.isNightSkin) {
            binding.a.setmEmptyView(ContextCompat.getDrawable(context, R.drawable.base_empty_nodata_dark));
        }else {
            binding.a.setmEmptyView(ContextCompat.getDrawable(context, R.drawable.base_empty_nodata_light));
        }
    }

    private void initListener() {
        // Only the idle state recomputes the window, so each fling does this once instead of on
        // every scroll step.
        binding.b.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int scrollState) {
                super.onScrollStateChanged(recyclerView, scrollState);
                if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                        firstVisiblePos = linearLayoutManager.findFirstVisibleItemPosition();
                        lastVisiblePos = linearLayoutManager.findLastVisibleItemPosition();
                        if (firstVisiblePos > 0) firstVisiblePos -= 1;
                        lastVisiblePos += 1;
                        // The codes are rebuilt only when the window starts inside the list;
                        // otherwise the previous visibleCodes stay.
                        if (dataList != null && dataList.size() > firstVisiblePos) {
                            visibleCodes.clear();
                            for (int i = firstVisiblePos; i < lastVisiblePos; i++) {
                                ResponseJCList.DataBean.BuildpostnVosBean vosBean = dataList.get(i);
                                visibleCodes.add(vosBean.getCode());
                            }
                        }

                        // Restarts polling with a 200 ms first delay, even when visibleCodes was
                        // not rebuilt.
                        openSocketTimer(200);
                    }
                }
            }
        });
    }


    /**
     * Same window logic as the scroll listener, run once after the rows are first laid out.
     */
    private void initRecycleViewGlobalListener() {
        binding.b.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                RecyclerView.LayoutManager layoutManager = binding.b.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    firstVisiblePos = linearLayoutManager.findFirstVisibleItemPosition();
                    lastVisiblePos = linearLayoutManager.findLastVisibleItemPosition();
                    if (firstVisiblePos > 0) firstVisiblePos -= 1;
                    lastVisiblePos += 1;
                    if (dataList != null && dataList.size() > firstVisiblePos) {
                        visibleCodes.clear();
                        for (int i = firstVisiblePos; i < lastVisiblePos; i++) {
                            ResponseJCList.DataBean.BuildpostnVosBean vosBean = dataList.get(i);
                            visibleCodes.add(vosBean.getCode());
                        }
                    }
                    openSocketTimer(200);
                }
                // Removed after the first call; otherwise each layout, such as those caused by
                // per-tick notifyItemChanged, would restart the timer.
                binding.b.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

   @Override
   public void onUserVisible() {
       super.onUserVisible();
       if (!loading && dataList != null && dataList.size() > 0) {
           openSocketTimer(200);
       }
   }

   private void showLoad() {
        // Clears the shown rows so old data is not visible while loading.
        adapter.updata(null);
        binding.a.setVisibility(View.VISIBLE);
        binding.a.showLoading();
   }

   private void showSuccess() {
       binding.a.setVisibility(View.GONE);
       binding.a.showSuccess();
   }
   
   private void showEmptyBlankView(String errorMesage) {
       adapter.updata(null);
       binding.a.setVisibility(View.VISIBLE);
       binding.a.showEmpty(errorMesage);
   }

    /**
     * 定时轮询可见范围的价格
     */
    private void openSocketTimer(int duration) {
        closeSocketTimer();
        socketTimer = Observable.interval(duration,
                TimeoutConfig.getTimeout(context), TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(upTime -> {
                    requestPrices(visibleCodes);
                });
    }

    private void requestPrices(List<String> codeList) {
        String target = "";
        // Joins the codes with a trailing comma, e.g. ["A","B"] gives "A,B,"; an empty list gives
        // an empty string.
        for (int i = 0; i < codeList.size(); i++) {
            String code = codeList.get(i);
            target += (code +",");
        }
        ArkTrackingApi.getInstance().getMultiPrices(target).subscribe(priceResponse -> {
            List<RDSStockPriceResponse.Stextbean.DataArrbean> dataArr = priceResponse.stext.dataArr;
            if (dataArr == null || dataArr.size() <= 0) return;
            for (int i = 0; i < dataArr.size(); i++) {
                RDSStockPriceResponse.Stextbean.DataArrbean arrbean = dataArr.get(i);
                // The key is market plus code; a row later finds its price only if its own code
                // equals this concatenation.
                String marketCode = arrbean.market + arrbean.code;
                String price = arrbean.price;
                // Change percent is (price - close) / close at 8 decimals, times 100; price 10.5
                // and close 10 give 0.5 / 10 = 0.05, so 5.0.
                String div = StringHelper.divide(StringHelper.sub(arrbean.price, arrbean.close+""), arrbean.close, 8);
                float changeRate = Float.parseFloat(StringHelper.multiply(div, "100"));
                PriceInfo priceInfo = new PriceInfo(marketCode, price, changeRate);
                priceMap.put(marketCode, priceInfo);
            }

            // 通知更新
            if (dataList != null && dataList.size() > firstVisiblePos) {
                // Math.min keeps the index inside the list when the window runs past its end.
                for (int i = firstVisiblePos; i < Math.min(lastVisiblePos, dataList.size()); i++) {
                    ResponseJCList.DataBean.BuildpostnVosBean vosBean = dataList.get(i);
                    String marketCode = vosBean.getCode();
                    PriceInfo priceInfo = priceMap.get(marketCode);
                    if (priceInfo != null) {
                        vosBean.setXj(priceInfo.price);
                        vosBean.setZdf(priceInfo.changeRate);
                    }
                    // Every row in the window is refreshed, including rows that had no price in
                    // this response.
                    adapter.notifyItemChanged(i);
                }
            }
        }, throwable -> {
            // A failed tick leaves the current prices as they are; the next tick requests again.
        });
    }

    /**
     * Safe to call repeatedly; it does nothing when no timer is running.
     */
    private void closeSocketTimer() {
        if (socketTimer != null) {
            socketTimer.dispose();
            socketTimer = null;
        }
    }

    /**
     * Opens the detail screen for the tapped row; a row without a code only shows a toast.
     */
    @Override
    public void onItemClick(int position, ResponseJCList.DataBean.BuildpostnVosBean record, View v) {
        String thirdGraphCode = record.getCode();
        String name = record.getName();
        if (TextUtils.isEmpty(thirdGraphCode)) {
            JToast.toastCenter(context.getString(R.string.zanbuzhichichakan));
            return;
        }
        String marketCodeAndType = "N";
        // The type is the code's first character, e.g. "X123" gives "X".
        if (thirdGraphCode.length() > 0) marketCodeAndType = thirdGraphCode.substring(0, 1);
        String stockCode = thirdGraphCode;
        ItemBaseInfo itemInfo = new ItemBaseInfo();
        itemInfo.m_itemcode = stockCode;
        itemInfo.m_name = name;
        itemInfo.m_type = marketCodeAndType;
        MarketActivityStartUtils.startStockDetailActivity(context,context.getString(R.string.fen_xi),itemInfo, 1);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.ark_jc_fragment_layout, null);
        binding = DataBindingUtil.bind(contentView);
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        initView();
        initListener();
        setContentView(contentView);
    }

    /**
     * Price snapshot for one code, stored in priceMap under the same marketCode.
     */
    public class PriceInfo {
        public String marketCode;
        public String price;
        public float changeRate;
        public PriceInfo(String marketCode, String price, float changeRate) {
           this.marketCode = marketCode;
           this.price = price;
           this.changeRate = changeRate;
        }
    }
}
