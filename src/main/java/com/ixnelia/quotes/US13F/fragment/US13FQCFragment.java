/*
 * Shows a paged list of one institution's cleared positions for a chosen holding date, and keeps
 * the prices of the rows near the screen fresh by polling. Lazy-fragment visibility callbacks
 * drive the flow: the first visit loads the date list and the first page, load-more appends later
 * pages to stockList, and picking a date resets to page one and reloads. After each page arrives,
 * updateList passes the rows to the adapter and waits for the next layout to record the visible
 * window into codeList and start a timer. Each timer tick requests prices for codeList, caches
 * them in priceMap and writes them into the rows in the window. The timer stops when the page is
 * hidden or its view is destroyed, and restarts when the page is shown again.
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
import com.evdevan.comm.view.refresh.SmartRefresh2HeaderView;
import com.velverio.market.module.base.MarketActivityStartUtils;
import com.velverio.market.service.stockSocket.response.RDSStockPriceResponse;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.US13F.adapter.US13FQCAdapter;
import com.ixnelia.quotes.databinding.F13QcFragmentLayoutBinding;
import com.ixnelia.quotes.institution.service.request.Request13FPageData;
import com.ixnelia.quotes.institution.service.response.Response13FJcAndQcData;
import com.ixnelia.quotes.institution.service.response.ResponseF13TradeDateList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.AppConfig;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import unnamed.InstitutionHoldingService;
import unnamed.ObjectConsumer;
import io.reactivex.Observable;
import unnamed.OnDateSelectListener;
import unnamed.SelectPopupUtils;
import unnamed.TimeoutConfig;
import unnamed.ArkTrackingApi;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class US13FQCFragment extends LazyFragment implements US13FQCAdapter.ItemClickListener {

    /**
     * Rows shared by the adapter and the polling code; each page result is appended here, a date
     * reload clears it, and the same list is passed to the adapter when the adapter is built.
     */
    private List stockList = new ArrayList();//保存股票列表
    /**
     * Codes of the rows in the current window, rebuilt when scrolling stops or after a layout;
     * every timer tick asks for prices for exactly this list.
     */
    private List codeList = new ArrayList();//保存code列表
    /**
     * StockPrice2 cache keyed by market plus code; each reply overwrites entries, and nothing here
     * ever removes them.
     */
    private HashMap priceMap = new HashMap();//轮询获取的实时推送结果的临时map
    private US13FQCAdapter adapter;
    private SmartRefresh2HeaderView refreshHeader;
    private SmartRefreshLayout refreshLayout;
    /**
     * Window bounds read by both the codeList builders and requestPrices; the first bound is
     * inclusive and the last is exclusive, one past the last visible row.
     */
    private int firstVisiblePos = 0;//当前可见部分item的第一条索引
    private int lastVisiblePos = 0;//当前可见部分item的最后一条索引

    /**
     * Same dates as tradeDates, filled in the same loop, used as the options of the date picker
     * dialog.
     */
    private ArrayList<String> formattedDates = new ArrayList<>();
    /**
     * Holding dates from the server, rewritten in place from yyyy-MM-dd to yyyy/MM/dd; the date at
     * index 0 becomes the initial holdDate.
     */
    private ArrayList<String> tradeDates = new ArrayList<>();//时间集合

    /**
     * Passed back to the dialog so that it opens on the current choice.
     */
    private int selectedDateIndex = 0;//弹框选中的时间下标

    /**
     * True while a date-change reload is pending. The next reply then replaces stockList instead
     * of appending to it, and the list scrolls back to the top. updateList sets it back to false.
     */
    private boolean isRefreshing = false;//默认false，重新加载时为true
    private boolean firstLoad = true;//首次请求时显示加载状态
    /**
     * Subscription of the price polling interval; it is null whenever polling is stopped.
     */
    private Disposable socketTimer;
    /**
     * Kept in yyyy/MM/dd form for display, and converted back to yyyy-MM-dd for each page request.
     */
    private String holdDate = "";//持仓日期
    private int fundId = 0;//机构ID
    private boolean isUS;//是否是美股
    /**
     * pageNo starts at 1 and is raised before each load-more, and a failed page rolls it back. A
     * reply shorter than pageSize marks the end of the data.
     */
    private int pageNo = 1;
    private int pageSize = 20;

    /**
     * Latest polled quote for one stock, stored in priceMap under stockKey.
     */
    public class StockPrice2 {
        public String stockKey;//股票代码(市场+代码)
        public String price;//推送下来最新价
        public float changeRate;//计算出来的涨跌幅
        public StockPrice2(String code, String price, float rate){
            this.stockKey = code;
            this.price = price;
            this.changeRate = rate;
        }
    }

    /**
     * Set once a visible window has been captured or prices have been requested; onUserVisible
     * resumes polling only when this flag is set.
     */
    private boolean socketStarted = false;//socket轮询是否已经开启过
    private boolean pageVisible = false;//页面当前是否对用户可见

    /**
     * initView reads fundId and isUS back from these argument keys, so instances need arguments
     * carrying the same keys.
     */
    public static US13FQCFragment newInstance(int fundId, boolean isUs){
        US13FQCFragment fragment = new US13FQCFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("fundId", fundId);
        bundle.putBoolean("isUS", isUs);
        fragment.setArguments(bundle);
        return fragment;
    }

    private F13QcFragmentLayoutBinding binding;

    @Override
    public void initView(Bundle savedInstanceState) {
        // Arguments are read before initView so that isUS is known while the views are configured;
        // setContentView runs last, after the listeners are attached.
        View view = LayoutInflater.from(context).inflate(R.layout.f13_qc_fragment_layout, null);
        binding = DataBindingUtil.bind(view);
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        fundId = getArguments().getInt("fundId");
        isUS = getArguments().getBoolean("isUS");
        initView();
        initListener();
        setContentView(view); //将字布局设置到父控件中
    }

    @Override
    public void onFirstUserVisible() {
        // The first visibility starts the date list and first page requests; later visits only
        // resume polling.
        pageVisible = true;
        initData();
    }

    @Override
    public void onUserInvisible() {
        super.onUserInvisible();
        pageVisible = false;
        // Polling stops while the page is hidden; codeList is kept, so resuming needs no new scan
        // of the window.
        closeSocketTimer();
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        pageVisible = true;
        // Resumes with a 200 ms first delay, but only after a window was captured at least once.
        if(socketStarted){
            openSocketTimer(200);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing here stops the ticks, which call notifyItemChanged on the adapter, once the
        // view is gone.
        closeSocketTimer();
    }

    @Override
    public void onItemClick(int position, Response13FJcAndQcData.Databean.Listbean data, View view) {
        handleItemClick(data.stockCode,data.getNameCn(),position,data);
    }

    /**
     * 跳转个股页进行相关初始化
     *
     * @param code 持仓code
     * @param position
     */
    private void handleItemClick(String code,String name,int position,Response13FJcAndQcData.Databean.Listbean data) {
        // A row without a code cannot open the detail page, so a toast is shown instead.
        if(TextUtils.isEmpty(code)){
            JToast.toastCenter(context.getString(R.string.zanbuzhichichakan));
            return;
        }
        // The first character of the code is passed as the item type; for example, code X123 gives
        // type X.
        String codeType =  code.length()>0 ? code.substring(0,1) : "N";//取code首字母作为类型
        ItemBaseInfo itemBaseInfo = new ItemBaseInfo();
        itemBaseInfo.m_itemcode = code;
        itemBaseInfo.m_name = name;
        itemBaseInfo.m_type = codeType;
        int requestType =isUS ? 0 : 1; //美股传0，其他传1
        MarketActivityStartUtils.startStockDetailActivity(context, context.getString(R.string.fen_xi), itemBaseInfo,requestType);
    }

    private void initListener() {
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more appends: with isRefreshing false the existing rows are kept, and
                // pageNo moves to the next page before the request.
                isRefreshing = false;
                pageNo++;
                requestData();
            }
        });
        //日期选择按钮
        binding.i.setOnClickListener(view -> {
            if (tradeDates != null) {
                showDateSelectPopWin();
            }
        });
        binding.b.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The window is recomputed only when scrolling settles, so polling is not
                // restarted at every scroll step.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                        //获取第一个可见view的位置
                        firstVisiblePos = linearLayoutManager.findFirstVisibleItemPosition();
                        //获取最后一个可见view的位置
                        lastVisiblePos = linearLayoutManager.findLastVisibleItemPosition();
                        //将可见范围前后各扩大一条
                        if (firstVisiblePos > 0) {
                            firstVisiblePos = firstVisiblePos - 1;
                        }
                        if (lastVisiblePos > 0) {
                            lastVisiblePos = lastVisiblePos + 1;
                        }

                        //滑动中不进行刷新UI
                        if (stockList != null && stockList.size() > firstVisiblePos) {
                            codeList.clear();
                            for (int i = firstVisiblePos; i < lastVisiblePos; i++) {
                                //重新选择一并进行轮询
                                Response13FJcAndQcData.Databean.Listbean data = (Response13FJcAndQcData.Databean.Listbean)stockList.get(i);
                                codeList.add(data.stockCode);
                            }
                        }
                        // Restarts polling with no first delay so that rows that just came into
                        // view get prices at once; openSocketTimer disposes the old timer first.
                        openSocketTimer(0);
                    }
                }
            }
        });

    }

    /**
     * One-shot listener: after new data has been laid out, it reads the visible window the same
     * way the scroll listener does, marks polling as started, and starts polling only while the
     * page is visible.
     */
    private void initRecycleViewGlobalListener(){
        binding.b.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                RecyclerView.LayoutManager layoutManager = binding.b.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    //获取第一个可见view的位置
                    firstVisiblePos = linearLayoutManager.findFirstVisibleItemPosition();
                    //获取最后一个可见view的位置
                    lastVisiblePos = linearLayoutManager.findLastVisibleItemPosition();
                    //将可见范围前后各扩大一条
                    if (firstVisiblePos > 0) {
                        firstVisiblePos = firstVisiblePos - 1;
                    }
                    // Unlike the scroll path, this path always raises the end bound by one.
                    lastVisiblePos = lastVisiblePos + 1;

                    //滑动中不进行刷新UI
                    if (stockList != null && stockList.size() > firstVisiblePos) {
                        codeList.clear();
                        for (int i = firstVisiblePos; i < lastVisiblePos; i++) {

                            //重新选择一并进行轮询
                            Response13FJcAndQcData.Databean.Listbean data = (Response13FJcAndQcData.Databean.Listbean)stockList.get(i);
                            codeList.add(data.stockCode);
                        }
                    }
                    socketStarted = true;
                    if (pageVisible) {
                        openSocketTimer(0);
                    }
                }
                // The listener removes itself after its first callback, so later layouts, such as
                // the per-tick row updates, do not restart the timer.
                binding.b.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    private void initView() {
        if (isUS){
            binding.c.setVisibility(View.VISIBLE);
        }else {
            binding.c.setVisibility(View.GONE);
        }
        refreshLayout = binding.d;
        //配置header
        refreshHeader = new SmartRefresh2HeaderView(context);
        refreshHeader.changeSkin();
        refreshLayout.setRefreshHeader(refreshHeader);
        //配置footer
        refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        //设置刷新功能开启和关闭
        refreshLayout.setEnableLoadMore(true);
        // Pull-to-refresh is disabled: reloads come only from the date picker, and paging comes
        // only from load-more.
        refreshLayout.setEnableRefresh(false);
        binding.b.setLayoutManager(new LinearLayoutManager(getContext()));//模拟ListView
        ((SimpleItemAnimator) binding.b.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter = new US13FQCAdapter(context, stockList);
        adapter.setItemClickListener(this);
        binding.b.setAdapter(adapter);
        if(AppConfig.isNightSkin){
            binding.a.setmEmptyView(ContextCompat.getDrawable(context, R.drawable.base_empty_nodata_dark));
        }else {
            binding.a.setmEmptyView(ContextCompat.getDrawable(context, R.drawable.base_empty_nodata_light));
        }
    }



    /**
     * 开启定时获取价格同时缓存最新计算的涨跌幅
     */
    private void openSocketTimer(int time) {
        // Disposing any running timer first keeps a single poll active. interval fires first after
        // time ms and then every TimeoutConfig.getTimeout(context) ms, and each tick reads the
        // codeList field as it is at that moment.
        closeSocketTimer();
        socketTimer = Observable.interval(time, TimeoutConfig.getTimeout(context), TimeUnit.MILLISECONDS).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) {
                requestPrices(codeList);
            }
        });
    }


    /**
     * 关闭定时轮询
     */
    private void closeSocketTimer(){
        if (socketTimer != null) {
            socketTimer.dispose();
            socketTimer = null;
        }
    }

    /**
     * Both requests start together; the page request does not wait for the date list, so it is
     * sent with whatever holdDate holds at that time.
     */
    private void initData() {
        requestTradeDateList();
        requestData();
    }


    private void requestPrices(List codeList) {
        // Joins the non-empty codes, each followed by a comma: codes A1, empty and B2 yield
        // "A1,B2,".
        String codeLists = "";
        for (int i = 0; i < codeList.size(); i++) {
            String code = (String) codeList.get(i);
            if (!TextUtils.isEmpty(code)) {
                codeLists = codeLists + code + ",";
            }
        }
        socketStarted = true;
        ArkTrackingApi.getInstance().getMultiPrices(codeLists).subscribe(new Consumer<RDSStockPriceResponse>() {
            @Override
            public void accept(RDSStockPriceResponse rdsStockPriceResponse) {
                List<RDSStockPriceResponse.Stextbean.DataArrbean> datalists = rdsStockPriceResponse.stext.dataArr;
                if (datalists!=null && datalists.size() > 0) {
                    for (int i = 0; i < datalists.size(); i++) {
                        RDSStockPriceResponse.Stextbean.DataArrbean dataArrBean = datalists.get(i);
                        // Each quote is keyed by market concatenated with code, so a row gets a
                        // price only when its stockCode has that same joined form.
                        String stockCode = dataArrBean.market + dataArrBean.code;//在这里将code进行拼接

                        String price = dataArrBean.price;
                        // Following the sub, divide and multiply helper calls, price 11 and close
                        // 10 give (11 - 10) / 10 = 0.1 at 8 decimal places, then times 100 gives a
                        // changeRate of 10.
                        String divide = StringHelper.divide(StringHelper.sub(price, dataArrBean.close + ""), dataArrBean.close, 8);
                        float changeRate = Float.parseFloat(StringHelper.multiply(divide, "100"));

                        StockPrice2 stockPrice = new StockPrice2(stockCode, price, changeRate);
                        priceMap.put(stockCode, stockPrice);
                    }

                    //滑动中不进行刷新UI
                    if (stockList != null && stockList.size() > firstVisiblePos) {
                        for (int i = firstVisiblePos; i < lastVisiblePos; i++) {
                            //重新选择一并进行轮询
                            Response13FJcAndQcData.Databean.Listbean data = (Response13FJcAndQcData.Databean.Listbean)stockList.get(i);
                            String code = data.stockCode;
                            StockPrice2 stockPrice = (StockPrice2)priceMap.get(code);
                            if (stockPrice != null) {
                                data.xj = stockPrice.price;
                                data.zdf = stockPrice.changeRate;
                            }
                            adapter.notifyItemChanged(i);
                        }
                    }
                }
            }
        });
    }

    /**
     * 获取日期列表
     */
    private void requestTradeDateList() {
        // On success a fresh formattedDates list is built, so on failure, which is ignored, the
        // earlier dates stay in place.
        InstitutionHoldingService.getInstance11().getHoldDateList(fundId, JybApiUtils.getRequestSmart(), new BaseCacheCallBack<ResponseF13TradeDateList>() {
            @Override
            public void onFinish(ResponseF13TradeDateList data, boolean refresh) {
                tradeDates = data.data.dateList;
                formattedDates = new ArrayList<>();
                if (tradeDates != null && tradeDates.size() > 0) {
                    //格式化日期
                    for (int i = 0; i < tradeDates.size(); i++) {
                        String date = JDate.getFormatDate(tradeDates.get(i), "yyyy-MM-dd", "yyyy/MM/dd");
                        tradeDates.set(i, date);
                        formattedDates.add(date);
                    }
                    holdDate = tradeDates.get(0);
                    binding.i.setText(holdDate);
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    /**
     * 显示日期选择弹框
     */
    private void showDateSelectPopWin() {
        SelectPopupUtils.showSimpleListDialog(context, new OnDateSelectListener.DialogType() {
            @Override
            public void onSelect(int option1, int option2, int option3, View view) {
                // option1 indexes tradeDates, and it matches the dialog entries because
                // formattedDates was filled in the same loop.
                selectedDateIndex = option1;
                if (tradeDates != null && tradeDates.size() > 0) {
                    holdDate = tradeDates.get(selectedDateIndex);
                    binding.i.setText(holdDate);
                    //请求此日期下的数据
                    closeSocketTimer();
                    isRefreshing = true;
                    pageNo = 1;
                    requestData();
                }
            }
        }, new ObjectConsumer() {
            @Override
            public void accept(Object value) {

            }
        }, formattedDates, "", selectedDateIndex);

    }

    /**
     * isUS picks between two endpoints that send the same request fields and handle replies the
     * same way.
     */
    private void requestData(){
        if(isUS){
            requestFundPage();
        }else{
            requestFundPageBackup();
        }
    }

    private void showEmptyBlankView(String message){
        // Clears the adapter and closes any loading dialog before the empty message is shown.
        adapter.updata(null);
        closeLoadingDialog();
        binding.a.setVisibility(View.VISIBLE);
        binding.a.showEmpty(message);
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


    //美股请求分页调仓数据
    public final void requestFundPage() {
        // The initial loading state is shown only on the very first request; date reloads use the
        // loading dialog instead.
        if (firstLoad){
            binding.a.showLoading();
            firstLoad = false;
        }
        if (isRefreshing){
            showLoad();
        }
        Request13FPageData request = new Request13FPageData();
        Request13FPageData payload = JybApiUtils.putSession(context, request);
        payload.changeType = 2;
        payload.holdingQuarter = 0;
        payload.institutionId = fundId;
        payload.pageNo = pageNo;
        payload.pageSize = pageSize;
        // Converts holdDate back to the yyyy-MM-dd server form.
        payload.holdDate = JDate.getFormatDate(holdDate, "yyyy/MM/dd", "yyyy-MM-dd");

        InstitutionHoldingService.getInstance11().getBuildingClearing(payload, new BaseCacheCallBack<Response13FJcAndQcData>() {
            @Override
            public void onFinish(Response13FJcAndQcData data, boolean refresh) {
                // Clearing happens on reply, so the old rows stay on screen while a reload is
                // pending.
                if (isRefreshing) {
                    stockList.clear();
                }
                refreshLayout.setEnableLoadMore(true);
                if (data !=null && data.data !=null){
                    List<Response13FJcAndQcData.Databean.Listbean> datalistbeans = data.data.list;
                    if ( datalistbeans!=null) {
                        // With pageSize 20, a page of 13 rows ends paging with no-more-data shown,
                        // while a full page of 20 keeps load-more available.
                        if (datalistbeans.size()<pageSize){
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }else {
                            refreshLayout.finishLoadMore();
                            refreshLayout.setNoMoreData(false);
                        }
                        stockList.addAll(datalistbeans);
                    }
                }
                // A missing body or list still stops the load-more indicator.
                if (data == null || data.data == null || data.data.list == null) {
                    refreshLayout.finishLoadMore();
                }

                refreshLayout.finishRefresh();
                // If no rows remain after merging, load-more is disabled and the empty message is
                // shown.
                if(stockList!=null && stockList.size()>0){
                    //停止动画
                    showSuccess();
                    updateList(stockList);
                }else{
                    refreshLayout.setEnableLoadMore(false);
                    showEmptyBlankView(context.getResources().getString(R.string.base_load_data_no_data4));
                }
            }

            @Override
            public void onFailure(String msg) {
                // pageNo steps back so that the next load-more asks for the same page again; rows
                // already loaded stay on screen unless the list is empty.
                refreshLayout.finishLoadMore();
                if (isRefreshing) {
                    stockList.clear();
                }
                if (pageNo > 1) {
                    pageNo--;
                }
                if (stockList.isEmpty()) {
                    refreshLayout. setEnableLoadMore(false);
                    adapter.updata(null);
                    showEmptyBlankView(context.getResources().getString(R.string.base_load_data_no_data4));
                } else{
                    showSuccess();
                }
            }
        });
    }

    //非美股请求分页调仓数据
    public final void requestFundPageBackup() {
        // Same flow as requestFundPage; only the endpoint called differs.
        if (firstLoad){
            binding.a.showLoading();
            firstLoad = false;
        }
        if (isRefreshing){
            showLoad();
        }
        Request13FPageData request = new Request13FPageData();
        Request13FPageData payload = JybApiUtils.putSession(context, request);
        payload.changeType = 2;
        payload.holdingQuarter = 0;
        payload.institutionId = fundId;
        payload.pageNo = pageNo;
        payload.pageSize = pageSize;
        payload.holdDate = JDate.getFormatDate(holdDate, "yyyy/MM/dd", "yyyy-MM-dd");

        // Endpoint for the non-US variant; the reply handling below matches the US path step for
        // step.
        InstitutionHoldingService.getInstance11().getBuildingClearingHK(payload, new BaseCacheCallBack<Response13FJcAndQcData>() {
            @Override
            public void onFinish(Response13FJcAndQcData data, boolean refresh) {
                if (isRefreshing) {
                    stockList.clear();
                }
                refreshLayout.setEnableLoadMore(true);
                if (data !=null && data.data !=null){
                    List<Response13FJcAndQcData.Databean.Listbean> datalists = data.data.list;
                    if ( datalists!=null) {
                        if (datalists.size()<pageSize){
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }else {
                            refreshLayout.finishLoadMore();
                            refreshLayout.setNoMoreData(false);
                        }
                        stockList.addAll(datalists);
                    }
                }
                if (data == null || data.data == null || data.data.list == null) {
                    refreshLayout.finishLoadMore();
                }

                refreshLayout.finishRefresh();
                if(stockList!=null && stockList.size()>0){
                    //停止动画
                    showSuccess();
                    updateList(stockList);
                }else{
                    refreshLayout.setEnableLoadMore(false);
                    showEmptyBlankView(context.getResources().getString(R.string.base_load_data_no_data4));
                }
            }

            @Override
            public void onFailure(String msg) {
                refreshLayout.finishLoadMore();
                if (isRefreshing) {
                    stockList.clear();
                }
                if (pageNo > 1) {
                    pageNo--;
                }
                if (stockList.isEmpty()) {
                    refreshLayout. setEnableLoadMore(false);
                    adapter.updata(null);
                    showEmptyBlankView(context.getResources().getString(R.string.base_load_data_no_data4));
                } else{
                    showSuccess();
                }
            }
        });
    }

    /**
     * Passes the merged rows to the adapter, scrolls to the top after a date reload, clears
     * isRefreshing, and registers the one-shot layout listener so that polling follows the new
     * rows.
     */
    private void updateList(List<Response13FJcAndQcData.Databean.Listbean> stockList){
        if (stockList != null && stockList.size() > 0) {
            if (isRefreshing){
                adapter.updata(stockList);
                binding.b.scrollToPosition(0);
            }else{
                adapter.updata(stockList);
            }
            isRefreshing = false;

            //布局完成后获取可见范围并开启轮询
            initRecycleViewGlobalListener();
            return;
        }
        // A null or empty list clears the adapter and shows the empty message.
        adapter.updata(null);
        showEmptyBlankView(context.getResources().getString(R.string.base_load_data_no_data4));
    }
}
