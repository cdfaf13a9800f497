/*
 * Shows a ranked list of market stocks inside a lazily shown fragment, refreshed by polling a
 * socket rank request on a repeating timer while the fragment is visible. The factory's arguments
 * pick the market, the index of the sort preset taken from MarketTitles, and whether the full list
 * or a fixed 10 rows is shown. Each timer tick runs requestData, which builds an Observable, keeps
 * its emitter in a field and sends a tagged rank request. The reply comes back as an EventBus
 * StockSocketByteEvent in onReceiver, which checks the tag and pushes the parsed list into the
 * stored emitter, so onNext fills stockList and the adapter. The visibility callbacks start and
 * stop the timer and the EventBus registration, and a 4.9 second timeout shows the empty view if
 * nothing has loaded.
 */
package com.ixnelia.quotes.quotes.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.base.BaseAndroidXLazyFragment;
import com.evdevan.comm.base.BaseEmptyFrameView;
import com.evdevan.comm.event.MarketTabEvent;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.rds.BaseRDSConfig;
import com.evdevan.comm.rds.StockSocketByteEvent;
import com.evdevan.comm.service.base.MarketDataAuthorityControl;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.service.reportService.impl.IReportServiceParser;
import com.evdevan.comm.service.reportService.request.RequestBlockSortInfo;
import com.evdevan.comm.service.reportService.response.ResponseMarketHeadPage;
import com.evdevan.comm.service.reportService.stockdata.BlockSort;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.utils.LogUtil;
import com.evdevan.comm.utils.system.AppHelper;
import com.velverio.market.module.base.MarketActivityStartUtils;
import com.velverio.market.module.quotes.bean.MarketStockList;
import com.velverio.market.module.quotes.bean.ResponseMarketStockList;
import com.velverio.market.service.stockSocket.StockSocketManager;
import com.velverio.market.service.stockSocket.config.RDSRequestUtils;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.MarketUsPublicLayoutBinding;
import com.ixnelia.quotes.quotes.activity.MarketUSMoreActivity;
import com.ixnelia.quotes.quotes.adapter.MarketUSPublicAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import unnamed.MarketTabConfig;
import unnamed.RankJsonParser;
import unnamed.MarketTitles;
import unnamed.ResultObserver;
import unnamed.RequestHandle;
import unnamed.TimeoutConfig;
import unnamed.BlockSortRequester;
import unnamed.Subscribable;

/**
 * 美国市场 公用
 */
public class MarketUSPublicFragment extends BaseAndroidXLazyFragment implements MarketUSPublicAdapter.OnItemClickListener{

    /**
     * Polling subscription from openSocketTimer; closeSocketTimer disposes and nulls it, and
     * openSocketTimer always closes first, so at most one timer runs.
     */
    public Disposable timerDisposable;
    /**
     * Set in onSubscribe of each request's observer, so it holds only the latest request;
     * stopUpdates disposes it.
     */
    public Disposable requestDisposable;
    /**
     * Emitter of the most recently created request; onReceiver pushes replies into it, so only the
     * latest request receives data.
     */
    public RequestHandle emitter;
    public TextView moreTextView;
    public RecyclerView recyclerView;
    public BaseEmptyFrameView emptyFrameView;
    public LinearLayout headerLayout;
    public RelativeLayout rootLayout;
    public View divider;
    public TextView tabChangeRate;
    public TextView tabPrice;
    public TextView tabVolume;
    public Drawable sortUpDrawable;
    public Drawable sortDownDrawable;
    public Drawable sortCenterDrawable;
    /**
     * Indexed by tab id minus one in selectTab; initTabs adds only tabChangeRate, so id 1 is the
     * only index that exists.
     */
    public ArrayList tabViews = new ArrayList();
    /**
     * A value of 1 shows the up arrow and sends sort flag 1; every other value shows the down
     * arrow and sends flag 0.
     */
    public int sortState = -1;
    public int selectedTab = 0;
    public int lastTab = 1;
    public ResponseMarketHeadPage headPage;
    public String marketType ="";
    public int listType = 0;
    /**
     * Set in initData to "N" for mkt_us and "E" for any other market.
     */
    public String exchangeFlag = "E";
    /**
     * Offset of the first row requested, and also the position where onNext writes the reply; only
     * the scroll listener moves it, and only in maxSize mode.
     */
    public int startIndex = 0;
    public int pageSize = 0;
    public MarketUSPublicAdapter adapter;
    /**
     * True shows the whole ranking with scroll-driven paging and hides the more link; false keeps
     * a fixed 10 rows.
     */
    public boolean maxSize;
    public int totalCount = 0;
    /**
     * While true, the next request shows the loading view; requestData clears it and selectTab
     * sets it again.
     */
    public boolean firstLoad = true;
    public ArrayList<MarketStockList> stockList = new ArrayList<>();
    /**
     * Tag of the form "listType=uuid", rebuilt for every request; onReceiver accepts only replies
     * carrying the current tag, so replies to earlier ticks are dropped.
     */
    public String verifyKey ="";
    public RequestBlockSortInfo sortInfo;
    
    public MarketUsPublicLayoutBinding binding;

    /**
     * Only the change-rate header is registered, so selectTab can only address tab id 1.
     */
    private void initTabs(){
        tabViews.add(tabChangeRate);
    }

    /**
     * The three argument keys written here are read back in inflateView.
     */
    public static MarketUSPublicFragment newInstance(String marketType, int type, boolean isMaxSize) {
        MarketUSPublicFragment fragment = new MarketUSPublicFragment();
        Bundle bundle = new Bundle();
        bundle.putString("marketType", marketType);
        bundle.putInt("type", type);
        bundle.putBoolean("isMaxSize", isMaxSize);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflateView(savedInstanceState);
    }

    /**
     * Order matters: arguments must be read before initData uses marketType, and changeSkin runs
     * last because it colours the cached views and loads the sort drawables that selectTab later
     * needs.
     */
    public View inflateView(Bundle savedInstanceState) {
        marketType = getArguments().getString("marketType");
        listType = getArguments().getInt("type");
        maxSize = getArguments().getBoolean("isMaxSize", false);
        View view = LayoutInflater.from(context).inflate(R.layout.market_us_public_layout, null);
        binding = DataBindingUtil.bind(view);
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        binding.setListener(this);
        moreTextView = binding.moreTextView;
        recyclerView = binding.recyclerView;
        emptyFrameView = binding.emptyFrameView;
        divider = binding.divider;
        tabChangeRate = binding.tabChangeRate;
        tabPrice = binding.tabPrice;
        tabVolume = binding.tabVolume;
        rootLayout = binding.rootLayout;
        headerLayout = binding.headerLayout;

        moreTextView.setVisibility(View.VISIBLE);
        // Every rank request asks for 10 rows, starting at startIndex.
        pageSize = 10;
        firstLoad = true;
        initTabs();
        initListener();
        initData();
        changeSkin();
        return view;
    }

    /**
     * The sort preset is the BlockSort at index listType, so that index must exist; its m_code is
     * later parsed as an int, so it must be numeric.
     */
    private void initData() {
        headPage = BlockSortRequester.getInstance(context).getCachedHeadPage(marketType);
        BlockSort blockSort = (BlockSort) MarketTitles.getBlockSorts(marketType,context).get(listType);
        sortInfo = new RequestBlockSortInfo();
        sortInfo.m_market = marketType;
        sortInfo.m_asc = blockSort.m_asc;
        sortInfo.m_code = blockSort.m_code;
        sortInfo.m_group = blockSort.m_group;
        sortInfo.m_subsec = blockSort.subsec;
        sortInfo.security = blockSort.security;

        if (marketType.equals("mkt_us")){
            exchangeFlag = "N";
        }else {
            exchangeFlag = "E";
        }
    }

    private void initListener() {
        moreTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the full list screen for the same list type and market.
                MarketUSMoreActivity.start(context,listType,marketType,true);
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling stops in maxSize mode, the request window moves to one row above
                // the first visible row. Example: first visible row 25 gives startIndex 24, so the
                // 10 rows cover 24 to 33; row 0 stays at 0.
                if(maxSize && newState == RecyclerView.SCROLL_STATE_IDLE){
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager)layoutManager;
                        startIndex = linearLayoutManager.findFirstVisibleItemPosition();
                        if (startIndex > 0){
                            startIndex -= 1;
                        }
                        //列表停止滑动后 立即主动请求一次
                        openSocketTimer(200);
                    }
                }
            }
        });
    }

    /**
     * The adapter needs maxSize and marketType, so it can only be built after inflateView has read
     * the arguments.
     */
    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MarketUSPublicAdapter(context, marketType, maxSize);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        emptyFrameView.bindView(recyclerView);
    }

    @Override
    public void onUserVisible() {
        startUpdates();
    }

    /**
     * Registering before the first tick means the reply to the first request is not missed.
     */
    @Override
    public void onFirstUserVisible() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        startSocketTimer();
    }

    @Override
    public void onUserInVisible() {
        super.onUserInVisible();
        stopUpdates();
    }

//*************************************************************************************************************数据****************************************************************************************************//

    public void refreshAll() {
        // Skips the reskin when there is no context, and the list update when the adapter does not
        // exist yet.
        if(context!=null) {
            changeSkin();
        }
        if(adapter!=null){
            adapter.setStockList(stockList,totalCount);
        }
    }

    // *******************************************************tab专用方法************************************************************
    public void selectTab(int id) {
        // Tapping a different tab resets the sort and returns the old tab's icon to the neutral
        // arrow; tapping the same tab moves sortState on. Either way the loading view shows again
        // and polling restarts after 100 ms with the new sort.
        if (lastTab != id) {
            sortState = -1;
            if(lastTab-1 >= 0) {
                ((TextView) tabViews.get(lastTab-1)).setCompoundDrawablesWithIntrinsicBounds(null, null, sortCenterDrawable, null);
            }
        } else {
            sortState = nextSortState(sortState);
        }
        selectedTab = id;
        ((TextView) tabViews.get(id-1)).setCompoundDrawablesWithIntrinsicBounds(null, null, getSortDrawable(sortState), null);
        firstLoad = true;
        closeSocketTimer();
        openSocketTimer(100);
        lastTab = id;
    }

    /**
     * The neutral drawable is never returned here; selectTab uses it only for the tab being left.
     */
    private Drawable getSortDrawable(int state){
        switch (state){
            case 1:
                return sortUpDrawable;
            default:
                return sortDownDrawable;
        }
    }

    /**
     * Repeated taps swap between -1 and 1: -1 gives 1, and 1 or 0 gives -1. Any other value gives
     * 0.
     */
    private int nextSortState(int state){
        switch (state){
            case 0:
            case 1:
                return -1;
            case -1:
                return 1;
            default:
                return 0;
        }
    }
    
    // 计时器
    private void startSocketTimer() {
        // A zero delay makes the first tick request at once.
        openSocketTimer(0);
    }

    private void closeSocketTimer() {
        if (timerDisposable != null) {
            timerDisposable.dispose();
            timerDisposable = null;
        }
    }

    /**
     * The first tick comes after delay ms, and later ticks come every TimeoutConfig.getTimeout ms;
     * each tick sends a new request.
     */
    private void openSocketTimer(int delay) {
        closeSocketTimer();
        timerDisposable = Observable.interval(delay, TimeoutConfig.getTimeout(context), TimeUnit.MILLISECONDS)
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long value) {
                requestData();
            }
        });
    }

    /**
     * Used as the timeout fallback: the empty view appears only when no rows are loaded, so rows
     * already on screen stay after a timeout.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (MarketUSPublicFragment.this.stockList != null && !MarketUSPublicFragment.this.stockList.isEmpty()) {
                return;
            }
            MarketUSPublicFragment.this.showEmptyBlankView(MarketUSPublicFragment.this.context.getResources().getString(R.string.base_load_data_no_data4));
        }
    };

    private void requestData() {
        if (firstLoad) {
            showLoad();
        }
        firstLoad = false;
        ResultObserver<ResponseMarketStockList> resultObserver = new ResultObserver<ResponseMarketStockList>(){
            @Override
            public void onSubscribe(Disposable d) {
                requestDisposable  = d;
            }

            @Override
            public void onNext(ResponseMarketStockList response) {
                // response.total must be a decimal integer string.
                List<MarketStockList> marketStockLists = response.list;
                int total = Integer.parseInt(response.total);
                // Full mode sizes the list by the server total, and compact mode always keeps 10
                // rows. Example: total 120 gives 120 rows in maxSize mode and 10 otherwise.
                totalCount = maxSize ? total : 10;
                //第一次  或者数据总数变了 重置列表
                if (stockList.size() != totalCount){
                    stockList.clear();
                    for (int i = 0;i<totalCount;i++){
                        MarketStockList stockList = new MarketStockList();
                        MarketUSPublicFragment.this.stockList.add(stockList);
                    }
                }
                if (marketStockLists != null && !marketStockLists.isEmpty()) {
                    int index = 0;
                    for (MarketStockList stockList : marketStockLists) {
                        // Rows past totalCount are dropped. Example: startIndex 115 with total 120
                        // keeps only 5 of the 10 rows returned.
                        if (startIndex + index < totalCount) {
                            MarketUSPublicFragment.this.stockList.set(startIndex + index, stockList);
                            index++;
                        }
                    }
                }
                // stockList is never null here; it is empty only when totalCount is 0.
                if (MarketUSPublicFragment.this.stockList == null || MarketUSPublicFragment.this.stockList.isEmpty()) {
                    MarketUSPublicFragment.this.showEmptyBlankView(context.getResources().getString(R.string.base_load_data_no_data4));
                } else {
                    MarketUSPublicFragment.this.showSuccess();
                    MarketUSPublicFragment.this.adapter.setStockList(MarketUSPublicFragment.this.stockList, MarketUSPublicFragment.this.totalCount);
                }
            }

            @Override
            public void onError(Throwable e) {
                MarketUSPublicFragment.this.requestDisposable.dispose();
            }

            @Override
            public void onComplete() {
            }
        };
        // The source emits nothing by itself; it only stores the emitter and sends the request,
        // and onReceiver supplies the item later.
        Observable.create((Subscribable<ResponseMarketStockList>) e -> {
            MarketUSPublicFragment.this.emitter = e;
            int sortFlag = MarketUSPublicFragment.this.sortState == 1 ? 1 : 0;
            MarketUSPublicFragment.this.verifyKey = String.valueOf(MarketUSPublicFragment.this.listType) + "=" + AppHelper.getUUID();
            // The sort flag, page size and start offset come from the current state, and m_code is
            // parsed as an int.
            RDSRequestUtils.getInstance().requestRank(MarketUSPublicFragment.this.verifyKey, MarketUSPublicFragment.this.sortInfo.m_group, MarketUSPublicFragment.this.sortInfo.security, MarketUSPublicFragment.this.sortInfo.m_subsec, Integer.parseInt(MarketUSPublicFragment.this.sortInfo.m_code), sortFlag, MarketUSPublicFragment.this.pageSize, "", MarketUSPublicFragment.this.startIndex, 1, 1, 0);
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(AndroidSchedulers.mainThread()).timeout(4900L, TimeUnit.MILLISECONDS, new Observable<ResponseMarketStockList>() {
            @Override
            protected void subscribeActual(Observer<? super ResponseMarketStockList> observer) {
                MarketUSPublicFragment.this.handler.sendEmptyMessage(0);
                MarketUSPublicFragment.this.requestDisposable.dispose();
            }
        }).subscribe(resultObserver);

    }

    /**
     * The more link is hidden while the empty message shows.
     */
    private void showEmptyBlankView(String showMsg) {
        emptyFrameView.setVisibility(View.VISIBLE);
        moreTextView.setVisibility(View.GONE);
        emptyFrameView.showEmpty(showMsg);
    }

    private void showLoad() {
        emptyFrameView.setVisibility(View.VISIBLE);
        emptyFrameView.showLoading();
        moreTextView.setVisibility(View.GONE);
    }

    /**
     * The more link shows again only in compact mode.
     */
    private void showSuccess() {
        emptyFrameView.setVisibility(View.GONE);
        if (maxSize){
            moreTextView.setVisibility(View.GONE);
        }else {
            moreTextView.setVisibility(View.VISIBLE);
        }
        emptyFrameView.showSuccess();
    }

    /**
     * The socket connect listener does nothing; the skin is applied again before the timer
     * restarts with an immediate request.
     */
    public void startUpdates() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        StockSocketManager.getInstance(null).connect(new StockSocketManager.SocketConnectListener() {
            @Override
            public void onSocketConnectListener(boolean is) {

            }
        });
        changeSkin();
        startSocketTimer();
    }

    /**
     * The timer stops first so no new request starts, then the pending request is dropped, then
     * EventBus is left so no late reply is handled.
     */
    public void stopUpdates() {
        closeSocketTimer();
        if (requestDisposable != null) {
            requestDisposable.dispose();
            requestDisposable = null;
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Reads MarketTabConfig.isNightSkin, while the binding was given BaseConfig.IS_NIGHT_SKIN at
     * inflate time. It reloads the three sort drawables, and only the change-rate header gets its
     * arrow refreshed.
     */
    public void changeSkin(){
        if(MarketTabConfig.isNightSkin){
            rootLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.color_night_bg));
            headerLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.color_night_bg));
            emptyFrameView.setmEmptyView(ContextCompat.getDrawable(context, R.drawable.base_empty_nodata_dark));
            sortUpDrawable = context.getResources().getDrawable(R.drawable.icon_paixu_up_night);
            sortDownDrawable = context.getResources().getDrawable(R.drawable.icon_paixu_down_night);
            sortCenterDrawable = context.getResources().getDrawable(R.drawable.icon_paixu_center_night);
            divider.setBackgroundColor(ContextCompat.getColor(context, R.color.pankou_itemdiver_night));

            tabPrice.setTextColor(ContextCompat.getColor(context, R.color.color_666B74));
            tabVolume.setTextColor(ContextCompat.getColor(context, R.color.color_666B74));
            tabChangeRate.setTextColor(ContextCompat.getColor(context, R.color.color_666B74));
            moreTextView.setTextColor(ContextCompat.getColor(context, R.color.color_666B74));
        } else {
            rootLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.jyb_base_white));
            headerLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.jyb_base_white));
            emptyFrameView.setmEmptyView(ContextCompat.getDrawable(context, R.drawable.base_empty_nodata_light));
            sortUpDrawable = context.getResources().getDrawable(R.drawable.icon_paixu_up);
            sortDownDrawable = context.getResources().getDrawable(R.drawable.icon_paixu_down);
            sortCenterDrawable = context.getResources().getDrawable(R.drawable.icon_paixu_center);
            divider.setBackgroundColor(ContextCompat.getColor(context, R.color.base_item_divide_color));

            tabPrice.setTextColor(ContextCompat.getColor(context, R.color.color_A6A9B6));
            tabVolume.setTextColor(ContextCompat.getColor(context, R.color.color_A6A9B6));
            tabChangeRate.setTextColor(ContextCompat.getColor(context, R.color.color_A6A9B6));
            moreTextView.setTextColor(ContextCompat.getColor(context, R.color.color_A6A9B6));
        }
        tabChangeRate.setCompoundDrawablesWithIntrinsicBounds(null,null,getSortDrawable(sortState),null);
    }

    /**
     * Opens the detail screen with a single-item list built from the tapped row, at index 0.
     */
    @Override
    public void onItemClick(int position, MarketStockList stockList, View view) {
        ArrayList<ItemBaseInfo> businesslist = new ArrayList<>();
        ItemBaseInfo itemBaseInfo = new ItemBaseInfo(stockList.code, stockList.name, ReportBase.changeStock_footer_type( stockList.type), stockList.zdf);
        businesslist.add(itemBaseInfo);
        MarketActivityStartUtils.startStockDetailActivity(context, 0, businesslist);
    }

    //*************************************************************************************************************RDS****************************************************************************************************//
    //获取数据更新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiver(StockSocketByteEvent event) {
        // Packets that give an empty JSON string are ignored.
        String data = BaseRDSConfig.parseRDSToJson(event.receive);
        if (TextUtils.isEmpty(data)){
            return;
        }
        new IReportServiceParser();
        closeLoadingDialog();
        try {
            JSONObject root = new JSONObject(data);
            String pkgType = root.optString("pkgtype");
            String verify = root.optString("verify");

            // Only Rank packets tagged with the current verifyKey are accepted, which filters out
            // replies to earlier requests and to other lists.
            if (pkgType.equals("Rank") && verify.equals(verifyKey)){
                ResponseMarketStockList response = new RankJsonParser().parse(data);

                //单独处理 行情权限问题
                if (marketType.equals("mkt_us")){
                    if(!MarketDataAuthorityControl.isCanShowUSMarketData()){
                        for (int i = 0; i < response.list.size();i++){
                            response.list.get(i).zdf = Float.NaN;
                            response.list.get(i).xj = 0;
                        }
                    }
                }

                // Only mkt_us replies reach the emitter; onComplete ends that request, so a
                // further reply with the same tag has nowhere to go.
                if(emitter!=null && marketType.equals("mkt_us")) {
                    emitter.onNext(response);
                    emitter.onComplete();
                }
            }
        }catch (Exception e) {
            LogUtil.e("RankStockSocketByteEvent", e.getMessage());
            return;
        }
    }

    //************************************************************************************************************* tab发生变化****************************************************************************************************//
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSelectTab(MarketTabEvent event){
        // Any tab event other than id 4 stops polling, but only after the first request has been
        // made.
        if(event.getCheckid() != 4 && !firstLoad){
            stopUpdates();
        }
    }
}
