/*
 * Drives one stock's quote detail page. It reads the stock from the fragment arguments and builds
 * a VirtualLayoutManager list of delegate adapters: top price, chart, ten-level book, ad, broker
 * seats, ranking, bottom modules and option calculator. It feeds that list from
 * StockReportInfoViewModel LiveData, EventBus pushes and raw socket bytes. onViewCreated reads the
 * arguments, creates the view model, registers observers, builds the views and calls resumeData,
 * which requests data through refreshData, requestStockData and loadKlineData. Responses arrive as
 * UI states in handleUiState, which spreads the shared reportAndOL across the adapters. Visibility
 * changes stop timers and subscriptions in stopFragmentWork, and onUserVisible resumes them.
 */
package com.ixnelia.quotes.stock;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.apkfuns.logutils.LogUtils;
import com.evdevan.comm.analytic.AnalyticSDKUtils;
import com.evdevan.comm.base.BaseAndroidXLazyFragment;
import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.event.ChangeHightLightEvent;
import com.evdevan.comm.event.HotBrokerNoEvent;
import com.evdevan.comm.http.JNetUtil;
import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.http.IxneLiaCacheManage;
import com.evdevan.comm.listener.SoftKeyBoardListener;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.rds.StockSocketByteEvent;
import com.evdevan.comm.service.base.MarketDataAuthorityControl;
import com.evdevan.comm.service.base.MarketsConstants;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.service.reportService.request.RequestReportAndKLine;
import com.evdevan.comm.service.reportService.response.ResponseReportAndKLine;
import com.evdevan.comm.service.reportService.response.ResponseReportAndOL;
import com.evdevan.comm.service.reportService.response.ResponseStockNDayOLData;
import com.evdevan.comm.service.reportService.response.ResponseTradingSignal;
import com.evdevan.comm.service.reportService.response.SnapIndex;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.service.reportService.stockdata.ItemReport;
import com.evdevan.comm.service.reportService.stockdata.KLine_Unit;
import com.evdevan.comm.service.reportService.stockdata.OL_Data;
import com.evdevan.comm.service.reportService.stockdata.OL_Unit;
import com.evdevan.comm.service.reportService.stockdata.StPushFullTickHKBroker;
import com.evdevan.comm.service.reportService.stockdata.StPushFullTickHKOrder;
import com.evdevan.comm.service.reportService.stockdata.StPushTradeTick;
import com.evdevan.comm.service.reportService.stockdata.TradeTick;
import com.evdevan.comm.service.reportService.stockdata.TradeingSignal;
import com.evdevan.comm.service.response.Response;
import com.evdevan.comm.service.response.ResponseAdlist;
import com.evdevan.comm.trade.BaseTradeAgent;
import com.evdevan.comm.trade.bean.OrderTradedMsgInfo;
import com.evdevan.comm.utils.FullTickConfig;
import com.evdevan.comm.utils.LogUtil;
import com.evdevan.comm.utils.RxJavaUtils;
import com.evdevan.comm.utils.StockUtil;
import com.evdevan.comm.utils.shareprefe.JPreferences;
import com.evdevan.comm.view.ADBannerViewHolder;
import com.evdevan.versionb.common.VersionBConfig;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.eventbusevent.OnWatchListGroupDialogSuccessEvent;
import com.velverio.market.module.base.event.KlineHistoryFSVisibleEvent;
import com.velverio.market.module.base.event.StockGrayFutuEvent;
import com.velverio.market.module.base.event.TeletextSocketDataEvent;
import com.velverio.market.module.base.event.UpdateKlineEvent;
import com.velverio.market.module.baseadapter.HomeBlankAdapter;
import com.velverio.market.module.quotes.bean.StockDetailCache;
import com.velverio.market.module.quotes.listener.OnFuQuanClickListener;
import com.velverio.market.service.newstockService.response.ResponseStockStatusBean;
import com.velverio.market.service.newstockService.response.ResponseSwitch;
import com.velverio.market.service.stockSocket.config.RDSRequestUtils;
import com.velverio.market.service.stockSocket.config.RDSSocketParser;
import com.velverio.market.service.stockSocket.event.StockSocketVCMEvent;
import com.velverio.market.service.stockSocket.listener.BaseRDSCallBack;
import com.velverio.market.service.stockSocket.response.ResposeMarketPushedBean;
import com.velverio.market.service.stockSocket.response.USNightMarketDate;
import com.velverio.market.service.stockSocket.response.USPanHouSnapshotItemBean;
import com.velverio.market.util.CommUtilsKtKt;
import com.velverio.market.util.CommViewKtKt;
import com.velverio.market.util.MarketDataUtils;
import com.velverio.market.view.StockMainSmartRefreshLayout;
import com.velverio.market.view.shadow.ShadowLayout;
import com.velverio.market.view.window.AppAiSeekButtom;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.StockKlineTopPriceWindosLayoutBinding;
import com.ixnelia.quotes.option.adapter.USOptionPriceCalculatorAdapter;
import com.ixnelia.quotes.quotes.listener.OnBrokerageAdapterListener;
import com.ixnelia.quotes.quotes.teletext.viewholder.BrokerageSeatAdapterViewHolder;
import com.ixnelia.quotes.stock.adaptermain.StockADAdapter;
import com.ixnelia.quotes.stock.adaptermain.StockAdapterUtilsKt;
import com.ixnelia.quotes.stock.adaptermain.StockBottomContributionItemAdapter;
import com.ixnelia.quotes.stock.adaptermain.StockBottomViewsAdapter;
import com.ixnelia.quotes.stock.adaptermain.StockBrokerageBaseSeatsItemAdapter;
import com.ixnelia.quotes.stock.adaptermain.StockBrokerageSeatTitleAdapter;
import com.ixnelia.quotes.stock.adaptermain.StockChartAndDetailAdapter;
import com.ixnelia.quotes.stock.adaptermain.StockMorganAdapter;
import com.ixnelia.quotes.stock.adaptermain.StockSHZPRankAdapter;
import com.ixnelia.quotes.stock.adaptermain.StockTopReportPriceAdapter;
import com.ixnelia.quotes.stock.adaptermain.TenLevelBaoJiaAdapter;
import com.ixnelia.quotes.stock.bean.StockMainNeedPushCodesBean;
import com.ixnelia.quotes.stock.config.BrokerSeatConfig;
import com.ixnelia.quotes.stock.config.BuySellLevelConfig;
import com.ixnelia.quotes.stock.config.StockInfoCacheConfig;
import com.ixnelia.quotes.stock.event.StockChangeAnpanTypeEvent;
import com.ixnelia.quotes.stock.event.StockZhengGuPriceUpdateEvent;
import com.ixnelia.quotes.stock.mvvm.StockReportInfoViewModel;
import com.ixnelia.quotes.stock.mvvm.factory.StockReportViewModelFactoryHelper;
import com.ixnelia.quotes.stock.mvvm.uistate.StockReportAndOLUIState;
import com.ixnelia.quotes.stock.utlis.StockMainPageHelper;
import com.ixnelia.quotes.stock.viewholder.StockMainViewHolder;
import com.ixnelia.quotes.stock.viewholder.StockStickHeaderViewHolder;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.BaseStockBottomViewHolder;
import unnamed.DateRangeMatcher;
import unnamed.StockMarketView;
import unnamed.FlagListener;
import unnamed.FlashStartupHelper;
import unnamed.ItemIndexListener;
import unnamed.KLineWindowListener;
import unnamed.KlineTypeSelectedListener;
import unnamed.MarketQuoteHelper;
import unnamed.MarketTabConfig;
import unnamed.QuoteCommonUtils;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.SnapIndexViewHolder;
import unnamed.StockBottomBar;
import unnamed.TradeBookStockBottomBar;
import unnamed.StockPriceCallback;
import unnamed.StockMarketPresenter;
import unnamed.StockTabHelper;
import unnamed.ModeConstants;
import unnamed.TradeSupport;

public class StockMainFragment extends BaseAndroidXLazyFragment implements KlineTypeSelectedListener, KLineWindowListener, OnFuQuanClickListener, StockMarketView {
    public StockBottomContributionItemAdapter contributionAdapter;
    public FlagListener recycleScrollListener;
    /**
     * Set when updateSnapIndex inflates the snapshot index panel and cleared by stopFragmentWork.
     * It is passed to registerStockInfo so the registration knows whether the panel is shown.
     */
    public boolean snapIndexShown;
    /**
     * Once-only guard for scheduleAppointFs. handleFiveDayOl and an anpan type change clear it so
     * another appointed request can be sent.
     */
    public boolean appointRequested;
    public boolean scrolling;
    /**
     * Latches to true on the first scroll. Until then the child-detach callbacks return early, and
     * the ranking adapter's attach hook is not called.
     */
    public boolean brokerScrolled;
    public StockMarketPresenter tradeHelper;
    public boolean rdsSubscribed;
    /**
     * Remembers the isRefresh flag of the last loadOlData call. updateSnapIndex uses it to choose
     * between rebuilding the snapshot panel and updating it in place.
     */
    public boolean refreshingOl;
    public LinearLayout infoLayout;
    public ShadowLayout shadowLayout;
    public View topPriceWindowView;
    public StockKlineTopPriceWindosLayoutBinding topPriceBinding;
    public AppAiSeekButtom aiSeekButton;
    public boolean fromShzpRank;
    public RecyclerView recyclerView;
    /**
     * Set when a broker-seat row is attached. The one-shot layout listener waits for it before
     * scrolling to the ranking list.
     */
    public boolean brokerSeatAttached;
    public StockMainSmartRefreshLayout refreshLayout;
    public boolean klineFsVisible;
    public View mainContainer;
    public LinearLayout snapIndexLayout;
    public StockStickHeaderViewHolder stickHeader;
    public View stickHeaderView;
    public BrokerageSeatAdapterViewHolder brokerSeatHolder;
    public StockPriceCallback stockDataListener;
    public StockBrokerageBaseSeatsItemAdapter brokerSeatAdapter;
    public ItemBaseInfo itemInfo;
    public View rootView;
    public VirtualLayoutManager layoutManager;
    public StockMainViewHolder mainViewHolder;
    public DelegateAdapter delegateAdapter;
    /**
     * True when the item's isFutuAnpan is 1, or when a StockChangeAnpanTypeEvent has anpanType 2.
     * It is passed to most chart, price and broker calls.
     */
    public boolean futuAnpan;
    public String minuteTime;
    public int marketType;
    public String anpanTrueCode;
    /**
     * Last m_grey value seen in OL data. When m_ol is null, applyOlResponse keeps the previous
     * value, and the value 1 sets greyAnpan.
     */
    public int greyState;
    public boolean notSaveChangeStyle;
    /**
     * Most recent report given to updateReport. onUpdateZhengGu patches its linkCode_nominal in
     * place.
     */
    public ItemReport lastReport;
    /**
     * In-flight guard for the night-market request. Both the success and failure callbacks clear
     * it.
     */
    public boolean pushRequested;
    public LinearLayout bottomBarLayout;
    /**
     * Date range built from the US night entry of the market-pushed response. It is reused while
     * isValid() holds, and getKlineDayIndex maps dates through it.
     */
    public DateRangeMatcher nightMarketDate;
    public BaseStockBottomViewHolder bottomBarHelper;
    public StockADAdapter adAdapter;
    public StockChartAndDetailAdapter chartAdapter;
    public StockTopReportPriceAdapter topPriceAdapter;
    public boolean teletextTen;
    public USOptionPriceCalculatorAdapter optionCalculatorAdapter;
    public TenLevelBaoJiaAdapter tenLevelAdapter;
    public StockReportInfoViewModel reportViewModel;
    public StockSHZPRankAdapter shzpRankAdapter;
    public boolean scrolledToShzp;
    public SnapIndexViewHolder snapIndexView;
    public Activity hostActivity;
    public String stockCode;
    /**
     * Only assigned in onUsSnapshot. While it is null, loadOlData skips cached OL,
     * loadKlineFromCache finds no cache, and tryRegisterStockInfo refuses to register.
     */
    public StockDetailCache detailCache;
    /**
     * Recomputed by every requestStockData call. It decides between the socket (RDS) request path
     * and the static request path, and which tips are shown.
     */
    public boolean rdsConnected;
    public boolean showPriceLabels;
    public StockMorganAdapter morganAdapter;
    public int scrollState;
    public StockBottomViewsAdapter bottomViewsAdapter;
    /**
     * Ordered adapter list whose first slots are addressed by index: 0 top price, 1 chart, 2
     * ten-level, 3 ad, 4 broker-seat title, 5 broker seats, 6 morgan. The ranking, bottom and
     * calculator adapters are appended after these. Slots are swapped, never removed, so the later
     * indices stay fixed.
     */
    public final List adapterList = new LinkedList<>();
    /**
     * Current chart mode. The values handled in this class are "ol", "5_ol", "minute", "day" and
     * "trade_detail", and the mode is re-read from QuoteCommonUtils on every resume.
     */
    public String klineType = "ol";
    public int fuQuanType = -1;
    /**
     * Paging cursor for K-line history. onKlineTypeSelected resets it to "" and "0", and
     * saveKlineTime sets both values from the first returned unit.
     */
    public String klineStartTime = "";
    public String klineEndTime = "0";
    /**
     * When true, loadKlineFromCache does not show cached bars. The flag is also passed through to
     * the history requests and the cache save.
     */
    public boolean forceRefresh = false;
    /**
     * Shared response object passed to the view-model requests and to RDSSocketParser.
     * handleUiState reads this field, not the emitted state, for ten-level and snapshot states,
     * and applyFullReport replaces it.
     */
    public ResponseReportAndOL reportAndOL = new ResponseReportAndOL();
    public ResponseReportAndKLine reportAndKLine = new ResponseReportAndKLine();
    public int minuteType = 1;
    /**
     * Feature switches set by updateSwitch from the codes "010" and "008". Only a nonzero flag
     * enables them.
     */
    public boolean switch010Enabled = false;
    public boolean switch008Enabled = false;
    public boolean greyAnpan = false;
    /**
     * Makes handleOlTime request buy/sell dots only once. requestStockData clears it when called
     * with fromOution true.
     */
    public boolean buySellRequested = false;
    /**
     * Set by pull-to-refresh and by resumeData. handleUiState passes it to applyFullReport as
     * refreshFullData, and applyFullReport then clears it.
     */
    public boolean forceFullRefresh = false;
    /**
     * Main-looper handler that receives the messages RDSSocketParser posts from onReceiver, and
     * message 600 from onReceiveVCMData. Pull-to-refresh also uses it for delayed finishing, and
     * onDestroy clears all pending work.
     */
    public Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LogUtils.d("handleMessage " + msg.what);
            // checkDataAuthority can show a tip as a side effect. It also drops every message when
            // the item has no display permission.
            if (checkDataAuthority()) return;
            switch (msg.what) {
                case 1000400: {
                    // Only handled when the stock needs after-hours data. Reports for another code
                    // are ignored, so a stale message cannot overwrite this page.
                    if (ReportBase.isNeedRequestPanHouData(stockCode)) {
                        ItemReport reportNow = (ItemReport) msg.obj;
                        int kcPanHouStatus = reportNow.kcPanHouStatus;
                        if (TextUtils.equals(reportNow.stockCode, stockCode)) {
                            topPriceAdapter.updatePanHouReport(reportNow);
                            // A nonzero status is forwarded to the title with time 0 and an empty
                            // code.
                            if (kcPanHouStatus != 0 && stockDataListener != null) {
                                stockDataListener.onRefreshTopTitleTime(0, "", kcPanHouStatus);
                            }
                        }
                    }
                    break;
                }
                case 1000500: {
                    ItemReport reportNow = (ItemReport) msg.obj;
                    LogUtils.d("\u76d8\u53e3\u671f\u6743\u5f20\u6570" + reportNow.optionCcl);
                    // Unlike message 1000400, this message is applied without comparing stock
                    // codes.
                    topPriceAdapter.updateOptionReport(reportNow);
                    break;
                }
                case 600:
                    // VCM推送数据
                    if (reportAndKLine != null) {
                        // onReceiveVCMData has already stored the CAS or POS info on reportAndOL
                        // before sending this message.
                        topPriceAdapter.updateVcmInfo(reportAndOL);
                    }
                    break;
            }
        }
    };
    /**
     * Collects the anpan codes filled by applyAnpanPush and given to the top price adapter.
     * onFirstUserVisible replaces it with a fresh bean.
     */
    public StockMainNeedPushCodesBean pushCodesBean = new StockMainNeedPushCodesBean();
    /**
     * Broker-seat style as last applied. resumeData compares it with the stored style and rebuilds
     * the seats when they differ.
     */
    public int brokerSeatStyle = BrokerSeatConfig.BroketSeatStyle_DLS();
    /**
     * Guards tryRegisterStockInfo. refreshData with isRefresh and onUserVisible reset it.
     */
    public AtomicBoolean registering = new AtomicBoolean(false);
    public boolean tenLevelRegistered = false;
    /**
     * Cleared while onKlineTypeSelected switches modes and set again when loading is started.
     * isUsZhengGuReady needs it to be true.
     */
    public boolean klineReady = true;

    /**
     * Called when the page becomes invisible. It unregisters events, drops socket subscriptions
     * and stops every adapter timer, and onUserVisible restarts them through resumeData.
     */
    private void stopFragmentWork() {
        unregisterEvents();
        releaseStockSubscriptions();
        onStopAdapters();
        if (bottomViewsAdapter != null) {
            bottomViewsAdapter.closeTimerTask();
        }
        if (contributionAdapter != null) {
            contributionAdapter.closeTimerTask();
        }
        if (snapIndexView != null) {
            snapIndexView.stopRefreshTimer();
            snapIndexView.release();
        }
        snapIndexShown = false;
        if (topPriceAdapter != null) {
            topPriceAdapter.stopTimer();
        }
        if (shzpRankAdapter != null) {
            shzpRankAdapter.stopTimeTask();
        }
    }

    private void registerEventBus() {
        // resumeData runs on every visibility change. Registering an already registered subscriber
        // would make EventBus throw, so registration is checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mainViewHolder.registerEventBus();
    }

    private void refreshChartAdapter() {
        if (chartAdapter != null) {
            chartAdapter.setNightMarketDate(nightMarketDate);
        }
    }

    private void onAnpanCodesChanged() {}

    /**
     * Fills slot 3 only when the stock has an anpan ad. On close the slot gets a blank adapter
     * instead of being removed, so slots 4 to 6 keep their indices.
     */
    private void initAdAdapter() {
        if (MarketQuoteHelper.getInstance().hasAnpanAd(stockCode)) {
            adAdapter = new StockADAdapter(context, new ADBannerViewHolder.OnCloseListener() {
                @Override
                public void onClose() {
                    replaceAdapter(3, new HomeBlankAdapter());
                }
            });
            replaceAdapter(3, adAdapter);
        }
    }

    /**
     * Reads the keys written by newInstance. It also sets the static pan-hou type and US-option
     * flags, which other code reads for the current stock.
     */
    private void getIntentData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            itemInfo = arguments.getParcelable("stock_info");
            notSaveChangeStyle = arguments.getBoolean("IsNotSaveChangeStyle", false);
            if (null != itemInfo) {
                marketType = MarketsConstants.getStockAndMarketType(itemInfo);
                stockCode = itemInfo.m_itemcode;
                anpanTrueCode = itemInfo.anpanTrueStockCode;
                // Only the value 1 counts as true here.
                futuAnpan = itemInfo.isFutuAnpan == 1;
                fromShzpRank = TextUtils.equals(itemInfo.m_pageComeFrom, "shzp_rank");
                if (ReportBase.isUSOption(itemInfo)) {
                    StockUtil.currentPanHouType = 0;
                }
                MarketDataAuthorityControl.currentStockIsUSOOption = ReportBase.isUSOption(itemInfo);
            }
        }

    }

    private void initData() {
        // updateSwitch has already run inside buildAdapters, so the switch reflects the startup UI
        // switches.
        if (switch010Enabled) {
            tradeHelper.loadAdvertisement(stockCode);
        }
    }

    private void initListener() {
        // Hides the bottom bar while the soft keyboard is shown, so the bar does not sit above the
        // keyboard.
        SoftKeyBoardListener.setListener(hostActivity, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                bottomBarHelper.setContainerVisible(false);
            }

            @Override
            public void keyBoardHide(int height) {
                bottomBarHelper.setContainerVisible(true);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Every scroll-state change is broadcast to the outside listener and to the
                // ten-level and bottom adapters, so they can hold back redraws while the list
                // moves.
                scrolling = StockMainPageHelper.INSTANCE.isRecycleViewScrollingState(newState);
                if (null != recycleScrollListener) {
                    LogUtils.d("onScrollStateChanged  onScroll true ");
                    recycleScrollListener.onChanged(scrolling);
                }
                if (scrolling) {
                    brokerScrolled = true;
                }
                if (tenLevelAdapter != null) {
                    tenLevelAdapter.setScrolling(scrolling);
                }
                if (brokerSeatHolder != null) {
                    // Broker names are pushed only once scrolling stops.
                    if (!scrolling) {
                        brokerSeatHolder.pushBrokersName();
                    }
                }
                if (bottomViewsAdapter != null) {
                    bottomViewsAdapter.setScrollingState(scrolling);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // onScrolled uses chartAdapter, stickHeader and infoLayout, which initViews and
                // setViews create after this listener is added. They exist before the first scroll
                // can happen.
                updatePriceLabelState();
                stickHeader.setStickViewStateOnScroll(layoutManager);
                // Keeps the long-press info window aligned with the chart's top window, offset by
                // the window's own measured height.
                infoLayout.setTranslationY(chartAdapter.getTopWindowY() - measureInfoHeight());
            }
        });
        attachChildListener();
        registerLayoutListener();
    }

    private void initObserver() {
        // All observers are bound to the view lifecycle owner, so they detach with the view. The
        // AI seek button shows only when the list is non-empty, and it uses the first entry's URL.
        reportViewModel.getAiTradeSeekData().observe(getViewLifecycleOwner(), new Observer<ResponseAdlist>() {
            @Override
            public void onChanged(ResponseAdlist responseAdlist) {
                if (responseAdlist != null && responseAdlist.getData() != null && !responseAdlist.getData().isEmpty()) {
                    aiSeekButton.setVisibility(View.VISIBLE);
                    aiSeekButton.setUrl(responseAdlist.getData().get(0).getUrl());
                } else {
                    aiSeekButton.setVisibility(View.GONE);
                }
            }
        });
        reportViewModel.getAhStockStatusData().observe(getViewLifecycleOwner(), new Observer<ResponseStockStatusBean.DataBean>() {
            @Override
            public void onChanged(ResponseStockStatusBean.DataBean dataBean) {
                if (dataBean != null && topPriceAdapter != null) {
                    topPriceAdapter.setAhStockStatus(dataBean);
                }
            }
        });

        reportViewModel.getStockHistoryKlineLiveData().observe(getViewLifecycleOwner(), new Observer<ResponseReportAndKLine>() {
            @Override
            public void onChanged(ResponseReportAndKLine responseReportAndKLine) {
                applyKlineResponse(responseReportAndKLine);
            }
        });

        reportViewModel.getMarketSHZPLiveData().observe(getViewLifecycleOwner(), this::updateShzpList);

        reportViewModel.getReportAndOLResponseStateLiveData().observe(getViewLifecycleOwner(), this::handleUiState);

        reportViewModel.getJybIndexListLiveData().observe(getViewLifecycleOwner(), this::updateJybIndexList);

        reportViewModel.getUsPanHouStateLiveData().observe(getViewLifecycleOwner(), this::onUsPanHouState);
        reportViewModel.getUsSnapshotLiveData().observe(getViewLifecycleOwner(), this::onUsSnapshot);

        // A plain report update only touches the top price adapter; the chart and ten-level book
        // are left as they are.
        reportViewModel.getItemReportData().observe(getViewLifecycleOwner(), new Observer<ResponseReportAndOL>() {
            @Override
            public void onChanged(ResponseReportAndOL responseReportAndOL) {
                if (topPriceAdapter != null) {
                    topPriceAdapter.updateReport(responseReportAndOL.m_report);
                }
            }
        });
        reportViewModel.getItemFiveDayOLTimeLiveData().observe(getViewLifecycleOwner(), new Observer<ResponseStockNDayOLData>() {
            @Override
            public void onChanged(ResponseStockNDayOLData responseStockNDayOLData) {
                handleFiveDayOl(responseStockNDayOLData);
            }
        });
    }

    private void initRecyclerView() {
        // A null animator turns off item change animations, so rebinds from pushed quotes redraw
        // in place.
        recyclerView.setItemAnimator(null);
        layoutManager = new VirtualLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        //设置回收池
        RecyclerView.RecycledViewPool viewPool = MarketQuoteHelper.getInstance().createRecycledPool();
        recyclerView.setRecycledViewPool(viewPool);
        // DelegateAdapter needs the same VirtualLayoutManager that the RecyclerView uses.
        delegateAdapter = new DelegateAdapter(layoutManager);
        recyclerView.setAdapter(delegateAdapter);
        initListener();
    }

    private void initViews() {
        // klineType is read before buildAdapters so the chart adapter is built with the stored
        // mode. applyPageComeFrom may still change it to "day".
        klineType = QuoteCommonUtils.getKlineType(context, "ol");
        AnalyticSDKUtils.getInstance().traceEvent("clickQuote", "clickWhich", "\u56fe\u8868");
        ArrayList bottomList = new StockTabHelper(itemInfo, context).getItemsForType(marketType);
        initRecyclerView();
        initRefresh();
        applyPageComeFrom();
        buildAdapters(bottomList);
        //处理夜间模式
        if (MarketTabConfig.isNightSkin) {
            mainContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.night_base_bg));
        }
        // Uses the trading bottom bar only outside the trade-book build and when the broker key
        // supports trade mode. Otherwise it uses the trade-book bar.
        if (!BaseApplication.isTradeBook() && BaseTradeAgent.isSupportTradeModCode(getResources().getString(com.evdevan.comm.R.string.org_broker_key))) {
            bottomBarHelper = new StockBottomBar(context, itemInfo, bottomBarLayout);
        } else {
            bottomBarHelper = new TradeBookStockBottomBar(context, itemInfo, bottomBarLayout);
        }
        // contributionAdapter is null unless buildBottomViews chose it, so the sticky header may
        // receive null.
        stickHeader = new StockStickHeaderViewHolder(context, stickHeaderView, itemInfo.m_itemcode, marketType, contributionAdapter);
        mainViewHolder = new StockMainViewHolder(this, itemInfo);
    }

    /**
     * Binds every view from rootView before initViews, because initViews and its listeners use
     * these fields.
     */
    private void setViews() {
        if (hostActivity == null) {
            hostActivity = getActivity();
        }
        tradeHelper = new StockMarketPresenter(this);
        bottomBarLayout = (LinearLayout) rootView.findViewById(R.id.market_bottom_bar_layout);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        refreshLayout = (StockMainSmartRefreshLayout) rootView.findViewById(R.id.refreshLayout);
        mainContainer = rootView.findViewById(R.id.stock_main_activity_ll);
        snapIndexLayout = (LinearLayout) rootView.findViewById(R.id.ll_snap_index);
        stickHeaderView = rootView.findViewById(R.id.stick_header);
        aiSeekButton = (AppAiSeekButtom) rootView.findViewById(R.id.tradeseekBut);
        infoLayout = (LinearLayout) rootView.findViewById(R.id.llinfolayout);
        shadowLayout = (ShadowLayout)rootView.findViewById(R.id.shadow_layout);
        // Shadow is redrawn once after the layout is found.
        shadowLayout.refreshShadow();
        topPriceWindowView = rootView.findViewById(R.id.stock_top_window_price_info_layout);
        topPriceBinding = DataBindingUtil.bind(topPriceWindowView);
        topPriceBinding.setIsNight(MarketTabConfig.isNightSkin);
        initViews();

        // Clears the shared staleness flag and publishes this item as the global stock info for
        // other screens.
        MarketQuoteHelper.isDataStale = false;
        StockInfoCacheConfig.globalItemBaseInfo = itemInfo;
    }

    /**
     * Packs the stock and the no-save flag under the keys that getIntentData reads back.
     */
    public static StockMainFragment newInstance(ItemBaseInfo itemBaseInfo, boolean notSaveChrnageStyle) {
        Bundle args = new Bundle();
        StockMainFragment mFragment = new StockMainFragment();
        args.putParcelable("stock_info", itemBaseInfo);
        args.putBoolean("IsNotSaveChangeStyle", notSaveChrnageStyle);//屏蔽存储当前切换的k线类型
        mFragment.setArguments(args);
        return mFragment;
    }

    /**
     * Stores the response as the shared reportAndOL, then updates the chart, the OL/report state
     * and broker seats, in that order. The top price full data is rebuilt only when
     * refreshFullData is true. The hot broker string is split on commas, so "12,34" becomes
     * ["12","34"], and a null string passes null. Snapshot indexes are requested over RDS only
     * when connected, and a possible ranking scroll is scheduled 400 ms later.
     */
    public final void applyFullReport(ResponseReportAndOL response, boolean refreshFullData) {
        reportAndOL = response;
        chartAdapter.updateFullReport(response);
        applyOlResponse(reportAndOL);
        initBrokerSeatIfNeeded(reportAndOL);
        ResponseReportAndOL current = reportAndOL;
        ItemReport reportNow = current.m_report;
        if (refreshFullData) {
            topPriceAdapter.setFullReportData(current, switch008Enabled, pushCodesBean);
        }
        // Cleared after one full report, so later reports do not rebuild the top data unless
        // another refresh sets the flag.
        forceFullRefresh = false;
        if (null != optionCalculatorAdapter) {
            optionCalculatorAdapter.setOptionItemReportData(reportNow);
        }
        if (null != brokerSeatHolder) {
            brokerSeatHolder.setHotBrokerList(reportNow.listhotbrokerno == null ? null : java.util.Arrays.asList(reportNow.listhotbrokerno.split(",")));
        }
        if (tenLevelAdapter != null) {
            tenLevelAdapter.setStockCode(reportAndOL.m_itemBaseInfo.spreadtype);
            tenLevelAdapter.setReport(reportNow, !scrolling);
        }
        reportViewModel.requestOneTimeData(reportAndOL);
        if (rdsConnected) {
            reportViewModel.getSnapIndexDataByRDS(reportAndOL, marketType, stockCode);
        }
        scrollToShzpRank(400);
    }

    public final void requestUsStatusData() {
        // Runs only for a US linked-stock code once klineReady is true.
        if (isUsZhengGuReady()) {
            reportViewModel.requestUSTradeStatusDataByRDS(stockCode);
            reportViewModel.requestUsOLAllTime();
        }
    }

    /**
     * Applies five-day OL data for this stock. A response with an empty code is accepted, and one
     * with a different non-empty code is dropped. The static parser state and appointRequested are
     * reset so that a later appointed request can be sent again.
     */
    public void handleFiveDayOl(ResponseStockNDayOLData responseStockNDayOLData) {
        if (responseStockNDayOLData == null || responseStockNDayOLData.getnDaysResponseReportAndOL() == null) {
            return;
        }
        String itemStockCode = responseStockNDayOLData.getnDaysResponseReportAndOL().m_report.stockCode;
        if (!TextUtils.equals(itemStockCode, stockCode) && !TextUtils.isEmpty(itemStockCode)) {
            LogUtils.d(this.stockCode + ",\u4e94\u65e5\u7ebf,dayFSEvent \u4ee3\u7801\u4e0d\u4e00\u81f4" + itemStockCode);
            return;
        }
        float fiveDayClosePrice = responseStockNDayOLData.getClose5FSPrice();
        LogUtils.d(this.stockCode + " onReceiveRDSNDayFSData " + itemStockCode + " close5FSPrice  " + fiveDayClosePrice);
        appointRequested = false;
        RDSSocketParser.isOver = false;
        RDSSocketParser.needLoadMoreDays = 0;
        chartAdapter.setFiveDayClosePrice(fiveDayClosePrice);
        chartAdapter.setFiveDayOlData(responseStockNDayOLData, stockCode);
        // The UUID set is cleared after the data is handed to the chart.
        RDSSocketParser.fiveDayUuid.clear();
    }

    public final void requestSnapshotBa() {
        if (isUsZhengGuReady()) {
            reportViewModel.requestSnapshotBADataByRDS(stockCode);
        }
    }

    public String getKlineType() {
        return klineType;
    }

    /**
     * Called with true from onViewCreated and with false from onUserVisible. It re-registers
     * events, rebuilds broker seats when their style changed elsewhere, and re-reads the stored
     * chart mode. It then restarts the timers and requests fresh data through refreshData.
     */
    public final void resumeData(boolean fullRefresh) {
        forceFullRefresh = fullRefresh;
        registerEventBus();
        int tempBrokerStyle = BrokerSeatConfig.BroketSeatStyle_DLS();
        if (tempBrokerStyle != brokerSeatStyle) {
            brokerSeatStyle = tempBrokerStyle;
            //当更改券商席位显示风格时候onResume处理
            refreshBrokerSeats(greyState, true);
        }
        forceRefresh = false;
        klineType = QuoteCommonUtils.getKlineType(context, "ol");
        if (klineType.equals("minute")) {
            minuteType = QuoteCommonUtils.getMinuteType(context);
        }
        if (chartAdapter != null) {
            chartAdapter.setKlineType(klineType);
            chartAdapter.setFutuAnpan(futuAnpan, false);
        }
        if (null != shzpRankAdapter) {
            shzpRankAdapter.startTimer();
        }
        if (bottomViewsAdapter != null) {
            bottomViewsAdapter.startTimerTask();
        }
        refreshData(false, false);
        if (MarketDataAuthorityControl.isUSPT_REAL(stockCode)) {
            chartAdapter.setPanHouType("" + StockUtil.getCurrentPanHouType());
            chartAdapter.setDetailPanHouType("" + StockUtil.getCurrentPanHouType());
        }
        // This assignment recomputes marketType from itemInfo, whose m_type applyOlResponse may
        // have changed, before the anpan permission check.
        if (MarketQuoteHelper.hasAnpanPermission(marketType = MarketsConstants.getStockAndMarketType(itemInfo), context)) {
            chartAdapter.requestAnpanData(stockCode, futuAnpan);
        }
        // The bottom bar is refreshed and shown again on every resume.
        bottomBarHelper.refresh();
        bottomBarHelper.setContainerVisible(true);
    }

    /**
     * Forwards attach and detach events to the ten-level, broker-seat and ranking adapters. An
     * attached broker row sets brokerSeatAttached for registerLayoutListener. Detach events are
     * ignored until the user has scrolled, and the ranking attach hook also waits for that.
     */
    public final void attachChildListener() {
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                RecyclerView.ViewHolder holder = layoutManager.getChildViewHolder(view);
                if (holder instanceof TenLevelBaoJiaAdapter.ViewHolder && tenLevelAdapter != null) {
                    tenLevelAdapter.onViewAttachedToWindow();
                }
                if (null != brokerSeatHolder) {
                    if (brokerSeatHolder.isBrokerageSeat(holder)) {
                        brokerSeatAttached = true;
                    }
                    brokerSeatHolder.onViewAttachedToWindow(holder);
                }
                if (brokerScrolled) {
                    LogUtils.d(holder.getClass().getName());
                    if (null != shzpRankAdapter && holder instanceof StockSHZPRankAdapter.ViewHolder) {
                        shzpRankAdapter.onViewAttachedToWindow();
                    }
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                RecyclerView.ViewHolder holder = layoutManager.getChildViewHolder(view);
                if (!brokerScrolled) {
                    return;
                }
                if (holder instanceof TenLevelBaoJiaAdapter.ViewHolder && tenLevelAdapter != null) {
                    tenLevelAdapter.onViewDetachedFromWindow();
                }
                if (brokerSeatHolder != null) {
                    brokerSeatHolder.onViewDetachedFromWindow(holder);
                }
                if (shzpRankAdapter != null && holder instanceof StockSHZPRankAdapter.ViewHolder) {
                    shzpRankAdapter.onViewDetachedFromWindow();
                }
            }
        });
    }

    /**
     * When grey is 1, swaps the ranking adapter for a blank one at the same index. After the swap
     * indexOf returns -1, so repeated calls do nothing. Exceptions are caught and printed.
     */
    public final void removeShzpAdapter(int grey) {
        try {
            if (null != shzpRankAdapter) {
                int index = grey;
                if (index == 1) {
                    int ind = adapterList.indexOf(shzpRankAdapter);
                    if( ind != -1) {
                        shzpRankAdapter.setSHZPViewState(false);
                        replaceAdapter(ind, new HomeBlankAdapter());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each tick is passed with the item's previous close, together with the current scrolling
     * state and its inverse.
     */
    public void dispatchTradeTick(StPushTradeTick socketTimeAndSales) {
        if (null != chartAdapter) {
            float mPrevclose = itemInfo.m_prevclose;
            chartAdapter.pushTradeTick(socketTimeAndSales, mPrevclose, !scrolling, scrolling);
        }
    }

    public void dispatchTradeDetail(TradeTick socketTimeAndSales) {
        if (null != chartAdapter) {
            float mPrevclose = itemInfo.m_prevclose;
            chartAdapter.pushTradeDetail(socketTimeAndSales, mPrevclose, !scrolling, scrolling);
        }
    }

    /**
     * Builds the list in the slot order that replaceAdapter depends on. Six entries are added,
     * then initAdAdapter and initTenLevel replace slots 3 and 2, and a seventh blank at index 6 is
     * reserved for the morgan adapter. Optional adapters are appended after it, the list is
     * installed, and the chart listeners are wired. updateSwitch then reads the startup switches;
     * slot 6 is filled only once onEvent has created the morgan adapter.
     */
    public final void buildAdapters(ArrayList bottomList) {
        adapterList.clear();
        chartAdapter = new StockChartAndDetailAdapter(hostActivity, marketType, klineType, itemInfo, this, refreshLayout);
        topPriceAdapter = new StockTopReportPriceAdapter(this, hostActivity, marketType, itemInfo, chartAdapter);
        adapterList.add(topPriceAdapter);
        adapterList.add(chartAdapter);
        // 2~5 为十档、广告、券商席位标题、券商席位的占位
        adapterList.add(new HomeBlankAdapter());
        adapterList.add(new HomeBlankAdapter());
        adapterList.add(new HomeBlankAdapter());
        adapterList.add(new HomeBlankAdapter());
        initAdAdapter();
        initTenLevel();
        adapterList.add(new HomeBlankAdapter());
        if (VersionBConfig.isShowSHZPList()) {
            initFullTickAdapters();
        }
        //增加底部的模块列表
        buildBottomViews(bottomList);
        addOptionCalculator();
        delegateAdapter.setAdapters(adapterList);
        chartAdapter.setKlineTypeSelectedListener(this);
        chartAdapter.setOnKlineTopPriceInfoListener(this);
        chartAdapter.setOnFuQuanClickListener(this);
        updateSwitch(FlashStartupHelper.getUiSwitch());
    }

    /**
     * Used after an anpan code switch. It re-requests data for the new stockCode, then
     * re-subscribes trade details, top-price pushes and the broker channel.
     */
    public void reRequestData() {
        LogUtils.d("reRequestDataAndMingxi ");
        refreshData(false, false);
        if (chartAdapter != null) {
            chartAdapter.reRequestDetail(stockCode, futuAnpan, greyAnpan);
        }
        if (topPriceAdapter != null) {
            topPriceAdapter.resubscribe(pushCodesBean);
        }
        if (brokerSeatHolder != null) {
            brokerSeatHolder.subscribeChannel();
        }
    }

    /**
     * History responses are ignored unless the current mode is a K-line mode. After the bars are
     * applied, the shared reportAndOL is cached under stockCode.
     */
    public final void applyKlineResponse(ResponseReportAndKLine responseReportAndKLine) {
        if (StockMainPageHelper.INSTANCE.isKlineType(klineType) && responseReportAndKLine != null) {
            applyKlineData(responseReportAndKLine, klineType);
            IxneLiaCacheManage.getInstance().putStockCache(stockCode, reportAndOL);
        }
    }

    /**
     * One-shot listener. On each layout it checks whether a broker row has attached; if so, it
     * schedules the ranking scroll and removes itself. Until then it keeps running on every
     * layout.
     */
    public final void registerLayoutListener() {
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (brokerSeatAttached) {
                    scrollToShzpRank(300);
                    recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
    }

    /**
     * Converts the K-line response into OL data for the chart, shows the bars, writes both caches
     * and advances the paging cursor. Only the "day" mode also refreshes long/short trading
     * signals.
     */
    public final void applyKlineData(ResponseReportAndKLine response, String type) {
        finishRefreshLayout();
        chartAdapter.setKlineOlData(MarketQuoteHelper.getInstance().buildOlDataFromKLine(response, stockCode, marketType), response.m_report.m_prevclose);
        showKlineResult(response, type, forceRefresh);
        StockMainPageHelper.INSTANCE.saveKlineCache(response, type, forceRefresh, detailCache);
        saveKlineTime(response);
        mainViewHolder.saveToCacheKline(response, type);
        if ("day".equals(type)) {
            handleDuoKong(stockCode);
        }
    }

    public final void saveOlCache(ResponseReportAndOL reportAndOL) {
        saveOlData(reportAndOL);
        mainViewHolder.saveToCacheOL(reportAndOL);
    }

    /**
     * Handles the OL-time state by mode. "ol" saves the OL data, requests buy/sell dots once when
     * the OL date is positive, and caches the response. "5_ol" starts the US real-time five-day
     * load, and other modes only save the OL data. All modes then update the top price time.
     */
    public final void handleOlTime() {
        if (reportAndOL != null) {
            if (klineType.equals("ol")) {
                saveOlCache(reportAndOL);
                ResponseReportAndOL current = reportAndOL;
                if (current != null) {
                    OL_Data olData = current.m_ol;
                    // 只请求一次买卖点数据
                    if (olData != null && olData.m_date > 0 && chartAdapter != null && !buySellRequested) {
                        boolean isGrey = greyState == 1;
                        LogUtils.tag("setDataOL").d("requestBuySellDotData:" + reportAndOL.m_ol.m_date);
                        chartAdapter.requestBuySellDotData(isGrey, reportAndOL.m_ol.m_date);
                        buySellRequested = true;
                    }
                }
                IxneLiaCacheManage.getInstance().putStockCache(stockCode, reportAndOL);
            } else if (klineType.equals("5_ol")) {
                requestUsRealtime();
            } else {
                saveOlCache(reportAndOL);
            }
            topPriceAdapter.updateOlTime(stockCode, marketType, reportAndOL);
        }
    }

    /**
     * Appends the ranking adapter after the fixed slots, so its index is found later with indexOf.
     */
    public final void initShzpRank() {
        if (itemInfo != null) {
            shzpRankAdapter = new StockSHZPRankAdapter(stockCode, itemInfo, this, reportViewModel);
            adapterList.add(shzpRankAdapter);
        }
    }

    /**
     * Fills slot 2 only for supported anpan types. teletextTen then allows applyAnpanPush to set
     * the book level.
     */
    public final void initTenLevel() {
        if (MarketQuoteHelper.isAnpanSupportedType(marketType, stockCode)) {
            teletextTen = true;
            tenLevelRegistered = true;
            tenLevelAdapter = new TenLevelBaoJiaAdapter(this, context, itemInfo);
            replaceAdapter(2, tenLevelAdapter);
        }
    }

    /**
     * Applies a ten-level or OL response. The report is published globally and set through
     * updateReport, and the market type is updated when the response carries a type. Anpan codes
     * are applied when m_ol is present. The grey value then drives greyAnpan and ranking removal:
     * for example m_grey 1 sets greyAnpan and replaces the ranking list with a blank one.
     */
    public final void applyOlResponse(ResponseReportAndOL rt) {
        finishRefreshLayout();
        ItemReport reportNow = rt.m_report;
        StockInfoCacheConfig.globalIemReport = reportNow;
        mainViewHolder.updateItemCode(stockCode);
        updateReport(reportNow);
        if (!TextUtils.isEmpty(rt.m_itemBaseInfo.m_type)) {
            itemInfo.m_type = rt.m_itemBaseInfo.m_type;
            marketType = MarketsConstants.getStockAndMarketType(itemInfo);
        }
        if (rt.m_ol != null) {
            applyAnpanPush(reportNow, rt);
        }
        chartAdapter.updateReportAndOL(reportNow, rt, futuAnpan);
        topPriceAdapter.setReportAndOL(rt, futuAnpan);
        int greyValue = rt.m_ol != null ? rt.m_ol.m_grey : greyState;
        greyState = greyValue;
        greyAnpan = greyValue == 1;
        removeShzpAdapter(greyValue);
        // Trade details are requested again only with a positive previous close, in trade_detail
        // mode, and for responses not produced by a timer.
        if (itemInfo.m_prevclose > 0.0F && TextUtils.equals(klineType, "trade_detail") && !rt.isFromTimer) {
            chartAdapter.requestTradeDetail(stockCode, futuAnpan, greyAnpan);
        }
        if (stockDataListener != null) {
            stockDataListener.onStockDataLoad(rt, reportNow, rt.m_marketStates, rt.m_itemBaseInfo, true, futuAnpan);
            // The bottom bar is only updated when a stock data listener is set.
            if (bottomBarHelper != null) {
                bottomBarHelper.onReportUpdate(reportNow, greyState);
                bottomBarHelper.onReportLoaded(rt);
            }
        }
    }

    /**
     * Switching the chart mode resets the paging cursor and stores the minute type. For a US OTC
     * stock without real-time permission nothing is loaded, and klineReady stays false. Otherwise
     * "5_ol" loads OL data for the five-day view, and every other mode goes through loadKlineData.
     * For "ol", loadKlineData is told to load OL first.
     */
    @Override
    public void onKlineTypeSelected(String klineType, int minuteType) {
        this.minuteType = minuteType;
        this.klineType = klineType;
        klineStartTime = "";
        klineEndTime = "0";
        forceRefresh = false;
        klineReady = false;
        LogUtils.d(" mCurKLineType " + klineType + " minuteType " + minuteType);
        QuoteCommonUtils.saveMinuteType(context, minuteType);

        if (!(ReportBase.isUSOTC(stockCode, itemInfo.m_type)) || MarketDataAuthorityControl.isRealTimeUSOTC(context)) {
            requestNightMarketPush();
            if (klineType.equals("5_ol")) {
                chartAdapter.showFiveDayOl(rdsConnected, stockCode);
                loadOlData(false);
            } else {
                chartAdapter.setFiveDaySelected(false);
                loadKlineData(true, this.klineType.equals("ol"));
            }

            // Without RDS the real-time modes show the authority tip instead of data.
            if (!rdsConnected && (klineType.equals("ol") || klineType.equals("5_ol") || klineType.equals("minute"))) {
                chartAdapter.showTips(1, MarketDataAuthorityControl.getAuthorityControlToString(context, itemInfo));
            }
            klineReady = true;
            EventBus.getDefault().post(new KlineHistoryFSVisibleEvent(false));
            // The list is only snapped back to position 0 in "ol" mode when it is already at the
            // top.
            if (klineType.equals("ol") && !recyclerView.canScrollVertically(-1)) {//到顶部，处于不可以上滑的状态
                recyclerView.scrollToPosition(0);
            }
        }
    }

    /**
     * 长按K线图弹框
     */
    @Override
    public void onKLineClick(View view, boolean isShowTopWin, int type, KLine_Unit baseData, float zhenfu, int itemType) {
        // Pull-to-refresh stays disabled while the window is shown so the gesture does not start a
        // refresh; disTopWindow turns it back on.
        infoLayout.setTranslationY(chartAdapter.getTopWindowY() - measureInfoHeight());
        if (isShowTopWin) {
            refreshLayout.setEnableRefresh(false);
            infoLayout.setVisibility(View.VISIBLE);
        } else {
            refreshLayout.setEnableRefresh(true);
            infoLayout.setVisibility(View.INVISIBLE);
        }
        StockAdapterUtilsKt.setWindowPirceData(topPriceBinding, baseData, zhenfu, itemInfo.m_itemcode, itemInfo.m_type, itemType);
    }

    /**
     * Chooses the bottom module adapter by the first tab id: 110 selects the contribution adapter,
     * and any other id selects the generic bottom views. Nothing is added for GF codes or an empty
     * tab list.
     */
    public final void buildBottomViews(ArrayList bottomList) {
        if (ReportBase.isGF(stockCode)) {
            return;
        }
        if (bottomList.isEmpty()) {
            return;
        }
        if (((Integer) bottomList.get(0)).intValue() == 110) {
            contributionAdapter = new StockBottomContributionItemAdapter(this, context, stockCode, itemInfo, bottomList, snapIndexLayout, refreshLayout);
            adapterList.add(contributionAdapter);
        } else {
            bottomViewsAdapter = new StockBottomViewsAdapter(this, stockCode, itemInfo, bottomList, snapIndexLayout, refreshLayout);
            adapterList.add(bottomViewsAdapter);
        }
    }

    /**
     * Registers stock info only when the flag changes from false to true, RDS is subscribed and a
     * detail cache exists. Any call that fails these checks clears the flag. So after a successful
     * registration the next call is refused, and the call after that may register again.
     */
    public final void tryRegisterStockInfo(String from) {
        if (registering.compareAndSet(false, true) && rdsSubscribed && detailCache != null) {
            reportViewModel.registerStockInfo(this, itemInfo, snapIndexShown, from);
            return;
        }
        registering.set(false);
    }

    public final void requestAhStatus() {//这里只有A股才会有AH状态
        if (TextUtils.isEmpty(stockCode) || !ReportBase.isAStock(stockCode)) {
            return;
        }
        reportViewModel.getAHStockStatusData(stockCode);
    }

    /**
     * Builds broker seats only the first time. resetStateOnRestore nulls brokerSeatAdapter so they
     * are rebuilt after a restore.
     */
    public final void initBrokerSeatIfNeeded(ResponseReportAndOL rt) {
        int grey = rt.m_ol.m_grey;
        if (brokerSeatAdapter == null) {
            refreshBrokerSeats(grey, false);
        }
    }

    public final void requestMoneyData() {
        if (bottomViewsAdapter != null) {
            bottomViewsAdapter.requestMoneyData(stockCode);
        }
    }

    /**
     * Treats the code as the morgan URL. An existing adapter is updated only when the URL differs.
     * Otherwise a new adapter is placed in slot 6, but only while the switch is on and the helper
     * is not paused.
     */
    @Override
    public void onEvent(String code) {
        if (!TextUtils.isEmpty(code) && switch010Enabled) {
            if (morganAdapter != null) {
                if (!code.equals(morganAdapter.getUrl())) {
                    morganAdapter.setUrl(code);
                    morganAdapter.notifyDataSetChanged();
                }
            } else {
                if (!MarketQuoteHelper.isPaused && switch010Enabled) {
                    morganAdapter = new StockMorganAdapter(context, code);
                    replaceAdapter(6, morganAdapter);
                }
            }
        }
    }

    /**
     * Minute history is requested only over RDS, using minuteTime as the extra cursor. Every other
     * mode requests history through the RDS call with the start and end cursors.
     */
    public final void requestKlineHistory() {
        if (TextUtils.equals(klineType, "minute")) {
            if (rdsConnected) {
                RequestReportAndKLine requestReportAndKLineMinute = StockMainPageHelper.INSTANCE.getRequestReportAndKLineMinute(stockCode, klineType, fuQuanType, minuteType, forceRefresh, klineStartTime, minuteTime);
                reportViewModel.getStockKlineMinuteData(requestReportAndKLineMinute, forceRefresh, reportAndKLine);
            }
        } else {
            reportViewModel.getHistoryKlineDataByRDS(reportAndKLine, stockCode, klineType, fuQuanType, klineStartTime, klineEndTime, forceRefresh);
        }
    }

    public final void requestExtraData() {
        // A-market index data is requested only in non-OL modes, for marketType 1.
        if (marketType == 1 && !"ol".equals(klineType) && !klineType.equals("5_ol")) {
            reportViewModel.requestAIndexData(reportAndOL, stockCode);
        }
        if (!rdsConnected && ReportBase.isUS(stockCode)) {
            // For a US stock without RDS, a disabled close-price flag returns here and skips
            // requestUsStatusData.
            if (!VersionBConfig.isShowUSClosePrice()) {
                return;
            }
            tradeHelper.requestReportInfo(stockCode);
        }
        requestUsStatusData();
    }

    /**
     * Only US non-option stocks in "ol" or "5_ol" mode need the night range. A still-valid range
     * is reused without a request, and pushRequested prevents overlapping requests.
     */
    public final void requestNightMarketPush() {
        if (isUsOlNeeded() && !pushRequested) {
            if (nightMarketDate != null && nightMarketDate.isValid()) {
                refreshChartAdapter();
                return;
            }
            pushRequested = true;
            RDSRequestUtils.getInstance().requestRDSMarketPushedResponse(new BaseRDSCallBack<ResposeMarketPushedBean>() {
                @Override
                public void onFailure(String errMsg) {
                    pushRequested = false;
                    super.onFailure(errMsg);
                }

                @Override
                public void onSuccess(ResposeMarketPushedBean result) {
                    pushRequested = false;
                    USNightMarketDate night = null;
                    // Every level is null-checked, so a partial response leaves nightMarketDate
                    // unchanged.
                    if (result != null && result.getStext() != null && result.getStext().getData() != null && result.getStext().getData().getBrd() != null && result.getStext().getData().getBrd().getUS() != null) {
                        night = result.getStext().getData().getBrd().getUS().getNight();
                    }
                    if (null != night) {
                        nightMarketDate = new DateRangeMatcher(night.getDatecrossday(), night.getDate());
                        refreshChartAdapter();
                    }
                }
            });
        }
    }

    /**
     * After a view-state restore the broker seats are rebuilt, and the scroll latches start fresh.
     */
    public final void resetStateOnRestore() {
        brokerSeatAdapter = null;
        brokerScrolled = false;
        scrolling = false;
    }

    /**
     * Rebuilds broker seats into slots 4 and 5. This is skipped when the market is not a real
     * anpan market and stat is not 1. A new holder is created on each call. The title adapter's
     * style callback stores the chosen style and calls this method again with resetData true.
     */
    public final void refreshBrokerSeats(int stat, boolean resetData) {
        boolean show = stat == 1;
        if (!MarketQuoteHelper.isRealAnpanMarket(marketType, stockCode) && !show) {
            return;
        }
        brokerSeatHolder = new BrokerageSeatAdapterViewHolder(this, context, itemInfo, futuAnpan,false, new OnBrokerageAdapterListener() {
            @Override
            public void onUpdateAdapter() {
                // A rebuilt seat list changes item counts, so the ranking scroll may run again.
                scrolledToShzp = false;
            }
        });
        brokerSeatAdapter = brokerSeatHolder.getBrokerageAdapterForMain(stockCode, fromShzpRank);
        StockBrokerageSeatTitleAdapter brokerageAdapter = new StockBrokerageSeatTitleAdapter(this, this.context, itemInfo, stockCode, false, stat, new ItemIndexListener() {
            @Override
            public void onIndexChanged(int mType) {
                brokerSeatStyle = mType;
                refreshBrokerSeats(greyState, true);
            }
        });
        replaceAdapter(4, brokerageAdapter);
        replaceAdapter(5, brokerSeatAdapter);
        brokerSeatHolder.updateReportState(stockCode, show, futuAnpan);
        brokerSeatHolder.updateAdapterDataForChangeType(stockCode, resetData);
        LogUtils.d("initTeletextAdapter" + "  updateAdapterData  " + stockCode + " lastBrokeViewsType " + brokerSeatStyle);
    }

    public final void addMorganAdapter() {
        // Restores slot 6 when the switch turns on after onEvent has already created the adapter.
        if (morganAdapter != null && !MarketQuoteHelper.isPaused) {
            replaceAdapter(6, morganAdapter);
        }
    }

    /**
     * Posted to the root view so it runs after the configuration change lays out.
     * requestApplyInsets runs the insets listener again to reset the bottom margin.
     */
    public final void refreshBottomBarLayout() {
        if (rootView != null && bottomBarLayout != null && bottomBarHelper != null) {
            rootView.post(new Runnable() {
                @Override
                public void run() {
                    bottomBarLayout.setVisibility(View.VISIBLE);
                    bottomBarHelper.setContainerVisible(true);
                    bottomBarHelper.onKlineShowChanged(klineFsVisible);
                    bottomBarLayout.requestLayout();
                    rootView.requestLayout();
                    ViewCompat.requestApplyInsets(rootView);
                }
            });
        }
    }

    public final void closeBrokerSeatChannel() {
        if (brokerSeatHolder != null) {
            brokerSeatHolder.closeChannel();
        }
    }

    /**
     * Runs after a delay so the list has laid out. It scrolls once to the ranking list, only when
     * the page was opened from the ranking and the adapter exists. The position is computed in
     * RecyclerView items: for example, index 7 with no ad and no morgan adapter becomes 5, and
     * with 10 broker rows the target is 15. The negative 7 dp offset sets how far from the top the
     * list lands.
     */
    public void scrollToShzpRank(int delay) {
        RxJavaUtils.delayTime(delay, new RxJavaUtils.IRxNext() {
            @Override
            public void doNext(long aLong) {
                if (null == shzpRankAdapter) {
                    return;
                }
                if (!fromShzpRank) {
                    return;
                }
                if (scrolledToShzp == false) {
                    int ind = adapterList.indexOf(shzpRankAdapter);
                    int ando = -CommUtilsKtKt.getDp(7);
                    LogUtils.d("index " + "scrollToSHZPRankAdapter " + ind + "  " + ando);
                    if (null != brokerSeatHolder) {
                        // 未显示的广告与机构图表不占位置，券商席位展开的条目需要计入
                        if (adAdapter == null) {
                            ind = ind - 1;
                        }
                        int position = morganAdapter == null ? ind - 1 : ind;
                        int brokerSeatCount = brokerSeatHolder.getAdapterItemCount();
                        layoutManager.scrollToPositionWithOffset(brokerSeatCount + position, ando);
                    } else {
                        layoutManager.scrollToPositionWithOffset(ind, ando);
                    }
                    // Both flags are updated, so this scroll happens at most once until the broker
                    // callback clears scrolledToShzp.
                    scrolledToShzp = true;
                    fromShzpRank = false;
                }
            }
        });
    }

    public final void addOptionCalculator() {
        int type = marketType;
        // The calculator adapter is appended only for market type 101.
        if (type == 101) {
            optionCalculatorAdapter = new USOptionPriceCalculatorAdapter(context);
            adapterList.add(optionCalculatorAdapter);
        }
    }

    /**
     * The index must already exist in adapterList, because List.set does not grow the list. The
     * whole list is handed to DelegateAdapter again so the change is displayed.
     */
    public void replaceAdapter(int ind, DelegateAdapter.Adapter newadpater) {
        adapterList.set(ind, newadpater);
        delegateAdapter.setAdapters(adapterList);
    }

    /**
     * Moves the paging cursor to the first returned unit, using its date for both start and end.
     * In minute mode its minute is also stored. An empty list leaves the cursor unchanged, and
     * exceptions are printed.
     */
    public final void saveKlineTime(ResponseReportAndKLine responseReportAndKLine) {
        try {
            if (!responseReportAndKLine.m_units.isEmpty()) {
                KLine_Unit unit = responseReportAndKLine.m_units.get(0);
                klineStartTime = String.valueOf(unit.m_date);
                klineEndTime = String.valueOf(unit.m_date);
                if (TextUtils.equals(klineType, "minute")) {
                    minuteTime = String.valueOf(unit.m_minute);
                }
                LogUtil.e("StockBigChartActivity", "starttime  int = " + klineStartTime);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Without RDS it only shows the no-permission tip. With RDS it shows loading when the network
     * is up and displays the five-day view. After 20 ms it clears the parser cache and sends the
     * appointed request, and the loading view is closed after 2500 ms whether or not data has
     * arrived.
     */
    public final void requestUsRealtime() {
        if (rdsConnected) {
            if (JNetUtil.isNetworkAvailable(context)) {
                chartAdapter.showLoading();
            }
            chartAdapter.showFiveDayOl(rdsConnected, stockCode);
            RxJavaUtils.delayTime(20L, new RxJavaUtils.IRxNext() {
                @Override
                public void doNext(long l) {
                    RDSSocketParser.getInstance().clearCache();
                    scheduleAppointFs();
                }
            });
            RxJavaUtils.delayTime(2500L, new RxJavaUtils.IRxNext() {
                @Override
                public void doNext(long l) {
                    chartAdapter.closeLoading();
                }
            });
        } else {
            chartAdapter.showTips(0, context.getString(R.string.stock_no_us_power_tips));
        }
    }

    public void setStockDataListener(StockPriceCallback listener) {
        stockDataListener = listener;
    }

    /**
     * Loads chart data for the current mode. "ol" loads OL over RDS, or saves an empty response
     * without it; "5_ol" shows the five-day view. Other modes may load OL first, then load history
     * from the cache and network. Example: "minute" with RDS from onKlineTypeSelected calls
     * loadOlData(true), and then loadKlineFromCache, because fromOlData is false.
     */
    public final void loadKlineData(boolean isRefresh, boolean fromOlData) {
        reportViewModel.getAiTradeSeekData(context);
        requestNightMarketPush();
        fuQuanType = QuoteCommonUtils.getFuxuanType(context, -1);
        if ("ol".equals(klineType)) {
            if (rdsConnected) {
                loadOlData(isRefresh);
            } else {
                saveOlData(new ResponseReportAndOL());
            }
            return;
        }
        if (klineType.equals("5_ol")) {
            chartAdapter.showFiveDayOl(rdsConnected, stockCode);
            loadOlData(false);
            return;
        }
        if ("minute".equals(klineType) && rdsConnected) {
            loadOlData(isRefresh);
        }
        if (fromOlData) {
            loadOlData(false);
            // The 50 ms delay lets the OL request start before the cached K-line is shown and
            // history is requested.
            RxJavaUtils.delayTime(50L, new RxJavaUtils.IRxNext() {
                @Override
                public void doNext(long l) {
                    loadKlineFromCache();
                }
            });
        } else if ("minute".equals(klineType) && !rdsConnected) {
            showKlineResult(new ResponseReportAndKLine(), klineType, false);
        } else {
            loadKlineFromCache();
        }
    }

    public final void initRefresh() {
        CommViewKtKt.initRefreshLayout(refreshLayout, true, false);
        refreshLayout.T(new OnRefreshListener() {
            // Pull-to-refresh forces a full report rebuild and re-requests everything. After 800
            // ms the spinner stops, and a failure tip is shown when there is no cache and no
            // network. A second finish is scheduled only for A-market broker-closed or blocked
            // anpan stocks.
            @Override
            public void onRefresh(RefreshLayout layout) {
                forceFullRefresh = true;
                refreshData(true, false);

                messageHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finishRefreshLayout();
                        if (detailCache == null && !JNetUtil.isNetworkAvailable(context)) {
                            chartAdapter.showTips(0, context.getResources().getString(R.string.getdata_fail_tips));
                        }
                    }
                }, 800L);
                if (!MarketDataAuthorityControl.isNoOpenAMarket_Brokers(stockCode) && !MarketQuoteHelper.getInstance().blockAnpanStock(stockCode, false)) {
                    return;
                }
                messageHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finishRefreshLayout();
                    }
                }, 800L);
            }
        });
    }

    /**
     * Sends the appointed five-day request once until appointRequested is cleared.
     */
    public final void scheduleAppointFs() {
        if (!appointRequested) {
            appointRequested = true;
            reportViewModel.execReqReportAppointFS(itemInfo, stockCode, "", "");
        }
    }

    public void onStopAdapters() {}

    public final void initFullTickAdapters() {
        // Ranking is added only for anpan types outside HK. In the IxneLia8 config it also needs
        // full-tick mode.
        if (MarketQuoteHelper.isAnpanTypeOutsideHK(marketType, stockCode)) {
            if (BaseConfig.isIxneLia8()) {
                if (FullTickConfig.isFullTick()) {
                    initShzpRank();
                }
            } else {
                initShzpRank();
            }
        }
    }

    public final void finishRefreshLayout() {
        if (null != refreshLayout) {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * In grey anpan mode the fragment stays registered here; onDestroy unregisters it
     * unconditionally.
     */
    public final void unregisterEvents() {
        if (!greyAnpan) {
            EventBus.getDefault().unregister(this);
        }
        if (mainViewHolder != null) {
            mainViewHolder.unregisterEventBus(greyAnpan);
        }
    }

    @Override
    public void disTopWindow() {
        infoLayout.setVisibility(View.INVISIBLE);
        refreshLayout.setEnableRefresh(true);
    }

    /**
     * Drops channel and stock-info subscriptions. The ten-level book is unregistered only once per
     * registration.
     */
    public final void releaseStockSubscriptions() {
        tradeHelper.unregisterStockChannels(stockCode);
        reportViewModel.unRegisterStockInfo(stockCode);
        if (tenLevelAdapter != null && tenLevelRegistered) {
            tenLevelAdapter.unregister();
            tenLevelRegistered = false;
        }
        rdsSubscribed = false;
    }

    /**
     * A report counts as a snapshot index only when its code is in the alert list and the panel
     * exists.
     */
    public final boolean isSnapIndexReport(ItemReport report) {
        return MarketQuoteHelper.alertList.contains(report.stockCode) && null != snapIndexView;
    }

    public void onReportUpdated(ItemReport report) {
        if (topPriceAdapter != null) {
            topPriceAdapter.updateReport(report);
        }
        if (null != tenLevelAdapter) {
            tenLevelAdapter.setReport(report, !scrolling);
        }
    }

    /**
     * Recomputes the RDS subscription and connection flags. US OTC stocks are connected only with
     * real-time OTC permission. Blocked anpan stocks and A-stock index data without permission
     * stop here. With RDS, ten-level and full info are requested; without it, full info is
     * requested for US close-price or A stocks, along with static data. K-line data and broker
     * data follow.
     */
    public void requestStockData(boolean fromOution, boolean keepSlient) {
        if (fromOution) {
            buySellRequested = false;
        }
        rdsSubscribed = MarketDataAuthorityControl.isSubscribeRDS(itemInfo);
        if (ReportBase.isUSOTC(stockCode, itemInfo.m_type)) {//美股柜台有OTC权限时是实时
            if (MarketDataAuthorityControl.isRealTimeUSOTC(context)) {
                rdsConnected = true;
            } else {
                rdsConnected = false;
            }
        } else {
            rdsConnected = MarketDataAuthorityControl.isConnectRDS(itemInfo.m_itemcode);
        }
        if (MarketQuoteHelper.getInstance().blockAnpanStock(stockCode, !fromOution)) {
            return;
        }
        if (!MarketDataAuthorityControl.isShowAStockIndexData(stockCode)) {
            return;
        }
        if (rdsConnected) {
            reportViewModel.getStockTenDangReportByRDS(reportAndOL, stockCode);
            reportViewModel.getStockReportFullInfo(reportAndOL, stockCode);
        } else {
            if ((VersionBConfig.isShowUSClosePrice() && ReportBase.isUS(stockCode)) || ReportBase.isAStock(stockCode)) {
                reportViewModel.getStockReportFullInfo(reportAndOL, stockCode);
            }
            requestStaticData();
        }

        loadKlineData(fromOution, klineType.equals("ol"));

        if (null != brokerSeatHolder) {
            brokerSeatHolder.execReqData(stockCode, futuAnpan, keepSlient);
        }
    }

    public final boolean isUsZhengGuReady() {
        // Both conditions must hold: a linked-stock US code, and no mode switch in progress.
        return ReportBase.isUSZhengGuCode(itemInfo) && klineReady;
    }

    /**
     * In grey mode, copies the anpan codes from the report into pushCodesBean and itemInfo and
     * announces the new code. Chart codes are updated only for responses not produced by a timer.
     * The grey value goes to both level configs in every case, and to the ten-level book when it
     * exists.
     */
    public void applyAnpanPush(ItemReport reportNow, ResponseReportAndOL rt) {
        int greyValue = rt.m_ol.m_grey;
        if (greyValue == 1) {
            String fuTuCode = reportNow.futuAnpanStockCode;
            String huiLiCode = reportNow.huiliAnpanStockCode;
            pushCodesBean.mFuTuAnpanStockCode = fuTuCode;
            pushCodesBean.mYaoCaiAnpanStockCode = reportNow.yaoCaiAnpanStockCode;
            pushCodesBean.mHuiLiAnpanStockCode = huiLiCode;
            itemInfo.anpanFuTuStockCode = fuTuCode;
            itemInfo.anpanTrueStockCode = huiLiCode;
            if (!rt.isFromTimer) {
                chartAdapter.updateAnpanCodes(stockCode, itemInfo, futuAnpan);
            }
            onAnpanCodesChanged();
            EventBus.getDefault().post(new StockGrayFutuEvent(fuTuCode));
        }
        BuySellLevelConfig.getInstance().setAnPan(greyValue);
        BrokerSeatConfig.getInstance().setAnPan(greyValue);
        if (teletextTen) {
            tenLevelAdapter.setLevel(greyValue);
        }
    }

    /**
     * Shows cached bars for the current mode unless forceRefresh is set. It shows loading only
     * when there is no cache and the network is up, then always requests history. US OTC without
     * real-time permission returns before any of this.
     */
    public final void loadKlineFromCache() {
        if (ReportBase.isUSOTC(stockCode, itemInfo.m_type) && !MarketDataAuthorityControl.isRealTimeUSOTC(context)) {
            return;
        }
        ResponseReportAndKLine kLineCache = StockMainPageHelper.INSTANCE.getCacheResponseReportAndKLine(detailCache, klineType);
        LogUtil.e("StockBigChartActivity", "starttime  out = " + klineStartTime);
        if (kLineCache != null && !forceRefresh) {
            LogUtil.e("StockBigChartActivity", "mReportAndKLineCache");
            showKlineResult(kLineCache, klineType, false);
        }
        if (kLineCache == null && chartAdapter != null && JNetUtil.isNetworkAvailable(context)) {
            chartAdapter.showLoading();
        }
        requestKlineHistory();
    }

    public final void showKlineResult(ResponseReportAndKLine responseReportAndKLine, String kLineType, boolean isForce) {
        chartAdapter.setKlineData(responseReportAndKLine, kLineType, minuteType, isForce);
    }

    /**
     * Any non-idle state forces the price label on. An idle state lets the scroll offset decide.
     * stockDataListener must be set before a non-idle state arrives.
     */
    public void setScrollState(int scrollState) {
        this.scrollState = scrollState;
        if (scrollState != 0) {
            stockDataListener.onIsNeedShowPrice(true);
            return;
        }
        updatePriceLabelState();
    }

    public final void saveOlData(ResponseReportAndOL rt) {
        chartAdapter.setOlData(rt, klineType);
    }

    @Override
    public void initView() {
        LogUtils.d("life initView() " + stockCode);
    }

    public boolean isActive() {
        return isResumed();
    }

    /**
     * Shows the cached OL data first, if any, then requests fresh OL data when RDS is connected.
     */
    public void loadOlData(boolean isRefresh) {
        refreshingOl = isRefresh;
        if (detailCache != null) {
            saveOlData(detailCache.mReportAndOL);
        }
        if (rdsConnected) {
            reportViewModel.getStockOLData(reportAndOL, stockCode, itemInfo);
        }
    }

    public final boolean isUsOlNeeded() {
        return (itemInfo != null) && ReportBase.isUS(stockCode) && (!ReportBase.isUSOption(itemInfo)) && ("ol".equals(klineType) || "5_ol".equals(klineType));
    }

    /**
     * Reports for this stock refresh the title time, the main holder and the snapshot index.
     * Reports for other codes refresh the snapshot index and go to the top price adapter, together
     * with lastReport, reportAndOL and pushCodesBean.
     */
    public void onReportPushed(ItemReport report) {
        if (report == null || checkDataAuthority()) {
            return;
        }
        if (TextUtils.equals(report.stockCode, stockCode)) {
            if (stockDataListener != null && reportAndOL != null) {
                stockDataListener.onRefreshTopTitleTime(reportAndOL.m_report.m_time, stockCode, 0);
            }
            mainViewHolder.updateReportData(report);
            updateSnapIndexFromReport(report);
            return;
        }
        updateSnapIndexFromReport(report);
        topPriceAdapter.updatePushReport(report, lastReport, reportAndOL, pushCodesBean);
    }

    /**
     * The anpan report becomes lastReport through updateReport, so later title refreshes use it.
     */
    public void onAnpanReportPushed(ItemReport report) {
        if (report == null) return;
        topPriceAdapter.updateAnpanReport(report);
        updateReport(report);
        LogUtils.tag("TwoAnPan").d("stockCode " + report.stockCode
                + "isfutu  " + futuAnpan + " equal  " + TextUtils.equals(report.stockCode, pushCodesBean.mFuTuAnpanStockCode)
                + "m_nominal " + report.m_nominal);
        chartAdapter.updateAnpanReport(report, reportAndOL, futuAnpan, klineType);
    }

    /**
     * Stores the report, copies its fields into itemInfo, and pushes both to the chart, top price
     * and title. The report is then cached under its own stock code.
     */
    public final void updateReport(ItemReport reportNow) {
        lastReport = reportNow;
        LogUtils.d(" updateReport" + stockCode);
        if (null != lastReport) {
            StockMainPageHelper.INSTANCE.setStockInfoByItemReport(itemInfo, lastReport);
            if (chartAdapter != null) {
                chartAdapter.updateItemInfo(itemInfo, lastReport);
            }
            topPriceAdapter.updateItemInfo(itemInfo, lastReport);
            if (null != stockDataListener && reportAndOL != null) {
                stockDataListener.onRefreshTopTitle(lastReport, itemInfo, reportAndOL.m_marketStates, true, futuAnpan);
            }
            MarketQuoteHelper.getInstance().cacheItemReport(lastReport.stockCode, lastReport);
        }
    }

    /**
     * The stored preference defaults to true. When it is off, existing trading signals are
     * cleared.
     */
    public final void handleDuoKong(String stockCode) {
        boolean isSelected = JPreferences.getInstance(context).getBoolean("flag_select_kline_duokong_status", true);
        if (isSelected) {
            tradeHelper.requestTradingSignal(stockCode);
        } else {
            chartAdapter.clearTradingSignals();
        }
    }

    /**
     * Returns true to block data display. US OTC without real-time permission shows a no-data tip
     * and blocks. Without RDS, real-time modes show the authority tip but do not block by
     * themselves. Every other case returns the inverse of isCanShowData.
     */
    public final boolean checkDataAuthority() {
        if (ReportBase.isUSOTC(stockCode, itemInfo.m_type) && !MarketDataAuthorityControl.isRealTimeUSOTC(context)) {
            chartAdapter.showTips(0, context.getResources().getString(R.string.base_load_data_no_data4));
            return true;
        } else if (!rdsConnected && (klineType.equals("ol") || klineType.equals("5_ol") || klineType.equals("minute"))) {
            chartAdapter.showTips(1, MarketDataAuthorityControl.getAuthorityControlToString(context, itemInfo));
        }
        return !MarketDataAuthorityControl.isCanShowData(itemInfo);//没有权限不显示
    }

    /**
     * The panel is rebuilt only for a non-empty index list with a layout present and no refresh in
     * progress. Otherwise each index is pushed into an existing panel. An empty list with no panel
     * does nothing.
     */
    public final void updateSnapIndex(boolean isRefresh, ResponseReportAndOL rt) {
        ArrayList<SnapIndex> indexes = rt.snapIndexs;
        if (!indexes.isEmpty() && null != snapIndexLayout && !isRefresh) {
            snapIndexShown = true;
            View pageIndex = View.inflate(context, R.layout.market_view_snapindex, null);
            snapIndexLayout.removeAllViews();
            snapIndexLayout.addView(pageIndex);
            snapIndexView = new SnapIndexViewHolder(context, stockCode, indexes, pageIndex);
        } else {
            if (null != snapIndexView) {
                for (int i = 0; i < indexes.size(); i++) {
                    SnapIndex snapIndex = indexes.get(i);
                    snapIndexView.onIndexUpdated(snapIndex);
                }
            }
        }
    }

    public final void updateSnapIndexFromReport(ItemReport report) {
        if (isSnapIndexReport(report)) {//快照推送
            SnapIndex snapIndex = MarketQuoteHelper.getInstance().buildSnapIndex(report);
            snapIndexView.onIndexUpdated(snapIndex);
        }
    }

    /**
     * A user refresh also clears the registration guard, so the coming full report can register
     * stock info again.
     */
    public void refreshData(boolean isRefresh, boolean keepSilent) {
        if (isRefresh) {
            registering.set(false);
        }
        requestStockData(isRefresh, keepSilent);
        requestExtraData();
        requestAhStatus();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.hostActivity = activity;
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        refreshBottomBarLayout();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.market_fragment_stock_main, container, false);
        try {
            // 底部栏避开导航栏
            ViewCompat.setOnApplyWindowInsetsListener(rootView.findViewById(R.id.stock_main_activity_ll),
                    new OnApplyWindowInsetsListener() {
                @Override
                public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insetsCompat) {
                    Insets insets = insetsCompat.getInsets(WindowInsetsCompat.Type.navigationBars());
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) bottomBarLayout.getLayoutParams();
                    layoutParams.setMargins(0, 0, 0, insets.bottom);
                    bottomBarLayout.setLayoutParams(layoutParams);
                    return insetsCompat;
                }
            });
        } catch (Exception e) {
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.d(" life onDestroy() " + stockCode);
        closeBrokerSeatChannel();
        messageHandler.removeCallbacksAndMessages(null);
        MarketTabConfig.anpanSwitchFlag = false;
        unregisterEvents();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (greyAnpan && mainViewHolder != null) {
            mainViewHolder.unregisterEventBus(false);
        }
        String code = stockCode;
        if (code != null && !code.trim().isEmpty()) {
            MarketDataUtils.INSTANCE.cleanOlVolMap(code);
        }
    }

    @Override
    public void onFirstUserVisible() {
        // Each first appearance starts with an empty set of anpan push codes.
        pushCodesBean = new StockMainNeedPushCodesBean();
        LogUtils.d(" life onFirstUserVisible() " + stockCode);
    }

    @Override
    public void onFuQuanClick(int fuQuanFlag) {
        fuQuanType = fuQuanFlag;
        loadKlineData(false, false);
    }

    @Override
    public void onHttpOlFailure(Response response) {
        handleOlFailure(response);
    }

    @Override
    public void onHttpTradingSignalSuccess(ResponseTradingSignal signal) {
        // An empty or null signal list leaves the existing signals on the chart.
        ArrayList<TradeingSignal> datas = signal.m_datas;
        if (datas != null && !datas.isEmpty() && chartAdapter != null) {
            chartAdapter.setTradingSignals(signal.m_datas);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onKlineHistoryFSEvent(KlineHistoryFSVisibleEvent event) {
        klineFsVisible = event.isShow();
        if (klineType.equals("day")) {
            if (snapIndexView != null) {
                snapIndexView.setLayoutVisible(!event.isShow());
            }
            chartAdapter.onKlineHistoryFSEvent(event);
        }
        bottomBarHelper.onKlineVisibleEvent(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveChangeAnpanTypeEvent(StockChangeAnpanTypeEvent event) {
        if (event == null) {
            return;
        }
        String anpanCode = event.anpanCode;
        if (anpanCode == null || anpanCode.trim().isEmpty()) {
            return;
        }
        MarketTabConfig.anpanSwitchFlag = false;
        stockCode = event.anpanCode;
        // 只有类型2为富途暗盘
        futuAnpan = event.anpanType == 2;
        appointRequested = false;
        JPreferences.getInstance(context).setInt("STOCK_CHART_MINGXI_FENJIA", 0);
        LogUtils.d("m_itemcode " + stockCode);
        RxJavaUtils.delayTime(50L, new RxJavaUtils.IRxNext() {
            @Override
            public void doNext(long l) {
                reRequestData();
                requestMoneyData();
                if (chartAdapter != null) {
                    chartAdapter.setFutuAnpan(futuAnpan, true);
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveFullTickBrokerListEvent(StPushFullTickHKBroker broker) {
        if (broker != null && TextUtils.equals(broker.stockCode, stockCode)) {
            // A bitBidAsk of 0 is treated as the bid side; any other value is treated as the ask
            // side. Data is pushed only while the seat view is visible.
            boolean isBid = broker.bitBidAsk == 0;
            if (brokerSeatHolder != null && brokerSeatHolder.isVisible()) {
                brokerSeatHolder.pushFullTickBrokersData(broker.sBrokersNo, broker.nVolumeOrders, isBid, scrolling);
            }
        }
    }

    /**
     * Sticky, so a highlight event posted before registration is still delivered.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onReceiveHightLightEvent(ChangeHightLightEvent event) {
        if (brokerSeatHolder != null) {
            brokerSeatHolder.changeHighlight();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveHotBrokerNoEvent(HotBrokerNoEvent event) {
        if (event == null) {
            return;
        }
        if (TextUtils.equals(event.stockCode, stockCode)) {
            if (brokerSeatHolder != null) {
                brokerSeatHolder.setHotBrokerList(event.hotBrokerList);
            }
        } else {
            LogUtils.d("\u5168\u76d8\u884c\u60c5\u706b\u70ed\u7ecf\u7eaa\u5e2d\u4f4d\u53f7 \u80a1\u7968\u4ee3\u7801\u4e0d\u4e00\u81f4");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveOrderTradedMsgInfo(OrderTradedMsgInfo info) {
        chartAdapter.requestBuySellDotData(false, 0);
        chartAdapter.refreshTradeMarks();
    }

    /**
     * Runs on the posting thread. It stores the CAS info for protocol 11048, and the POS info for
     * any other protocol, on reportAndOL. UI work is then moved to the main thread through message
     * 600. Only HK stocks matching the current code are handled.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onReceiveVCMData(StockSocketVCMEvent event) {
        if (event.stockCode.equals(stockCode) && ReportBase.isHK(stockCode)) {
            LogUtils.d(event.stockCode + ",\u6536\u5230VCM\u63a8\u9001\u6570\u636e:" + event.protocolType);
            if (event.protocolType == 11048) {
                reportAndOL.setCasInfo(event.casInfo);
            } else {
                reportAndOL.setPosInfo(event.posInfo);
            }
            messageHandler.sendEmptyMessage(600);
            return;
        }
        LogUtils.d(event.stockCode
                + ",\u6536\u5230VCM\u63a8\u9001\u6570\u636e:\u4ee3\u7801\u4e0d\u4e00\u81f4 \u6216\u8005 \u975e\u6e2f\u80a1");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveWatchListGroupDialogSuccessEvent(OnWatchListGroupDialogSuccessEvent event) {
        bottomBarHelper.updateWatchState(false);
    }

    /**
     * Parses socket bytes on the posting thread, and only while the fragment is visible. The
     * parser fills the shared responses and reports back through messageHandler.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onReceiver(StockSocketByteEvent event) {
        if (isVisible()) {
            LogUtils.d("responseReportAndOL  " + reportAndOL.m_itemBaseInfo.m_itemcode + "   " + stockCode + "   " + hashCode());
            RDSSocketParser.getInstance().parseRDSData(event, marketType, reportAndOL, reportAndKLine, messageHandler, stockCode);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTeletextSocketDataEvent(TeletextSocketDataEvent event) {
        // Mode-six data is only pushed into an existing broker holder whose fragment is visible.
        if ((brokerSeatHolder == null || brokerSeatHolder.getFragment().isVisible()) && event.receiveType == ModeConstants.modeSix) {
            if (brokerSeatHolder != null) {
                brokerSeatHolder.pushBrokersData(stockCode, event);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateKlineEvent(UpdateKlineEvent event) {
        if (event.type.equals("duoKong")) {
            handleDuoKong(stockCode);
            return;
        }
        if (event.type.equals("panqian")) {
            refreshData(false, false);
            return;
        }
        if (!event.type.equals("charttype") && !event.type.equals("quekou") && !event.type.equals("chengben")
                && !event.type.equals("xianjia")) {
            if (event.type.equals("xianjia")) {
                if (chartAdapter != null) {
                    chartAdapter.refreshChart();
                }
            }
        } else {
            if (chartAdapter != null) {
                chartAdapter.refreshChart();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateOrderEvent(StPushFullTickHKOrder order) {
        chartAdapter.updateFullTickOrder(order);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateZhengGu(StockZhengGuPriceUpdateEvent event) {
        float zxj = event.zxj;
        float close = event.close;
        String zgCode = event.zgCode;
        if (lastReport != null && zxj != lastReport.linkCode_nominal) {
            lastReport.linkCode_nominal = zxj;
            LogUtils.d("\u6b63\u80a1\u73b0\u4ef7:" + zxj + "  close:" + close);
            topPriceAdapter.updateReport(lastReport);
            if (optionCalculatorAdapter != null) {
                StockMainPageHelper.INSTANCE.saveLinkCodeNominal(zgCode, zxj);
                optionCalculatorAdapter.notifyOptionPriceChange(zxj);
            }
        }
    }

    @Override
    public void onUserInVisible() {
        super.onUserInVisible();
        LogUtils.d("life  onUserInVisible() " + stockCode);
        stopFragmentWork();
    }

    @Override
    public void onUserVisible(boolean fromHidden) {
        super.onUserVisible(fromHidden);
        registering.set(false);
        LogUtils.d(" life onUserVisible()  fromHidden " + fromHidden + stockCode);
        RxJavaUtils.delayTime(fromHidden ? 400L : 0L, new RxJavaUtils.IRxNext() {
            @Override
            public void doNext(long l) {
                resumeData(false);
                if (fromHidden) {
                    topPriceAdapter.refreshOnShow();
                }
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getIntentData();
        reportViewModel = StockReportViewModelFactoryHelper.INSTANCE.getStockReportInfoViewModel(this, marketType);
        LogUtils.d("life onViewCreated() " + stockCode);
        initObserver();
        setViews();
        if (!notSaveChangeStyle) {
            MarketQuoteHelper.setUserStockStyle(context, 1);
        }
        resumeData(true);
        initData();
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        LogUtils.d(" life onViewStateRestored() " + stockCode);
        resetStateOnRestore();
    }

    /**
     * Returns the report date, or 0 without a report. When a night range and OL units exist, the
     * last unit's date and the report date are mapped through the night range.
     */
    public int getKlineDayIndex() {
        ResponseReportAndOL current = reportAndOL;
        if (current != null && current.m_report != null) {
            int today = current.m_report.m_date;
            if (nightMarketDate != null && current.m_ol != null) {
                Vector<OL_Unit> units = current.m_ol.m_units;
                if (units != null && !units.isEmpty()) {
                    int lastLine = reportAndOL.m_ol.m_units.lastElement().m_date;
                    return nightMarketDate.mapValue(lastLine, today);
                }
            }
            return today;
        }
        return 0;
    }

    public final void requestStaticData() {
        // Because && binds tighter than ||, A stocks always qualify, and US stocks qualify only
        // outside the trade-book build.
        if (!MarketApplication.isTradeBook() && ReportBase.isUS(stockCode) || ReportBase.isAStock(stockCode)) {
            reportViewModel.getItemStaticDataOnly(reportAndOL, stockCode);
            if (TradeSupport.isTradeRingNeeded(context)) {
                topPriceAdapter.requestTradeRing(itemInfo.m_itemcode);
            }
        }
    }

    /**
     * Shows the price label once the list has scrolled past the no-label height. For example, a
     * 150 px offset against a 120 px dimension shows it. This only happens while the scroll state
     * is idle.
     */
    public final void updatePriceLabelState() {
        int shift = layoutManager.getOffsetToStart();
        float nolabel = context.getResources().getDimension(R.dimen.stock_report_nolabels_height);
        if (null != stockDataListener && scrollState == 0) {
            boolean isNeed = shift >= nolabel;
            showPriceLabels = isNeed;
            stockDataListener.onIsNeedShowPrice(isNeed);
        }
    }

    public final void updateShzpList(ArrayList data) {
        if (data != null) {
            shzpRankAdapter.updateListData(data);
        }
    }

    public void scrollToTop() {
        StockMainPageHelper.INSTANCE.scrollToTop(layoutManager);
    }

    public void setOnRecycleViewScrollListener(FlagListener mFlagListener) {
        recycleScrollListener = mFlagListener;
    }

    public final int measureInfoHeight() {
        // measure(0, 0) uses an unspecified spec, so the result is the window's natural height.
        infoLayout.measure(0, 0);
        return infoLayout.getMeasuredHeight();
    }

    /**
     * Dispatches one view-model state. A full-info state requests the snapshot bid/ask, applies
     * the report and tries to register. A ten-level state applies and caches the shared
     * reportAndOL. Snapshot index states are skipped for index stocks.
     */
    public final void handleUiState(StockReportAndOLUIState state) {
        ResponseReportAndOL rt = state.getResponseReportAndOL();
        if (state instanceof StockReportAndOLUIState.OLTimeState) {
            handleOlTime();
        } else if (state instanceof StockReportAndOLUIState.FullInfoReportState) {
            if (null != rt) {
                requestSnapshotBa();
                applyFullReport(rt, forceFullRefresh);
                tryRegisterStockInfo("onRefreshAllFullReportData");
            }
        } else if (state instanceof StockReportAndOLUIState.TenDangInfoReportState) {
            applyOlResponse(reportAndOL);
            saveOlCache(reportAndOL);
            IxneLiaCacheManage.getInstance().putStockCache(stockCode, reportAndOL);
        } else if (state instanceof StockReportAndOLUIState.SnapIndexState) {
            if (!ReportBase.isStockIndex(marketType)) {
                updateSnapIndex(refreshingOl, reportAndOL);
                tryRegisterStockInfo("initObserver");
            }
        }
    }

    public final void updateJybIndexList(ArrayList data) {
        topPriceAdapter.setJybIndexList(data);
    }

    /**
     * Scans every switch entry: "010" sets the ad switch and can restore the morgan slot, and
     * "008" sets the other flag. Codes that are absent keep their previous values.
     */
    public void updateSwitch(ResponseSwitch result) {
        if (result != null && result.data != null) {
            for (int i = 0; i < result.data.size(); i++) {
                String code = result.data.get(i).code;
                int flag = result.data.get(i).flag;
                if (result.data.get(i).code.equals("010")) {
                    switch010Enabled = flag != 0;
                    if (switch010Enabled) {
                        addMorganAdapter();
                    }
                } else if (TextUtils.equals(code, "008")) {
                    switch008Enabled = flag != 0;
                }

            }
        }
    }

    /**
     * Re-requests stock data and refreshes the pan-hou views only when the state is for this
     * page's stock.
     */
    public final void onUsPanHouState(String stockCode) {
        //与当前页面股票一样才重新请求，否则跳过不处理
        if (!TextUtils.equals(stockCode, this.stockCode)) {
            LogUtils.d(this.stockCode + "\u4e0d\u662f\u5f53\u524d\u9875\u9762\u7684\u80a1\u7968\u72b6\u6001," + stockCode);
            return;
        }
        requestStockData(false, false);
        chartAdapter.onUsPanHouStateChanged();
        if (topPriceAdapter != null) {
            topPriceAdapter.onUsPanHouStateChanged();
        }
        if (tenLevelAdapter != null) {
            tenLevelAdapter.refreshBook();
        }
    }

    /**
     * Reloads detailCache for the given code. Without RDS, the top price gets a fresh bean filled
     * through copyEmptyBean instead of the cached bean. With RDS, the cached snapshot goes to the
     * price, chart and book.
     */
    public final void onUsSnapshot(String stockCode) {
        detailCache = MarketQuoteHelper.getInstance().getStockDetailCache(stockCode);
        USPanHouSnapshotItemBean snapshotItemBean = detailCache.snapshotItemBean;
        if (!rdsConnected) {
            USPanHouSnapshotItemBean snapshotItemBeanNew = new USPanHouSnapshotItemBean();
            snapshotItemBeanNew.copyEmptyBean(snapshotItemBean);
            topPriceAdapter.setUsSnapshot(snapshotItemBeanNew);
        } else {
            topPriceAdapter.setUsSnapshot(snapshotItemBean);
            chartAdapter.updateUsSnapshot(itemInfo);
            if (tenLevelAdapter != null) {
                tenLevelAdapter.onUsSnapshot(snapshotItemBean);
            }
        }
    }

    /**
     * Clears the ten-level book with an empty report and lets the chart show the failure, after
     * the session error has been checked.
     */
    public final void handleOlFailure(Response response) {
        JybApiUtils.handleInValidSessionError(response.m_result);
        finishRefreshLayout();
        mainViewHolder.updateTenBaojia(new ItemReport());
        chartAdapter.onOlFailure(response);
    }

    public final void applyPageComeFrom() {
        // Opening from the trend page forces and stores the "day" mode. m_pageComeFrom must be
        // non-null here.
        if (itemInfo.m_pageComeFrom.equals("stock_trend")) {
            klineType = "day";
            QuoteCommonUtils.saveKlineType(context, "day");
        }
    }

    /**
     * Sets the flag and reloads, so true skips cached bars and false shows them again.
     */
    public void setForceRefresh(boolean forceRefresh1) {
        forceRefresh = forceRefresh1;
        loadKlineFromCache();
    }
}
