/*
 * Shows a sortable, horizontally scrollable list of fund quotes and refreshes it on a repeating
 * timer. onCreate builds the views, and then loadUpsAndDowns fetches the list of codes and their
 * closing-price history. If that fetch fails or comes back empty, the codes come from the
 * fund_list string array instead. Either way it starts openSocketTimer, whose ticks call
 * refreshQuotes to fetch live prices, rebuild gatherList and hand it to sortAndUpdateList. Header
 * clicks change the static sortColumn and sortDirection and re-sort the same list. Every row's
 * ARKScrollView is registered in scrollViews so that horizontal scrolling stays in step across the
 * header and all rows.
 */
package com.ixnelia.quotes.ark.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.http.callback.BaseCacheCallBack;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.base.MarketDataAuthorityControl;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.utils.StringHelper;
import com.evdevan.comm.view.LoadingDialog;
import com.velverio.market.module.base.MarketActivityStartUtils;
import com.velverio.market.module.base.ui.MarketBaseActivity;
import com.velverio.market.service.market.response.GetUpsAndDowns;
import com.velverio.market.service.stockSocket.response.RDSStockPriceResponse;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.ark.adapter.ARKGatherAdapter;
import com.ixnelia.quotes.ark.bean.ResponseGather;
import com.ixnelia.quotes.ark.view.ARKScrollView;
import com.ixnelia.quotes.databinding.ArkGatherActivityLayoutBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import unnamed.ArkTrackingApi;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import unnamed.MarketPromptViewHolder;
import unnamed.MarketTabConfig;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.TimeoutConfig;

public class ARKGatherListActivity extends MarketBaseActivity implements ARKGatherAdapter.GatherItemListener {

    /**
     * Holds the layout binding set in onCreate; initView, refreshQuotes and showEmptyBlankView
     * reach every view through it, so none of them work before onCreate.
     */
    public ArkGatherActivityLayoutBinding binding;
    /**
     * The list object the adapter was built with; refreshQuotes clears and refills it in place and
     * sortAndUpdateList sorts it in place, so it is never replaced.
     */
    public List<ResponseGather.DataArrBean> gatherList = new ArrayList<>();
    public List<GetUpsAndDowns.DataBean> downsData;
    /**
     * Codes sent to getMultiPrices, rebuilt by loadUpsAndDowns either from the response's jybcode
     * values or from the fund_list resource.
     */
    public List<String> codeList = new ArrayList<>();
    public ARKGatherAdapter adapter;
    /**
     * The header scroll view first, then each row scroll view as it is bound; onScrollChanged
     * moves them all together.
     */
    public List<ARKScrollView> scrollViews = new ArrayList<>();
    /**
     * One-based column of the header that was last clicked; minus one it indexes sortTextViews, so
     * the valid range is 1 to 5.
     */
    public int currentSortColumn = 1;
    /**
     * Static, so the value outlives this activity; onCreate resets it to -1 together with
     * sortColumn so that a new screen does not inherit an old sort.
     */
    public static int sortDirection = -1;
    public static int sortColumn = 1;
    public HorizontalScrollView scrollView;
    public Disposable socketTimer;
    public Drawable sortUpIcon;
    public Drawable sortDownIcon;
    public Drawable sortCenterIcon;
    public LoadingDialog loadingDialog;
    public ArrayList<String> marketCodes = new ArrayList<>();
    public ArrayList<TextView> sortTextViews = new ArrayList<>();
    public ConcurrentHashMap<String, ResponseGather.DataArrBean> quoteCache = new ConcurrentHashMap<>();
    /**
     * Closing-price history keyed by jybcode; refreshQuotes looks up each row by market plus code,
     * so a row gets history only where those strings are equal.
     */
    public HashMap<String, GetUpsAndDowns.DataBean> upsDownsByCode = new HashMap<>();
    /**
     * Set once a price response has rows; refreshQuotes uses it to stop polling after the first
     * filled load when US market data may not be shown.
     */
    public boolean hasData = false;
    /**
     * Picks the sort icons for the night or day skin; onCreate calls it last, and
     * onSortHeaderClick and getDirDrawable read the fields it sets.
     */
    private void changeSkin() {
        if (MarketTabConfig.isNightSkin) {
            sortUpIcon = getResources().getDrawable(R.drawable.icon_paixu_up_night);
            sortDownIcon = getResources().getDrawable(R.drawable.icon_paixu_down_night);
            sortCenterIcon = getResources().getDrawable(R.drawable.icon_paixu_center_night);
        } else {
            sortUpIcon = getResources().getDrawable(R.drawable.icon_paixu_up);
            sortDownIcon = getResources().getDrawable(R.drawable.icon_paixu_down);
            sortCenterIcon = getResources().getDrawable(R.drawable.icon_paixu_center);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.ark_gather_activity_layout);
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        binding.setActivity(this);

        // Static sort state is reset here so it matches currentSortColumn = 1 and the header icons
        // of the new screen.
        sortColumn = 1;
        sortDirection = -1;

        setStatusBarTheme();
        initView();
        initListener();
        initData();
        changeSkin();
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Scrolls every registered view to the position just reported, skipping only the one equal
        // to the scrollView field.
        for (ARKScrollView scrollView : scrollViews) {
            if (this.scrollView != scrollView) {
                scrollView.smoothScrollTo(l, t);
            }
        }
    }

    private void closeSocketTimer() {
        if (socketTimer != null) {
            socketTimer.dispose();
            socketTimer = null;
        }
    }

    public static void intentMe(Context context) {
        Intent intent = new Intent(context, ARKGatherListActivity.class);
        // CLEAR_TOP reuses an instance already in the back stack instead of stacking a second
        // copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    private void initView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // The header titles are added in column order, so sortTextViews index 0 is column 1
        // (tvTitle3) and index 4 is column 5 (tvTitle7).
        loadingDialog = new LoadingDialog(context);
        sortTextViews.add(binding.tvTitle3);
        sortTextViews.add(binding.tvTitle4);
        sortTextViews.add(binding.tvTitle5);
        sortTextViews.add(binding.tvTitle6);
        sortTextViews.add(binding.tvTitle7);
        // The header is added first, so scrollViews is never empty when rows start registering
        // through addScrollView.
        binding.headerScrollView.setFragment(this);
        scrollViews.add(binding.headerScrollView);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Keeps up to 10 spare views of view type 0 for reuse.
        binding.recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 10);
        adapter = new ARKGatherAdapter(this, context, gatherList);
        adapter.setItemListener(this);
        binding.recyclerView.setAdapter(adapter);
    }

    private void initListener() {
        binding.titleBar.ib_title_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public static final int SORT_DIR_DOWN = -1; // 降序
    public static final int SORT_DIR_UP = 1; // 升序
    public static final int SORT_DIR_NONE = 0; // 无


    /**
     * 切换排序方向
     *
     * @param dir 当前排序方向
     * @return 返回按下表头后应切换的方向
     */
    public final int switchSortDir(int dir) {
        // Turns a header click into the next direction. NONE and UP both go to DOWN, DOWN goes to
        // UP, and any other value goes to NONE. Repeated clicks on one column therefore alternate
        // -1, 1, -1.
        int direction = SORT_DIR_DOWN;
        switch (dir) {
            case SORT_DIR_NONE:
                direction = SORT_DIR_DOWN;
                break;
            case SORT_DIR_DOWN:
                direction = SORT_DIR_UP;
                break;
            case SORT_DIR_UP:
                direction = SORT_DIR_DOWN;
                break;
            default:
                direction = SORT_DIR_NONE;
                break;
        }
        return direction;
    }

    public void onSortHeaderClick(View view, int columnIdx) {
        // A new column always starts descending, and the old header goes back to the neutral icon.
        // For example, with column 1 current and column 3 clicked, tvTitle3 gets the centre icon
        // and tvTitle5 gets the down icon.
        if (currentSortColumn != columnIdx) {
            sortDirection = SORT_DIR_DOWN;
            int currentIndex = currentSortColumn - 1;
            if (currentIndex >= 0) {
                sortTextViews.get(currentIndex).setCompoundDrawablesWithIntrinsicBounds(null, null, sortCenterIcon, null);
            }
        } else {
            // Same column clicked again: flip the direction. On a fresh screen the first click on
            // column 1 therefore gives ascending.
            sortDirection = switchSortDir(sortDirection);
        }

        sortColumn = columnIdx;
        int sortIconIndex = sortColumn - 1;
        sortTextViews.get(sortIconIndex).setCompoundDrawablesWithIntrinsicBounds(null, null, getDirDrawable(sortDirection), null);
        // Re-sorts the rows already shown without a new request; the order itself comes from the
        // list elements' natural ordering.
        sortAndUpdateList(gatherList);
        // Updated only after the icons are set, because the branch above compares it with the
        // clicked column.
        currentSortColumn = columnIdx;
    }

    /**
     * Maps a direction to its icon. SORT_DIR_NONE has no case of its own, so it falls back to the
     * down icon, just like any unknown value.
     */
    public final Drawable getDirDrawable(int nSortDir) {
        Drawable drawable = sortDownIcon;
        switch (nSortDir) {
            case SORT_DIR_DOWN:
                drawable = sortDownIcon;
                break;
            case SORT_DIR_UP:
                drawable = sortUpIcon;
                break;
        }
        return drawable;
    }

    @Override
    public void onGatherItemClick(int position, ResponseGather.DataArrBean dataArrBean, View view) {
        String code = dataArrBean.getCode();
        String name = dataArrBean.getName();
        // Builds the stock-detail request from the row's code, name and market only.
        ItemBaseInfo info = new ItemBaseInfo();
        info.m_itemcode = code;
        info.m_name = name;
        info.m_type = dataArrBean.getMarket();
        MarketActivityStartUtils.startStockDetailActivity(context, info);
    }

    @Override
    public void onScrollViewBound(ARKScrollView view) {
        addScrollView(view);
    }

    public final void addScrollView(ARKScrollView view) {
        // If the header is already scrolled, the new row is moved to the same X. The move is
        // posted to the RecyclerView so that it runs after the current layout pass. At X = 0
        // nothing is posted.
        if (!scrollViews.isEmpty()) {
            int count = scrollViews.size();
            final ARKScrollView lastView = scrollViews.get(count - 1);
            final int scrollX = binding.headerScrollView.getScrollX();
            if (scrollX != 0) {
                binding.recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        view.scrollTo(scrollX, 0);
                    }
                });
            }
        }
        scrollViews.add(view);
    }

//    ================================ 具体请求和数据         ==================================================

    @Override
    public void onResume() {
        super.onResume();
        // Registration is tied to the visible period: added here and removed in onStop and
        // onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void initData() {
        loadUpsAndDowns();
        showPrompt();
    }

    private void showPrompt() {
        new MarketPromptViewHolder(binding.promptLayout, true, context);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        // Disposing the timer stops further refreshQuotes calls after the screen is gone.
        closeSocketTimer();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public final void loadUpsAndDowns() {
        // Dismissing first means a repeat call restarts a dialog that is already showing instead
        // of opening a second one.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
        ArkTrackingApi.getInstance().getUpsAndDowns(new BaseCacheCallBack<GetUpsAndDowns>() {
            @Override
            public void onFinish(GetUpsAndDowns getUpsAndDowns, boolean isCache) {
                downsData = getUpsAndDowns.data;
                // Null or empty data falls back to the bundled fund_list codes. Otherwise both the
                // lookup map and codeList are cleared and rebuilt from the response, in response
                // order.
                if (downsData == null || downsData.size() <= 0) {
                    codeList = buildFundCodes(getFundContext(ARKGatherListActivity.this), R.array.fund_list);
                } else {
                    upsDownsByCode.clear();
                    codeList.clear();
                    for (int i = 0; i < downsData.size(); i++) {
                        GetUpsAndDowns.DataBean dataBean = downsData.get(i);
                        String jybcode = dataBean.jybcode;
                        upsDownsByCode.put(jybcode, dataBean);
                        codeList.add(jybcode);
                    }
                }
                // Polling starts 200 ms after the codes are known, on both the success and the
                // failure path.
                delayOpenSocketTimer(ARKGatherListActivity.this, 200);
            }

            @Override
            public void onFailure(String msg) {
                codeList = buildFundCodes(getFailureContext(ARKGatherListActivity.this), R.array.fund_list);
                delayOpenSocketTimer(ARKGatherListActivity.this, 200);
            }
        });
    }

    /**
     * Static accessors that read or write fields of the given instance; the callbacks in this
     * class use the Context getters.
     */
    public static ArkGatherActivityLayoutBinding getBinding(ARKGatherListActivity arkGatherListActivity) {
        return arkGatherListActivity.binding;
    }

    public static List<GetUpsAndDowns.DataBean> getDownsData(ARKGatherListActivity arkGatherListActivity) {
        return arkGatherListActivity.downsData;
    }

    public static LoadingDialog getLoadingDialog(ARKGatherListActivity arkGatherListActivity) {
        return arkGatherListActivity.loadingDialog;
    }

    public static ArrayList<String> getMarketCodes(ARKGatherListActivity arkGatherListActivity) {
        return arkGatherListActivity.marketCodes;
    }

    public static void setDownsData(ARKGatherListActivity arkGatherListActivity, List<GetUpsAndDowns.DataBean> downsData) {
        arkGatherListActivity.downsData = downsData;
    }

    public static Context getFailureContext(ARKGatherListActivity arkGatherListActivity) {
        return arkGatherListActivity.context;
    }

    public static Context getFundContext(ARKGatherListActivity arkGatherListActivity) {
        return arkGatherListActivity.context;
    }

    /**
     * Reads a string array and drops any entry equal to the R.string.suoyou text. If context is
     * null, it uses the application context. Each remaining entry gets an "N" prefix, so an entry
     * "ABC" becomes "NABC".
     */
    public List<String> buildFundCodes(Context context, int category) {
        if (context == null) {
            context = BaseApplication.baseContext;
        }

        List list = new ArrayList<>();
        String codes[] = context.getResources().getStringArray(category);
        for (String code : codes) {
            if (!code.equals(context.getString(R.string.suoyou))) {
                list.add("N" + code);
            }
        }
        return list;
    }

    public static void delayOpenSocketTimer(ARKGatherListActivity arkGatherListActivity, int i) {
        arkGatherListActivity.openSocketTimer(i);
    }

    public final void openSocketTimer(int i) {
        // Any earlier timer is disposed first, so at most one poll loop runs.
        closeSocketTimer();
        int networkTimeout = TimeoutConfig.getTimeout(context);
        // The first tick comes after i ms, and later ticks every networkTimeout ms. With i = 200
        // and a timeout of 3000, refreshes run at 200, 3200 and 6200 ms. Ticks arrive on the main
        // thread, so refreshQuotes can touch views directly.
        socketTimer = Observable.interval(i, networkTimeout, TimeUnit.MILLISECONDS).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            public void onTick(Long aLong) {
                refreshQuotesFromActivity(ARKGatherListActivity.this);
            }

            @Override
            public void accept(Long aLong) {
                onTick(aLong);
            }
        });
    }

    public static void refreshQuotesFromActivity(ARKGatherListActivity arkGatherListActivity) {
        arkGatherListActivity.refreshQuotes();
    }


    public void showEmptyBlankView(String content) {
        if (BaseConfig.IS_NIGHT_SKIN) {
            binding.loadingLayout.setmEmptyView(ContextCompat.getDrawable(context, R.drawable.base_empty_nodata_dark));
        } else {
            binding.loadingLayout.setmEmptyView(ContextCompat.getDrawable(context, R.drawable.base_empty_nodata_light));
        }
        binding.loadingLayout.showEmpty(content);
    }


    public final void refreshQuotes() {
        // Without US market data permission, one filled load is allowed and then polling stops for
        // good.
        if (!MarketDataAuthorityControl.isCanShowUSMarketData() && hasData) {
            closeSocketTimer();
            return;
        }
        // Joins the codes with a trailing comma: ["A", "B"] becomes "A,B,", and an empty codeList
        // sends "".
        String quoteStrArray = "";
        for (int i = 0; i < codeList.size(); i++) {
            quoteStrArray += codeList.get(i) + ",";
        }
        ArkTrackingApi.getInstance().getMultiPrices(quoteStrArray).subscribe(new Consumer<RDSStockPriceResponse>() {
            @Override
            public void accept(RDSStockPriceResponse responseData) {
                List<RDSStockPriceResponse.Stextbean.DataArrbean> arr = responseData.stext.dataArr;
                // The list is rebuilt from scratch on each response, so rows missing from the
                // newest reply disappear.
                gatherList.clear();
                marketCodes.clear();
                if (arr != null && arr.size() > 0) {
                    hasData = true;
                    for (int i = 0; i < arr.size(); i++) {
                        ResponseGather.DataArrBean dataBean = new ResponseGather.DataArrBean();
                        RDSStockPriceResponse.Stextbean.DataArrbean arrbean = arr.get(i);
                        String price = arrbean.price;
                        String code = arrbean.market + arrbean.code;
                        // zdf is the percent change: (price − close) / close at scale 8, times
                        // 100, parsed as a float. For price 105 and close 100 that is 5 / 100 =
                        // 0.05, so zdf = 5.0.
                        String sub = StringHelper.sub(price, arrbean.close + "");//相差多少
                        String divide = StringHelper.divide(sub, arrbean.close, 8);
                        String muTemp = StringHelper.multiply(divide, "100");
                        float zdf = Float.parseFloat(muTemp);
                        marketCodes.add(code);
                        GetUpsAndDowns.DataBean norm = upsDownsByCode.get(code);
                        if (norm != null) {
                            dataBean.setClosingPrice(norm.closingPriceOne);
                            dataBean.setClosingPriceFive(norm.closingPriceFive);
                            dataBean.setClosingPriceTen(norm.closingPriceTen);
                            dataBean.setClosingPriceTwenty(norm.closingPriceTwenty);
                            dataBean.setClosingPriceSixty(norm.closingPriceSixty);
                        }
                        dataBean.setCode(code);
                        dataBean.setName(arrbean.name);
                        dataBean.setClose(arrbean.close);
                        dataBean.setMarket(arrbean.market);
                        dataBean.setPrice(arrbean.price);
                        dataBean.setZdf(zdf);
                        // Records the row's index in the response before sorting reorders the
                        // list.
                        dataBean.setPosition(i);
                        gatherList.add(dataBean);
                    }
                    binding.loadingLayout.showSuccess();
                    refreshList(ARKGatherListActivity.this, gatherList);
                } else {
                    hasData = false;
                    // An empty response clears hasData, so polling goes on even without US data
                    // permission.
                    showEmptyBlankView(getEmptyBlankContext(ARKGatherListActivity.this).getResources().getString(R.string.base_load_data_no_data4));
                }
                loadingDialog.dismiss();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // A failed request only hides the dialog; the rows already shown stay, and the
                // timer keeps ticking.
                loadingDialog.dismiss();
            }
        });
    }

    public static Context getEmptyBlankContext(ARKGatherListActivity arkGatherListActivity) {
        return arkGatherListActivity.context;
    }

    public static void refreshList(ARKGatherListActivity arkGatherListActivity, List list) {
        arkGatherListActivity.sortAndUpdateList(list);
    }

    public final void sortAndUpdateList(List list) {
        // A list with rows is sorted in place, pushed to the adapter and scrolled back to the top.
        // A null or empty list still reaches the adapter, so old rows are replaced by nothing.
        if (list != null && list.size() > 0) {
            Collections.sort(list);
            adapter.updata(list);
            binding.recyclerView.scrollToPosition(0);
        } else {
            adapter.updata(list);
        }
    }
}
