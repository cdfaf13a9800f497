/*
 * Shows a searchable list of stocks and keeps the prices of the rows near the screen up to date. A
 * keyword search goes through loadData, which stores the returned rows and then registers a
 * one-shot layout listener. That listener, and later every idle scroll, works out a window of rows
 * around the visible ones, fills codeList and restarts a polling timer. Each timer tick calls
 * fetchStockPrices, which caches quotes in priceMap and patches the rows in the window. Polling
 * stops while the page is hidden or a new search is loading, and a search that finishes after the
 * keyword has changed is discarded and reissued.
 */
package com.ixnelia.quotes.ark.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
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
import com.evdevan.comm.view.LoadingDialog;
import com.velverio.market.module.base.MarketActivityStartUtils;
import com.velverio.market.service.stockSocket.response.RDSStockPriceResponse;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.ark.adapter.ARKQCAdapter;
import com.ixnelia.quotes.ark.bean.ResponseJCList;
import com.ixnelia.quotes.databinding.ArkQcFragmentLayoutBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.AppConfig;
import unnamed.ArkTrackingApi;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.TimeoutConfig;

public class ARKQCFragment extends LazyFragment implements ARKQCAdapter.ARKQCItemClickListener {

    private ArkQcFragmentLayoutBinding binding;

    private LoadingDialog loadingDialog;
    private ARKQCAdapter adapter;
    /**
     * Rows from the last successful load, null until one arrives; the scroll listener, the layout
     * listener and the price refresh all index into it.
     */
    private List stockList;

    /**
     * Latest requested search text; a finished request compares the keyword it was sent with
     * against this field to detect a newer search.
     */
    private String keyword = "";

    private Disposable socketTimer;
    /**
     * Codes of the visible rows plus one row on each side, rebuilt after each idle scroll or first
     * layout; the timer reads this same list on every tick, so each tick fetches the current
     * window.
     */
    private List codeList = new ArrayList();

    /**
     * Quotes keyed by market plus code; entries are overwritten on each tick and never removed.
     */
    private HashMap priceMap = new HashMap();

    /**
     * Half-open range [first, last) of rows to refresh; for example, visible rows 3 to 8 give
     * first 2 and last 9.
     */
    private int firstVisiblePos = 0;
    private int lastVisiblePos = 0;

    /**
     * True while a list request is in flight; loadData returns early while it is set.
     */
    private boolean loading = false;

    /**
     * Quote for one code: price text and change percent computed in fetchStockPrices.
     */
    public class StockPrice {
        public String key;
        public String price;
        public float changePercent;

        public StockPrice(String key, String price, float changePercent) {
            this.key = key;
            this.price = price;
            this.changePercent = changePercent;
        }
    }


    private void initData() {
        loadData(keyword);
    }

    private void initListener() {
        binding.b.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                        firstVisiblePos = linearLayoutManager.findFirstVisibleItemPosition();
                        lastVisiblePos = linearLayoutManager.findLastVisibleItemPosition();

                        // Widens the window by one row above, unless already at the top, and one
                        // row below.
                        if (firstVisiblePos > 0) {
                            firstVisiblePos -= 1;
                        }
                        lastVisiblePos += 1;

                        if (stockList != null && stockList.size() > firstVisiblePos) {

                            codeList.clear();
                            for (int i = firstVisiblePos; i < lastVisiblePos; i++) {
                                ResponseJCList.DataBean.BuildpostnVosBean dataBean = (ResponseJCList.DataBean.BuildpostnVosBean) stockList.get(i);
                                codeList.add(dataBean.getCode());
                            }
                        }
                        // Restarts polling with a 200 ms first delay so the new window is priced
                        // soon; the previous timer is disposed inside openSocketTimer.
                        openSocketTimer(200);
                    }
                }
            }
        });
    }

    private void initRecycleViewGlobalListener() {
        // Computes the first window once the rows are laid out, since visible positions are
        // unknown before layout.
        binding.b.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                RecyclerView.LayoutManager layoutManager = binding.b.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    firstVisiblePos = linearLayoutManager.findFirstVisibleItemPosition();
                    lastVisiblePos = linearLayoutManager.findLastVisibleItemPosition();

                    if (firstVisiblePos > 0) {
                        firstVisiblePos -= 1;
                    }
                    lastVisiblePos += 1;

                    if (stockList != null && stockList.size() > firstVisiblePos) {

                        codeList.clear();
                        for (int i = firstVisiblePos; i < lastVisiblePos; i++) {
                            ResponseJCList.DataBean.BuildpostnVosBean dataBean = (ResponseJCList.DataBean.BuildpostnVosBean) stockList.get(i);
                            codeList.add(dataBean.getCode());
                        }
                    }
                    openSocketTimer(200);
                }

                // Removes itself after one pass so later layouts do not restart the timer; idle
                // scrolls take over from here.
                binding.b.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    private void initView() {
        loadingDialog = new LoadingDialog(context);
        binding.b.setLayoutManager(new LinearLayoutManager(getContext()));
        ((SimpleItemAnimator) binding.b.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter = new ARKQCAdapter(context, stockList);
        adapter.setClickListener(this);
        binding.b.setAdapter(adapter);

        // Picks the empty-state picture that matches the night or day skin.
        if (AppConfig.isNightSkin) {
            binding.a.setmEmptyView(ContextCompat.getDrawable(context, R.drawable.base_empty_nodata_dark));
        } else {
            binding.a.setmEmptyView(ContextCompat.getDrawable(context, R.drawable.base_empty_nodata_light));
        }
    }


    //启动延时器，获取股票数据
    private void openSocketTimer(int delayMillis) {
        // Disposing first keeps at most one polling subscription alive at a time.
        closeSocketTimer();

        // First tick comes after delayMillis, then one every TimeoutConfig.getTimeout(context)
        // milliseconds; ticks are observed on the main thread, so codeList and the views are read
        // there.
        socketTimer = Observable.interval(delayMillis, TimeoutConfig.getTimeout(context), TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        fetchStockPrices(codeList);
                    }
                });
    }

    private void closeSocketTimer() {
        if (socketTimer != null) {
            socketTimer.dispose();
            socketTimer = null;
        }
    }

    public static ARKQCFragment newInstance() {
        ARKQCFragment fragment = new ARKQCFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    //加载搜索结果
    private void loadData(String keyword) {
        // Stops polling while a new list loads; the layout listener registered on success starts
        // it again.
        closeSocketTimer();
        // While a request is pending, a newer keyword is picked up by the keyword check in its
        // callback instead.
        if (loading) return;

        showLoad();
        loading = true;

        ArkTrackingApi.getInstance().getArkCleaningList(keyword, JybApiUtils.getRequestSmart(),
                new BaseCacheCallBack<ResponseJCList>() {
                    @Override
                    public void onFinish(ResponseJCList stockInfoRankRes, boolean isInterceptor) {
                        loading = false;
                        // If the keyword changed while this request ran, its result is dropped and
                        // the latest keyword is loaded; for example, searching "a" and then "ab"
                        // before the reply ignores the "a" result and requests "ab".
                        if (!TextUtils.equals(keyword, ARKQCFragment.this.keyword)) {
                            loadData(ARKQCFragment.this.keyword);
                            return;
                        }

                        stockList = stockInfoRankRes.getData().getBuildpostnVos();

                        if (stockList != null && stockList.size() > 0) {
                            showSuccess();
                            // Registered before the adapter update so it fires on the layout pass
                            // that update causes and sees the new rows.
                            initRecycleViewGlobalListener();
                            adapter.updata(stockList);
                        } else {
                            showEmptyBlankView(context.getResources().getString(R.string.base_load_data_no_data4));
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        loading = false;
                        if (!TextUtils.equals(keyword, ARKQCFragment.this.keyword)) {
                            loadData(ARKQCFragment.this.keyword);
                            return;
                        }
                        showEmptyBlankView(context.getResources().getString(R.string.base_load_data_no_data4));
                        loadingDialog.dismiss();
                    }
                });
    }

    //获取股票最新数据
    private void fetchStockPrices(List stocks) {
        // Joins the codes with a comma after each one, so ["A", "B"] becomes "A,B,".
        String _codeList = "";
        for (int i = 0; i < stocks.size(); i++) {
            _codeList += (String) stocks.get(i) + ",";
        }

        ArkTrackingApi.getInstance().getMultiPrices(_codeList)
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object res) {
                        RDSStockPriceResponse priceResp = (RDSStockPriceResponse) res;
                        List<RDSStockPriceResponse.Stextbean.DataArrbean> dataArrbeans = priceResp.stext.dataArr;
                        if (dataArrbeans != null && dataArrbeans.size() > 0) {

                            for (int i = 0; i < dataArrbeans.size(); i++) {
                                RDSStockPriceResponse.Stextbean.DataArrbean dataArrbean = dataArrbeans.get(i);
                                String Key = dataArrbean.market + dataArrbean.code;
                                String price = dataArrbean.price;

                                // Change percent is (price - close) / close * 100 in string
                                // arithmetic, dividing to 8 decimals; price 10.5 and close 10 give
                                // 0.5, then 0.05, then 5.0.
                                String changePrice = StringHelper.sub(price, dataArrbean.close + "");
                                String dif = StringHelper.divide(changePrice, dataArrbean.close, 8);
                                String rate = StringHelper.multiply(dif, "100");
                                float changePercent = Float.parseFloat(rate);

                                StockPrice stockPrice = new StockPrice(Key, price, changePercent);
                                priceMap.put(Key, stockPrice);
                            }

                            //刷新adapter的价格数据
                            if (stockList != null && stockList.size() > firstVisiblePos) {
                                // The upper bound is clamped to the list size because
                                // lastVisiblePos was widened one past the last visible row.
                                for (int i = firstVisiblePos; i < Math.min(lastVisiblePos, stockList.size()); i++) {
                                    ResponseJCList.DataBean.BuildpostnVosBean dataBean = (ResponseJCList.DataBean.BuildpostnVosBean) stockList.get(i);
                                    String key = dataBean.getCode();
                                    // Rows with no cached quote keep their old values but are
                                    // still notified.
                                    StockPrice stockPrice = (StockPrice) priceMap.get(key);
                                    if (stockPrice != null) {
                                        dataBean.setXj(stockPrice.price);
                                        dataBean.setZdf(stockPrice.changePercent);
                                    }

                                    adapter.notifyItemChanged(i);
                                }

                            }

                        }
                    }
                }, new Consumer<Throwable>() {
                    // Errors are ignored; the next tick simply requests again.
                    @Override
                    public void accept(Throwable throwable) {
                    }
                });
    }

    
    private void showEmptyBlankView(String msg) {
        // Clears the rows so the empty message is not drawn over stale results.
        adapter.updata(null);
        binding.a.setVisibility(View.VISIBLE);
        binding.a.showEmpty(msg);
    }

    private void showLoad() {
        // Clears the rows so the loading indicator replaces the previous search results.
        adapter.updata(null);
        binding.a.setVisibility(View.VISIBLE);
        binding.a.showLoading();
    }

    private void showSuccess() {
        // Hides the status view so the list shows.
        binding.a.setVisibility(View.GONE);
        binding.a.showSuccess();
    }


    @Override
    public void onItemClick(int position, ResponseJCList.DataBean.BuildpostnVosBean dataBean, View v) {
        String stockCode = dataBean.getCode();
        String stockName = dataBean.getName();

        if (TextUtils.isEmpty(stockCode)) {
            // A row without a code cannot open the detail page, so only a toast is shown.
            JToast.toastCenter(context.getString(R.string.zanbuzhichichakan));
            return;
        }
        String type = "N";
        if (stockCode.length() > 0) {
            // The type is the first character of the code, so "600000" gives "6".
            type = stockCode.substring(0, 1);
        }

        ItemBaseInfo itemBaseInfo = new ItemBaseInfo();
        itemBaseInfo.m_itemcode = stockCode;
        itemBaseInfo.m_name = stockName;
        itemBaseInfo.m_type = type;
        MarketActivityStartUtils.startStockDetailActivity(context, context.getString(R.string.fen_xi), itemBaseInfo, 1);
    }


    @Override
    public void onFirstUserVisible() {
        // The first request is sent only when the page first becomes visible, not when the
        // fragment is created.
        initData();
    }

    @Override
    public void onUserInvisible() {
        super.onUserInvisible();
        // Polling stops while hidden. It resumes when the page becomes visible again.
        closeSocketTimer();
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        // Resumes polling only when rows exist and no load is pending; otherwise the layout
        // listener starts it after the load finishes.
        if (!loading && stockList != null && stockList.size() > 0) {
            openSocketTimer(200);
        }
    }

    public void searchByKeyword(String txt) {
        // Storing the keyword before loading lets a request already in flight see the mismatch and
        // reload.
        this.keyword = txt;
        loadData(keyword);

        // This checks the rows held when loadData returns, not the new search results.
        if (stockList != null && stockList.size() > 0) {
            binding.b.scrollToPosition(0);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        LayoutInflater lin = LayoutInflater.from(context);
        // Inflated without a parent; the binding is set up and the views initialised before the
        // root is handed to setContentView.
        View v = lin.inflate(R.layout.ark_qc_fragment_layout, null);
        binding = DataBindingUtil.bind(v);
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);

        initView();
        initListener();
        setContentView(v);
    }
}
