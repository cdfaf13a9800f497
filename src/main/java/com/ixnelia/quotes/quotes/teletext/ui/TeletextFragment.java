/*
 * Drives a quote screen that shows a report panel, bid/ask price levels with recent trades in a
 * PriceView, and broker seat lists in a RecyclerView built from a DelegateAdapter. Each time the
 * page becomes visible, onUserVisibleCallBack registers with EventBus and calls reloadItem.
 * reloadItem asks TeletextViewModel for reports, opens the shared TeletextSocketClient and
 * subscribes the item's channels. Report results return through LiveData observers:
 * handleReportState calls applyReportOl and then applyAnpanReport. Socket pushes arrive as
 * EventBus events and messageHandler messages, which rewrite the shared fields stockPrice, trade,
 * bidList and askList and push them into priceView and teletextHolder. onUserInVisible calls
 * releaseResources, which undoes the subscriptions and timers.
 */
package com.ixnelia.quotes.quotes.teletext.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.apkfuns.logutils.LogUtils;
import com.evdevan.comm.analytic.AnalyticSDKUtils;
import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.event.ChangeHightLightEvent;
import com.evdevan.comm.event.HotBrokerNoEvent;
import com.evdevan.comm.event.SessionInvalidEvent;
import com.evdevan.comm.event.SubscribeUnregisterEvent;
import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.listener.IOTask;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.evdevan.comm.rds.StockSocketByteEvent;
import com.evdevan.comm.rds.TeletextGlobal;
import com.evdevan.comm.service.account.ResponseUserServicePkgs;
import com.evdevan.comm.service.base.MarketsConstants;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.service.reportService.request.RequestReportAndOL;
import com.evdevan.comm.service.reportService.response.ResponseReportAndKLine;
import com.evdevan.comm.service.reportService.response.ResponseReportAndOL;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.service.reportService.stockdata.ItemReport;
import com.evdevan.comm.service.reportService.stockdata.StPushFullTickHKBroker;
import com.evdevan.comm.service.reportService.stockdata.StPushFullTickHKQuote10;
import com.evdevan.comm.service.reportService.stockdata.StPushTradeTick;
import com.evdevan.comm.service.reportService.stockdata.stockEvent.StockInfoSocketReceiveEvent;
import com.evdevan.comm.trade.BaseTradeAgent;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.FullTickConfig;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.JToast;
import com.evdevan.comm.utils.LogUtil;
import com.evdevan.comm.utils.RxJavaUtils;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.evdevan.comm.utils.shareprefe.JPreferences;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.evdevan.comm.utils.shareprefe.ServerManager;
import com.evdevan.comm.view.ADBannerViewHolder;
import com.evdevan.comm.view.LoadingDialog;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.eventbusevent.OnWatchListGroupDialogSuccessEvent;
import com.velverio.market.module.base.event.TeletextSocketDataEvent;
import com.velverio.market.module.markets.teletext.bean.BasePriceModel;
import com.velverio.market.module.markets.teletext.bean.BrokerList;
import com.velverio.market.module.markets.teletext.bean.StockPrice;
import com.velverio.market.module.markets.teletext.bean.StockPriceChildren;
import com.velverio.market.module.markets.teletext.bean.Trade;
import com.velverio.market.module.markets.teletext.bean.TradeChildren;
import com.velverio.market.module.portfolio.bean.StockInfo;
import com.velverio.market.module.portfolio.logic.MarketAuthorityUtils;
import com.velverio.market.module.quotes.bean.BuySellLevelBean;
import com.velverio.market.module.quotes.bean.BuySellPushBeanInfo;
import com.velverio.market.service.marketSocketService.DetectionSpeedService;
import com.velverio.market.service.marketSocketService.callback.ChangeRDSServerAdressEvent;
import com.velverio.market.service.stockSocket.StockSocketManager;
import com.velverio.market.service.stockSocket.config.RDSSocketParser;
import com.velverio.market.util.StockDarkManager;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.MarketFragmentTeletextBinding;
import com.ixnelia.quotes.quotes.activity.TradeDetailActivity2;
import com.ixnelia.quotes.quotes.listener.OnBrokerageAdapterListener;
import com.ixnelia.quotes.quotes.teletext.BuySellDangUtils2;
import com.ixnelia.quotes.quotes.teletext.view.BrokersView;
import com.ixnelia.quotes.quotes.teletext.view.PriceView;
import com.ixnelia.quotes.quotes.teletext.viewholder.BrokerageSeatAdapterViewHolder;
import com.ixnelia.quotes.quotes.teletext.viewholder.TeletextLeftReportViewHolder;
import com.ixnelia.quotes.quotes.teletext.viewholder.TeletextViewHolder;
import com.ixnelia.quotes.stock.activity.HKFullTickActivity;
import com.ixnelia.quotes.stock.adaptermain.StockBrokerageBaseSeatsItemAdapter;
import com.ixnelia.quotes.stock.adaptermain.StockBrokerageSeatTitleAdapter;
import com.ixnelia.quotes.stock.config.BrokerSeatConfig;
import com.ixnelia.quotes.stock.config.BuySellLevelConfig;
import com.ixnelia.quotes.stock.event.StockChangeAnpanTypeEvent;
import com.ixnelia.quotes.stock.fragment.StockPriceBaseFragment;
import com.ixnelia.quotes.stock.listener.StockOnNetReConnectListener;
import com.ixnelia.quotes.stock.mvvm.StockDetailViewPagerViewModel;
import com.ixnelia.quotes.stock.mvvm.TeletextViewModel;
import com.ixnelia.quotes.stock.mvvm.uistate.StockReportAndOLUIState;
import com.ixnelia.quotes.stock.utlis.BrokerageSeatsViewUtils;
import com.ixnelia.quotes.stock.utlis.StockDetailActivityIntent;
import com.ixnelia.quotes.stock.viewholder.StockMainTopTGMDarkViewHolder;
import com.ixnelia.quotes.stock.viewholder.delegate.StockPagerNetReConnectDelegate;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AnpanStockPanel;
import unnamed.BaseStockBottomViewHolder;
import unnamed.BrokerListPair;
import unnamed.DarkMarketConfigManager;
import unnamed.FlashStartupHelper;
import unnamed.FlipAnimation;
import unnamed.FuturesPriceChildren;
import unnamed.ItemIndexListener;
import unnamed.MarketQuoteHelper;
import unnamed.MarketTabConfig;
import unnamed.QuoteCommonUtils;
import unnamed.ModeConstants;
import unnamed.LevelSelectPopup;
import unnamed.RequestHandle;
import unnamed.StockBottomBar;
import unnamed.TradeBookStockBottomBar;
import unnamed.Subscribable;
import unnamed.TeletextCache;
import unnamed.TeletextSocketClient;
import io.reactivex.disposables.Disposable;

/**
 * 大利市分時，包括 五档和十档
 */
public class TeletextFragment extends StockPriceBaseFragment implements View.OnClickListener, BrokersView.OnBrokerClickListener, PriceView.OnTradeRecordClickListener, StockOnNetReConnectListener {

    /**
     * Inflated in onCreateView and unbound in onDestroyView; most view lookups and skin changes
     * read from it, so it must exist before initView runs.
     */
    public MarketFragmentTeletextBinding binding;

    public TeletextLeftReportViewHolder leftReportHolder;          // 左边的報價
    public StockBrokerageBaseSeatsItemAdapter brokerageAdapter;                      // 經紀席位Adapter
    public StockBrokerageSeatTitleAdapter seatTitleAdapter;

    public StockPagerNetReConnectDelegate reConnectDelegate;

    public TeletextViewHolder teletextHolder;

    public LinearLayout topRightLayout;                            // 买卖档，逐笔
    public PriceView priceView;                                 // 买卖档

    public RelativeLayout mainContainer;

    public ImageView anpanImage;   // 暗盘水印图片显示

    /**
     * Read from the "user_hk_powerType" user preference, defaulting to 0. A value of 1 makes
     * canTrade return true, and the value is also passed to priceView's display mode and to the
     * demo picture toggle.
     */
    public int userPowerType;                                // 港股行情权限类型
    /**
     * Copied from greyFlag in applyReportOl. openTradeDetail forces it to 1 when
     * BuySellLevelConfig reports the current code as anpan, and it is handed to the seat title
     * adapter when that adapter is rebuilt.
     */
    public int anPanType = 0;

    /**
     * Starts as stockInfo.m_itemcode and is replaced by onReceiveChangeAnpanTypeEvent. It is the
     * key for TeletextCache, for every subscription, and for filtering incoming events by code.
     */
    public String itemCode;                    // 股票代码
    /**
     * Filled from the report in setupAnpanViews, together with yaoCaiCode and huiliCode. While it
     * is empty, subscribeItemChannels skips it and onStockInfoReceiveEvent never matches it.
     */
    public String futuCode;                    // 暗盘代码
    public String yaoCaiCode;                  // 暗盘代码
    public String huiliCode;                  // 暗盘代码

    /**
     * True when stockInfo.isFutuAnpan equals 1, or when a change event with anpanType 2 arrives.
     * It is passed on to the brokerage, title and watermark helpers.
     */
    public boolean isFutuAnpan; // 是否futu暗盘


    /**
     * Kept in step by onHiddenChanged; onCreateAnimation reads it to choose the animation mode.
     */
    public boolean isHidden = false;

    public StockDetailViewPagerViewModel detailViewModel;
    public TeletextViewModel teletextViewModel;

    /**
     * The argument keys "stockInfo" and "isshowtitle" must match the keys that getIntentData reads
     * back.
     */
    public static TeletextFragment newInstance(ItemBaseInfo bundleStockInfo, boolean isShowTitle) {
        Bundle bundle = new Bundle();
        TeletextFragment fragment = new TeletextFragment();
        bundle.putParcelable("stockInfo", bundleStockInfo);
        bundle.putBoolean("isshowtitle", isShowTitle);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The call order matters. getIntentData sets stockInfo, readIntentCode derives itemCode from
     * it, setViews creates topRightLayout and priceView, and only after that can changeSkin and
     * setListeners use them.
     */
    @Override
    public void initView() {
        getIntentData();
        readIntentCode();
        setViews(binding.getRoot());
        changeSkin();
        setListeners();
    }


    /**
     * 换肤
     */

    private void changeSkin() {
        // The night or day colour set is chosen from MarketTabConfig.isNightSkin, while the two
        // calls above use BaseConfig.IS_NIGHT_SKIN.
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(topRightLayout, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase333Color(binding.p, BaseConfig.IS_NIGHT_SKIN);
        if (MarketTabConfig.isNightSkin) {
            binding.e.setBackgroundColor(ContextCompat.getColor(context, com.ixnelia.quotes.R.color.jyb_base_black90));
            binding.f.setBackgroundColor(ContextCompat.getColor(context, com.ixnelia.quotes.R.color.color_teletext_night_bg));
            binding.g.setBackgroundColor(ContextCompat.getColor(context, com.ixnelia.quotes.R.color.color_teletext_night_bg));
        } else {
            binding.e.setBackgroundColor(ContextCompat.getColor(context, com.ixnelia.quotes.R.color.jyb_base_whitea90));
            binding.f.setBackgroundColor(ContextCompat.getColor(context, com.ixnelia.quotes.R.color.teletext_mask_buy_day));
            binding.g.setBackgroundColor(ContextCompat.getColor(context, com.ixnelia.quotes.R.color.teletext_mask_sell_day));
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onReceiveRDSData(StockSocketByteEvent event) {
        LogUtils.d("收到RDS数据:" + event.protocolType);
        if (!isVisibleToUser()) return; //只处理当前界面的推送

        RDSSocketParser.getInstance().parseRDSData(event, marketType, reportOl, klineResponse, messageHandler, itemCode);
    }


    /**
     * Incremented once for every message that messageHandler handles, whatever its what value.
     */
    public int messageCount;   // 消息计数

    /**
     * Called from loadItemDataAsync on an IO thread. The main code and each non-empty anpan code
     * are subscribed with flag 1. stopRealtimeSubscriptions later sends flag 0 for itemCode.
     */
    private void subscribeItemChannels() {
        connection.sendSubscribe(itemCode, 1, 8);
        if (!TextUtils.isEmpty(yaoCaiCode)) {//订阅暗盘
            connection.sendSubscribe(yaoCaiCode, 1, 8);
        }
        if (!TextUtils.isEmpty(futuCode)) {//订阅暗盘
            connection.sendSubscribe(futuCode, 1, 8);
        }

        // Full-tick snapshot and order channels are registered only in full-tick mode, mirroring
        // the unregister calls in stopRealtimeSubscriptions.
        if (FullTickConfig.isFullTick()) {
            StockSocketManager.getInstance(context).requestItemChannel(itemCode, StockSocketManager.SUBSCRIBE_TYPE_REGISTER, StockSocketManager.ITEM_CHANNEL_SNAPSHOT_FULL_TICK_HK_ALL_QUOTE, "大力士");
            StockSocketManager.getInstance(context).requestItemChannel(itemCode, StockSocketManager.SUBSCRIBE_TYPE_REGISTER, StockSocketManager.ITEM_CHANNEL_FULL_TICK_HK_ORDERS);
        }
        if (ReportBase.isHK(itemCode)) {
            StockSocketManager.getInstance(context).requestItemChannel(itemCode, StockSocketManager.SUBSCRIBE_TYPE_REGISTER, StockSocketManager.ITEM_CHANNEL_BROKERS_LIST);
        }
    }

    /**
     * The current power type must be saved before the request is made. When getServicePackages
     * emits, onServicePkgsChanged compares the stored value with this snapshot and reloads data
     * only if they differ.
     */
    private void execReqServicePkgs() {
        lastPowerType = JYB_User.getInstance(context).getInt("user_hk_powerType", 0);
        detailViewModel.requestServicePackages(context);
    }

    /**
     * Set from reportAndOL.m_ol.m_grey in applyReportOl. A value of 1 turns on isGreyMode, and the
     * flag is also pushed into BuySellLevelConfig and BrokerSeatConfig.
     */
    public int greyFlag;//1= 当前暗盘

    /**
     * Comes from the item base info in applyReportOl. priceView and the full-tick level builder
     * use it.
     */
    public String spreadType = "";

    /**
     * Requests the reports, starts or reuses the socket connection, reloads broker seats, and asks
     * for full-tick trades. The trades arrive later through getFullTicksItemTradeData and
     * onFullTickTrade.
     */
    private void getData() {
        requestStockReports();
        startConnection();

        if (brokerageSeatAdapterViewHolder != null) {
            brokerageSeatAdapterViewHolder.execReqData(itemCode, isFutuAnpan, false);
        }
        teletextViewModel.requestFullTicksItemTradeTicks(itemCode);
    }

    /**
     * Replaced whenever a FullInfoReportState arrives. The same object is passed to the view-model
     * report requests and to the RDS parser, and a TenDangInfoReportState reapplies whatever it
     * currently holds.
     */
    public ResponseReportAndOL reportOl = new ResponseReportAndOL();
    /**
     * Only ever handed to the RDS parser, which fills it.
     */
    public final ResponseReportAndKLine klineResponse = new ResponseReportAndKLine();
    public BrokerList brokerList;
    public StockPrice stockPrice;
    public Trade trade;

    /**
     * setViews seeds each list with ten empty BuySellLevelBean entries. The full-tick handlers
     * update them in place, and TeletextCache.applyBuySellLevels turns them into a StockPrice.
     */
    public List bidList = new ArrayList();  //.买盘集合
    public List askList = new ArrayList();    //.卖盘集合


    /**
     * Any exception is shown as a toast through uiHandler instead of being thrown, so requestData
     * goes on to send its requests.
     */
    private void connectRequest() {
        try {
            TeletextCache.connect(connection, context);
            LogUtils.i("connect request data");
        } catch (Exception e) {
            e.printStackTrace();
            JToast.postToast(context, uiHandler, e.getMessage());
        }
    }

    /**
     * Skipped when there is no stockPrice or reqCode. initPriceData sets reqCode to itemCode, or
     * to "" when itemCode is null, so it is normally non-null. The body runs on an IO thread.
     */
    private void requestData() {
        if (stockPrice != null && stockPrice.reqCode != null) {
            RxJavaUtils.doOnIOThread(new IOTask() {
                @Override
                public void doOnIOThread() {
                    connectRequest();
                    stockPrice.state = 0;
                    //请求股票价位推送  先请求快照再请求推送
                    stockPrice.state = 0;
                    // The same StockPrice object is sent twice, with reqType rewritten from 0 to 4
                    // between the two sends.
                    stockPrice.reqType = 0;
                    connection.requestStockPrice(stockPrice);
                    stockPrice.reqType = 4;
                    connection.requestStockPrice(stockPrice);
                    priceView.setStockPrice(stockPrice);

                    // Both branches fetch the cached Trade for itemCode, ask for four records and
                    // store it back. Only the delayed-service branch also refreshes the price
                    // table, and only the other branch sets up broker details.
                    if (TeletextGlobal.isDelayedService) {
                        if (stockPrice.state == 1 && stockPrice.teletextMsg != null && stockPrice.teletextMsg.contains("SUSPENDED")) {
                            messageHandler.sendEmptyMessage(3);
                        }
                        updatePriceTable();
                        // 请求分时成交信息
                        trade = TeletextCache.getInstance().getTrade(itemCode);
                        LogUtil.i("TeletextFulltick","TeletextViewUtils.getInstance().getTrade(m_itemcode):"+trade.subList.size());
                        trade.reqKey = itemCode;
                        // Four records, which is the same count that appendTradeChild trims the
                        // live list to.
                        trade.reqMax = 4;
                        connection.requestTrade(trade);
                        TeletextCache.getInstance().putTrade(itemCode, trade);
                    } else {
                        // 请求分时成交信息
                        trade = TeletextCache.getInstance().getTrade(itemCode);
                        trade.reqKey = itemCode;
                        trade.reqMax = 4;
                        connection.requestTrade(trade);
                        TeletextCache.getInstance().putTrade(itemCode, trade);
                        LogUtils.d("isIndexPrice = " + isIndexPrice
                                + "  isFuturesPrice = " + isFuturesPrice + "0000000 mStockInfo.m_itemcode = " + itemCode);
                        // Broker details are requested only for codes that detectHkFutures marked
                        // as neither index nor futures. The broker subscription is sent only when
                        // pushFlag is 1.
                        if (!isIndexPrice && !isFuturesPrice) {
                            //请求经纪明细
                            brokerList = TeletextCache.getInstance().getBrokerList(itemCode);
                            brokerList.reqStockCode = itemCode;
                            if (TeletextGlobal.pushFlag == 1) {
                                //.订阅经纪逐笔推送
                                connection.sendSubscribe(itemCode, 1, 13);
                            }
                        }
                    }

                }
            });
        }
    }


    /**
     * Set in setViews to either TradeBookStockBottomBar or StockBottomBar; both are used through
     * the shared base type.
     */
    public BaseStockBottomViewHolder bottomBar;

    /**
     * When blockAnpanStock reports the code as blocked, nothing here runs, so no analytics event,
     * usage flag, price seed or ad banner is set up. A stored "hzldfg" value of 0 sets usage to 0;
     * any other value sets it to 1.
     */
    private void initData() {
        if (MarketQuoteHelper.getInstance().blockAnpanStock(itemCode, true)) {
            return;
        }
        AnalyticSDKUtils.getInstance().traceEvent("clickQuote", "clickWhich", "大利市");
        int pageStyle = JPreferences.getInstance(context).getInt("hzldfg", 0);
        if (pageStyle == 0) {
            TeletextGlobal.usage = 0;
        } else {
            TeletextGlobal.usage = 1;
        }
        // 请求 比赛时间段、类型
        MarketQuoteHelper.getInstance().loadMatchInfo(context);

        initPriceData();
        initAdBanner();
    }

    public StockMainTopTGMDarkViewHolder darkViewHolder;


    /**
     * Resets the stub-inflated views and the watermark flag. A ViewStub can be inflated only once,
     * so the null checks on anpanMiddleView, topDarkView and stockAdView later keep each stub to a
     * single inflate per view.
     */
    private void setViews(View v) {
        userPowerType = JYB_User.getInstance(context).getInt("user_hk_powerType", 0);
        anpanMiddleView = null;
        topDarkView = null;
        stockAdView = null;
        anpanFlagShown = false;

        //左边
        leftReportHolder = new TeletextLeftReportViewHolder(context, v, binding.n, stockInfo);

        reConnectDelegate = new StockPagerNetReConnectDelegate(getLifecycle(), this, stockInfo);

        //中间
        teletextHolder = new TeletextViewHolder(this, binding, stockInfo);

        // 右边买卖档
        LinearLayout bottomLayout = v.findViewById(com.ixnelia.quotes.R.id.market_bottom_layout);
        mainContainer = v.findViewById(R.id.teletext_main_container);

        anpanMiddleStub = v.findViewById(R.id.viewstub_anpan_middle);
        topDarkStub = v.findViewById(R.id.viewstub_top_dark);
        stockAdStub = v.findViewById(R.id.viewstub_stock_ad);

        topRightLayout = v.findViewById(com.ixnelia.quotes.R.id.Content_TopRight_LinearLayout);
        // priceView falls back to an empty code when no stockInfo argument was supplied.
        if (stockInfo != null) {
            priceView = new PriceView(context, stockInfo.m_itemcode);
        } else {
            priceView = new PriceView(context, "");
        }
        priceView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // This is only a starting value; applyPriceLevelPref at the end of this method sets
        // fullDepth from the stored preference.
        priceView.fullDepth = false;
        topRightLayout.addView(priceView);

        loadingDialog = new LoadingDialog(context);
        // Derived from stockInfo here and passed to the RDS parser for every push.
        marketType = MarketsConstants.getStockAndMarketType(stockInfo);

        // 水印
        anpanImage = v.findViewById(R.id.anpan_image);

        // Ten entries per side, matching the priceLevelCount of 10 that updatePriceLevelCount
        // sets.
        for (int i = 0; i < 10; i++) {
            bidList.add(new BuySellLevelBean());
            askList.add(new BuySellLevelBean());
        }

        //经纪席位
        RecyclerView rvBrokerList = v.findViewById(com.ixnelia.quotes.R.id.rvbrokerListBid);
        // TradeBookStockBottomBar is used for trade-book builds or when the broker key is not a supported
        // trade module; otherwise StockBottomBar is used.
        if (BaseApplication.isTradeBook() || !BaseTradeAgent.isSupportTradeModCode(getResources().getString(com.evdevan.comm.R.string.org_broker_key))) {
            bottomBar = new TradeBookStockBottomBar(context, stockInfo, bottomLayout);
        } else {
            bottomBar = new StockBottomBar(context, stockInfo, bottomLayout);
        }

        initTopTitleViewHolder(mainContainer, stockInfo, isFutuAnpan);

        // delegateAdapter must exist before refreshBrokerageViews runs, because that method calls
        // setAdapters on it.
        delegateAdapter = BrokerageSeatsViewUtils.INSTANCE.initRecyclerView(rvBrokerList, context);

        refreshBrokerageViews(false);

        teletextHolder.hideShowYangBan();

        // Defaults to 5. With that value, switchBidAskLayout sets fullDepth to true.
        priceLevelPref = JPreferences.getInstance(context).getInt("flag_prefer_teletext_pl_hk", 5);
        applyPriceLevelPref();
    }

    public int priceLevelPref;//买卖档显示偏好

    public int priceLevelCount;//买卖档数量


    private void setListeners() {
        binding.p.setOnClickListener(this);
        // The listener keeps a reference to this fragment so that it can store the chosen level
        // and reapply it.
        priceView.setOnNumSelectListener(new PriceLevelSelectListener(this));
        priceView.setOnTradeRecordClickListener(this);
    }

    /**
     * Both view models are scoped to this fragment. The observers are tied to the view lifecycle,
     * so they stop delivering after onDestroyView.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        teletextViewModel = new ViewModelProvider(this).get(TeletextViewModel.class);
        detailViewModel = new ViewModelProvider(this).get(StockDetailViewPagerViewModel.class);
        initObserver();
    }

    private void initObserver() {
        // Report results, demo broker data, full-tick trades and service packages each get their
        // own observer, and each observer calls one handler method.
        teletextViewModel.getReportAndOLResponseStateLiveData().observe(getViewLifecycleOwner(), (Observer<StockReportAndOLUIState>) stockReportAndOLUIState -> {
            handleReportState(stockReportAndOLUIState);
        });

        teletextViewModel.getBrokerListDemoLiveData().observe(getViewLifecycleOwner(), (Observer<BrokerListPair>) brokerListPair -> {
            applyBrokerListDemo(brokerListPair);
        });
        teletextViewModel.getFullTicksItemTradeData().observe(getViewLifecycleOwner(), (Observer<Trade>) trade -> {
            onFullTickTrade(trade);
        });

        detailViewModel.getServicePackages().observe(getViewLifecycleOwner(), (Observer<ResponseUserServicePkgs>) responseUserServicePkgs -> {
            onServicePkgsChanged(responseUserServicePkgs);
        });
    }

    /**
     * Level 10 sets fullDepth to false, and levels 1 and 5 set it to true. Any other level changes
     * only the left report layout and leaves fullDepth as it was.
     */
    public final void switchBidAskLayout(int priceLevel) {
        leftReportHolder.switchBidAskAndSetLayout(priceLevel);
        switch (priceLevel) {
            case 10:
                priceView.fullDepth = false;
                break;
            case 1:
            case 5:
                priceView.fullDepth = true;
                break;
        }
    }

    /**
     * Created again on every refreshBrokerageViews call; the event handlers null-check it before
     * use.
     */
    public BrokerageSeatAdapterViewHolder brokerageSeatAdapterViewHolder;
    /**
     * Holds the title adapter first and the brokerage adapter second. That order becomes the row
     * order in the RecyclerView.
     */
    public final LinkedList adapters = new LinkedList<>();
    public DelegateAdapter delegateAdapter;

    /**
     * Written by the title adapter's index callback and reset in onUserVisibleCallBack from
     * BrokerSeatConfig.
     */
    public int seatStyle;//經紀席位样式

    /**
     * Rebuilds both seat adapters from scratch. When the title adapter reports a new style index,
     * the method runs again with isFromChange true and the list scrolls back to position 0. If the
     * layout manager is not attached yet, no scroll happens.
     */
    public final void refreshBrokerageViews(boolean isFromChange) {
        adapters.clear();
        brokerageSeatAdapterViewHolder = new BrokerageSeatAdapterViewHolder(this, context, stockInfo, isFutuAnpan, true, new OnBrokerageAdapterListener() {
            @Override
            public void onUpdateAdapter() {
            }
        });
        brokerageSeatAdapterViewHolder.updateReportState(itemCode, isGreyMode, isFutuAnpan);
        brokerageAdapter = brokerageSeatAdapterViewHolder.getBrokerageAdapter(this.itemCode);

        seatTitleAdapter = new StockBrokerageSeatTitleAdapter(this,
                context, stockInfo, itemCode, true, anPanType, new ItemIndexListener() {
            @Override
            public void onIndexChanged(int index) {
                seatStyle = index;
                refreshBrokerageViews(true);
            }
        });
        adapters.add(seatTitleAdapter);
        adapters.add(brokerageAdapter);

        delegateAdapter.setAdapters(adapters);

        brokerageSeatAdapterViewHolder.updateAdapterDataForChangeType(itemCode, isFromChange);
        RecyclerView.LayoutManager manager = binding.j.getLayoutManager();
        if (manager != null) {   //style change, to top
            LogUtils.d(" changeBrokerageStyle to Top");
            manager.scrollToPosition(0);    //切换经纪样式，返回最上面
        }
    }

    /**
     * A blocked anpan code stops the reload before any request is made. Otherwise the left report
     * is switched to itemCode, data is fetched again and the service packages are re-checked.
     */
    public final void reloadItem() {
        if (MarketQuoteHelper.getInstance().blockAnpanStock(itemCode, false)) {
            return;
        }
        leftReportHolder.changeItemCode(itemCode);
        getData();
        execReqServicePkgs();
    }


    /**
     * The reload happens only when the stored power type differs from the value saved before the
     * package request. For example, 0 before and 1 after triggers getData; 0 and 0 does nothing.
     */
    private void onPowerTypeChanged(int lastPowerType) {
        //切换组合服務
        userPowerType = JYB_User.getInstance(context).getInt("user_hk_powerType", 0);
        if (lastPowerType != userPowerType)
            getData();
    }

    public final void onServicePkgsChanged(ResponseUserServicePkgs rsPkgs) {
        onPowerTypeChanged(lastPowerType);
    }


    /**
     * Created when the fragment is constructed, so its posts run on that thread's Looper.
     */
    public final Handler uiHandler = new Handler();

    /**
     * Posts to uiHandler. startConnection is called only when the socket is missing or not
     * connected and the client is also not logged in.
     */
    public final void checkConnection(final String showMsg) {
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (connection.getConn() == null || !connection.getConn().isConnected()) {
                    if (!connection.isLogined()) {
                        startConnection();
                    }
                }
            }
        });
    }


    public boolean isIndexPrice = false;   // 是否期指
    public boolean isFuturesPrice = false; // 是否是HK期货code

    // 判断是否指数/期货代码
    public final void detectHkFutures(StockPrice priceTable) {
        isIndexPrice = false;
        isFuturesPrice = false;
        if (priceTable != null) {
            if (priceTable.child != null && priceTable.child instanceof FuturesPriceChildren) {
                isIndexPrice = true;
            }
            for (int i = 0; i < TeletextGlobal.HK_FUTURES_CODES.length; i++) {
                if (TeletextGlobal.HK_FUTURES_CODES[i].equals(priceTable.reqCode)) {
                    isFuturesPrice = true;
                    return;
                }
            }
        }

    }


    /**
     * Stamps the code, shows the price, refreshes the table, then caches the price under itemCode
     * rather than under the code argument.
     */
    public void applyStockPrice(StockPrice stockPrice, String code) {
        this.stockPrice = stockPrice;
        stockPrice.reqCode = code;
        priceView.setStockPrice(stockPrice);

        updatePriceTable();
        TeletextCache.getInstance().putStockPrice(itemCode, stockPrice);
    }

    public final void updatePriceTable() {
        teletextHolder.sendUpdateTablePrice(itemCode, stockPrice);
    }

    /**
     * 经纪点击跳转
     *
     * @param name
     * @param code
     */
    @Override
    public void onBrokerClick(String name, String code) {
        TeletextCache.getInstance().openBrokerWatch(context, name, code,
                itemCode, stockInfo.m_name, isGreyMode, !anpanFlagShown);
    }

    @Override
    public void onTradeRecordClick() {
        openTradeDetail();
    }


    /**
     * Passed to BuySellDangUtils2 together with bidList and askList each time a full-tick quote
     * arrives.
     */
    public ArrayList pendingBids = new ArrayList();    // 委买
    public ArrayList pendingAsks = new ArrayList();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateFullTickBaoJiaEvent(BuySellPushBeanInfo beanInfo) {
        if (beanInfo == null) {

        } else if (!isVisibleToUser()) {
            return;
        } else {
            LogUtils.d("  mSpreadtype  " + spreadType);
            if (TextUtils.equals(beanInfo.code, itemCode)) {
                BuySellDangUtils2.INSTANCE.setFullTickBaojia(beanInfo, bidList, askList, priceLevelCount, spreadType, pendingBids, pendingAsks,
                        getViewLifecycleOwner(), new Function1<Boolean, Unit>() {
                    @Override
                    public Unit invoke(Boolean aBoolean) {
                        refreshBuySellLevels();
                        return null;
                    }
                });
            } else {
                LogUtils.d(beanInfo.code + ",fulltick 买卖档 不是当前code = " + itemCode);
            }
        }
    }

    /**
     * Expects m_ol and m_itemBaseInfo to be non-null, because both are dereferenced. The report is
     * passed through dealWithOtherDarkData before anything uses it. The updated
     * stockInfo.m_prevclose is later read by onFullTickTrade and openTradeDetail.
     */
    public final void applyReportOl(ResponseReportAndOL reportAndOL) {
        //获取 ReportAndOl
        report = reportAndOL.m_report;
        greyFlag = reportAndOL.m_ol.m_grey;
        spreadType = reportAndOL.m_itemBaseInfo.spreadtype;
        priceView.setSpreadtype(spreadType);
        anPanType = greyFlag;
        // isGreyMode is true only for a grey flag of exactly 1. For example, 0 or 2 both leave it
        // false.
        isGreyMode = (anPanType == 1);

        report = StockDarkManager.INSTANCE.dealWithOtherDarkData(report);
        if (darkViewHolder != null) {
            int darkType = StockDarkManager.INSTANCE.getDarkTypeByFullCode(report.stockCode);
            darkViewHolder.updateDarkData(report, darkType);
        }

        stockInfo.m_prevclose = report.m_prevclose;
        leftReportHolder.updateReportInfoData(report);
        updateTitleReport(reportAndOL);
        MarketQuoteHelper.getInstance().cacheItemReport(itemCode, report);
    }

    /**
     * Does nothing until applyReportOl has set report.
     */
    public final void updateTitleReport(ResponseReportAndOL reportAndOL) {
        if (report != null) {
            onStockDataLoad(reportAndOL, report, reportAndOL.m_marketStates, reportAndOL.m_itemBaseInfo, false, isFutuAnpan);
            stockDetailTitleViewHolder.updateReport(report, stockInfo, reportAndOL.m_marketStates, false, isFutuAnpan);
        }
    }

    public boolean isShowTitle;
    public ItemBaseInfo stockInfo;
    public int marketType;

    public ItemReport report;

    public boolean anpanFlagShown = false; //暗盘水印是否已处理


    /**
     * Timers and socket subscriptions are stopped before the EventBus links are dropped.
     * SubscribeUnregisterEvent is posted to other subscribers, and then the trade and polling
     * subscriptions are disposed.
     */
    public final void releaseResources() {
        cancelRefreshTimer();
        stopRealtimeSubscriptions();
        reConnectDelegate.unregisterEventBus();
        unregisterEventBus();
        EventBus.getDefault().post(new SubscribeUnregisterEvent());
        cancelTradeSubscription();
        cancelPendingTimers();
    }

    public final void applyPriceLevelPref() {
        switchBidAskLayout(priceLevelPref);
        updatePriceLevelCount();
    }

    public final void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }


    /**
     * The socket unsubscribes run on an IO thread and only when pushFlag is 1 and a connection
     * exists. Flag 0 reverses the flag 1 used by subscribeItemChannels and requestData.
     */
    public final void stopRealtimeSubscriptions() {
        if (TeletextGlobal.pushFlag == 1 && connection != null) {
            RxJavaUtils.createRxIO(new Subscribable() {
                @Override
                public void subscribe(RequestHandle requestEmitter) {
                    if (!TeletextGlobal.isDelayedService) {
                        //.取消订阅经纪逐笔推送
                        connection.sendSubscribe(itemCode, 0, 13);
                    }
                    //.取消订阅行情推送
                    connection.sendSubscribe(itemCode, 0, 8);
                    // 取消定时器
                    if (refreshTimer != null) {
                        refreshTimer.cancel();
                        refreshTimer = null;
                    }
                }
            });


        }

        // These unregister calls mirror the full-tick and broker-list registrations in
        // subscribeItemChannels, under the same conditions.
        if (FullTickConfig.isFullTick()) {
            //取消大力士订阅逐笔成交
            StockSocketManager.getInstance(context).requestItemChannel(itemCode, StockSocketManager.SUBSCRIBE_TYPE_UNREGISTER, StockSocketManager.ITEM_CHANNEL_SNAPSHOT_FULL_TICK_HK_ALL_QUOTE, "大力士");
            StockSocketManager.getInstance(context).requestItemChannel(itemCode, StockSocketManager.SUBSCRIBE_TYPE_UNREGISTER, StockSocketManager.ITEM_CHANNEL_FULL_TICK_HK_ORDERS);
        }

        if (ReportBase.isHK(itemCode)) {
            StockSocketManager.getInstance(context).requestItemChannel(itemCode, StockSocketManager.SUBSCRIBE_TYPE_UNREGISTER, StockSocketManager.ITEM_CHANNEL_BROKERS_LIST);//取消订阅经纪档逐笔推送
        }
    }

    /**
     * Nulling the field lets onUserVisibleCallBack and onChangeRDSServerAddressEvent start a new
     * timer later.
     */
    public final void cancelRefreshTimer() {
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
    }

    /**
     * Because the subscription is sticky, the last posted highlight event is delivered again as
     * soon as this fragment registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onReceiveHightLightEvent(ChangeHightLightEvent event) {
        if (brokerageSeatAdapterViewHolder != null) {
            brokerageSeatAdapterViewHolder.changeHighlight();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveWatchListGroupDialogSuccessEvent(OnWatchListGroupDialogSuccessEvent event) {
        bottomBar.updateWatchState(false);
    }

    //会话失效
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSessionInvalidEvent(SessionInvalidEvent event) {
        closeLoadingDialog();
        cancelRefreshTimer();
        if (!event.isRdsOut()) {
            JToast.toast(context, context.getResources().getString(com.ixnelia.quotes.R.string.login_remind_session));
        }
        stopRealtimeSubscriptions();
        if (MarketApplication.isTradeBook()) {
            BaseRouteConfig.startLoginActivity(1);
        } else {
            userPowerType = JYB_User.getInstance(this.context).getInt("user_hk_powerType", 0);

            teletextHolder.showOrHideDemoPic(userPowerType);
        }
    }

    /**
     * The first run comes 1000 ms after scheduling and then one every 10000 ms. Each run moves to
     * an IO thread for the connection check, and checkConnection moves back to uiHandler before
     * reconnecting.
     */
    public final void startDisconnectTimer() {
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }

        refreshTimer = new Timer();
        refreshTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                RxJavaUtils.doOnIOThread(new IOTask() {
                    @Override
                    public void doOnIOThread() {
                        if (connection != null && (connection.getConn() == null || !connection.getConn().isConnected())) {
                            if (!connection.isLogined()) {
                                checkConnection(LanguageTransferUtils.getInstance(MarketApplication.baseContext).DISCONNET_WITH_SERVICE);
                            }
                        }
                    }
                });

            }
        }, 1000, 10000);
    }


    /**
     * 刷新界面
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTeletextSocketDataEvent(TeletextSocketDataEvent event) {
        int receiveType = event.receiveType;
        if (receiveType == ModeConstants.modeSix) {
            brokerageSeatAdapterViewHolder.pushBrokersData(itemCode, event);
        } else if (receiveType == ModeConstants.modeThree) {
            brokerList = event.brokerList;
            brokerageSeatAdapterViewHolder.pushBrokerList(brokerList);
        } else if (receiveType == ModeConstants.modeFive) {
            onPushBrokersName();
        } else if (receiveType == ModeConstants.modeTwo) {
            // In full-tick mode for an HK code, a type-two price push is applied only when the
            // code is anpan or its market type is 11.
            if (FullTickConfig.isFullTick() && ReportBase.isHK(itemCode)) {
                int stockAndMarketType = MarketsConstants.getStockAndMarketType(stockInfo);
                if (!BuySellLevelConfig.getInstance().isAnPan(itemCode) && //暗盘
                        stockAndMarketType != 11) { //指数
                    return;
                }
            }
            if (TextUtils.equals(itemCode, event.code))
                applyPushStockPrice(event.stockPrice, event.code);
        } else if (receiveType == ModeConstants.modeSeven) {
            if (TextUtils.equals(itemCode, event.code))
                appendTradeChild(event.tradeChildren);
        } else if (receiveType == ModeConstants.modeOne) {
            if (TextUtils.equals(itemCode, event.code))
                applyNewStockPrice(event.stockPrice, event.code);

        } else if (receiveType == ModeConstants.modeFour) {
            // Trade snapshots are applied only for HK codes, and only when full-tick mode is off
            // or the code is anpan.
            if (ReportBase.isHK(itemCode) &&
                    (!FullTickConfig.isFullTick() || BuySellLevelConfig.getInstance().isAnPan(itemCode))) {
                applyTrade(event.trade);
            }
        } else if (receiveType == ModeConstants.modeEight) {
            dismissLoading();
        }
        closeLoadingDialog();
    }

    public void onPushBrokersName() {
        LogUtils.d("pushBrokersName ");
        brokerageSeatAdapterViewHolder.pushBrokersName();
    }

    /**
     * A matching ten-level full-tick quote rewrites bidList and askList, and refreshBuySellLevels
     * then rebuilds stockPrice from them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveFullTickBrokerListL10Event(StPushFullTickHKQuote10 event) {
        if (event != null) {
            LogUtils.d(" TickBrokerList " + event.stockCode);
            if (TextUtils.equals(event.stockCode, itemCode)) {
                BuySellDangUtils2.INSTANCE.setSellBuyListByFlullTick10(event, bidList, askList);
                refreshBuySellLevels();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveHotBrokerNoEvent(HotBrokerNoEvent event) {
        // Ignored unless the code matches and the list is present. The seat holder may not be
        // built yet, so it is null-checked too.
        if (event != null && TextUtils.equals(event.stockCode, itemCode) && event.hotBrokerList != null) {
            if (brokerageSeatAdapterViewHolder != null) {
                brokerageSeatAdapterViewHolder.setHotBrokerList(event.hotBrokerList);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveBrokerListEvent(StPushFullTickHKBroker event) {
        // Hidden pages drop these pushes. A bitBidAsk of 0 sends the broker numbers to the buy
        // side, and any other value sends them to the sell side.
        if (!isVisibleToUser()) {

        } else if (event != null && TextUtils.equals(event.stockCode, itemCode)) {
            boolean isBuy = (event.bitBidAsk == 0);
            brokerageSeatAdapterViewHolder.pushFullTickBrokersData(event.sBrokersNo, event.nVolumeOrders, isBuy, false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTradeDetailReceive(StPushTradeTick tick) {
        if (tick != null && TextUtils.equals(tick.code, itemCode) && fullTickTrade != null) {
            // Drops the oldest tick before appending, so the list length stays constant; an empty
            // list just takes the tick. Ticks before onFullTickTrade has set fullTickTrade are
            // skipped.
            if (!fullTickTrade.subList.isEmpty()) {
                fullTickTrade.subList.remove(0);
            }
            TradeChildren children = new TradeChildren();
            children.time = tick.time;
            children.brokerNo = tick.sBrokerNo;
            children.direction = tick.cInOutFlag;
            children.price = tick.fPrice;
            children.type = tick.iType;
            children.share = tick.nShare;
            // Turnover is derived here instead of being taken from the tick; for example, a price
            // of 12.5 times 400 shares gives 5000.
            children.turnover = children.price * children.share;
            fullTickTrade.subList.add(children);
            LogUtil.i("TeletextFulltick", "onTradeDetailReceive:" + fullTickTrade.subList.size());
            applyTrade(fullTickTrade);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveChangeAnpanTypeEvent(StockChangeAnpanTypeEvent event) {
        if (event.anpanType == 2) {
            itemCode = event.anpanCode;
            isFutuAnpan = true;
        } else if (event.anpanType == 1) {
            itemCode = event.anpanCode;
            isFutuAnpan = false;
        } else if (event.anpanType == 3) {
            itemCode = event.anpanCode;
            isFutuAnpan = false;
        }
        anpanFlagShown = false;
        reloadItem();
    }


    /**
     * @param event
     */
    public void applyNewStockPrice(StockPrice event, String code) {
        // A null price is ignored. This path uses setNewStockPrice instead of setStockPrice and
        // caches the price before refreshing the table.
        if (event != null) {
            stockPrice = event;
            stockPrice.reqCode = code;
            priceView.setNewStockPrice(event);
            TeletextCache.getInstance().putStockPrice(itemCode, stockPrice);
            updatePriceTable();
        }
    }

    /**
     * Unlike applyNewStockPrice, there is no null check, so a null push would throw when reqCode
     * is set.
     */
    public void applyPushStockPrice(StockPrice stockPrice, String code) {
        this.stockPrice = stockPrice;
        stockPrice.reqCode = code;
        priceView.setStockPrice(stockPrice);
        updatePriceTable();
        TeletextCache.getInstance().putStockPrice(itemCode, stockPrice);
    }

    /**
     * An empty list is still stored and shown, which clears the trade display. In full-tick mode
     * for a non-anpan code, the list is shown without replacing this.trade or the cache, so the
     * socket-fed trade list stays as it was.
     */
    public void applyTrade(Trade ts) {
        LogUtil.i("TeletextFulltick","pushTrade:"+ts.subList.size());
        if (!ts.subList.isEmpty()) {
            LogUtil.i("TeletextFulltick","pushTrade888:"+ts.subList.size());
            if (FullTickConfig.isFullTick()
                    && !BuySellLevelConfig.getInstance().isAnPan(itemCode)) { //fulltick股票 展示暗盘的时候
                priceView.updateTrade(ts);
                return;
            }
            this.trade = ts;
            TeletextCache.getInstance().putTrade(itemCode, trade);
            priceView.updateTrade(this.trade);
        } else {
            this.trade = ts;
            priceView.updateTrade(ts);
        }

    }

    /**
     * Live trade rows are appended only when full-tick mode is off or the page is in grey mode,
     * and only after trade has been set. stockPrice must be non-null because its child is read.
     * For example, a list of 4 loses one row and gains one, so it stays at 4.
     */
    public void appendTradeChild(TradeChildren children) {
        if (!FullTickConfig.isFullTick() || isGreyMode) {
            LogUtil.i("TeletextFulltick", "pushTradeChild:" + (trade != null ? trade.subList.size() : 0));
            if (trade != null && children != null) {
                Object priceChild = stockPrice.child;
                // 只保留最近的几条成交
                if (trade.subList.size() >= 4) {
                    for (int i = 0; i < trade.subList.size() - 3; i++) {
                        trade.subList.remove(0);
                    }
                }
                trade.subList.add(children);
                applyTrade(trade);
            }
        }
    }

    /**
     * Non-null while demo polling runs; startBrokerListPolling uses this to avoid starting a
     * second stream.
     */
    public Disposable priceTimerSubscription;

    /**
     * Runs only for users for whom isRealHKPT is false and when no stream is running yet. Each
     * tick asks the view model for demo broker data using the tick number and the current level
     * preference, and the data returns through applyBrokerListDemo.
     */
    public final void startBrokerListPolling() {
        if (!AccountUtils.isRealHKPT() && priceTimerSubscription == null) {
            priceTimerSubscription = RxJavaUtils.intervalDelay(800, 1500,
                    new RxJavaUtils.IRxNext() {
                        @Override
                        public void doNext(long number) {
                            teletextViewModel.getBrokerListDemo(number, priceLevelPref);//模拟
                        }
                    });
        }
    }

    /**
     * Disposing the stream and nulling the field lets a later startBrokerListPolling begin a new
     * one.
     */
    private void cancelPendingTimers() {
        if (pollTimer != null) {
            pollTimer.cancel();
            pollTimer = null;
        }
        if (priceTimerSubscription != null) {
            priceTimerSubscription.dispose();
            priceTimerSubscription = null;
        }
    }


    /**
     * Setting fullTickTrade also enables onTradeDetailReceive, which ignores ticks until this has
     * run. The previous close is copied from stockInfo so the trade view can compare prices
     * against it.
     */
    public final void onFullTickTrade(Trade event) {
        this.fullTickTrade = event;
        fullTickTrade.prvClosePrice = stockInfo.m_prevclose;
        applyTrade(event);
    }

    /**
     * Receives the full-tick trade list from the view model; onTradeDetailReceive keeps its length
     * fixed while appending ticks.
     */
    public Trade fullTickTrade;


    public final void applyBrokerListDemo(BrokerListPair listPair) {
        brokerageSeatAdapterViewHolder.setBrokerListDemoData(listPair);
    }

    /**
     * Snapshot of the stored power type taken in execReqServicePkgs; onServicePkgsChanged compares
     * against it.
     */
    public int lastPowerType;

    /**
     * Only the first visibility runs initData. After that, the same callback runs as on every
     * later visibility.
     */
    @Override
    public void onFirstUserVisible() {
        initData();
        onUserVisibleCallBack();
    }

    public void goToBuyMarket() {
        if (MarketAuthorityUtils.isCanGoToBuyMarket()) {
            QuoteCommonUtils.jumpToMarket(context, stockInfo.m_itemcode);
        }
    }

    /**
     * Only the back button and the level-two link are handled here; other clicks fall through.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.ib_back == id) {
            requireActivity().finish();
        } else if (R.id.tv_buysell_level2 == id) {//行情
            goToBuyMarket();
        }
    }

    // 处理RDS的传值
    @Override
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onStockInfoReceiveEvent(StockInfoSocketReceiveEvent event) {
        if (!isVisibleToUser()) {
        } else if (event.itemReport != null) {
            ItemReport report = event.itemReport;
            String code = report.stockCode;
            if (!TextUtils.isEmpty(yaoCaiCode) && TextUtils.equals(code, yaoCaiCode)) {
                sendMessageToHandler(event.receiveType, report);
            }
            if (!TextUtils.isEmpty(futuCode) && TextUtils.equals(code, futuCode)) {
                sendMessageToHandler(event.receiveType, report);
            }
        }
    }

    /**
     * Moves the payload onto messageHandler's thread so that the view holders are updated there.
     */
    public final void sendMessageToHandler(int RDS, Object object) {
        Message newMsg = messageHandler.obtainMessage();
        newMsg.what = RDS;
        newMsg.obj = object;
        messageHandler.sendMessage(newMsg);
    }


    //暗盘行情回调
    @SuppressLint("HandlerLeak")
    public final Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            messageCount++;
            switch (msg.what) {
                case 2200: {
                    ItemReport report = (ItemReport) msg.obj;
                    LogUtils.d(report.stockCode + "暗盘:" + report.m_nominal);
                    if (anpanHolder != null) {
                        anpanHolder.updateQuote(report, false);
                    }
                    if (darkViewHolder != null && !TextUtils.isEmpty(report.stockCode)) {
                        int darkType = StockDarkManager.INSTANCE.getDarkTypeByFullCode(report.stockCode);
                        darkViewHolder.updateDarkData(report, darkType);
                    }
                    break;
                }
                case 1000100:
                case 1000101: {
                    ItemReport anPanStock = (ItemReport) msg.obj;
                    if (anPanStock == null) {
                        break;
                    }
                    // The dark header is refreshed when the code matches either the TGM dark code
                    // derived from huiliCode or futuCode, and only if the header has been
                    // inflated.
                    if ((TextUtils.equals(anPanStock.stockCode, StockDarkManager.INSTANCE.getDarkCodeTGM(huiliCode))
                            || TextUtils.equals(anPanStock.stockCode, futuCode)) && darkViewHolder != null) {
                        darkViewHolder.updateDarkData(anPanStock, StockDarkManager.INSTANCE.getDarkTypeByFullCode(anPanStock.stockCode));
                    }
                    if (TextUtils.equals(anPanStock.stockCode, yaoCaiCode)) {
                        if (anpanHolder != null) {
                            anpanHolder.updateQuote(anPanStock, true);
                        }
                        LogUtils.d(anPanStock.stockCode + "暗盘:" + anPanStock.m_nominal);
                    }
                    MarketQuoteHelper.getInstance().cacheItemReport(anPanStock.stockCode, anPanStock);
                    break;
                }
            }


        }
    };


    /**
     * 初始化价格部分数据
     */
    public final void initPriceData() {
        stockPrice = TeletextCache.getInstance().getStockPrice(itemCode);
        stockPrice.reqCode = itemCode;
        if (stockPrice.reqCode == null) stockPrice.reqCode = "";
        isIndexPrice = "I".equals(stockInfo.m_type);
        if ("I".equals(stockInfo.m_type) && ReportBase.isHK(itemCode)) {
            stockPrice.child = new FuturesPriceChildren();
        } else {
            stockPrice.child = new StockPriceChildren();
        }
        detectHkFutures(stockPrice);
    }


    public boolean isGreyMode;

    /**
     * Both view-model calls report back through getReportAndOLResponseStateLiveData, as TenDang
     * and FullInfo states, into handleReportState. The channel subscriptions then go out on an IO
     * thread.
     */
    public void requestStockReports() {
        RequestReportAndOL aReportAndOLRequest = new RequestReportAndOL();
        JybApiUtils.putSession(context, aReportAndOLRequest);
        aReportAndOLRequest.m_itemcode = this.itemCode;
        teletextViewModel.getStockTenDangReportByRDS(reportOl, itemCode);
        teletextViewModel.getStockReportFullInfo(reportOl, itemCode);
        loadItemDataAsync();
    }

    /**
     * Socket subscriptions are sent off the main thread.
     */
    public final void loadItemDataAsync() {
        RxJavaUtils.doOnIOThread(new IOTask() {
            @Override
            public void doOnIOThread() {
                subscribeItemChannels();
            }
        });
    }

    /**
     * Each stub is inflated on demand, and its view field stays null until then; setViews clears
     * these fields for a new view.
     */
    public ViewStub anpanMiddleStub;
    public View anpanMiddleView;

    public ViewStub topDarkStub;
    public View topDarkView;

    public ViewStub stockAdStub;
    public View stockAdView;


    /**
     * Created together with the middle stub view in setupAnpanViews; messageHandler null-checks it
     * before pushing quotes.
     */
    public AnpanStockPanel anpanHolder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Night mode is bound before the root is returned. The insets listener sets a bottom
        // margin equal to the navigation bar inset, and any exception from that setup is
        // swallowed.
        binding = DataBindingUtil.inflate(inflater, R.layout.market_fragment_teletext, container, false);
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        try {
            ViewCompat.setOnApplyWindowInsetsListener(binding.o, (v, insets) -> {
                Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
                //动态调整margin
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) binding.h.getLayoutParams();
                lp.setMargins(0, 0, 0, systemBars.bottom); // 这里下边距设为导航栏高度
                binding.h.setLayoutParams(lp);
                return insets;
            });
        } catch (Exception e) {
        }
        return binding.getRoot();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isHidden = hidden;
    }

    @Override
    public void onUserVisible(boolean fromHidden) {
        super.onUserVisible();
        LogUtils.d(" life onUserVisible()  fromHidden " + fromHidden +
                itemCode);
        long delayTime = fromHidden ? 400 : 0;
        final boolean finalFromHidden = fromHidden;
        RxJavaUtils.delayTime(delayTime, new RxJavaUtils.IRxNext() {
            @Override
            public void doNext(long number) {
                onUserVisibleCallBack();
                if (finalFromHidden) {
                    if (darkViewHolder != null) {
                        darkViewHolder.setDarkDataByType(true);
                    }
                }
            }
        });
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        LogUtils.d("onCreateAnimation teletext transit  " + transit + "  enter " + enter + " nextAnim" + nextAnim);
        return FlipAnimation.create(!isHidden ? 3 : 4, enter, 500);
    }

    /**
     * Registers only when not already registered, because EventBus throws if the same subscriber
     * is registered twice. The timer is started only if none is running. reloadItem refetches
     * everything for the current itemCode.
     */
    public final void onUserVisibleCallBack() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);//.订阅
        }
        reConnectDelegate.registerEventBus();

        MarketQuoteHelper.setUserStockStyle(context, 2);

        TeletextGlobal.language = TeletextGlobal.getRDSLang();

        reloadItem();
        seatStyle = BrokerSeatConfig.BroketSeatStyle_DLS();

        if (refreshTimer == null)
            startDisconnectTimer();

        bottomBar.refresh();
        dealResumeNetworkConnectChange();
    }

    @Override
    public void onNetReConnect() {

    }

    /**
     * 检查交易权限
     *
     * @return
     */
    public boolean canTrade() {
        if (userPowerType == 1 || isGreyMode) {
            return true;
        }
        return false;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterEventBus();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.unbind();
    }

    @Override
    public void onUserInVisible() {
        super.onUserInVisible();
        releaseResources();
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.d("onDestroy:" + itemCode);
        closeLoadingDialog();
    }

    /**
     * Requires report to be set, because m_lot is read. Index markets always open
     * TradeDetailActivity2. Otherwise, users with anpan permission go through MarketQuoteHelper,
     * and the rest use the activity when anPanType is 0 and the helper otherwise.
     */
    public final void openTradeDetail() {
        int marketType = MarketsConstants.getStockAndMarketType(stockInfo);
        if (BuySellLevelConfig.getInstance().isAnPan(itemCode)) {
            anPanType = 1;
        }
        int lot = report.m_lot;
        float preClose = stockInfo.m_prevclose;

        if (ReportBase.isStockIndex(marketType)) {
            TradeDetailActivity2.start(context, stockInfo, preClose, anPanType, lot);
        } else {
            if (MarketQuoteHelper.hasAnpanPermission(marketType, context)) {
                MarketQuoteHelper.getInstance().openTradeDetail(context, stockInfo, report, anPanType, isFutuAnpan, itemCode, huiliCode,0);
            } else {
                if (anPanType == 0) {
                    TradeDetailActivity2.start(context, stockInfo, preClose, anPanType, lot);
                } else {
                    MarketQuoteHelper.getInstance().openTradeDetail(context, stockInfo, report, anPanType, isFutuAnpan, itemCode, huiliCode,0);
                }

            }
        }
    }


    @Override
    public void onAnPanPopSelectItemResult(StockInfo stockInfo, boolean showFlag) {
        StockDetailActivityIntent.INSTANCE.intentMeKillMySelf(context, stockInfo.stockName, stockInfo.code, stockInfo.type, 1);
    }

    /**
     * A null list is ignored, and so is a list that arrives before the seat holder exists.
     */
    public void setHotBrokers(List anHotBrokers) {
        if (anHotBrokers != null) {
            if (brokerageSeatAdapterViewHolder != null)
                brokerageSeatAdapterViewHolder.setHotBrokerList(anHotBrokers);
        }
    }

    /**
     * Runs after applyReportOl, so greyFlag and isGreyMode are already current. Grey mode sets up
     * the anpan views. Otherwise the trade subscription is cancelled, the anpan views are hidden
     * and demo broker polling starts.
     */
    public final void applyAnpanReport(ResponseReportAndOL reportAndOL) {
        BuySellLevelConfig.getInstance().setAnPan(greyFlag);
        BrokerSeatConfig.getInstance().setAnPan(greyFlag);
        if (bottomBar != null) {
            bottomBar.onReportUpdate(reportAndOL.m_report, greyFlag);
            bottomBar.onReportLoaded(reportAndOL);
        }
        teletextHolder.hideShowYangBan();
        priceView.setIsAnPan(isGreyMode);

        if (seatTitleAdapter != null) {
            seatTitleAdapter.setOLAnPan(greyFlag);
        }
        // Builds the seat adapters if they do not exist yet.
        if (brokerageAdapter == null) {
            refreshBrokerageViews(false);
        }
        if (isGreyMode) {
            updatePriceLevelCount();
            setupAnpanViews(report);
            onAnpanReady();
        } else {
            cancelTradeSubscription();//取消推送订阅
            hideAnpanViews();
            startBrokerListPolling();
        }
        updateAnpanWater(isGreyMode);

        // The hot broker numbers come as one comma-separated string; for example, "A,B" becomes a
        // two-item list.
        setHotBrokers(report.listhotbrokerno == null ? null : java.util.Arrays.asList(report.listhotbrokerno.split(",")));
    }

    public final void onAnpanReady() {
    }

    /**
     * Disposes and nulls the subscription, so calling this more than once is harmless.
     */
    public void cancelTradeSubscription() {
        if (tradeSubscription != null) {
            tradeSubscription.dispose();
            tradeSubscription = null;
        }
    }

    public Disposable tradeSubscription;

    /**
     * 刷新买卖档数据
     */
    public void refreshBuySellLevels() {
        // TeletextCache builds the StockPrice from the current level lists and priceLevelCount,
        // and applyStockPrice then shows and caches it.
        stockPrice = TeletextCache.getInstance().applyBuySellLevels(itemCode, priceLevelCount, bidList, askList);
        applyStockPrice(stockPrice, itemCode);
    }

    /**
     * The dark-data helper may return null, in which case nothing is refreshed but stockPrice is
     * still replaced. The report's nominal price is overwritten only by a positive value; for
     * example, 0.0 leaves it unchanged.
     */
    public void refreshDarkPriceTable() {
        StockPrice price = StockDarkManager.INSTANCE.dealWithOtherDarkDataTeletext(stockPrice);
        stockPrice = price;
        if (price != null) {
            leftReportHolder.refreshStockDetailTable(price);
            if (stockPrice.child instanceof BasePriceModel) {
                BasePriceModel model = (BasePriceModel) stockPrice.child;
                if (priceView != null) {
                    priceView.setPreClosePrice(model.prvClosePrice);
                }
                float nominalPrice = model.nominalPrice;
                if (nominalPrice > 0.0F) {
                    if (report != null) {
                        report.m_nominal = nominalPrice;
                    }
                }
            }
            if (stockPrice.child instanceof StockPriceChildren) {
                StockPriceChildren children = (StockPriceChildren) stockPrice.child;
                stockDetailTitleViewHolder.updateTime(children.time, children.code, 0);
            }
        }
    }

    public void dismissLoading() {
        // Called for mode-eight socket events.
        loadingDialog.dismiss();
    }

    public final void updatePriceLevelCount() {
        // The display mode depends on the preference, the power type and grey mode, but the count
        // is always 10, matching the ten entries per side in bidList and askList.
        priceView.setDisplayMode(priceLevelPref, userPowerType, isGreyMode);
        priceLevelCount = 10;

    }

    /**
     * The first call after a reset sets visibility and the icon. Later calls can only hide the
     * image, so turning grey mode off always removes the watermark.
     */
    public final void updateAnpanWater(boolean aIsAnpan) {
        if (anpanFlagShown == false) {
            // 是否在暗盘交易时间段
            boolean isAnpanTradeTime = JDate.isAnpanTradeTime();
            anpanImage.setVisibility(aIsAnpan ? View.VISIBLE : View.GONE);
            StockDarkManager.INSTANCE.setAnpanWaterIcon(anpanImage, isFutuAnpan);
            anpanFlagShown = true;
        }
        if (!aIsAnpan) anpanImage.setVisibility(View.GONE);
    }


    /**
     * The banner stub is inflated at most once, and only when hasAnpanAd reports an ad for
     * itemCode.
     */
    public final void initAdBanner() {
        boolean blockAdCode = MarketQuoteHelper.getInstance().hasAnpanAd(itemCode);
        if (blockAdCode) {
            if (stockAdView == null) {
                stockAdView = stockAdStub.inflate();
                new ADBannerViewHolder(context, stockAdView, FlashStartupHelper.adList);
            }
        }
    }

    /**
     * The views are only hidden, not removed, so later grey-mode reports can show them again
     * without inflating the stubs a second time.
     */
    public final void hideAnpanViews() {
        if (anpanMiddleView != null) anpanMiddleView.setVisibility(View.GONE);
        if (topDarkView != null) topDarkView.setVisibility(View.GONE);
    }


    /**
     * Stores the three anpan codes from the report. A non-empty futuCode refreshes the panel and
     * inflates the dark header once, if DarkMarketConfigManager supports it. A non-empty
     * yaoCaiCode inflates the middle panel once.
     */
    public final void setupAnpanViews(ItemReport pReport) {

        futuCode = pReport.futuAnpanStockCode;
        yaoCaiCode = pReport.yaoCaiAnpanStockCode;
        huiliCode = pReport.huiliAnpanStockCode;
        if (!TextUtils.isEmpty(futuCode)) {
            if (anpanHolder != null) {
                anpanHolder.refresh();
            }
            if (topDarkView == null && DarkMarketConfigManager.getInstance().isSupported()) {
                topDarkView = topDarkStub.inflate();
                darkViewHolder = new StockMainTopTGMDarkViewHolder(context, topDarkView, pReport, false);
            }

        }

        if (!TextUtils.isEmpty(yaoCaiCode) && anpanMiddleView == null) {
            anpanMiddleView = anpanMiddleStub.inflate();
            anpanHolder = new AnpanStockPanel(context, false, anpanMiddleView, pReport);
        }


    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.d("onResume" + itemCode);
    }

    /**
     * Cancelled and nulled in cancelPendingTimers.
     */
    public Timer pollTimer;
    /**
     * Drives the connection check; null means no check is scheduled.
     */
    public Timer refreshTimer;


    /**
     * Without arguments, stockInfo and isShowTitle keep their defaults.
     */
    private void getIntentData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            stockInfo = arguments.getParcelable("stockInfo");
            isShowTitle = arguments.getBoolean("isshowtitle");
        }
    }

    /**
     * Seeds the cache for itemCode with a FuturesPriceChildren child, which initPriceData later
     * replaces according to the item type. The broker seat anpan flag is reset to 0 until
     * applyAnpanReport sets greyFlag.
     */
    public final void readIntentCode() {
        if (stockInfo != null) {
            this.itemCode = stockInfo.m_itemcode;
            initialCode = itemCode;
            this.isFutuAnpan = stockInfo.isFutuAnpan == 1;
        }

        LogUtils.d("mStockInfo.m_itemcode...." + itemCode);

        stockPrice = TeletextCache.getInstance().getStockPrice(itemCode);
        stockPrice.reqCode = itemCode;
        stockPrice.child = new FuturesPriceChildren();
        TeletextCache.getInstance().putStockPrice(itemCode, stockPrice);
        BrokerSeatConfig.getInstance().setAnPan(0);
    }

    /**
     * The code the page was opened with; it keeps that value when itemCode later changes to an
     * anpan code.
     */
    public String initialCode;

    @Override
    public void onStop() {
        super.onStop();
        LogUtils.d("onStop    取消订阅:" + itemCode);
    }

    /**
     * A full-info state replaces reportOl and runs both the report and anpan updates. A ten-level
     * state only reapplies the current reportOl, which the view-model call has filled in place.
     */
    private void handleReportState(StockReportAndOLUIState reportAndOlResponse) {
        ResponseReportAndOL responseReportAndOL = reportAndOlResponse.getResponseReportAndOL();
        if (reportAndOlResponse instanceof StockReportAndOLUIState.FullInfoReportState) {
            if (responseReportAndOL != null) {
                reportOl = responseReportAndOL;
                applyReportOl(responseReportAndOL);
                applyAnpanReport(reportOl);
            }
        } else if (reportAndOlResponse instanceof StockReportAndOLUIState.TenDangInfoReportState) {
            applyReportOl(reportOl);
        }
    }


    public LoadingDialog loadingDialog;


    @Override
    public void onReConnectGetAllData(boolean isReconnect, boolean isNotifyFragment) {
        reloadItem();
    }


    @Override
    public void onChangeRDSServerAddressEvent(ChangeRDSServerAdressEvent event) {
        if (!isVisible()) {
            return;
        }
        if (event.isShowLoading) {
            cancelRefreshTimer();
            stopRealtimeSubscriptions();
            connection.close();
            showLoadingDialog(context);
            DetectionSpeedService.getInstance(null, context).connect(ServerManager.getRdsRealOrDelayList(context),
                    ServerManager.TELETEXT_REQUEST_TEST_SPEED, "大利市");

        } else {
            closeLoadingDialog();
            if (refreshTimer == null)
                startDisconnectTimer();
            startConnection();
        }
    }

    /**
     * The shared client instance obtained in startConnection; the subscribe, request and close
     * calls in this class all go through it.
     */
    public TeletextSocketClient connection;

    /**
     * Registers the socket listener before requestData so that responses have somewhere to go.
     */
    public void startConnection() {//初始化连接
        connection = TeletextSocketClient.getInstance(this.getActivity(), context);
        connection.registerListener();
        requestData();
        closeLoadingDialog();
    }


    /**
     * Static, so it holds the fragment only through its own field. A level above 10 opens the
     * full-tick page instead of changing the layout. Any other level is saved and applied; for
     * example, choosing 10 stores 10 and sets fullDepth to false.
     */
    public static class PriceLevelSelectListener implements PriceView.OnNumSelectListener {
        private final TeletextFragment fragment;

        public PriceLevelSelectListener(TeletextFragment fragment) {
            this.fragment = fragment;
        }

        //选择买卖档
        @Override
        public void onNumSelect(float x, float y, int currentMode) {
            boolean hasBaoPrivilige = BuySellLevelConfig.getInstance().isTrueRDSAnPan();
            LevelSelectPopup buySellSelectDialog = new LevelSelectPopup();
            buySellSelectDialog.showPopup(fragment.getActivity(), fragment.priceView, hasBaoPrivilige, "DLS", fragment.stockInfo
                    , new LevelSelectPopup.LevelSelectListener() {
                        @Override
                        public void onLevelSelected(int level) {
                            if (level > 10) {
                                HKFullTickActivity.start(fragment.context, fragment.stockInfo);
                            } else {
                                JPreferences.getInstance(fragment.context).setInt("flag_prefer_teletext_pl_hk", level);
                                fragment.priceLevelPref = level;
                                fragment.applyPriceLevelPref();
                            }
                        }
                    });
        }
    }
}
