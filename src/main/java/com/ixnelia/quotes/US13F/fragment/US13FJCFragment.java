/*
 * Shows a fund's paged list of holdings, asks the user to pick a holding date from a
 * server-supplied list, and polls live prices for only the rows that are currently on screen. On
 * first visibility it requests the date list and the first page together. Each page callback
 * either appends to items (load more) or replaces them (date change, marked by needScrollToTop).
 * After layout or when scrolling stops, the on-screen window of stock codes is written into
 * visibleStockCodes, and a repeating timer fetches their prices into priceMap and patches the
 * matching rows. The timer and the pending price request are disposed together whenever the
 * fragment is hidden, its view is destroyed or the date changes.
 */
package com.ixnelia.quotes.US13F.fragment;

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
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.StringHelper;
import com.velverio.market.module.base.MarketActivityStartUtils;
import com.velverio.market.service.stockSocket.response.RDSStockPriceResponse;
import com.velverio.market.util.SmartRefreshLayoutKtKt;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.US13F.adapter.US13FJCAdapter;
import com.ixnelia.quotes.databinding.F13JcFragmentLayoutBinding;
import com.ixnelia.quotes.institution.service.request.Request13FPageData;
import com.ixnelia.quotes.institution.service.response.Response13FJcAndQcData;
import com.ixnelia.quotes.institution.service.response.ResponseF13TradeDateList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.InstitutionHoldingService;
import unnamed.MarketTabConfig;
import unnamed.SelectPopupUtils;
import unnamed.TimeoutConfig;
import unnamed.ArkTrackingApi;
import unnamed.ObjectConsumer;
import unnamed.OnDateSelectListener;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

/**
 * Receives row taps from the adapter through onItemClick; the arguments read in initView exist
 * only when the instance comes from newInstance.
 */
public class US13FJCFragment extends LazyFragment implements US13FJCAdapter.ItemClickListener {

    public F13JcFragmentLayoutBinding binding;

    public SmartRefreshLayout refreshLayout;
    public String dateText = "";
    public US13FJCAdapter adapter;
    /**
     * Rows of every loaded page in server order; positions here are the ones passed to
     * notifyItemChanged, so row indexes and adapter positions must stay in step.
     */
    public List<Response13FJcAndQcData.Databean.Listbean> items = new ArrayList<>();
    /**
     * Together with lastVisiblePos, a half-open range [first, last) of row indexes whose prices
     * are polled, widened by one row on each side of what is actually on screen.
     */
    public int firstVisiblePos = 0;
    public int lastVisiblePos = 0;
    public boolean isUS;
    /**
     * Stock codes of the polled window; the timer passes this same list object on every tick, so a
     * rebuild after scrolling takes effect on the next tick.
     */
    public List<String> visibleStockCodes = new ArrayList<>();
    /**
     * Latest price per key built as market plus code; entries are only added or overwritten here,
     * so keys from earlier windows stay in the map.
     */
    public HashMap<String, PriceSnapshot> priceMap = new HashMap<>();
    public Disposable socketTimer;
    /**
     * Only the most recent price request is kept, so an older response cannot overwrite a newer
     * one after the window changes.
     */
    private Disposable priceRequest;
    /**
     * Holds the same converted date strings as dateList and is what the picker displays, so a
     * picker index maps straight into dateList.
     */
    public ArrayList formattedDates = new ArrayList();
    public ArrayList<String> dateList = new ArrayList<>();
    public String selectedDate = "";
    /**
     * Marks the next page request as a fresh date: its callback clears items before adding, and
     * the list jumps back to the top.
     */
    public boolean needScrollToTop = false;
    public boolean firstLoad = true;
    public int fundId = 0;

    public int pageNo = 1;    //当前页数码
    /**
     * With pageSize 20, a page that returns 15 rows marks the end of data; a full page of 20
     * leaves load more switched on.
     */
    public int pageSize = 20;  //每次查询的数量

    /**
     * Set after the first price request; onUserVisible restarts polling only when this is true, so
     * a fragment that never showed rows does not poll.
     */
    public boolean socketActive = false;
    /**
     * Index of the chosen date, also passed back to the picker so it reopens on the last choice.
     */
    public int dateIndex = 0;

    public static US13FJCFragment newInstance(int fundId, boolean isUS) {
        Bundle args = new Bundle();
        args.putInt("fundId", fundId);
        args.putBoolean("isUS", isUS);
        US13FJCFragment fragment = new US13FJCFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The fund id and market flag must be read before initView() because it uses isUS, and
        // initView() must run before initListener() because it assigns refreshLayout.
        View view = LayoutInflater.from(context).inflate(R.layout.f13_jc_fragment_layout, null);
        binding = DataBindingUtil.bind(view);
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        this.fundId = getArguments().getInt("fundId");
        this.isUS = getArguments().getBoolean("isUS");
        initView();
        initListener();
        setContentView(view);
    }

    private void initData() {
        requestTradeDateList();
        requestData();
    }

    private void initListener() {
        // Load more only increments pageNo; needScrollToTop stays false, so the callback appends
        // the new page to items instead of replacing them.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNo += 1;
                requestData();
            }
        });
        binding.i.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dateList can be replaced by a null value from the date response, in which case
                // the picker is not opened.
                if (dateList != null) {
                    showDateSelectPopWin();
                }
            }
        });

        binding.b.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The window is recomputed only once scrolling settles, which avoids restarting
                // the timer on every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                        firstVisiblePos = linearLayoutManager.findFirstVisibleItemPosition();
                        lastVisiblePos = linearLayoutManager.findLastVisibleItemPosition();
                        // Widen the window by one row on each side; for example, on-screen rows 3
                        // to 8 give firstVisiblePos 2 and lastVisiblePos 9, so rows 2 through 8
                        // are polled.
                        if (firstVisiblePos > 0) {
                            firstVisiblePos--;
                        }
                        if (lastVisiblePos > 0) {
                            lastVisiblePos++;
                        }

                        if (items != null && items.size() > firstVisiblePos) {
                            visibleStockCodes.clear();
                            for (int i = firstVisiblePos; i < lastVisiblePos; i++) {
                                Response13FJcAndQcData.Databean.Listbean bean = items.get(i);
                                visibleStockCodes.add(bean.stockCode);
                            }
                        }
                        // A zero delay makes the first price request for the new window go out at
                        // once, then repeats at the configured period.
                        openSocketTimer(0);
                    }
                }
            }
        });
    }


    /**
     * Registered after each non-empty list update so the first layout pass that follows fills the
     * polled window without waiting for a scroll; the listener removes itself after one call.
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
                    if (firstVisiblePos > 0) {
                        firstVisiblePos--;
                    }
                    // Unlike the scroll path, the upper bound is raised even when the last visible
                    // position is zero, so a single on-screen row at index 0 still gives the range
                    // [0, 1).
                    ++lastVisiblePos;
                    if (items != null && items.size() > firstVisiblePos) {
                        visibleStockCodes.clear();
                        for (int i = firstVisiblePos; i < lastVisiblePos; i++) {
                            Response13FJcAndQcData.Databean.Listbean bean = items.get(i);
                            visibleStockCodes.add(bean.stockCode);
                        }
                    }
                    openSocketTimer(0);
                }
                binding.b.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    private void initView() {
        // The view bound as c is visible only for the US variant.
        if (isUS) {
            binding.c.setVisibility(View.VISIBLE);
        } else {
            binding.c.setVisibility(View.GONE);
        }

        refreshLayout = binding.d;
        SmartRefreshLayoutKtKt.initSmartRefreshLayout(refreshLayout, true, false);
        binding.b.setLayoutManager(new LinearLayoutManager(getContext()));
        ((SimpleItemAnimator) binding.b.getItemAnimator()).setSupportsChangeAnimations(false);
        // The adapter gets the items list here and again through updata whenever data arrives.
        adapter = new US13FJCAdapter(context, items);
        adapter.setItemClickListener(US13FJCFragment.this);
        binding.b.setAdapter(adapter);
        if (MarketTabConfig.isNightSkin) {
            binding.a.setmEmptyView(ContextCompat.getDrawable(context, R.drawable.base_empty_nodata_dark));
        } else {
            binding.a.setmEmptyView(ContextCompat.getDrawable(context, R.drawable.base_empty_nodata_light));
        }
    }

    /**
     * Joins the non-empty codes into one comma-terminated string, for example the codes X, empty
     * and Y become "X,Y,", and sends a single multi-price request.
     */
    private void loadStockPrices(List stockCodeGroups) {
        String stockCodePage = "";
        for (int m = 0; m < stockCodeGroups.size(); m++) {
            String stockCode = (String) stockCodeGroups.get(m);
            if (!TextUtils.isEmpty(stockCode)) {
                stockCodePage += stockCode + ",";
            }
        }
        socketActive = true;
        // Dropping the previous request before subscribing keeps at most one price call in flight.
        if (priceRequest != null) priceRequest.dispose();
        priceRequest = ArkTrackingApi.getInstance().getMultiPrices(stockCodePage).subscribe(new Consumer<RDSStockPriceResponse>() {
            @Override
            public void accept(RDSStockPriceResponse rdsStockPriceResponse) {
                List<RDSStockPriceResponse.Stextbean.DataArrbean> dataArr = rdsStockPriceResponse.stext.dataArr;
                if (dataArr != null && dataArr.size() > 0) {
                    for (int i = 0; i < dataArr.size(); ++i) {
                        RDSStockPriceResponse.Stextbean.DataArrbean dataArrbean = dataArr.get(i);
                        // The key joins market and code, so a row is updated only when its
                        // stockCode is written in that same form.
                        String stockCode = dataArrbean.market + dataArrbean.code;
                        String price = dataArrbean.price;
                        String lastPrice = dataArrbean.close + "";
                        // Change ratio is (price minus close) divided by close at eight decimal
                        // places, times 100; for example price 110 and close 100 give 10 divided
                        // by 100, which is 0.1, and 10.0 after scaling.
                        String subResult = StringHelper.sub(price, lastPrice);
                        String devideResult = StringHelper.divide(subResult, dataArrbean.close, 8);
                        String changeRatioResult = StringHelper.multiply(devideResult, "100");
                        float changeRatio = Float.parseFloat(changeRatioResult);
                        PriceSnapshot priceSnapshot = new PriceSnapshot(stockCode, price, changeRatio);
                        priceMap.put(stockCode, priceSnapshot);
                    }


                    // Only rows in the current window are patched and redrawn, one
                    // notifyItemChanged per row; rows without a snapshot are still redrawn with
                    // their old values.
                    if (items != null && items.size() > firstVisiblePos) {
                        for (int i = firstVisiblePos; i < lastVisiblePos; i++) {
                            Response13FJcAndQcData.Databean.Listbean bean = items.get(i);
                            String code = bean.stockCode;
                            PriceSnapshot priceSnapshot = priceMap.get(code);
                            if (priceSnapshot != null) {
                                bean.xj = priceSnapshot.price;
                                bean.zdf = priceSnapshot.changeRatio;
                            }
                            adapter.notifyItemChanged(i);
                        }
                    }
                }
            }
        }, new Consumer<Throwable>() {
            // Price failures are ignored; the timer keeps running and the next tick tries again.
            @Override
            public void accept(Throwable throwable) {
            }
        });
    }

    private void showListData(List list) {
        if (list != null && list.size() > 0) {
            adapter.updata(list);
            // The jump to the top happens once per date change, since the flag is cleared right
            // after.
            if (needScrollToTop) binding.b.scrollToPosition(0);
            needScrollToTop = false;
            initRecycleViewGlobalListener();
        } else {
            adapter.updata(null);
            // An empty or null list clears the adapter and shows the empty-state message instead
            // of the rows.
            showEmptyBlankView(context.getResources().getString(R.string.base_load_data_no_data4));
        }
    }

    private void requestTradeDateList() {
        InstitutionHoldingService service = InstitutionHoldingService.getInstance11();
        service.getHoldDateList(fundId, JybApiUtils.getRequestSmart(),
                new BaseCacheCallBack<ResponseF13TradeDateList>() {
                    @Override
                    public void onFinish(ResponseF13TradeDateList response, boolean isCache) {
                        // Each date is converted in place from yyyy-MM-dd to yyyy/MM/dd, so
                        // dateList and formattedDates end up with equal strings; page requests
                        // convert the selected one back.
                        dateList = response.data.dateList;
                        formattedDates = new ArrayList();
                        if (dateList != null && dateList.size() > 0) {
                            for (int m = 0; m < dateList.size(); m++) {
                                String item = dateList.get(m);
                                String result = JDate.getFormatDate(item, "yyyy-MM-dd", "yyyy/MM/dd");
                                dateList.set(m, result);
                                formattedDates.add(result);
                            }
                            // The first date in the response becomes the default selection shown
                            // in the date label.
                            selectedDate = dateList.get(0);
                            binding.i.setText(selectedDate);
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                    }
                });
    }

    private void requestData() {
        // Both branches build the same request and handle the response the same way; they differ
        // only in which service call is used.
        if (isUS) requestPageDataH();
        else requestPageDataI();
    }

    private void showDateSelectPopWin() {
        SelectPopupUtils.showOptionsPicker(context, new OnDateSelectListener.DialogType() {
            @Override
            public void onSelect(int options1, int options2, int options3, View v) {
                // Choosing a date stops price polling, resets paging to page 1 and flags a
                // replace, so the new date's first page replaces all rows.
                dateIndex = options1;
                if (dateList != null && dateList.size() > 0) {
                    selectedDate = dateList.get(dateIndex);
                    binding.i.setText(selectedDate);
                    closeSocketTimer();
                    needScrollToTop = true;
                    pageNo = 1;
                    requestData();
                }
            }
        }, new ObjectConsumer() {
            @Override
            public void accept(Object o) {

            }
        }, formattedDates, "", dateIndex);
    }

    private void showEmptyBlankView(String msg) {
        adapter.updata(null);
        closeLoadingDialog();
        binding.a.setVisibility(View.VISIBLE);
        binding.a.showEmpty(msg);
    }

    private void showLoad() {
        showLoadingDialog(context);
        binding.a.setVisibility(View.VISIBLE);
    }

    private void showSuccess() {
        closeLoadingDialog();
        binding.a.setVisibility(View.GONE);
        binding.a.showSuccess();
    }

    /**
     * 美股分页数据请求
     */
    public final void requestPageDataH() {
        // The full-page loading state is shown only for the first request; later loads rely on the
        // refresh layout's own footer.
        if (firstLoad) {
            binding.a.showLoading();
            firstLoad = false;
        }
        if (needScrollToTop) {
            showLoad();
        }

        Request13FPageData reqParams = JybApiUtils.putSession(context, new Request13FPageData());
        // holdDate converts the displayed yyyy/MM/dd value back to the yyyy-MM-dd form the date
        // list arrived in.
        reqParams.changeType = 1;
        reqParams.holdingQuarter = 0;
        reqParams.institutionId = fundId;
        reqParams.pageNo = pageNo;
        reqParams.pageSize = pageSize;
        reqParams.holdDate = JDate.getFormatDate(selectedDate, "yyyy/MM/dd", "yyyy-MM-dd");

        InstitutionHoldingService service = InstitutionHoldingService.getInstance11();
        service.getBuildingClearing(reqParams, new BaseCacheCallBack<Response13FJcAndQcData>() {
            @Override
            public void onFinish(Response13FJcAndQcData response, boolean isCache) {
                // For a new date the old rows are cleared here, inside the callback, so they stay
                // on screen until the response arrives.
                if (needScrollToTop) items.clear();
                refreshLayout.setEnableLoadMore(true);
                if (response != null && response.data != null) {
                    Response13FJcAndQcData.Databean data = response.data;
                    List<Response13FJcAndQcData.Databean.Listbean> list = data.list;
                    if (list != null) {
                        // A short page means the server has no more rows; a full page lets load
                        // more fire again.
                        if (list.size() < pageSize) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                            refreshLayout.setNoMoreData(true);
                        } else {
                            refreshLayout.finishLoadMore();
                            refreshLayout.setNoMoreData(false);
                        }
                        items.addAll(list);
                    }
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // items holds all pages so far, so the list is shown whenever any page has rows,
                // even if this page was empty.
                if (items != null && items.size() > 0) {
                    showSuccess();
                    showListData(items);
                } else {
                    refreshLayout.setEnableLoadMore(false);
                    showEmptyBlankView(context.getResources().getString(R.string.base_load_data_no_data4));
                }
            }

            @Override
            public void onFailure(String message) {
                refreshLayout.finishLoadMore();
                // On a failed date change the old rows are dropped, so the empty state appears
                // instead of rows for the previous date.
                if (needScrollToTop) items.clear();
                if (items.isEmpty()) {
                    refreshLayout.setEnableLoadMore(false);
                    adapter.updata(null);
                    showEmptyBlankView(context.getResources().getString(R.string.base_load_data_no_data4));
                } else {
                    showSuccess();
                }
                // Rolling pageNo back lets the next load more retry the page that failed; for
                // example a failed page 3 leaves pageNo at 2, and the next load more asks for 3
                // again.
                if (pageNo > 1) pageNo--;
            }
        });
    }

    /**
     * 非美股分页数据请求
     */
    public final void requestPageDataI() {
        // Same flow as requestPageDataH; see that method for the loading, replace and append
        // rules.
        if (firstLoad) {
            binding.a.showLoading();
            firstLoad = false;
        }
        if (needScrollToTop) {
            showLoad();
        }

        Request13FPageData reqParams = JybApiUtils.putSession(context, new Request13FPageData());
        reqParams.changeType = 1;
        reqParams.holdingQuarter = 0;
        reqParams.institutionId = fundId;
        reqParams.pageNo = pageNo;
        reqParams.pageSize = pageSize;
        reqParams.holdDate = JDate.getFormatDate(selectedDate, "yyyy/MM/dd", "yyyy-MM-dd");

        InstitutionHoldingService service = InstitutionHoldingService.getInstance11();
        // Only the service method differs from the US request; the callback logic matches line for
        // line.
        service.getBuildingClearingHK(reqParams, new BaseCacheCallBack<Response13FJcAndQcData>() {
            @Override
            public void onFinish(Response13FJcAndQcData response, boolean isCache) {
                if (needScrollToTop) items.clear();
                refreshLayout.setEnableLoadMore(true);
                if (response != null && response.data != null) {
                    Response13FJcAndQcData.Databean data = response.data;
                    List<Response13FJcAndQcData.Databean.Listbean> list = data.list;
                    if (list != null) {
                        if (list.size() < pageSize) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                            refreshLayout.setNoMoreData(true);
                        } else {
                            refreshLayout.finishLoadMore();
                            refreshLayout.setNoMoreData(false);
                        }
                        items.addAll(list);
                    }
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (items != null && items.size() > 0) {
                    showSuccess();
                    showListData(items);
                } else {
                    refreshLayout.setEnableLoadMore(false);
                    showEmptyBlankView(context.getResources().getString(R.string.base_load_data_no_data4));
                }
            }

            @Override
            public void onFailure(String message) {
                refreshLayout.finishLoadMore();
                if (needScrollToTop) items.clear();
                if (items.isEmpty()) {
                    refreshLayout.setEnableLoadMore(false);
                    adapter.updata(null);
                    showEmptyBlankView(context.getResources().getString(R.string.base_load_data_no_data4));
                } else {
                    showSuccess();
                }
                // Undo the page increment made by load more so the same page is requested next
                // time.
                if (pageNo > 1) pageNo--;
            }

        });
    }

    @Override
    public void onFirstUserVisible() {
        // Data is requested only on the first time the fragment becomes visible; later visibility
        // only resumes price polling.
        initData();
    }

    @Override
    public void onUserInvisible() {
        super.onUserInvisible();
        closeSocketTimer();
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        // The 200 ms delay gives a short pause before polling resumes, using the window left from
        // before the fragment was hidden.
        if (socketActive) openSocketTimer(200);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        closeSocketTimer();
    }

    /**
     * Disposes both the timer and any pending price request, so no price callback runs after the
     * fragment is hidden, its view is gone or the date changes.
     */
    private void closeSocketTimer() {
        if (socketTimer != null) {
            socketTimer.dispose();
            socketTimer = null;
        }
        if (priceRequest != null) {
            priceRequest.dispose();
            priceRequest = null;
        }
    }

    // 定时刷新可见行的行情
    private void openSocketTimer(int delayTime) {
        // Closing first guarantees a single timer, so repeated calls from scrolling or layout
        // never stack up polls.
        closeSocketTimer();
        // Ticks start after delayTime and repeat every TimeoutConfig.getTimeout(context)
        // milliseconds, running on the main thread so row updates can touch the adapter directly.
        socketTimer = Observable.interval(delayTime, TimeoutConfig.getTimeout(context), TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        loadStockPrices(visibleStockCodes);
                    }
                });
    }


    @Override
    public void onItemClick(int position, Response13FJcAndQcData.Databean.Listbean listbean, View view) {
        String code = listbean.stockCode;
        String name = listbean.getNameCn();

        int marketFlag = 0;
        // Rows without a stock code show a toast and open nothing.
        if (TextUtils.isEmpty(code)) {
            JToast.toastCenter(context.getString(R.string.zanbuzhichichakan));
            return;
        }

        String type;
        if (code.length() > 0) {
            // The type passed to the detail screen is the first character of the stock code.
            type = code.substring(0, 1);
        } else {
            type = "N";
        }

        // The market flag passed on is 0 for the US variant and 1 otherwise.
        if (!isUS) {
            marketFlag = 1;
        }

        ItemBaseInfo info = new ItemBaseInfo();
        info.m_itemcode = code;
        info.m_name = name;
        info.m_type = type;
        MarketActivityStartUtils.startStockDetailActivity(context, context.getString(R.string.fen_xi), info, marketFlag);
    }


    /**
     * One price reading per key; changeRatio is already in percent, as computed in
     * loadStockPrices.
     */
    public class PriceSnapshot {
        public String stockKey;
        public String price;
        public float changeRatio;

        public PriceSnapshot(String realCode, String tradePrice, float priceChangeRatio) {
            this.stockKey = realCode;
            this.price = tradePrice;
            this.changeRatio = priceChangeRatio;
        }
    }
}
