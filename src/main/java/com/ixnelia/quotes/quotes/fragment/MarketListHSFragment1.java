/*
 * Drives a quote page for the market code passed in its arguments: a header of three index quotes,
 * an industry block ranking and a ranked stock list. Each time the page becomes visible or is
 * pulled to refresh, loadAllData fetches index data, block ranks, the head page and the rank list,
 * then opens the stock socket. For the CN country, block and rank requests repeat on a timer. Rank
 * answers and index pushes arrive through EventBus and feed an RxJava emitter or the header's
 * index list. Hiding the page disposes timers and subscriptions, sets isPaused so late events are
 * dropped, and unregisters the index channel.
 */
package com.ixnelia.quotes.quotes.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.apkfuns.logutils.LogUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.evdevan.comm.base.BaseAndroidXLazyFragment;
import com.evdevan.comm.event.ChangeSkinEvent;
import com.evdevan.comm.event.MarketTabEvent;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.rds.BaseRDSConfig;
import com.evdevan.comm.rds.StockSocketByteEvent;
import com.evdevan.comm.service.base.MarketDataAuthorityControl;
import com.evdevan.comm.service.base.ReqCallBack;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.service.reportService.request.RequestBlockSortInfo;
import com.evdevan.comm.service.reportService.request.RequestMarketHeadPage;
import com.evdevan.comm.service.reportService.response.ResponseBlockSortInfo;
import com.evdevan.comm.service.reportService.response.ResponseMarketHeadPage;
import com.evdevan.comm.service.reportService.stockdata.HotBlockRow;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.service.reportService.stockdata.ItemReport;
import com.evdevan.comm.service.reportService.stockdata.StockInList;
import com.evdevan.comm.service.reportService.stockdata.stockEvent.StockInfoSocketReceiveEvent;
import com.evdevan.comm.service.response.Response;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.LogUtil;
import com.evdevan.comm.utils.RxJavaUtils;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.evdevan.versionb.common.VersionBConfig;
import com.velverio.market.module.base.MarketActivityStartUtils;
import com.velverio.market.module.base.ui.MainTabActivity;
import com.velverio.market.module.quotes.bean.MarketStockList;
import com.velverio.market.module.quotes.bean.ResponseMarketStockList;
import com.velverio.market.service.marketSocketService.utils.MarketSocketUtils;
import com.velverio.market.service.stockSocket.StockSocketManager;
import com.velverio.market.service.stockSocket.config.RDSPkgTypeMethods;
import com.velverio.market.service.stockSocket.config.RDSRequestUtils;
import com.velverio.market.service.stockSocket.listener.OnRDSResponseListener;
import com.velverio.market.service.stockSocket.response.BaseRDSResponse;
import com.velverio.market.service.stockSocket.response.RDSItemDynamicResponse;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.MarketHsLayoutBinding;
import com.ixnelia.quotes.quotes.activity.MarketHSMoreActivity;
import com.ixnelia.quotes.quotes.adapter.MarketHKPublicAdapter;
import com.ixnelia.quotes.quotes.bean.MarketBlockItemBean;
import com.ixnelia.quotes.quotes.bean.response.ResponseMarketBlockRankInfo;
import com.ixnelia.quotes.quotes.view.viewholder.MarketIndustryViewHolder;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import unnamed.BlockSortRequester;
import unnamed.MarketIndexHolder;
import unnamed.MarketMenuController;
import unnamed.MarketQuoteHelper;
import unnamed.MarketTabConfig;
import unnamed.QuoteCommonUtils;
import unnamed.RankJsonParser;
import unnamed.RefreshViewHolder;
import unnamed.RequestHandle;
import unnamed.ResultObserver;
import unnamed.Subscribable;
import unnamed.TimeoutConfig;

/**
 * The helpers built in setViews are created only 200 ms after onCreateView, so headerHelper,
 * industryViewHolder and stockListHelper can be null before then, and each use of them checks for
 * null first.
 */
public class MarketListHSFragment1 extends BaseAndroidXLazyFragment implements View.OnClickListener, BGARefreshLayout.BGARefreshLayoutDelegate, MarketHKPublicAdapter.HKPublicItemClickListener {
    public static final String TAG = "MarketListHSFragment1";

    /**
     * 报价内容数据源
     */
    public MarketHKPublicAdapter stockAdapter;

    /**
     * 界面数据绑定
     */
    public MarketHsLayoutBinding binding;
    /**
     * 行业板块UI控制显示类
     */
    public MarketIndustryViewHolder industryViewHolder;
    /**
     * 股票列表辅助类
     */
    public MarketMenuController stockListHelper;
    /**
     * 排序上升图标
     */
    public Drawable sortUpIcon;
    /**
     * 排序下降图标
     */
    public Drawable sortDownIcon;
    /**
     * 排序默认图标
     */
    public Drawable sortCenterIcon;

    /**
     * Header helper that draws the three index quotes; it also holds the index list that socket
     * pushes update in place.
     */
    public MarketIndexHolder headerHelper;

    /**
     * Last head page answer, or the cached one loaded by loadCachedHeadPage; requestRankData reads
     * its market status to skip requests while the market is closed.
     */
    public ResponseMarketHeadPage headPage;
    public Disposable indexDisposable;//指数请求订阅
    /**
     * Set in loadCachedHeadPage to the same shared BlockSortRequester instance that the request
     * methods fetch directly.
     */
    public BlockSortRequester quotesService;

    /**
     * Read from the "market" argument in onCreateView; it keys the caches, and rank pushes are
     * accepted only when it equals "mkt_hs".
     */
    public String marketCode = "";

    /**
     * Starts at -1 so the first requestHeadPage is never throttled, because the current time minus
     * -1 is far above 4000 ms.
     */
    public long lastRequestTime = -1L; //上次请求头部数据请求时间
    /**
     * True after stopDataRequests; both socket event handlers return at once while it is set, and
     * onUserVisible clears it.
     */
    public boolean isPaused = false;  //是否是暂停状态

    public Disposable socketTimerDisposable;//Socket 推送定时
    public Disposable rankDisposable;//Rank订阅

    /**
     * Holds the three header index codes in slot order: indexOf on this list gives the header
     * entry that a push for that code updates.
     */
    public ArrayList<String> subscribedCodes = new ArrayList<>();
    /**
     * Sort state of the change column: -1 is the initial state, 1 means ascending and also selects
     * the up icon; any other value shows the down icon and requests descending.
     */
    public int sortOrder = -1;
    /**
     * Tab index of sortTextViews counted from 1, so tab n uses element n-1.
     */
    public int currentTabIndex = 0;
    /**
     * Starts at 1, so the first onTabChanged(1) counts as a repeat click on the same tab and
     * cycles the sort order rather than resetting it.
     */
    public int previousTabIndex = 1;
    /**
     * Filled by addSortTextView with the change column text only, so only tab index 1 maps to a
     * view.
     */
    public ArrayList<TextView> sortTextViews = new ArrayList<>();
    public String indexCodeMain;
    public String indexCodeSecond;
    public String indexCodeThird;

    public TextView aIndexTipsView;//A股 指数来源提示View

    /**
     * While true, requestRankData shows the loading view and skips the closed-market check;
     * onTabChanged sets it again so the reloaded list shows loading.
     */
    public boolean isFirstLoad = true;
    /**
     * Set after a non-empty rank result while not paused; together with a closed market it makes
     * later timer ticks skip the rank request.
     */
    public boolean needsRefresh = false;

    public String marketCountry; //国家地区
    /**
     * 是否显示全部
     */
    public boolean isMaxSize = false;
    public boolean isReloadPending = false;
    /**
     * Row count passed to the adapter: the server total when isMaxSize is set, otherwise 10.
     */
    public int pageSize = 10;

    /**
     * Latest rank rows; the empty-view check in uiHandler and the skin change handler both read
     * it.
     */
    public List rankList = new ArrayList<>();
    /**
     * Sent as the verify tag of rank requests; onReceiver accepts a "Rank" package only when its
     * verify field equals this value.
     */
    public String rankVerifyTag = "MarketListHSFragment1";
    /**
     * Created once in initBlockSort and reused; execReqHotBlock overwrites its fields before each
     * send.
     */
    public RequestBlockSortInfo blockSortRequest;
    /**
     * Index quotes from requestIndexData, already zeroed for codes the user may not see;
     * applyHeadPage binds it to the header and requestHeadPage attaches it to the cached head
     * page.
     */
    public ArrayList stockList = new ArrayList();

    /**
     * Host activity, set by the cast in onAttach; it supplies sessions and handles invalid-session
     * errors.
     */
    public MainTabActivity mainTabActivity;
    /**
     * Emitter of the current rank Observable; onReceiver pushes the parsed rank answer into it and
     * completes it, which also ends the 4900 ms timeout.
     */
    public RequestHandle rankEmitter;

    /**
     * Copied from MarketTabConfig.isNightSkin on the first visible call.
     */
    public boolean isStockIndexEnabled;

    /**
     * Order matters: marketCountry must be read before initBlockSort, because scheduleSocketTimer
     * decides between a repeating timer and a single call from that value.
     */
    private void loadAllData() {
        requestIndexData();
        execReqServicePkgs();
        initBlockSort();
        requestHeadPage();
        connectStockSocket();
    }

    /**
     * 读取市场国家地区
     */
    private void execReqServicePkgs() {
        // Read from user preferences; an empty string (the default) is not "CN", so block and rank
        // data are then fetched only once per load.
        marketCountry = JYB_User.getInstance(context).getString("flag_market_country", "");
    }

    private void scheduleSocketTimer() {
        // Any earlier timer is disposed first so that repeated loads never run two timers at once.
        closeSocketTimer();
        if ("CN".equals(marketCountry)) {
            // The interval fires at once (delay 0) and then every TimeoutConfig period in
            // milliseconds, each tick requesting block ranks in descending order and the rank
            // list.
            socketTimerDisposable = Observable.interval(0L, TimeoutConfig.getTimeout(context), TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) {
                            execReqHotBlock(0);
                            requestRankData();
                        }
                    });
            return;
        }
        // Outside CN the same two requests run only once, with no refresh timer.
        execReqHotBlock(0);
        requestRankData();
    }

    /**
     * 停止Socket 定时
     */
    private void closeSocketTimer() {
        if (socketTimerDisposable != null) {
            socketTimerDisposable.dispose();
            socketTimerDisposable = null;
        }
    }

    /**
     * 暂停 行情 方法
     *
     * @param from 触发来源
     */
    public void stopDataRequests(String from) {
        // Timer and rank subscription are disposed on every call, even a repeated one; only the
        // pause flag and channel unregistering are guarded against repeats.
        closeSocketTimer();
        if (rankDisposable != null) {
            rankDisposable.dispose();
            rankDisposable = null;
        }
        if (isPaused) {
            LogUtils.d(" 重复触发了 沪深Fragment 页面不可见");
            return;
        }
        isPaused = true;
        // Runs only on the first pause, so the unregister request goes out once per hidden period.
        subscribeItemChannel();
    }

    /**
     * 点击 item 事件
     *
     * @param position
     */
    @Override
    public void onItemClick(int position, MarketStockList bean, View view) {
        // The position argument is not used: the detail page gets a one-element list built from
        // the clicked bean, with its type converted by ReportBase.
        ArrayList<ItemBaseInfo> infos = new ArrayList<>();
        infos.add(new ItemBaseInfo(bean.code, bean.name,
                ReportBase.changeStock_footer_type(bean.type), bean.zdf));
        MarketActivityStartUtils.startStockDetailActivity(context, 0, infos);
    }

    /**
     * 请求行业板块排行
     *
     * @param asc 排序方式
     */
    public void execReqHotBlock(int asc) {
        // Asks for up to 300 rows from row 0 in the given order; execReqHotBlock(0) from the timer
        // requests descending order.
        blockSortRequest.m_asc = asc;
        blockSortRequest.m_start = 0;
        blockSortRequest.m_top = 300;
        // The session is added to the request before the block type and market are set; the
        // callback runs on the requester's shared instance.
        putSession(blockSortRequest);
        blockSortRequest.m_blockType = 0;
        blockSortRequest.m_market = marketCode;
        BlockSortRequester.getInstance(mainTabActivity).requestBlockSortInfo(blockSortRequest, new ReqCallBack<ResponseBlockSortInfo>() {
            @Override
            public void success(ResponseBlockSortInfo response) {
                ArrayList<MarketBlockItemBean> hotBlockRows = new ArrayList<>();
                // Each HotBlockRow is copied into a MarketBlockItemBean carrying the block name,
                // code and change plus its leading stock's name, price and change.
                for (int iIndex = 0; iIndex < response.m_rows.size(); iIndex++) {
                    MarketBlockItemBean mMarketBlockItemBean = new MarketBlockItemBean();
                    HotBlockRow hotBlockRow = (HotBlockRow) response.m_rows.get(iIndex);
                    mMarketBlockItemBean.blockName = hotBlockRow.m_name;
                    mMarketBlockItemBean.blockID = hotBlockRow.m_code;
                    mMarketBlockItemBean.blockZDF = hotBlockRow.m_zdf;
                    mMarketBlockItemBean.stockName = hotBlockRow.m_ld_name;
                    mMarketBlockItemBean.stockXJ = hotBlockRow.ld_xj;
                    mMarketBlockItemBean.stockZDF = hotBlockRow.m_ld_zdf;
                    hotBlockRows.add(mMarketBlockItemBean);

                }
                // The industry view holder may not exist yet during the 200 ms setup delay: it
                // takes the kept rows when it is made.
                pendingBlockRows = hotBlockRows;
                if(industryViewHolder!=null){
                    industryViewHolder.setData(hotBlockRows);
                }
            }

            @Override
            public void fail(Response response) {
                // On failure the existing rows stay; the holder is only told through
                // onisNullData(false), and nothing happens if it is not built yet.
                if (industryViewHolder != null) {
                    industryViewHolder.onisNullData(false);
                }
            }
        });
    }

    /**
     * 请求顶部指数数据，无权限的指数清空行情
     */
    private void requestIndexData() {
        // The observer keeps its Disposable in indexDisposable; only non-empty lists replace
        // stockList, so an empty answer leaves the header unchanged.
        ResultObserver<ArrayList> indexObserver = new ResultObserver<ArrayList>() {
            @Override
            public void onSubscribe(Disposable d) {
                indexDisposable = d;
            }

            @Override
            public void onNext(ArrayList list) {
                if (list != null && !list.isEmpty()) {
                    for (int i = 0; i < list.size(); i++) {
                        StockInList stock = (StockInList) list.get(i);
                        // Codes the user has no right to see keep their name but get price,
                        // change, change ratio and previous close set to 0 before caching or
                        // display.
                        if (!MarketDataAuthorityControl.isShowAStockIndexData(stock.m_code)) {
                            stock.m_price = 0f;
                            stock.m_chg = 0f;
                            stock.m_chgRatio = 0f;
                            stock.m_prev_close_price = 0f;
                        }
                    }
                    stockList = list;
                    BlockSortRequester.getInstance(mainTabActivity).cacheIndexList(marketCode, list);
                    if (headerHelper != null) {
                        headerHelper.bindIndexData(stockList);
                    }
                }
            }

            @Override
            public void onError(Throwable t) {
                indexDisposable.dispose();
            }

            @Override
            public void onComplete() {

            }
        };
        Observable.create(new Subscribable() {
            @Override
            public void subscribe(RequestHandle emit) {
                // The request bytes are built on an io thread and sent as an RDS index request for
                // "mkt_hs"; the result is observed on the main thread.
                byte[] bytes = MarketSocketUtils.getInstance()
                        .getMarketDataBean(MarketSocketUtils.getInstance().getBean(7, null, 0, 0, 10));
                RDSRequestUtils.getInstance().requestRDSIndex(bytes, "mkt_hs", emit);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(indexObserver);
    }

    /**
     * 请求头部数据
     */
    private void requestHeadPage() {
        // Always true here, so the guard never stops the request.
        if (!isDataRequestEnabled()) return;
        //当前时间减去上次的时间
        if ((System.currentTimeMillis() - lastRequestTime) <= 4000L) {
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    refreshListLayout();
                }
            });
            return;
        }
        final RequestMarketHeadPage head = new RequestMarketHeadPage(marketCode);
        if (mainTabActivity != null) {
            // The session is added only when the host activity is known; the request is still sent
            // without it.
            mainTabActivity.putSession(head);
        }
        BlockSortRequester.getInstance(context).requestMarketHeadPage(head, new ReqCallBack<ResponseMarketHeadPage>() {
            @Override
            public void success(ResponseMarketHeadPage response) {
                binding.refreshLayout.endRefreshing(); //结束下拉刷新
                headPage = response;
                // The current index list replaces the response's own index list before caching, so
                // the cached head page carries the zeroed index data.
                if (stockList != null && !stockList.isEmpty()) {
                    response.m_index = stockList;
                    BlockSortRequester.getInstance(mainTabActivity).cacheHeadPage(marketCode, response);
                }
                // The answer is always kept in headPage, but the throttle time and the UI update
                // change only while the fragment is resumed.
                if (isResumed()) {
                    lastRequestTime = System.currentTimeMillis();
                    applyHeadPage(response);
                }
            }

            @Override
            public void fail(Response response) {
                if (isResumed()) {
                    binding.refreshLayout.endRefreshing(); //结束下拉刷新
                    if (mainTabActivity != null && mainTabActivity.isPageResumed()) {
                        // Invalid-session handling runs only when both this fragment and the host
                        // activity are resumed.
                        mainTabActivity.handleInValidSessionError(response.m_result);
                    }
                }
            }
        });
    }

    public final void subscribeItemChannel() {
        // When A-share data is not needed, no channel request is made.
        if (MarketDataAuthorityControl.isNoNeedAStockMarket()) {
            return;
        }
        // Despite the name, it sends an unregister request for the three index codes on the
        // snapshot index channel.
        StockSocketManager.getInstance(context)
                .requestItemChannel(subscribedCodes, StockSocketManager.SUBSCRIBE_TYPE_UNREGISTER, StockSocketManager.ITEM_CHANNEL_SNAP_INDEX_LIST);
    }

    private void connectStockSocket() {
        if (MarketDataAuthorityControl.isNoNeedAStockMarket()) {
            return;
        }
        StockSocketManager.getInstance(context).connect(new StockSocketManager.SocketConnectListener() {
            @Override
            public void onSocketConnectListener(boolean b) {
                // Once connected, the three index codes are registered after a 200 ms delay; the
                // boolean connect result is not checked.
                StockSocketManager.getInstance(context).requestItemChannelDelay(subscribedCodes,
                        StockSocketManager.SUBSCRIBE_TYPE_REGISTER, StockSocketManager.ITEM_CHANNEL_SNAP_INDEX_LIST, 200);
            }
        });
    }

    private void applyHeadPage(ResponseMarketHeadPage response) {
        // The zeroing is repeated here because stockList may come from a path that did not apply
        // the rights check.
        ResponseMarketHeadPage.cloneMe(response);
        if (headerHelper != null) {
            for (int i = 0; i < stockList.size(); i++) {
                StockInList stock = (StockInList) stockList.get(i);
                if (!MarketDataAuthorityControl.isShowAStockIndexData(stock.m_code)) {
                    stock.m_price = 0f;
                    stock.m_chg = 0f;
                    stock.m_chgRatio = 0f;
                    stock.m_prev_close_price = 0f;
                }
            }
            headerHelper.bindIndexData(stockList);
        }
        if (stockListHelper != null) {
            // Icons are reloaded after every head page answer, cached or fresh.
            stockListHelper.loadIcons();
        }
    }

    /**
     * Runs on an io thread through initData; the cached head page is used only if no answer has
     * arrived yet, and it is applied on the main thread by posting to uiHandler.
     */
    private void loadCachedHeadPage() {
        quotesService = BlockSortRequester.getInstance(mainTabActivity);
        if (headPage == null) {
            final ResponseMarketHeadPage cachedHead = quotesService.getCachedHeadPage(marketCode);
            if (cachedHead != null) {
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        headPage = cachedHead;
                        applyHeadPage(headPage);
                    }
                });
            }
        }
    }


    /**
     * 页面显示
     */
    @Override
    public void onUserVisible() {
        LogUtils.d(" 沪深Fragment 页面可见");
        // needsRefresh is cleared so the first rank request after showing again is not skipped for
        // a closed market.
        isPaused = false;
        needsRefresh = false;
        // Registration is checked first because onCreateView may already have registered this
        // instance and EventBus rejects duplicates.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        loadAllData();
    }

    /**
     * 用户不可见时暂停行情
     */
    @Override
    public void onUserInVisible() {
        super.onUserInVisible();
        // Hiding the page pauses all quote traffic; onUserVisible undoes this by clearing isPaused
        // and loading everything again.
        stopDataRequests("onUserInvisible");
    }

    @Override
    public void onDestroyView() {
        // Matches the registrations in onCreateView and onUserVisible; without it, events would
        // reach a fragment whose binding is gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    @Override
    public void onFirstUserVisible() {
        // One-time setup in order: index codes first, because connectStockSocket in loadAllData
        // registers exactly the codes initStockCodes adds.
        isStockIndexEnabled = MarketTabConfig.isNightSkin;
        isFirstLoad = true;
        isPaused = false;
        initStockCodes();
        initData();
        setListeners();
        changeSkin();
        loadAllData();
    }

    public boolean isDataRequestEnabled() {
        // Always true; requestHeadPage checks it before each request.
        return true;
    }

    private void initBlockSort() {
        // The request object is made once and reused, then the timer or one-shot requests are
        // started.
        if (blockSortRequest == null) {
            blockSortRequest = new RequestBlockSortInfo();
        }
        scheduleSocketTimer();
    }

    public void onTabChanged(int checkId) {
        // A different tab resets the order to -1 and puts the neutral icon back on the old tab's
        // view. The same tab cycles the order: from the start, 1 gives 1 (up icon), then -1 (down
        // icon), then 1 again.
        if (previousTabIndex != checkId) {
            sortOrder = -1;
            // The guard skips tab 0, which has no view in sortTextViews.
            if (previousTabIndex - 1 >= 0) {
                sortTextViews.get(previousTabIndex - 1)
                        .setCompoundDrawablesWithIntrinsicBounds(null, null, sortCenterIcon, null);
            }
        } else {
            sortOrder = nextSortOrder(sortOrder);
        }
        currentTabIndex = checkId;
        sortTextViews.get(checkId - 1)
                .setCompoundDrawablesWithIntrinsicBounds(null, null, getSortIcon(sortOrder), null);
        // The rank list is reloaded from scratch with the new order, showing the loading view
        // again.
        isFirstLoad = true;
        // Socket 和 Rank 需要重新开启
        closeSocketTimer();
        scheduleSocketTimer();
        previousTabIndex = checkId;
    }

    /**
     * 排序字段图标切换
     */
    private int nextSortOrder(int order) {
        // Only -1 moves to 1; 0 and 1 both move to -1, and any other value moves to 0, so clicks
        // alternate between 1 and -1.
        switch (order) {
            case -1:
                return 1;
            case 0:
                return -1;
            case 1:
                return -1;
            default:
                return 0;
        }
    }

    private Drawable getSortIcon(int order) {
        // Only 1 gets the up icon; -1 and 0 both get the down icon.
        if (order == 1) {
            return sortUpIcon;
        }
        return sortDownIcon;
    }

    /**
     * Any message checks the rank list and shows the empty view if it is null or empty; the
     * timeout path sends message 0 with a 100 ms delay, while post calls run their Runnable
     * instead.
     */
    public Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (rankList == null || rankList.isEmpty()) {
                showEmptyBlankView(context.getResources().getString(R.string.base_load_data_no_data4));
            }
        }
    };

    private void requestRankData() {
        // After the first load, a request is skipped only when the last result was shown, the
        // market is closed per headPage, and the page is not paused.
        if (!isFirstLoad) {
            // 已加载过且未暂停时，休市则不再请求
            if (needsRefresh && !QuoteCommonUtils.isMarketOpen(headPage, marketCode) && !isPaused) {
                LogUtils.d("休市" + headPage.m_marketStatus.m_statusDesc);
                return;
            }
        } else {
            showLoad();
        }
        // Cleared before the request is sent, so later timer ticks go through the closed-market
        // check even if this request fails.
        isFirstLoad = false;
        ResultObserver observer = new ResultObserver<ResponseMarketStockList>() {
            @Override
            public void onSubscribe(Disposable d) {
                rankDisposable = d;
            }

            @Override
            public void onError(Throwable t) {
                rankDisposable.dispose();
                showEmptyBlankView(context.getResources().getString(R.string.base_load_data_no_data4));
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(ResponseMarketStockList channel) {
                rankList = channel.list;
                // total must be a numeric string. Example: total "57" with isMaxSize gives
                // pageSize 57; without it, pageSize stays 10.
                int total = Integer.parseInt(channel.total);
                pageSize = isMaxSize ? total : 10;
                // An empty or missing list shows the empty view and leaves needsRefresh as it was.
                if (rankList == null || rankList.isEmpty()) {
                    showEmptyBlankView(context.getResources().getString(R.string.base_load_data_no_data4));
                    return;
                }
                if (!isPaused) {
                    needsRefresh = true;
                }
                showSuccess();
                stockAdapter.setData(rankList, pageSize);
            }
        };
        Observable observable = Observable.create(new Subscribable() {
            @Override
            public void subscribe(RequestHandle emit) {
                // The answer comes back through onReceiver, which finds this emitter by the verify
                // tag and completes it.
                rankEmitter = emit;
                // Only sortOrder 1 asks for ascending rows; -1 and 0 ask for descending.
                int ascending = sortOrder != 1 ? 0 : 1;
                RDSRequestUtils.getInstance().requestRank(rankVerifyTag, "hs", "A", 0, 16,
                        ascending, 10, "", 0, 1, 1, 0);
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread());
        // 超时后显示空页面并结束请求
        Observable timeout = new Observable() {
            @Override
            public void subscribeActual(Observer observer) {
                // Runs only if no rank answer completes the emitter within 4900 ms.
                needsRefresh = false;
                uiHandler.sendEmptyMessageDelayed(0, 100L);
                rankDisposable.dispose();
            }
        };
        // The rank request is cut off after 4900 ms. On timeout the fallback clears needsRefresh,
        // so the closed-market skip in requestRankData is lifted for the next tick. It then queues
        // the empty-view check 100 ms later and disposes the request.
        observable.timeout(4900L, TimeUnit.MILLISECONDS, timeout).subscribe(observer);
    }

    /**
     * 下拉刷新 界面重新请求数据
     *
     * @param refreshLayout
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-down reloads everything; within 4 s of the last head page answer, requestHeadPage
        // only ends the spinner.
        loadAllData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Returning false turns off load-more on the refresh layout.
        return false;
    }

    private void initStockCodes() {
        // Two code sets exist; the chosen triple fixes header slots 0, 1 and 2 and the codes
        // registered on the socket.
        if (VersionBConfig.isNeedShowMarketAStockETFIndex()) {
            indexCodeMain = "B510050";
            indexCodeSecond = "A159901";
            indexCodeThird = "A159915";
        } else {
            indexCodeMain = "B1A0001";
            indexCodeSecond = "A399001";
            indexCodeThird = "A399006";
        }
        // Codes are appended, not replaced, so their order here must match the header's index list
        // order.
        subscribedCodes.add(indexCodeMain);
        subscribedCodes.add(indexCodeSecond);
        subscribedCodes.add(indexCodeThird);
    }

    private void addSortTextView() {
        sortTextViews.add(binding.changeColumnText);
    }

    private void setListeners() {
        binding.moreText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MarketHSMoreActivity.intentMe(context, marketCode);
            }
        });
        binding.moreImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MarketHSMoreActivity.intentMe(context, marketCode);
            }
        });
        binding.moreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MarketHSMoreActivity.intentMe(context, marketCode);
            }
        });
        binding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Pull-down refresh is allowed only while the app bar is fully expanded (offset
                // 0); any upward scroll turns it off.
                if (verticalOffset >= 0) {
                    binding.refreshLayout.setPullDownRefreshEnable(true);
                    return;
                }
                binding.refreshLayout.setPullDownRefreshEnable(false);
            }
        });
    }

    private void setViews() {
        // Helpers are built 200 ms later, then the skin is applied again so they get the current
        // colours.
        RxJavaUtils.delayTime(200L, new RxJavaUtils.IRxNext() {
            @Override
            public void doNext(long number) {
                addSortTextView();
                initHeaderHelper(binding.indexLayout);
                initIndustryViewHolder(binding.industryLayout.getRoot());
                createStockListHelper();
                changeSkin();
            }
        });
    }

    public final void initIndustryViewHolder(View view) {
        // A block answer that came back before this holder existed is applied at once from
        // pendingBlockRows.
        industryViewHolder = new MarketIndustryViewHolder(context, view, marketCode);
        if (pendingBlockRows != null) {
            industryViewHolder.setData(pendingBlockRows);
        }
    }

    /** The last block answer, for an industry section made after it arrived. */
    private ArrayList<MarketBlockItemBean> pendingBlockRows;

    public final void createStockListHelper() {
        stockListHelper = new MarketMenuController(context, binding);
        // Icons are loaded right after building so the menu is complete before the first head page
        // answer.
        stockListHelper.loadIcons();
    }


    private void showLoad() {
        binding.statusLayout.setVisibility(View.VISIBLE);
        binding.statusLayout.showLoading();
        binding.moreText.setVisibility(View.GONE);
    }

    /**
     * The "more" text is shown only in the short list; with isMaxSize every row is already shown.
     */
    private void showSuccess() {
        binding.statusLayout.setVisibility(View.GONE);
        if (isMaxSize) {
            binding.moreText.setVisibility(View.GONE);
        } else {
            binding.moreText.setVisibility(View.VISIBLE);
        }
        binding.statusLayout.showSuccess();
    }

    private void showEmptyBlankView(String tip) {
        binding.statusLayout.setVisibility(View.VISIBLE);
        binding.moreText.setVisibility(View.GONE);
        binding.statusLayout.showEmpty(tip);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a MainTabActivity, or this cast throws.
        mainTabActivity = (MainTabActivity) activity;
        LogUtil.i(TAG, "onAttach");
    }

    /**
     * Arguments are stored under "market" and "isMaxSize" and read back in onCreateView, so they
     * survive fragment recreation.
     */
    public static MarketListHSFragment1 newInstance(String marketCode, boolean isMaxSize) {
        LogUtil.i(TAG, "newInstance" + "+" + marketCode);
        MarketListHSFragment1 fragment = new MarketListHSFragment1();
        Bundle args = new Bundle();
        args.putString("market", marketCode);
        args.putBoolean("isMaxSize", isMaxSize);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        LogUtils.d("initView   ");
        // 下拉刷新等组件
        binding.refreshLayout.setRefreshViewHolder(new RefreshViewHolder(context, false));
        binding.refreshLayout.setDelegate(this);
        //list view
        binding.rankRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        stockAdapter = new MarketHKPublicAdapter(context, marketCode, false);
        stockAdapter.setItemClickListener(this);
        binding.rankRecyclerView.setAdapter(stockAdapter);
        changeSkin();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.market_hs_layout, container, false);
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        binding.setFragment(this);
        Bundle args = getArguments();
        // getArguments() must be non-null, so the fragment must be made through newInstance.
        marketCode = args.getString("market");
        isMaxSize = args.getBoolean("isMaxSize", false);
        // Schedules the delayed helper setup; the binding must be set above because the delayed
        // code reads it.
        setViews();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return binding.getRoot();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onReceiver(StockSocketByteEvent byteEvent) {
        try {
            // Events are dropped while paused, so late socket answers do not touch a hidden page.
            if (isPaused) {
                return;
            }
            // The raw socket bytes are parsed to JSON first; an empty result is ignored and any
            // parse error is only logged.
            String jsonStr = BaseRDSConfig.parseRDSToJson(byteEvent.receive);
            if (!TextUtils.isEmpty(jsonStr)) {
                JSONObject jsonObject = new JSONObject(jsonStr);
                String pkgType = jsonObject.optString("pkgtype");
                String verify = jsonObject.optString("verify");
                if (pkgType.equals(RDSPkgTypeMethods.RDS_METHOD_MARKETBLOCKRANK)) {
                    ResponseMarketBlockRankInfo marketBlockRankInfo = new Gson().fromJson(jsonStr, ResponseMarketBlockRankInfo.class);
                    // Each level of the nested answer is checked, and a missing level ends
                    // handling quietly.
                    if (marketBlockRankInfo == null) return;
                    if (marketBlockRankInfo.getStext() == null) return;
                    if (marketBlockRankInfo.getStext().getData() == null) return;
                    if (marketBlockRankInfo.getStext().getData().getList() == null) return;
                    List<ResponseMarketBlockRankInfo.StextBean.DataBean.ListBean> beanList = marketBlockRankInfo.getStext().getData().getList();
                    ArrayList<StockInList> list = new ArrayList<>();
                    // Reads the first three entries; if fewer than three arrive, the handler
                    // returns before the loop ends.
                    for (int i = 0; i < 3; i++) {
                        if (beanList.size() <= i) {
                            return;
                        }
                        ResponseMarketBlockRankInfo.StextBean.DataBean.ListBean bean = beanList.get(i);
                        StockInList stockInList = new StockInList();
                        stockInList.m_name = bean.getName();
                        stockInList.m_code = bean.getCode();
                        stockInList.m_price = JNumber.getFloat(bean.getXj());
                        stockInList.m_chg = JNumber.getFloat(bean.getZd());
                        stockInList.m_chgRatio = JNumber.getFloat(bean.getZdf());
                        list.add(stockInList);
                    }
                } else if (pkgType.equals("Rank") && verify.equals(rankVerifyTag)) {
                    LogUtils.v("Rank:" + jsonStr);
                    ResponseMarketStockList rankInfo = new RankJsonParser().parse(jsonStr);
                    // The emitter is completed after one value, which stops the timeout and lets
                    // the rank observer show the list.
                    if (rankEmitter != null && marketCode.equals("mkt_hs")) {
                        rankEmitter.onNext(rankInfo);
                        rankEmitter.onComplete();
                    }
                }
            }
        } catch (Exception ex) {
            LogUtils.e(ex.getMessage());
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {

    }

    /**
     * 换肤事件
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeSkinEvent(ChangeSkinEvent event) {
        changeSkin();
        // The list is redrawn with its current rows so row colours follow the new skin.
        if (stockAdapter != null) {
            stockAdapter.setData(rankList, pageSize);
        }
    }

    /**
     * 切换到其他tab时暂停行情
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSelectTab(MarketTabEvent event) {
        // Any tab id other than 3 pauses this page, but only after it has loaded once (isFirstLoad
        // false).
        if (event.getCheckid() != 3 && !isFirstLoad) {
            stopDataRequests("onEventSelectTab");
        }
    }


    /******************************* 换肤事件 *********************************/

    /**
     * 换肤事件
     */
    private void changeSkin() {
        // A skin event before onCreateView finds no binding and is ignored.
        if (binding == null) {
            return;
        }
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        if (headerHelper != null) {
            headerHelper.refresh();
        }
        if (aIndexTipsView != null) {
            ChangeSkinUtils.getInstance().setBase999To666B74Color(aIndexTipsView, BaseConfig.IS_NIGHT_SKIN);
            ChangeSkinUtils.getInstance().setBaseBigDividerColor2(aIndexTipsView, BaseConfig.IS_NIGHT_SKIN);
        }
        if (industryViewHolder != null) {
            industryViewHolder.changeSkin();
        }
        if (stockListHelper != null) {
            stockListHelper.applySkin();
        }
        // The sort icons are reloaded for the new skin before the change column icon is reapplied
        // below, so the column shows the current state in the right colours.
        if (BaseConfig.IS_NIGHT_SKIN) {
            sortUpIcon = context.getResources().getDrawable(R.drawable.icon_paixu_up_night);
            sortDownIcon = context.getResources().getDrawable(R.drawable.icon_paixu_down_night);
            sortCenterIcon = context.getResources().getDrawable(R.drawable.icon_paixu_center_night);
            binding.statusLayout.setmEmptyView(ContextCompat.getDrawable(context, R.drawable.base_empty_nodata_dark));
            //背景色
            binding.rankTitleLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.color_night_bg));

            binding.rankHeaderLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.color_night_bg));
            binding.rankListLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.color_night_bg));
            binding.indexLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.color_night_bg));
            binding.contentLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.color_night_bg));

            //字体颜色
            binding.rankTitleText.setTextColor(ContextCompat.getColor(context, R.color.jyb_base_color_ccc));
            binding.moreText.setTextColor(ContextCompat.getColor(context, R.color.color_666B74));

            binding.nameColumnText.setTextColor(ContextCompat.getColor(context, R.color.color_666B74));
            binding.priceColumnText.setTextColor(ContextCompat.getColor(context, R.color.color_666B74));
            binding.changeColumnText.setTextColor(ContextCompat.getColor(context, R.color.color_666B74));

            binding.moreImage.setImageResource(R.drawable.market_more_bt_night);

        } else {
            binding.moreImage.setImageResource(R.drawable.market_more_bt_day);

            binding.nameColumnText.setTextColor(ContextCompat.getColor(context, R.color.color_A6A9B6));
            binding.priceColumnText.setTextColor(ContextCompat.getColor(context, R.color.color_A6A9B6));
            binding.changeColumnText.setTextColor(ContextCompat.getColor(context, R.color.color_A6A9B6));

            sortUpIcon = context.getResources().getDrawable(R.drawable.icon_paixu_up);
            sortDownIcon = context.getResources().getDrawable(R.drawable.icon_paixu_down);
            sortCenterIcon = context.getResources().getDrawable(R.drawable.icon_paixu_center);
            binding.statusLayout.setmEmptyView(ContextCompat.getDrawable(context, R.drawable.base_empty_nodata_light));

            binding.rankTitleText.setTextColor(ContextCompat.getColor(context, R.color.jyb_base_color_333));

            //背景色
            binding.indexLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.jyb_base_white));
            binding.rankTitleLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.jyb_base_white));
            binding.rankHeaderLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.jyb_base_white));
            binding.rankListLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.jyb_base_white));
            binding.contentLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.jyb_base_white));

            binding.moreText.setTextColor(ContextCompat.getColor(context, R.color.color_A6A9B6));
        }
        // The current sort state is reapplied with the fresh icon set.
        binding.changeColumnText.setCompoundDrawablesWithIntrinsicBounds(null, null,
                getSortIcon(sortOrder), null);

        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
    }

    /**
     * 初始化头部指数等操作
     *
     * @param view
     */
    private void initHeaderHelper(View view) {
        // The A-index tip view lives inside the index layout, so it is set up together with the
        // header.
        headerHelper = new MarketIndexHolder(mainTabActivity, marketCode);
        headerHelper.bindViews(view);
        initAIndexTips(view);
    }

    /**
     * A股指数来源提示，点击展开或收起
     *
     * @param view
     */
    public void initAIndexTips(View view) {
        aIndexTipsView = (TextView) view.findViewById(R.id.aIndexTips);
        // The tip shows only when the config says A-share index data comes from another source; it
        // is wired up either way.
        if (VersionBConfig.isAStockIndexOtherSoucre()) {
            aIndexTipsView.setVisibility(View.VISIBLE);
            ChangeSkinUtils.getInstance().setBase999To666B74Color(aIndexTipsView, BaseConfig.IS_NIGHT_SKIN);
            ChangeSkinUtils.getInstance().setBaseBigDividerColor2(aIndexTipsView, BaseConfig.IS_NIGHT_SKIN);
        } else {
            aIndexTipsView.setVisibility(View.GONE);
        }
        // The latest quote date and time for B1A0001 are fetched and written into its cached
        // ItemReport for the tip text to use.
        RDSRequestUtils.getInstance().requestStockDynamicDataByRDS("B1A0001", new OnRDSResponseListener() {
            @Override
            public void onSuccess(BaseRDSResponse response) {
                RDSItemDynamicResponse dynamicResponse = (RDSItemDynamicResponse) response;
                if (RDSItemDynamicResponse.isDataNotNull(dynamicResponse)) {
                    ItemReport report = MarketQuoteHelper.getInstance().getItemReport("B1A0001");
                    report.m_date = dynamicResponse.stext.data.comm.date;
                    report.m_time = dynamicResponse.stext.data.comm.time;
                    MarketQuoteHelper.getInstance().cacheItemReport("B1A0001", report);
                }
            }
        });
        aIndexTipsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click toggles the tip between one line and up to five lines; the text is
                // rebuilt only when expanding.
                if (aIndexTipsView.getMaxLines() == 1) {
                    aIndexTipsView.setMaxLines(5);
                    aIndexTipsView.setSingleLine(false);
                    ItemReport report = MarketQuoteHelper.getInstance().getItemReport("B1A0001");
                    int date = report.m_date;
                    int time = report.m_time;
                    String tips = String.format(v.getResources().getString(R.string.a_stock_index_soucer_tips), "--");
                    // If either date or time is 0, the tip shows "--" instead of a time.
                    if (date != 0 && time != 0) {
                        String timeStr = String.valueOf(time);
                        // 时间不足6位时补前导0
                        String fullTime = timeStr.length() < 6 ? "0".concat(timeStr) : timeStr;
                        String formatDate = JDate.getFormatDate("" + date, "yyyyMMdd", "yyyy-MM-dd");
                        String formatTime = JDate.getFormatDate(fullTime, "HHmmss", "HH:mm:ss");
                        tips = String.format(v.getResources().getString(R.string.a_stock_index_soucer_tips),
                                formatDate + " " + formatTime);
                    }
                    aIndexTipsView.setText(tips);
                    return;
                }
                aIndexTipsView.setMaxLines(1);
                aIndexTipsView.setSingleLine(true);
            }
        });
    }

    private void initData() {
        // Reads the cached head page off the main thread; the result is applied back on it.
        RxJavaUtils.doOnIOThread(()->loadCachedHeadPage());
    }

    /**
     * 将推送行情写入指数列表
     *
     * @param stockList
     * @param report
     * @param index
     */
    private void applyReportToStock(ArrayList stockList, ItemReport report, int index) {
        StockInList stock = (StockInList) stockList.get(index);
        // The price is always written, while change and change ratio are written only when
        // non-zero. Example: nominal 3100.5, chg 0 and chgPer 0.45 set the price and ratio and
        // keep the old change.
        stock.setM_price(report.m_nominal);
        if(report.m_chg != 0) {
            stock.setM_chg(report.m_chg);
        }
        if(report.m_chgPer != 0) {
            stock.setM_chgRatio(report.m_chgPer);
        }
    }

    /**
     * 监听Socket的数据回调
     *
     * @param stockInfoSocketReceiveEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiverPushData(StockInfoSocketReceiveEvent stockInfoSocketReceiveEvent) {
        if (isPaused) return;//处于停止状态的情况 下
        // Only this receive type carries index snapshots, and they are applied only while the page
        // is visible and resumed.
        if (stockInfoSocketReceiveEvent.receiveType == 1000100) {
            if (!isVisible() || !isResumed()) return;
            String zsCode = stockInfoSocketReceiveEvent.itemReport.getStockCode();
            if (subscribedCodes.contains(zsCode)) {
                if (headerHelper == null) return;
                ArrayList zsList = headerHelper.getIndexList();
                // The header needs all three entries and a non-zero price; a push with a zero
                // price is ignored.
                if (TextUtils.isEmpty(zsCode) || zsList == null || zsList.size() <= 2
                        || stockInfoSocketReceiveEvent.itemReport.m_nominal == 0)
                    return;
                // For a code without rights, the push is zeroed before it is written, and the
                // entry is found by the code's position in subscribedCodes.
                if (!MarketDataAuthorityControl.isShowAStockIndexData(zsCode)) {
                    stockInfoSocketReceiveEvent.itemReport.m_prevclose = 0f;
                    stockInfoSocketReceiveEvent.itemReport.m_nominal = 0f;
                    stockInfoSocketReceiveEvent.itemReport.m_chg = 0f;
                    stockInfoSocketReceiveEvent.itemReport.m_chgPer = 0f;
                    applyReportToStock(zsList, stockInfoSocketReceiveEvent.itemReport, subscribedCodes.indexOf(zsCode));
                    headerHelper.bindIndexData(zsList);
                    MarketQuoteHelper.getInstance().cacheItemReport(zsCode, stockInfoSocketReceiveEvent.itemReport);
                    return;
                }
                // Each code maps to its fixed header slot; a missing previous close in the push is
                // filled from that slot's m_zs before the push is cached.
                if (zsCode.equals(indexCodeMain)) {
                    float prev_price = ((StockInList) zsList.get(0)).m_zs;
                    if (stockInfoSocketReceiveEvent.itemReport.m_prevclose == 0) {
                        stockInfoSocketReceiveEvent.itemReport.m_prevclose = prev_price;
                    }
                    applyReportToStock(zsList, stockInfoSocketReceiveEvent.itemReport, 0);
                } else if (zsCode.equals(indexCodeSecond)) {
                    float prev_price = ((StockInList) zsList.get(1)).m_zs;
                    if (stockInfoSocketReceiveEvent.itemReport.m_prevclose == 0) {
                        stockInfoSocketReceiveEvent.itemReport.m_prevclose = prev_price;
                    }
                    applyReportToStock(zsList, stockInfoSocketReceiveEvent.itemReport, 1);
                } else if (zsCode.equals(indexCodeThird)) {
                    float prev_price = ((StockInList) zsList.get(2)).m_zs;
                    if (stockInfoSocketReceiveEvent.itemReport.m_prevclose == 0) {
                        stockInfoSocketReceiveEvent.itemReport.m_prevclose = prev_price;
                    }
                    applyReportToStock(zsList, stockInfoSocketReceiveEvent.itemReport, 2);
                } else {
                    return;
                }
                // The header is redrawn from the updated list, and the push is cached so other
                // views read the same values.
                headerHelper.bindIndexData(zsList);
                MarketQuoteHelper.getInstance().cacheItemReport(zsCode, stockInfoSocketReceiveEvent.itemReport);
            }
        }
    }

    public void refreshListLayout() {
        // Ends the pull-down spinner; requestHeadPage posts this when it skips a request.
        if (binding.refreshLayout != null) {
            binding.refreshLayout.endRefreshing();
        }
    }

}
