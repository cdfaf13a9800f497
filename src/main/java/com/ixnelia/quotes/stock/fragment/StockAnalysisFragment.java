/*
 * Builds a stock analysis page: a vertical scroll view of optional sections (track view, ccyd
 * panel, ark, ganggutong, zhonghuatong, ownershipCr, gksj, jjzz, qypl, gfhg, jgzz) with a
 * horizontal strip of radio tabs above it. onFirstUserVisible reads the fragment arguments. It
 * then inflates ViewStubs only for the sections the stock qualifies for, binds each one to a
 * holder and its data source, and hides the matching radio otherwise. Several of these decisions
 * arrive later through callbacks. Tabs and scrolling stay in sync in both directions: a tab click
 * scrolls to its section with ignoreScroll set, and vertical scrolling checks the tab of the
 * section reached. While the page is visible, EventBus events deliver socket broker data, a futu
 * code and the end of a pull-to-refresh.
 */
package com.ixnelia.quotes.stock.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.evdevan.comm.base.AndroidXLazyForViewPagerFragment;
import com.evdevan.comm.http.callback.BaseCacheCallBack;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.moduleconfig.IPersonalAndMessageRouter;
import com.evdevan.comm.moduleconfig.IShareRouter;
import com.evdevan.comm.rds.BaseRDSConfig;
import com.evdevan.comm.rds.StockSocketByteEvent;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.service.reportService.stockdata.ItemReport;
import com.evdevan.comm.service.reportService.stockdata.MarketStates;
import com.evdevan.comm.share.ShareParam;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.DensityUtil;
import com.evdevan.comm.utils.DisplayUtil;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.LogUtil;
import com.evdevan.comm.utils.RxJavaUtils;
import com.evdevan.comm.utils.image.JImageUtil;
import com.evdevan.comm.utils.shareprefe.JPreferences;
import com.evdevan.versionb.common.VersionConfigUtils;
import com.velverio.market.kv.HKAnalysisRedPointDBData;
import com.velverio.market.module.base.event.BrokerTrackRefreshEvent;
import com.velverio.market.module.base.event.StockGrayFutuEvent;
import com.velverio.market.module.base.ui.MainTabActivity;
import com.velverio.market.module.quotes.bean.StockTrackRemindResponse;
import com.velverio.market.module.quotes.view.BottomFeedBackView;
import com.velverio.market.service.market.response.GetNorthSouthStockAnalysis;
import com.velverio.market.service.newstockService.MarketNewStockService;
import com.velverio.market.service.stockSocket.config.RDSPkgTypeMethods;
import com.velverio.market.service.stockSocket.response.ItemBrokerStatisticsDataResponse;
import com.velverio.market.service.stockSocket.response.RDSBrokerItemDataResponse;
import com.velverio.market.util.CommTextUtilsKtKt;
import com.pulltorefresh.library.PullToRefreshBase;
import com.pulltorefresh.library.PullToRefreshScrollView;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.cryptoETF.bean.ResponseStockfundCumulative;
import com.ixnelia.quotes.cryptoETF.bean.ResponseStockfundTracking;
import com.ixnelia.quotes.cryptoETF.viewholder.StockAnalysisFragmentCryptoETFViewHolder;
import com.ixnelia.quotes.cryptoETF.viewmodel.StockAnalysisCryptoETFViewModel;
import com.ixnelia.quotes.quotes.activity.BrokerChangeActivity;
import com.ixnelia.quotes.quotes.activity.StockCCYDActivity;
import com.ixnelia.quotes.quotes.bean.response.DetailedListOfInstitutionsData;
import com.ixnelia.quotes.quotes.bean.response.ISHKData;
import com.ixnelia.quotes.quotes.bean.response.MarketGetPositionChangeResonse;
import com.ixnelia.quotes.quotes.bean.response.USStockCompanyFollowResponse;
import com.ixnelia.quotes.stock.bean.NetFlowMoneyListBean;
import com.ixnelia.quotes.stock.bean.StockShortSellingEntity;
import com.ixnelia.quotes.stock.config.StockInfoCacheConfig;
import com.ixnelia.quotes.stock.mvvm.HKAnalysisModel;
import com.ixnelia.quotes.stock.mvvm.ShortSellingUIState;
import com.ixnelia.quotes.stock.mvvm.StockShortSellingViewModel;
import com.ixnelia.quotes.stock.mvvm.USStockCompanyFollowModel;
import com.ixnelia.quotes.stock.utlis.HKAnalysisDataUtilsKt;
import com.ixnelia.quotes.stock.utlis.HKAnalysisRedPointUtilsKt;
import com.ixnelia.quotes.stock.view.RedDotRadioButton;
import com.ixnelia.quotes.stock.view.StockTrackView;
import com.ixnelia.quotes.stock.viewholder.StockAnalysisFragmentArkViewHolder;
import com.ixnelia.quotes.stock.viewholder.StockAnalysisFragmentGFHGViewHolder;
import com.ixnelia.quotes.stock.viewholder.StockAnalysisFragmentGKSJViewHolder;
import com.ixnelia.quotes.stock.viewholder.StockAnalysisFragmentJGZhZViewHolder;
import com.ixnelia.quotes.stock.viewholder.StockAnalysisFragmentOwnershipCRViewHolder;
import com.ixnelia.quotes.stock.viewholder.StockAnalysisFragmentQuanYiPiLuViewHolder;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StockAnalysisTabPanel;
import unnamed.MarketSpreadCache;
import unnamed.ArkDataCache;
import unnamed.MarketTabConfig;
import unnamed.StockCCYDPanel;
import unnamed.LoginNavigator;
import unnamed.HkShareholdingPanel;
import unnamed.RedPointListener;
import unnamed.MarketFlowService;
import unnamed.ChartTabState;
import unnamed.BoolLogic;
import unnamed.NorthSouthService;

/**
 * All views, holders and flags are public fields. Most section layout fields stay null until their
 * stub is inflated. The ViewModels are created in onViewCreated and have to exist before
 * onFirstUserVisible runs, because that method and checkGfhgTab, loadShortSellingData and the
 * zhonghuatong branch use hkAnalysisModel or shortSellingViewModel without a null check.
 */
public class StockAnalysisFragment extends AndroidXLazyForViewPagerFragment implements StockTrackView.StockTrackViewListener, View.OnClickListener {
    public int defaultCount = 10;
    public String stockCode;
    public String stockName;
    /**
     * Starts empty, so the first non-empty code from a StockGrayFutuEvent passes the equals test
     * in onReceiver. It is replaced only by a non-empty code that differs from the current one.
     */
    public String futuCode = "";
    public int lastSelectedIndex = -1;
    //ark的距离顶部的高度
    public int arkTop;
    /**
     * Pixel width taken in onFirstUserVisible. scrollByCenter subtracts half of it to centre a tab
     * on screen.
     */
    public int screenWidth;
    /**
     * Zero keeps the page at the top. Any other value makes scrollToAnalysisTag scroll to a
     * section after layout.
     */
    public int analysisTagType = 0;
    //美股
    public boolean isUSA;
    /**
     * Read from the "isCN" argument, which none of the factories below put, so instances built by
     * them get false.
     */
    public boolean isCN;
    public boolean tabScrolled = false;
    //是否显示ark
    public boolean arkVisible;
    public boolean noTabsVisible = true;
    /**
     * True while a programmatic scroll caused by a tab click or the section scroll is running. The
     * vertical scroll listener then leaves the checked tab alone, which keeps it from checking
     * each section the scroll passes.
     */
    public boolean ignoreScroll = false;
    public boolean isShow;
    /**
     * When true, onFirstUserVisible hides the track view's change-day group and the ccyd section,
     * whatever the other checks decided.
     */
    public boolean isWLOrNX;
    public boolean futuCodeFixed = false;
    /**
     * Set in onFirstUserVisible when the report's m_gk is 1 and the
     * "flag_user_first_entry_hk_stock_gksj6" preference is still true. It selects the gksj hint in
     * showGuideTipDelayed and in the horizontal scroll listener.
     */
    public boolean isGksjFirstEntryFlag = false;
    /**
     * Set by onOwnershipTabResult when the ownershipCr tab is shown and
     * "flag_user_first_entry_hk_stock_gqjzd6" is still true. The gksj flag wins whenever both are
     * set.
     */
    public boolean isGqjzdFirstEntryFlag = false;

    public View rootView;
    public StockTrackView stockTrackView;
    public HorizontalScrollView radioBoxScrollView;
    public PullToRefreshScrollView refreshScrollView;

    public RadioButton arkRadio;
    public RadioButton jingjishangRadio;
    public RedDotRadioButton ganggutongRadio;
    //股权集中度
    public RadioButton ownershipCrRadio;
    public RadioButton zhonghuatongRadio;
    //机构追踪
    public RadioButton jgzzRadio;
    /**
     * gkRemindText and gkRemindLayout form one tip shared by the gksj and ownershipCr hints.
     * positionGkRemindView places it, and the horizontal scroll listener keeps it under its radio.
     */
    public TextView gkRemindText;
    public ConstraintLayout gkRemindLayout;
    //沽空数据
    public RedDotRadioButton gksjRadio;
    public RedDotRadioButton jjzzRadio;
    //权益披露
    public RedDotRadioButton qyplRadio;
    //股份回购
    public RedDotRadioButton gufenhuigouRadio;
    public RadioGroup commonRadioGroup;

    public TextView titleText;
    public TextView tipsText;
    public TextView chartTimeText;
    public TextView chartPriceText;
    public ImageView arkShareView;
    public TextView headTradeTypeText;
    public TextView headStockNameText;
    public TextView headDateText;
    public TextView headStockPriceText;
    public TextView headStockZdfText;
    public TextView headStockZdText;
    public RelativeLayout chartDetailLayout;
    public RelativeLayout zuizongRadioLayout;
    public RelativeLayout headRlLayout;
    public RelativeLayout yidongEntryLayout;
    public BottomFeedBackView feedbackView;

    public View arkLayout;
    public View jgzzLayout;
    public View gksjLayout;
    public View jjzzLayout;
    public View qyplLayout;
    public View ganggutongLayout;
    public View ccydLayout;
    public View ownershipCrLayout;
    public View zhonghuatongLayout;
    public View warrantTopLayout;
    public View gfhgLayout;

    /**
     * A ViewStub can be inflated once. The matching *Layout field then holds the inflated view and
     * stays null for sections that were never shown.
     */
    public ViewStub ccydViewStub;
    public ViewStub arkViewStub;
    public ViewStub jgzzViewStub;
    public ViewStub gksjViewStub;
    public ViewStub jjzzViewStub;
    public ViewStub qyplViewStub;
    public ViewStub ganggutongViewStub;
    public ViewStub ownershipCrViewStub;
    public ViewStub zhonghuatongViewStub;
    public ViewStub gfhgViewStub;

    /**
     * Panel for the ccyd section. onFirstUserVisible creates it at most once, and
     * loadPositionChangeData's callback fills it.
     */
    public StockCCYDPanel anPanViewHelper;
    public StockAnalysisFragmentArkViewHolder arkViewHolder;
    public HkShareholdingPanel ganggutongHolder;
    public StockAnalysisTabPanel zhonghuatongHolder;
    public StockAnalysisFragmentOwnershipCRViewHolder ownershipCrViewHolder;
    public USStockCompanyFollowModel usStockFollowModel;
    public StockShortSellingViewModel shortSellingViewModel;
    public StockAnalysisFragmentGKSJViewHolder gksjViewHolder;
    public StockAnalysisFragmentCryptoETFViewHolder cryptoEtfViewHolder;
    public HKAnalysisModel hkAnalysisModel;
    public StockAnalysisCryptoETFViewModel cryptoEtfViewModel;
    //权益披露
    public StockAnalysisFragmentQuanYiPiLuViewHolder quanYiPiLuViewHolder;
    public StockAnalysisFragmentGFHGViewHolder gfhgViewHolder;
    /**
     * Told whether a red point outside this fragment should show. It may be null, and every use
     * below checks it first.
     */
    public RedPointListener redPointListener;

    /**
     * Puts all five values into the arguments Bundle, which the fragment keeps across re-creation.
     * onFirstUserVisible reads them back under the same keys. No "isUSA" key is written, so these
     * instances read isUSA as false.
     */
    public static StockAnalysisFragment buildInstance(String stockCode, String stockName, boolean isShow, boolean isWLOrNX, int analysisTagType) {
        StockAnalysisFragment fragment = new StockAnalysisFragment();
        Bundle bundle = new Bundle();
        bundle.putString("stockCode", stockCode);
        bundle.putString("stockName", stockName);
        bundle.putBoolean("isShow", isShow);
        bundle.putBoolean("isWLOrNX", isWLOrNX);
        bundle.putInt("analysisTagType", analysisTagType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Same as buildInstance with isWLOrNX fixed to false.
     */
    public static StockAnalysisFragment newInstance(String stockCode, String stockName, boolean isShow, int analysisTagType) {
        return buildInstance(stockCode, stockName, isShow, false, analysisTagType);
    }

    /**
     * Writes isUSA but neither isWLOrNX nor analysisTagType, so both read back as their defaults.
     * With isUSA true, onFirstUserVisible hides the track view, the jingjishang radio and the tab
     * bar, and showTabView will not show the bar again.
     */
    public static StockAnalysisFragment newUSAInstance(String stockCode, String stockName, boolean isShow, boolean isUSA) {
        StockAnalysisFragment fragment = new StockAnalysisFragment();
        Bundle bundle = new Bundle();
        bundle.putString("stockCode", stockCode);
        bundle.putString("stockName", stockName);
        bundle.putBoolean("isShow", isShow);
        bundle.putBoolean("isUSA", isUSA);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Passes every value through unchanged to buildInstance.
     */
    public static StockAnalysisFragment newInstance(String stockCode, String stockName, boolean isShow, boolean isWLOrNX, int analysisTagType) {
        return buildInstance(stockCode, stockName, isShow, isWLOrNX, analysisTagType);
    }

    public StockAnalysisFragmentOwnershipCRViewHolder getOwnershipCrViewHolder() {
        return ownershipCrViewHolder;
    }

    public void setRedPointVisibilityListener(RedPointListener listener) {
        redPointListener = listener;
    }

    /**
     * Left empty. Views are looked up in onFirstUserVisible the first time the page is shown.
     */
    @Override
    public void initView() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates the layout. Finding views and loading data wait for onFirstUserVisible, so
        // until then rootView is the only reference to the hierarchy.
        rootView = inflater.inflate(R.layout.stock_analysis_fragment, null);
        return rootView;
    }

    @Override
    public void onFirstUserVisible() {
        // Writes static shared state each time this page is first shown, so any other reader of
        // ChartTabState sees the new value.
        ChartTabState.selectedTab = 1;
        stockTrackView = rootView.findViewById(R.id.stockTrackView);
        ccydViewStub = rootView.findViewById(R.id.ccyd_layout);
        // The ccyd stub is inflated unconditionally so that ccydLayout exists. The visibility
        // checks below decide whether it shows.
        ccydLayout = ccydViewStub.inflate();
        // getArguments() must be non-null, so the fragment has to be created through one of the
        // factories above. A missing key falls back to the default given here: isShow true, the
        // three flags false, analysisTagType 0.
        stockCode = getArguments().getString("stockCode");
        stockName = getArguments().getString("stockName");
        isShow = getArguments().getBoolean("isShow", true);
        isWLOrNX = getArguments().getBoolean("isWLOrNX", false);
        isUSA = getArguments().getBoolean("isUSA", false);
        isCN = getArguments().getBoolean("isCN", false);
        analysisTagType = getArguments().getInt("analysisTagType");
        // The track view reports share and broker-list events back through onShareLayout and
        // onBrokerListUpdated.
        stockTrackView.setStockTrackViewListener(StockAnalysisFragment.this);
        stockTrackView.setStockInfo(stockCode, stockName);
        // Applies a code already stored from a StockGrayFutuEvent. Codes that arrive later reach
        // the view through onReceiver.
        if (!futuCodeFixed && !TextUtils.isEmpty(futuCode)) {
            stockTrackView.setFutuAnpanCode(futuCode);
        }

        stockTrackView.setShowChangeDay(isShow);
        // Auto-refresh is started here and again in onUserVisibleCallBack. It is stopped in
        // onPause and in unregisterEvents.
        stockTrackView.restartAutoRefresh();

        // The ccyd section needs isShow, a stock that is not in anPanStocks, and the "10001"
        // switch enabled. If any of these fails, the stub is hidden.
        if (isShow && !MarketNewStockService.anPanStocks.contains(stockCode)) {
            if (MarketSpreadCache.isSwitchEnabled("10001")) {
                if (anPanViewHelper == null) {
                    // This panel is bound to rootView. The later block binds a panel to ccydLayout
                    // only when this branch did not create one.
                    anPanViewHelper = new StockCCYDPanel(context, stockCode, rootView);
                }
                loadPositionChangeData();
                ccydViewStub.setVisibility(View.VISIBLE);
            } else {
                ccydViewStub.setVisibility(View.GONE);
            }
        } else {
            ccydViewStub.setVisibility(View.GONE);
        }

        // isWLOrNX overrides the result above and hides the section even after its data was
        // requested.
        if (isWLOrNX) {
            stockTrackView.setChangeDayRbGroupVisible(View.GONE);
            ccydViewStub.setVisibility(View.GONE);
        }


        arkRadio = (RadioButton) rootView.findViewById(R.id.rb_ARK);
        radioBoxScrollView = (HorizontalScrollView) rootView.findViewById(R.id.hscrollview_radio_box);
        jingjishangRadio = (RadioButton) rootView.findViewById(R.id.rb_jingjishang);
        ganggutongRadio = (RedDotRadioButton) rootView.findViewById(R.id.rb_ganggutong);
        ownershipCrRadio = (RadioButton) rootView.findViewById(R.id.rb_ownership_cr);
        zhonghuatongRadio = (RadioButton) rootView.findViewById(R.id.rb_zhonghuatong);
        zuizongRadioLayout = (RelativeLayout) rootView.findViewById(R.id.rl_zuizongradio);
        jgzzRadio = (RadioButton) rootView.findViewById(R.id.rb_jgzz); //机构追踪
        gksjRadio = (RedDotRadioButton) rootView.findViewById(R.id.rb_gksj);//沽空数据
        jjzzRadio = (RedDotRadioButton) rootView.findViewById(R.id.rb_jjzz);
        qyplRadio = (RedDotRadioButton) rootView.findViewById(R.id.rb_qypl);//权益披露
        gufenhuigouRadio = (RedDotRadioButton) rootView.findViewById(R.id.rb_gufenhuigou);//股份回购
        gkRemindText = (TextView) rootView.findViewById(R.id.tv_gk_remin);
        gkRemindLayout = (ConstraintLayout) rootView.findViewById(R.id.cl_gk_remin);
        feedbackView = (BottomFeedBackView) rootView.findViewById(R.id.feedbackview);
        arkViewStub = (ViewStub) rootView.findViewById(R.id.rl_ark);
        // Inflated whatever the value of arkVisible, so arkLayout is non-null for the scroll
        // listener, onClick and onBrokerListUpdated. When the stock has no ark data it is hidden
        // further down.
        arkLayout = arkViewStub.inflate();
        commonRadioGroup = (RadioGroup) rootView.findViewById(R.id.common_radio_group);
        refreshScrollView = (PullToRefreshScrollView) rootView.findViewById(R.id.scrollview);
        chartTimeText = (TextView) rootView.findViewById(R.id.tv_chart_shijian);
        chartPriceText = (TextView) rootView.findViewById(R.id.tv_chart_jiage);
        chartDetailLayout = (RelativeLayout) rootView.findViewById(R.id.rl_chart_detail);
        arkShareView = arkLayout.findViewById(R.id.ivARKShare);
        VersionConfigUtils.setShareNeedVisibility(arkShareView);
        warrantTopLayout = rootView.findViewById(R.id.warrant_top_layout1);
        headRlLayout = warrantTopLayout.findViewById(R.id.head_rl_layout);
        headTradeTypeText = warrantTopLayout.findViewById(R.id.head_trade_type);
        headStockNameText = warrantTopLayout.findViewById(R.id.head_stock_name);
        headDateText = warrantTopLayout.findViewById(R.id.head_date);
        headStockPriceText = warrantTopLayout.findViewById(R.id.head_stock_price);
        headStockZdfText = warrantTopLayout.findViewById(R.id.head_stock_zdf);
        headStockZdText = warrantTopLayout.findViewById(R.id.head_stock_zd);
        yidongEntryLayout = (RelativeLayout) rootView.findViewById(R.id.yidongrukou);
        titleText = (TextView) rootView.findViewById(R.id.title);
        tipsText = (TextView) rootView.findViewById(R.id.tips);
        // arkLayout was inflated a few lines above and has not been laid out yet. The value is
        // read again when the ark tab is clicked and when the broker list updates.
        arkTop = arkLayout.getTop();
        arkVisible = ArkDataCache.containsJybCode(stockCode);
        jgzzViewStub = (ViewStub) rootView.findViewById(R.id.rl_jgzz);
        gksjViewStub = (ViewStub) rootView.findViewById(R.id.viewstub_gksj);
        jjzzViewStub = (ViewStub) rootView.findViewById(R.id.viewstub_jjzz);
        qyplViewStub = (ViewStub) rootView.findViewById(R.id.viewstub_qypl);
        gfhgViewStub = (ViewStub) rootView.findViewById(R.id.viewstub_gfhg);

        // The cast requires the fragment's context to be an Activity.
        screenWidth = DisplayUtil.getScreenWidth((Activity) context);
        // Repeats the eligibility test without the switch. The panel is created here only if the
        // first block did not create it, and position data is requested in either case.
        if (isShow && !MarketNewStockService.anPanStocks.contains(stockCode)) {
            if (anPanViewHelper == null) {
                anPanViewHelper = new StockCCYDPanel(context, stockCode, ccydLayout);
            }

            loadPositionChangeData();
        } else {
            ccydViewStub.setVisibility(View.GONE);
        }
        if (isWLOrNX) {
            stockTrackView.setChangeDayRbGroupVisible(View.GONE);
            ccydLayout.setVisibility(View.GONE);
        }

        // The ark holder is created only for stocks listed in ArkDataCache. Its two requests start
        // at once. Otherwise both the section and its radio are hidden.
        if (arkVisible) {
            if (arkLayout != null) {
                arkViewHolder = new StockAnalysisFragmentArkViewHolder(context, arkLayout, stockCode);
            }

            if (arkViewHolder != null) {
                arkViewHolder.getHttpDataArk("");// 跟新ARK invest 数据
                arkViewHolder.getArkStockFund();// 跟新ARK invest 数据
            }
        } else {
            arkLayout.setVisibility(View.GONE);
            arkRadio.setVisibility(View.GONE);
        }
        //美股/陆股通隐藏异动跟踪
        if (isUSA || isCN) {
            stockTrackView.setVisibility(View.GONE);
            jingjishangRadio.setVisibility(View.GONE);
            zuizongRadioLayout.setVisibility(View.GONE);
        } else {
            stockTrackView.setVisibility(View.VISIBLE);
            zuizongRadioLayout.setVisibility(View.VISIBLE);
        }
        // All ten radios share onClick, which tells them apart by view id.
        jingjishangRadio.setOnClickListener(this);
        ganggutongRadio.setOnClickListener(this);
        ownershipCrRadio.setOnClickListener(this);
        zhonghuatongRadio.setOnClickListener(this);
        arkRadio.setOnClickListener(this);
        jgzzRadio.setOnClickListener(this);//机构追踪
        gksjRadio.setOnClickListener(this);//沽空数据
        jjzzRadio.setOnClickListener(this);
        qyplRadio.setOnClickListener(this);//权益披露
        gufenhuigouRadio.setOnClickListener(this);//股份回购

        // Only pull-down is enabled. Its handler is set in initListener, and onRefreshOver ends
        // it.
        refreshScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        initListener();
        //港股通
        if (NorthSouthService.getInstance().containsType1(stockCode)
                || NorthSouthService.getInstance().containsType456(stockCode)
                || NorthSouthService.getInstance().containsType3(stockCode)) {
            // Matching type 1, 456 or 3 in NorthSouthService gives the ganggutong section. Its
            // holder is bound to hkAnalysisModel and also receives net-flow data through
            // onNetFlowMoneyChanged.
            ganggutongViewStub = (ViewStub) rootView.findViewById(R.id.ganggutong);
            ganggutongLayout = ganggutongViewStub.inflate();

            ChangeSkinUtils.getInstance().setBaseBackgroudColor(ganggutongLayout, MarketTabConfig.isNightSkin);
            ganggutongHolder = new HkShareholdingPanel(context, ganggutongLayout, stockCode);
            ganggutongHolder.bindModel(hkAnalysisModel);
            showTabView(ganggutongRadio);
        } else {
            ganggutongRadio.setVisibility(View.GONE);
        }

        //中华通
        if (NorthSouthService.getInstance().containsType2(stockCode)) {
            // Matching type 2 gives the zhonghuatong section with the CN market. The holder
            // requests shareholding with a fixed 20.
            zhonghuatongViewStub = (ViewStub) rootView.findViewById(R.id.zhonghuatong);
            zhonghuatongLayout = zhonghuatongViewStub.inflate();

            ChangeSkinUtils.getInstance().setBaseBackgroudColor(zhonghuatongLayout, MarketTabConfig.isNightSkin);

            zhonghuatongHolder = new StockAnalysisTabPanel(context, zhonghuatongLayout, GetNorthSouthStockAnalysis.CN, stockCode);
            zhonghuatongHolder.requestShareholding(stockCode, GetNorthSouthStockAnalysis.CN, 20);

            // The net-flow result comes back through the observer set up in initObserver, which
            // passes it to both holders.
            hkAnalysisModel.getNetFlowMoneyList(stockCode, GetNorthSouthStockAnalysis.CN);

            showTabView(zhonghuatongRadio);
        } else {
            zhonghuatongRadio.setVisibility(View.GONE);
        }

        // Hiding the bar here is not final. Any later showTabView call, from the checks below or
        // from async callbacks, shows it again unless isUSA or isCN is set.
        if (arkVisible
                || NorthSouthService.getInstance().containsType456(stockCode)
                || NorthSouthService.getInstance().containsType3(stockCode)
                || NorthSouthService.getInstance().containsType2(stockCode)
        ) {
            noTabsVisible = false;
        } else {
            zuizongRadioLayout.setVisibility(View.GONE);
            noTabsVisible = true;
        }

        // gfhg, ownershipCr and jgzz are decided in callbacks. crypto ETF, qypl and gksj are
        // decided right away from cached data. Any of them may inflate its stub and call
        // showTabView.
        checkGfhgTab();

        loadHkFlag();
        loadCryptoEtfData();
        loadQyplTab();
        loadShortSellingData();
        checkOwnershipTab();

        // Runs after all radios and text views it styles have been found above.
        changeSkin();

        if (arkViewHolder != null) {
            arkViewHolder.setChartTouchListener();
        }
        // globalIemReport is shared static state filled elsewhere. When it is null, neither the
        // gksj hint nor, in loadShortSellingData, the gksj section appears.
        ItemReport itemReport = StockInfoCacheConfig.globalIemReport;
        if (itemReport != null && itemReport.m_gk == 1
                && JPreferences.getInstance(context).getBoolean("flag_user_first_entry_hk_stock_gksj6", true)) {
            isGksjFirstEntryFlag = true;
        }
        // Scheduled after ownership checking has started, so a result that arrives within the
        // delay can still set isGqjzdFirstEntryFlag.
        showGuideTipDelayed();
        loadTrackRemind();
        // Registers with EventBus so the @Subscribe handlers below begin receiving events, and
        // restarts auto-refresh.
        onUserVisibleCallBack();
        // Runs last, after every section decided synchronously has been inflated, so the layout
        // pass it waits for can measure their tops.
        scrollToAnalysisTag();
    }

    /**
     * A nonzero analysisTagType leads to its section (ScrollToSectionRunnable). The scroll waits
     * for the next global layout so that section tops have been measured. Fragments from
     * newUSAInstance never set this argument, so it reads 0 and nothing happens.
     */
    public final void scrollToAnalysisTag() {
        if (analysisTagType != 0) {
            showLoadingDialog(context);
            refreshScrollView.mRefreshableView.getViewTreeObserver().addOnGlobalLayoutListener(new ScrollAfterLayoutListener(this));
        }
    }

    // The section scroll (ScrollAfterLayoutListener, ScrollToSectionRunnable) reaches the page's
    // views and state through these.
    static PullToRefreshScrollView refreshScrollViewOf(StockAnalysisFragment f) {
        return f.refreshScrollView;
    }

    static int analysisTagTypeOf(StockAnalysisFragment f) {
        return f.analysisTagType;
    }

    static void setIgnoreScroll(StockAnalysisFragment f, boolean ignore) {
        f.ignoreScroll = ignore;
    }

    static void scrollTabCenter(StockAnalysisFragment f, RadioButton radio) {
        f.scrollByCenter(radio);
    }

    static void closeLoading2(StockAnalysisFragment f) {
        f.closeLoadingDialog();
    }

    static RadioButton jgzzRadioOf(StockAnalysisFragment f) {
        return f.jgzzRadio;
    }

    static RadioButton arkRadioOf(StockAnalysisFragment f) {
        return f.arkRadio;
    }

    static RadioButton jjzzRadioOf(StockAnalysisFragment f) {
        return f.jjzzRadio;
    }

    static RadioButton qyplRadioOf(StockAnalysisFragment f) {
        return f.qyplRadio;
    }

    static RadioButton gufenhuigouRadioOf(StockAnalysisFragment f) {
        return f.gufenhuigouRadio;
    }

    static RadioButton jingjishangRadioOf(StockAnalysisFragment f) {
        return f.jingjishangRadio;
    }

    static View jgzzLayoutOf(StockAnalysisFragment f) {
        return f.jgzzLayout;
    }

    static View arkLayoutOf(StockAnalysisFragment f) {
        return f.arkLayout;
    }

    static View jjzzLayoutOf(StockAnalysisFragment f) {
        return f.jjzzLayout;
    }

    static View qyplLayoutOf(StockAnalysisFragment f) {
        return f.qyplLayout;
    }

    static View gfhgLayoutOf(StockAnalysisFragment f) {
        return f.gfhgLayout;
    }

    static View ccydLayoutOf(StockAnalysisFragment f) {
        return f.ccydLayout;
    }

    static StockTrackView stockTrackViewOf(StockAnalysisFragment f) {
        return f.stockTrackView;
    }

    /**
     * Installs the horizontal tip follower, the touch hook, the vertical tab sync and the
     * pull-to-refresh handler. It is called once from onFirstUserVisible after every field they
     * read has been assigned.
     */
    private void initListener() {
        // 提示框跟随顶部 tab 横向滚动
        radioBoxScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // gksj takes precedence, as in showGuideTipDelayed. For example, a radio right
                // edge of 900, a tip width of 300 and scrollX 200 give translationX 400, so the
                // tip moves left by the same amount the strip scrolls.
                if (isGksjFirstEntryFlag) {
                    float right = gksjRadio.getRight() - gkRemindLayout.getWidth();
                    gkRemindLayout.setTranslationX(right - scrollX);
                    return;
                }
                if (isGqjzdFirstEntryFlag) {
                    float right = ownershipCrRadio.getRight() - gkRemindLayout.getWidth();
                    gkRemindLayout.setTranslationX(right - scrollX);
                }
            }
        });
        refreshScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // A new finger-down gives sync back to the user's scrolling before the 100 ms
                // reset in onClick. Returning false leaves the touch to the scroll view.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ignoreScroll = false;
                }
                return false;
            }
        });
        // 纵向滚动到某个模块时，选中对应的 tab
        refreshScrollView.mRefreshableView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Each test is scrollY >= top, so the first matching branch wins. A section is
                // checked only when every branch before it failed, and a visible ark reached by
                // the scroll beats all others.
                if (!ignoreScroll) {
                    // arkLayout needs no null check because onFirstUserVisible always inflates it.
                    if (scrollY >= arkLayout.getTop() && arkLayout.getVisibility() == View.VISIBLE) {
                        if (!arkRadio.isChecked()) {
                            tabScrolled = true;
                            jingjishangRadio.setChecked(false);
                            ganggutongRadio.setChecked(false);
                            zhonghuatongRadio.setChecked(false);
                            arkRadio.setChecked(true);
                            jgzzRadio.setChecked(false);
                            gksjRadio.setChecked(false);
                            jjzzRadio.setChecked(false);
                            qyplRadio.setChecked(false);
                            gufenhuigouRadio.setChecked(false);
                            scrollByCenter(arkRadio);
                        }
                    } else if (zhonghuatongLayout != null
                            && scrollY >= zhonghuatongLayout.getTop()
                            && zhonghuatongLayout.getVisibility() == View.VISIBLE) {
                        if (!zhonghuatongRadio.isChecked()) {
                            tabScrolled = true;
                            jingjishangRadio.setChecked(false);
                            ganggutongRadio.setChecked(false);
                            zhonghuatongRadio.setChecked(true);
                            arkRadio.setChecked(false);
                            jgzzRadio.setChecked(false);
                            gksjRadio.setChecked(false);
                            gufenhuigouRadio.setChecked(false);
                            scrollByCenter(zhonghuatongRadio);
                        }
                    } else if (ownershipCrLayout != null
                            && scrollY >= ownershipCrLayout.getTop()
                            && ownershipCrLayout.getVisibility() == View.VISIBLE) {
                        // Reaching this section counts as seeing the hint. On every scroll event
                        // in range the preference is cleared and the tip hidden, even when the tab
                        // is already checked.
                        JPreferences.getInstance(context).setBoolean("flag_user_first_entry_hk_stock_gqjzd6", false);
                        gkRemindLayout.setVisibility(View.INVISIBLE);
                        if (!ownershipCrRadio.isChecked()) {
                            tabScrolled = true;
                            jingjishangRadio.setChecked(false);
                            ganggutongRadio.setChecked(false);
                            ownershipCrRadio.setChecked(true);
                            zhonghuatongRadio.setChecked(false);
                            arkRadio.setChecked(false);
                            jgzzRadio.setChecked(false);
                            gksjRadio.setChecked(false);
                            jjzzRadio.setChecked(false);
                            gufenhuigouRadio.setChecked(false);
                            scrollByCenter(ownershipCrRadio);
                        }
                    } else if (qyplLayout != null
                            && scrollY >= qyplLayout.getTop()
                            && qyplLayout.getVisibility() == View.VISIBLE) {
                        LogUtil.i("scrollview", "qyplView:");
                        if (!qyplRadio.isChecked()) {
                            tabScrolled = true;
                            qyplRadio.setChecked(true);
                            jingjishangRadio.setChecked(false);
                            ganggutongRadio.setChecked(false);
                            zhonghuatongRadio.setChecked(false);
                            arkRadio.setChecked(false);
                            jgzzRadio.setChecked(false);
                            gksjRadio.setChecked(false);
                            jjzzRadio.setChecked(false);
                            gufenhuigouRadio.setChecked(false);
                            scrollByCenter(qyplRadio);
                            // Checking the tab by scrolling also clears its red dot, just as a
                            // click does.
                            qyplRadio.showRedDot(false);
                        }
                    } else if (ganggutongLayout != null
                            && scrollY >= ganggutongLayout.getTop()
                            && ganggutongLayout.getVisibility() == View.VISIBLE) {
                        LogUtil.i("scrollview", "shengangtongView:");
                        if (!ganggutongRadio.isChecked()) {
                            tabScrolled = true;
                            jingjishangRadio.setChecked(false);
                            ganggutongRadio.setChecked(true);
                            zhonghuatongRadio.setChecked(false);
                            arkRadio.setChecked(false);
                            jgzzRadio.setChecked(false);
                            gksjRadio.setChecked(false);
                            jjzzRadio.setChecked(false);
                            qyplRadio.setChecked(false);
                            gufenhuigouRadio.setChecked(false);
                            scrollByCenter(ganggutongRadio);
                            ganggutongRadio.showRedDot(false);
                            // The host's red point is turned off only when
                            // HKAnalysisRedPointUtilsKt.isClickHKTHoldingHideAnalysisRedPoint
                            // returns true for this stock.
                            if (HKAnalysisRedPointUtilsKt.isClickHKTHoldingHideAnalysisRedPoint(stockCode)
                                    && redPointListener != null) {
                                redPointListener.onRedPointVisibilityChanged(false);
                            }
                        }
                    } else if (gfhgLayout != null
                            && scrollY >= gfhgLayout.getTop()
                            && gfhgLayout.getVisibility() == View.VISIBLE) {
                        LogUtil.i("scrollview", "gufenhuigouView:");
                        if (!gufenhuigouRadio.isChecked()) {
                            tabScrolled = true;
                            gufenhuigouRadio.setChecked(true);
                            jingjishangRadio.setChecked(false);
                            zhonghuatongRadio.setChecked(false);
                            arkRadio.setChecked(false);
                            jgzzRadio.setChecked(false);
                            gksjRadio.setChecked(false);
                            jjzzRadio.setChecked(false);
                            qyplRadio.setChecked(false);
                            scrollByCenter(gufenhuigouRadio);
                            gufenhuigouRadio.showRedDot(false);
                        }
                    } else if (gksjLayout != null && scrollY >= gksjLayout.getTop()) {
                        // As with ownershipCr, entering the gksj section clears its first-entry
                        // preference and hides the tip on each event in range.
                        JPreferences.getInstance(context).setBoolean("flag_user_first_entry_hk_stock_gksj6", false);
                        gkRemindLayout.setVisibility(View.INVISIBLE);
                        if (!gksjRadio.isChecked()) {
                            gksjRadio.setChecked(true);
                            jingjishangRadio.setChecked(false);
                            ganggutongRadio.setChecked(false);
                            zhonghuatongRadio.setChecked(false);
                            arkRadio.setChecked(false);
                            jgzzRadio.setChecked(false);
                            gufenhuigouRadio.setChecked(false);
                            tabScrolled = false;
                            scrollByCenter(gksjRadio);
                            gksjRadio.showRedDot(false);
                            if (HKAnalysisRedPointUtilsKt.isClickShortSellingDataHideAnalysisRedPoint(stockCode)
                                    && redPointListener != null) {
                                redPointListener.onRedPointVisibilityChanged(false);
                            }
                        }
                    } else if (jjzzLayout != null && scrollY >= jjzzLayout.getTop()) {
                        if (!jjzzRadio.isChecked()) {
                            jjzzRadio.setChecked(true);
                            jingjishangRadio.setChecked(false);
                            ganggutongRadio.setChecked(false);
                            zhonghuatongRadio.setChecked(false);
                            arkRadio.setChecked(false);
                            jgzzRadio.setChecked(false);
                            qyplRadio.setChecked(false);
                            gufenhuigouRadio.setChecked(false);
                            tabScrolled = false;
                            scrollByCenter(jjzzRadio);
                            jjzzRadio.showRedDot(false);
                            // jjzz uses the same red-point check as gksj to decide whether the
                            // host's red point may hide.
                            if (HKAnalysisRedPointUtilsKt.isClickShortSellingDataHideAnalysisRedPoint(stockCode)
                                    && redPointListener != null) {
                                redPointListener.onRedPointVisibilityChanged(false);
                            }
                        }
                    } else if (jgzzLayout != null
                            && jgzzLayout.getVisibility() == View.VISIBLE
                            && scrollY >= jgzzLayout.getTop()) {
                        if (!jgzzRadio.isChecked()) {
                            tabScrolled = true;
                            jingjishangRadio.setChecked(false);
                            ganggutongRadio.setChecked(false);
                            zhonghuatongRadio.setChecked(false);
                            arkRadio.setChecked(false);
                            jgzzRadio.setChecked(true);
                            gksjRadio.setChecked(false);
                            jjzzRadio.setChecked(false);
                            qyplRadio.setChecked(false);
                            gufenhuigouRadio.setChecked(false);
                            scrollByCenter(jgzzRadio);
                        }
                    } else if (scrollY == 0 && !jingjishangRadio.isChecked()) {
                        jingjishangRadio.setChecked(true);
                        ganggutongRadio.setChecked(false);
                        zhonghuatongRadio.setChecked(false);
                        arkRadio.setChecked(false);
                        gksjRadio.setChecked(false);
                        jjzzRadio.setChecked(false);
                        qyplRadio.setChecked(false);
                        gufenhuigouRadio.setChecked(false);
                        tabScrolled = false;
                        jgzzRadio.setChecked(false);
                        scrollByCenter(jingjishangRadio);
                    }
                }
            }
        });
        refreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                // Starts every refresh at once. The pull spinner stops only when a
                // BrokerTrackRefreshEvent with isOver reaches onRefreshOver, not when the
                // ownership or crypto requests finish.
                if (stockTrackView != null) {
                    stockTrackView.refreshBrokerView();
                }
                // Ownership data is fetched again only if onOwnershipTabResult built the holder,
                // using the filtered code and an empty second filter.
                if (ownershipCrViewHolder != null) {
                    HKAnalysisDataUtilsKt.getPublishDateList(StockAnalysisFragment.this, hkAnalysisModel,
                            CommTextUtilsKtKt.getFilterCode(stockCode));
                    HKAnalysisDataUtilsKt.getEquityConcentrationListData(StockAnalysisFragment.this, hkAnalysisModel,
                            CommTextUtilsKtKt.getFilterCode(stockCode), "");
                }
                // Requests the first page of both crypto series again. The observers from
                // observeCryptoEtf pass the results to the holder.
                if (cryptoEtfViewModel != null) {
                    cryptoEtfViewModel.getStockfundCumulative(stockCode, 1);
                    cryptoEtfViewModel.getStockfundTracking(stockCode, 1);
                }
            }

            // Left empty because the mode set in onFirstUserVisible is PULL_FROM_START.
            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
            }
        });
    }

    /**
     * 沽空数据 / 股权集中度数据变动提示，等布局完成后延迟显示
     */
    public final void showGuideTipDelayed() {
        // Both flags are read when the runnable runs, 1200 ms later. If both are set, only the
        // gksj text and position are used, and the early return stops the ownershipCr block from
        // overwriting them.
        commonRadioGroup.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isGqjzdFirstEntryFlag && isGksjFirstEntryFlag) {
                    gkRemindText.setText(context.getResources().getString(R.string.gukongshujuyoubiandong));
                    positionGkRemindView(gksjRadio.getRight(), gksjRadio.getHeight());
                    return;
                }

                //沽空数据有变动
                if (isGksjFirstEntryFlag) {
                    gkRemindText.setText(context.getResources().getString(R.string.gukongshujuyoubiandong));
                    positionGkRemindView(gksjRadio.getRight(), gksjRadio.getHeight());
                }
                //股权
                if (isGqjzdFirstEntryFlag) {
                    gkRemindText.setText(context.getResources().getString(R.string.guquanjizhongdushujuyoubiandong));
                    positionGkRemindView(ownershipCrRadio.getRight(), ownershipCrRadio.getHeight());
                }
            }
        }, 1200L);
    }

    /**
     * Empty codes and repeats of the current code are ignored. The track view is updated only if
     * onFirstUserVisible has already created it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiver(StockGrayFutuEvent event) {
        if (event != null) {
            if (!TextUtils.isEmpty(event.futuCode) && !futuCode.equals(event.futuCode)) {
                futuCode = event.futuCode;
                if (stockTrackView != null) {
                    stockTrackView.setFutuAnpanCode(futuCode);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiver(StockSocketByteEvent event) {
        int protocolType = event.protocolType;
        byte[] receive = event.receive;
        if (protocolType == 19101) {
            String json = BaseRDSConfig.parseRDSToJson(receive);
            if (!TextUtils.isEmpty(json)) {
                try {
                    String pkgType = new JSONObject(json).getString("pkgtype");
                    if (TextUtils.equals(pkgType, RDSPkgTypeMethods.RDS_METHOD_ITEMBROKERSTATISTICSDATA)) {
                        LogUtil.e("StockTrackView", json);
                        ItemBrokerStatisticsDataResponse response = new Gson().fromJson(json, ItemBrokerStatisticsDataResponse.class);
                        // Statistics replies apply only in real-time mode and only when verify
                        // matches one of the two request ids the track view holds. The first id
                        // maps to handleStatisticsResponse(response, 1, 0) and the futu id to
                        // (response, 1, 1). Any other reply is dropped.
                        if (response != null && stockTrackView.getIsRealTime()) {
                            if (response.verify.equals(stockTrackView.getBrokerStatisticsDataUUID1())) {
                                stockTrackView.handleStatisticsResponse(response, 1, 0);
                                stockTrackView.refreshBrokerLists();
                                return;
                            }
                            if (response.verify.equals(stockTrackView.getBrokerStatisticsDataUUIDFutu1())) {
                                stockTrackView.handleStatisticsResponse(response, 1, 1);
                                stockTrackView.refreshBrokerLists();
                                return;
                            }
                        }
                    } else if (TextUtils.equals(pkgType, RDSPkgTypeMethods.RDS_METHOD_BROKERITEMDATA)) {
                        // Broker item replies with an empty verify are dropped. All others go
                        // straight to the track view.
                        RDSBrokerItemDataResponse response = new Gson().fromJson(json, RDSBrokerItemDataResponse.class);
                        if (response != null && !TextUtils.isEmpty(response.verify)) {
                            stockTrackView.onRdsBrokerItemData(response);
                            return;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Called from onViewCreated after hkAnalysisModel exists. Observing with getViewLifecycleOwner
     * removes the observer when the view is destroyed.
     */
    private void initObserver() {
        if (hkAnalysisModel != null) {
            hkAnalysisModel.getNetFlowMoneyData().observe(getViewLifecycleOwner(), data -> onNetFlowMoneyChanged(data));
        }
    }

    /**
     * Sends one net-flow result to whichever of the two holders exists. Each holder exists only
     * for stocks of its NorthSouthService types.
     */
    public final void onNetFlowMoneyChanged(NetFlowMoneyListBean.Data data) {
        if (ganggutongHolder != null) {
            ganggutongHolder.dispatchNetFlowData(data);
        }
        if (zhonghuatongHolder != null) {
            zhonghuatongHolder.notifyNetFlowData(data);
        }
    }

    /**
     * The stored row gates everything through isShowHKAnalysis. For example,
     * isClickShortSellingData 1 and isClickHKTHolding 0 show the gksj dot, hide the ganggutong dot
     * and report true. With the gate off, only the host's point is cleared, and the two dots keep
     * their state.
     */
    public final void refreshHkRedPoints() {
        HKAnalysisRedPointDBData hkAnalysisRedPointDBData = HKAnalysisRedPointUtilsKt.query(stockCode);
        boolean needShowHKAnalysis = hkAnalysisRedPointDBData.isShowHKAnalysis() == 1;
        if (needShowHKAnalysis) {
            boolean needShowShortSelling = hkAnalysisRedPointDBData.isClickShortSellingData() == 1;
            gksjRadio.showRedDot(needShowShortSelling);
            boolean needShowGgt = hkAnalysisRedPointDBData.isClickHKTHolding() == 1;
            ganggutongRadio.showRedDot(needShowGgt);
            if (redPointListener != null) {
                redPointListener.onRedPointVisibilityChanged(needShowGgt || needShowShortSelling);
            }
        } else {
            if (redPointListener != null) {
                redPointListener.onRedPointVisibilityChanged(false);
            }
        }
    }

    /**
     * Without the model, no answer ever comes and the radio keeps its layout visibility. With it,
     * the answer arrives at onOwnershipTabResult together with a filtered stock code.
     */
    public final void checkOwnershipTab() {
        if (hkAnalysisModel != null) {
            HKAnalysisDataUtilsKt.isShowOwnershipCRTab(this, hkAnalysisModel, stockCode, (isShow, filterCode) -> onOwnershipTabResult(isShow, filterCode));
        }
    }

    /**
     * Returns null for the Kotlin Unit result. The parameter isShow hides the field of the same
     * name. When true, it shows the radio, inflates the stub, builds the holder on hkAnalysisModel
     * and requests the publish-date list and concentration data for the filtered code.
     */
    public final Unit onOwnershipTabResult(Boolean isShow, String filterCode) {
        if (isShow) {
            if (JPreferences.getInstance(context).getBoolean("flag_user_first_entry_hk_stock_gqjzd6", true)) {
                isGqjzdFirstEntryFlag = true;
            }

            showTabView(ownershipCrRadio);
            ownershipCrViewStub = (ViewStub) rootView.findViewById(R.id.ownershipCR);
            ownershipCrLayout = ownershipCrViewStub.inflate();
            ownershipCrViewHolder = new StockAnalysisFragmentOwnershipCRViewHolder(context, ownershipCrLayout, stockCode, StockInfoCacheConfig.globalItemBaseInfo, hkAnalysisModel);
            if (isShow) {
                HKAnalysisDataUtilsKt.getPublishDateList(this, hkAnalysisModel, filterCode);
                HKAnalysisDataUtilsKt.getEquityConcentrationListData(this, hkAnalysisModel, filterCode, "");
            }
        } else {
            ownershipCrRadio.setVisibility(View.GONE);
        }
        return null;
    }

    public final void loadShortSellingData() {
        ItemReport itemReport = StockInfoCacheConfig.globalIemReport;
        boolean isNeedGk = itemReport != null && itemReport.m_gk == 1;
        if (!TextUtils.isEmpty(stockCode)) {

            // The section is built once: the null checks on gksjLayout and gksjViewHolder prevent
            // a second inflation of the stub. Without m_gk equal to 1, only the short-selling
            // red-point data is updated, and the tab keeps its layout state.
            if (isNeedGk && (gksjLayout == null || gksjViewHolder == null)) {
                showTabView(gksjRadio);
                gksjLayout = gksjViewStub.inflate();
                gksjViewHolder = new StockAnalysisFragmentGKSJViewHolder(requireActivity(), gksjLayout, stockCode, StockInfoCacheConfig.globalItemBaseInfo, shortSellingViewModel);
            } else {
                HKAnalysisRedPointUtilsKt.updateShortSellingData(context, stockCode);
            }
        }
        // Runs after the update above so the dots reflect the stored data that was just written.
        refreshHkRedPoints();

        // Adds an observer on every call, and the method is called once from onFirstUserVisible. A
        // Success with an empty list leaves the holder unchanged. Any other state only closes its
        // loading indicator. setData receives the list, the short-position flag, the page index, a
        // fixed 30 and the update date.
        shortSellingViewModel.getShortSellingList().observe(getViewLifecycleOwner(), shortSellingUIState -> {
            if (shortSellingUIState instanceof ShortSellingUIState.Success) {
                ArrayList<StockShortSellingEntity> list = ((ShortSellingUIState.Success) shortSellingUIState).getData();
                boolean isShortPosition = ((ShortSellingUIState.Success) shortSellingUIState).isShortPosition();
                if (this.gksjViewHolder != null) {
                    if (!list.isEmpty())
                        this.gksjViewHolder.setData(list, isShortPosition,
                                ((ShortSellingUIState.Success) shortSellingUIState).getPageIndex(),
                                30,
                                ((ShortSellingUIState.Success) shortSellingUIState).getUpdateDate());
                }
            } else {
                if (this.gksjViewHolder != null) {
                    this.gksjViewHolder.closeLoading();
                }
            }
        });
    }

    public final void loadCryptoEtfData() {
        // Without a stock code, or for a stock MarketSpreadCache does not report as a crypto ETF,
        // the jjzz tab is hidden and jjzzLayout stays null.
        if (TextUtils.isEmpty(stockCode) || !MarketSpreadCache.isCryptoEtf(stockCode)) {
            jjzzRadio.setVisibility(View.GONE);
            return;
        }

        showTabView(jjzzRadio);
        jjzzLayout = jjzzViewStub.inflate();
        // Scoped to this fragment, so later lookups in this fragment return the same instance.
        cryptoEtfViewModel = new ViewModelProvider(this).get(StockAnalysisCryptoETFViewModel.class);
        cryptoEtfViewHolder = new StockAnalysisFragmentCryptoETFViewHolder(context, jjzzLayout, stockCode, cryptoEtfViewModel);
        // The first page of both series is requested once the observers are attached. Pull-down
        // refresh repeats the same two calls.
        observeCryptoEtf();
        cryptoEtfViewModel.getStockfundCumulative(stockCode, 1);
        cryptoEtfViewModel.getStockfundTracking(stockCode, 1);
    }

    /**
     * hkAnalysisModel is passed without a check, so onViewCreated must have run. The decision
     * comes back through onGfhgTabResult.
     */
    public final void checkGfhgTab() {
        HKAnalysisDataUtilsKt.isShowGFHGTab(hkAnalysisModel, stockCode, (it) -> onGfhgTabResult(it));
    }

    /**
     * Returns null for the Kotlin Unit result. On true, the stub is inflated, skinned and bound to
     * a holder with the stock code and name. On false, the radio is hidden and gfhgLayout stays
     * null.
     */
    public final Unit onGfhgTabResult(Boolean isShow) {
        if (isShow) {
            showTabView(gufenhuigouRadio);
            gfhgLayout = gfhgViewStub.inflate();
            gfhgLayout.setVisibility(View.VISIBLE);
            ChangeSkinUtils.getInstance().setBaseBackgroudColor(gfhgLayout, MarketTabConfig.isNightSkin);
            gfhgViewHolder = new StockAnalysisFragmentGFHGViewHolder(context, gfhgLayout, stockCode, stockName);
        } else {
            gufenhuigouRadio.setVisibility(View.GONE);
        }
        return null;
    }

    public final void loadQyplTab() {
        // Decided synchronously from MarketSpreadCache. When false, qyplRadio keeps its layout
        // visibility and qyplLayout stays null, which the scroll listener allows for.
        boolean isShow = MarketSpreadCache.isDisclosureStock(stockCode);
        if (isShow) {
            showTabView(qyplRadio);
            qyplLayout = qyplViewStub.inflate();
            ChangeSkinUtils.getInstance().setBaseBackgroudColor(qyplLayout, MarketTabConfig.isNightSkin);
            quanYiPiLuViewHolder = new StockAnalysisFragmentQuanYiPiLuViewHolder(context, qyplLayout, stockCode);
        }
    }

    public final void loadTrackRemind() {
        // With the "10001" switch off, no request is made and the entry banner is hidden.
        if (MarketSpreadCache.isSwitchEnabled("10001")) {
            MarketFlowService.getInstance().getStockTrackRemind(stockCode, new BaseCacheCallBack<StockTrackRemindResponse>() {
                @Override
                public void onFinish(StockTrackRemindResponse response, boolean isCache) {
                    if (StockTrackRemindResponse.isNotNull(response)) {
                        // Replies for a stock code other than the current one are ignored, and the
                        // banner is hidden.
                        if (TextUtils.equals(response.data.code, stockCode)) {
                            List<StockTrackRemindResponse.DataBean.TrackRemind2VosBean> trackRemind2VosBeanList = response.data.trackRemind2Vos;
                            if (trackRemind2VosBeanList != null && trackRemind2VosBeanList.size() > 0) {
                                // Every entry is scanned without breaking out of the loop, so when
                                // several Broker entries have reminders, the last one sets the
                                // text and click handler. If the list has entries but none of type
                                // Broker with reminders, the banner's visibility is left
                                // unchanged.
                                for (int i = 0; i < response.data.trackRemind2Vos.size(); i++) {
                                    if (TextUtils.equals(response.data.trackRemind2Vos.get(i).remindType, StockTrackRemindResponse.RemindType_Broker)) {
                                        if (response.data.trackRemind2Vos.get(i).remindLists != null && response.data.trackRemind2Vos.get(i).remindLists.size() > 0) {
                                            yidongEntryLayout.setVisibility(View.VISIBLE);
                                            // Only the first reminder of the entry is shown. Its
                                            // trackType decides where a click leads.
                                            final StockTrackRemindResponse.DataBean.TrackRemind2VosBean.RemindListsBean trackRemindItem = response.data.trackRemind2Vos.get(i).remindLists.get(0);
                                            tipsText.setText(trackRemindItem.trackMessage);
                                            yidongEntryLayout.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(final View v) {
                                                    // A logged-in user goes straight to the target:
                                                    // BrokerChangeActivity with "chiGu" and 0 for
                                                    // "BrokerHoldChange", otherwise StockCCYDActivity
                                                    // for this stock.
                                                    if (AccountUtils.isLogin(context)) {
                                                        if (TextUtils.equals(trackRemindItem.trackType, "BrokerHoldChange")) {
                                                            //跳转中介动向列表
                                                            BrokerChangeActivity.startWithPageAndType(v.getContext(), "chiGu", 0);
                                                        } else {
                                                            //跳转异动页面
                                                            StockCCYDActivity.launch(context, StockInfoCacheConfig.globalItemBaseInfo, stockCode);
                                                        }
                                                    } else {
                                                        // Otherwise login starts first, and the same two
                                                        // targets open only if the listener reports success.
                                                        // A cancelled login does nothing.
                                                        LoginNavigator.startLoginWithListener(context, MainTabActivity.class, new Intent(),
                                                                4, new IPersonalAndMessageRouter.LoginListener() {
                                                                    @Override
                                                                    public void login(boolean isLogin) {
                                                                        if (isLogin) {
                                                                            if (TextUtils.equals(trackRemindItem.trackType, "BrokerHoldChange")) {
                                                                                //跳转中介动向列表
                                                                                BrokerChangeActivity.startWithPageAndType(v.getContext(), "chiGu", 0);
                                                                            } else {
                                                                                //跳转异动页面
                                                                                StockCCYDActivity.launch(context, StockInfoCacheConfig.globalItemBaseInfo, stockCode);
                                                                            }
                                                                        }
                                                                    }
                                                                });
                                                    }
                                                }
                                            });
                                        }
                                    }
                                }
                            } else {
                                yidongEntryLayout.setVisibility(View.GONE);
                            }
                        } else {
                            yidongEntryLayout.setVisibility(View.GONE);
                        }
                    } else {
                        yidongEntryLayout.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(String msg) {
                    // A failed request hides the banner the same way an empty or mismatched reply
                    // does.
                    yidongEntryLayout.setVisibility(View.GONE);
                }
            });
        } else {
            yidongEntryLayout.setVisibility(View.GONE);
        }
    }

    private void changeSkin() {
        // Backgrounds and price or time text colours follow MarketTabConfig.isNightSkin as read at
        // this moment. A later skin change is not applied by this method unless it runs again.
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(warrantTopLayout, MarketTabConfig.isNightSkin);
        //ark
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(arkLayout, MarketTabConfig.isNightSkin);
        //ark invest价格和时间
        ChangeSkinUtils.getInstance(context).setBaseFFFColor(chartPriceText, MarketTabConfig.isNightSkin);
        ChangeSkinUtils.getInstance(context).setBaseFFFColor(chartTimeText, MarketTabConfig.isNightSkin);
        // Night mode restyles all ten radios with one background and one text colour selector,
        // plus the chart detail area, title, tips and banner.
        if (MarketTabConfig.isNightSkin) {
            //顶部 tab 按钮背景
            arkRadio.setBackgroundResource(R.drawable.arkclloement_radio_night_bg);
            jingjishangRadio.setBackgroundResource(R.drawable.arkclloement_radio_night_bg);
            ganggutongRadio.setBackgroundResource(R.drawable.arkclloement_radio_night_bg);
            ownershipCrRadio.setBackgroundResource(R.drawable.arkclloement_radio_night_bg);
            zhonghuatongRadio.setBackgroundResource(R.drawable.arkclloement_radio_night_bg);
            jgzzRadio.setBackgroundResource(R.drawable.arkclloement_radio_night_bg);

            gksjRadio.setBackgroundResource(R.drawable.arkclloement_radio_night_bg);
            jjzzRadio.setBackgroundResource(R.drawable.arkclloement_radio_night_bg);
            qyplRadio.setBackgroundResource(R.drawable.arkclloement_radio_night_bg);
            gufenhuigouRadio.setBackgroundResource(R.drawable.arkclloement_radio_night_bg);

            //顶部 tab 文字颜色
            ColorStateList colorStateList = context.getResources().getColorStateList(R.color.select_cccccc_to_858b96_night);
            arkRadio.setTextColor(colorStateList);
            jingjishangRadio.setTextColor(colorStateList);
            ganggutongRadio.setTextColor(colorStateList);
            ownershipCrRadio.setTextColor(colorStateList);
            zhonghuatongRadio.setTextColor(colorStateList);
            jgzzRadio.setTextColor(colorStateList);
            gksjRadio.setTextColor(colorStateList);
            jjzzRadio.setTextColor(colorStateList);
            qyplRadio.setTextColor(colorStateList);
            gufenhuigouRadio.setTextColor(colorStateList);
            chartDetailLayout.setBackgroundColor(context.getResources().getColor(R.color.night_base_bg2));
            titleText.setBackgroundResource(R.drawable.base_4px_1c3f88_bg);
            titleText.setTextColor(Color.parseColor("#E8EEFF"));
            tipsText.setTextColor(Color.parseColor("#E8EEFF"));
            yidongEntryLayout.setBackgroundResource(R.drawable.stock_analysis_banner_night);
        } else {
            // In day mode, only these six radios get a background from this method and no tab text
            // colour is set. The other four keep what the layout gives them.
            arkRadio.setBackgroundResource(R.drawable.arkclloement_radio_bg);
            jingjishangRadio.setBackgroundResource(R.drawable.arkclloement_radio_bg);
            ganggutongRadio.setBackgroundResource(R.drawable.arkclloement_radio_bg);
            ownershipCrRadio.setBackgroundResource(R.drawable.arkclloement_radio_bg);
            zhonghuatongRadio.setBackgroundResource(R.drawable.arkclloement_radio_bg);
            jgzzRadio.setBackgroundResource(R.drawable.arkclloement_radio_bg);
            yidongEntryLayout.setBackgroundResource(R.drawable.stock_analysis_banner_day);
            titleText.setBackgroundResource(R.drawable.base_4px_b3308fff_bg);
            titleText.setTextColor(Color.parseColor("#FFFFFF"));
            tipsText.setTextColor(Color.parseColor("#333333"));
        }

        // For English, sizes are set in sp: 12 for most tabs and 11 for ganggutong and
        // ownershipCr.
        if (BaseConfig.isEn()) {
            jingjishangRadio.setTextSize(12);
            zhonghuatongRadio.setTextSize(12);
            arkRadio.setTextSize(12);
            ganggutongRadio.setTextSize(11);
            ownershipCrRadio.setTextSize(11);
            gksjRadio.setTextSize(12);
            jjzzRadio.setTextSize(12);
            qyplRadio.setTextSize(12);
            gufenhuigouRadio.setTextSize(12);
        }
    }

    /**
     * Every branch sets ignoreScroll before its scrollTo, so the vertical scroll listener does not
     * reselect a tab from the positions passed on the way. The flag is cleared on the main
     * thread after 100 ms, or by the next ACTION_DOWN on the scroll view.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == jingjishangRadio.getId()) {
            ignoreScroll = true;
            // Returns to the top. With ignoreScroll set, the listener's scrollY == 0 branch does
            // not run for this scroll.
            refreshScrollView.mRefreshableView.scrollTo(0, 0);
            scrollByCenter(jingjishangRadio);
        } else if (id == jgzzRadio.getId()) {
            ignoreScroll = true;
            // jgzzLayout is inflated only after loadHkFlag's reply, so before that the click moves
            // the strip but not the page.
            if (jgzzLayout != null) {
                refreshScrollView.mRefreshableView.scrollTo(0, jgzzLayout.getTop());
            }
            if (stockTrackView != null) {
                stockTrackView.dismissPopup();
            }
            scrollByCenter(jgzzRadio);
        } else if (id == ganggutongRadio.getId()) {
            ignoreScroll = true;
            // ganggutongLayout is read without a null check. This relies on ganggutongRadio having
            // been hidden in onFirstUserVisible for every stock whose stub was not inflated.
            refreshScrollView.mRefreshableView.scrollTo(0, ganggutongLayout.getTop());
            scrollByCenter(ganggutongRadio);
            ganggutongRadio.showRedDot(false);
            if (HKAnalysisRedPointUtilsKt.isClickHKTHoldingHideAnalysisRedPoint(stockCode)) {
                if (redPointListener != null) {
                    redPointListener.onRedPointVisibilityChanged(false);
                }
            }
            if (stockTrackView != null) {
                stockTrackView.dismissPopup();
            }
        } else if (id == ownershipCrRadio.getId()) {
            ignoreScroll = true;
            // The preference is cleared on every click. The tip is hidden only when it was the
            // ownershipCr hint that set the flag.
            JPreferences.getInstance(context).setBoolean("flag_user_first_entry_hk_stock_gqjzd6", false);
            if (isGqjzdFirstEntryFlag) {
                gkRemindLayout.setVisibility(View.INVISIBLE);
            }

            if (ownershipCrLayout != null) {
                refreshScrollView.mRefreshableView.scrollTo(0, ownershipCrLayout.getTop());
                scrollByCenter(ownershipCrRadio);
            }
            if (stockTrackView != null) {
                stockTrackView.dismissPopup();
            }
        } else if (id == zhonghuatongRadio.getId()) {
            ignoreScroll = true;
            refreshScrollView.mRefreshableView.scrollTo(0, zhonghuatongLayout.getTop());
            if (stockTrackView != null) {
                stockTrackView.dismissPopup();
            }
            scrollByCenter(zhonghuatongRadio);
        } else if (id == arkRadio.getId()) {
            ignoreScroll = true;
            // Reads the top again at click time, because the value stored earlier may predate
            // layout.
            arkTop = arkLayout.getTop();
            refreshScrollView.mRefreshableView.scrollTo(0, arkTop);
            if (stockTrackView != null) {
                stockTrackView.dismissPopup();
            }
            scrollByCenter(arkRadio);
        } else if (id == gksjRadio.getId()) {// 沽空数据跳转
            ignoreScroll = true;
            // Like ganggutong, this reads gksjLayout directly and relies on the radio being
            // visible only after loadShortSellingData inflated the stub.
            refreshScrollView.mRefreshableView.scrollTo(0, gksjLayout.getTop());
            if (stockTrackView != null) {
                stockTrackView.dismissPopup();
            }
            scrollByCenter(gksjRadio);
            gksjRadio.showRedDot(false);

            boolean isClickShortSellingDataHideAnalysisRedPoint = HKAnalysisRedPointUtilsKt.isClickShortSellingDataHideAnalysisRedPoint(stockCode);

            // The gksj hint is dismissed for good: its preference is cleared, so the next visit
            // does not set the flag again.
            if (isGksjFirstEntryFlag) {
                JPreferences.getInstance(context).setBoolean("flag_user_first_entry_hk_stock_gksj6", false);
                gkRemindLayout.setVisibility(View.INVISIBLE);
            }
            if (isClickShortSellingDataHideAnalysisRedPoint) {
                if (redPointListener != null) {
                    redPointListener.onRedPointVisibilityChanged(false);
                }
            }
        } else if (id == jjzzRadio.getId()) {
            ignoreScroll = true;
            refreshScrollView.mRefreshableView.scrollTo(0, jjzzLayout.getTop());
            if (stockTrackView != null) {
                stockTrackView.dismissPopup();
            }
            scrollByCenter(jjzzRadio);
            jjzzRadio.showRedDot(false);
            // jjzz uses the short-selling red-point check, not a check of its own.
            boolean isClickShortSellingDataHideAnalysisRedPoint = HKAnalysisRedPointUtilsKt.isClickShortSellingDataHideAnalysisRedPoint(stockCode);


            if (isClickShortSellingDataHideAnalysisRedPoint) {
                if (redPointListener != null) {
                    redPointListener.onRedPointVisibilityChanged(false);
                }
            }
        } else if (id == qyplRadio.getId()) { //权益披露
            ignoreScroll = true;
            // qyplLayout and gfhgLayout are read without checks, relying on their radios being
            // shown only where loadQyplTab or onGfhgTabResult inflated the stub.
            refreshScrollView.mRefreshableView.scrollTo(0, qyplLayout.getTop());
            if (stockTrackView != null) {
                stockTrackView.dismissPopup();
            }
            scrollByCenter(qyplRadio);
            qyplRadio.showRedDot(false);
        } else if (id == gufenhuigouRadio.getId()) { // 股份回购
            ignoreScroll = true;
            refreshScrollView.mRefreshableView.scrollTo(0, gfhgLayout.getTop());
            if (stockTrackView != null) {
                stockTrackView.dismissPopup();
            }
            scrollByCenter(gufenhuigouRadio);
            gufenhuigouRadio.showRedDot(false);
        }
        // 点击触发的滚动结束后，恢复滚动联动选中
        refreshScrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // This flag is written here and read by the scroll listener, both on the main
                // thread.
                ignoreScroll = false;
            }
        }, 100L);
    }

    /**
     * Also bolds the tab through highlightTab, so every click and scroll-driven selection updates
     * the typeface.
     */
    public final void scrollByCenter(RadioButton radioButton) {
        RadioGroup.LayoutParams radioGroupLayoutParams = (RadioGroup.LayoutParams) radioButton.getLayoutParams();
        int[] locations = new int[2];
        radioButton.getLocationOnScreen(locations);
        highlightTab(radioButton);
        int x = 0;
        // A width under 10 covers the negative constants MATCH_PARENT (-1) and WRAP_CONTENT (-2),
        // so 120 dp is used as the width. For example, with a left edge of 700 on a 1080 px screen
        // at density 3, x = 700 − 540 + 180 = 340.
        if (radioGroupLayoutParams.width < 10) {
            x = (locations[0] - screenWidth / 2 + (int) (DensityUtil.dp2px(context, 120.0f) / 2.0f));
        } else {
            // With a fixed width, the offset centres the radio. For example, left 700, screen 1080
            // and width 200 give x = 700 − 540 + 100 = 260, so the strip scrolls 260 px right.
            x = (locations[0] - screenWidth / 2 + (radioGroupLayoutParams.width / 2));
        }
        // smoothScrollBy moves relative to the current position, so a positive x brings a radio
        // that sits right of centre back to the middle.
        radioBoxScrollView.smoothScrollBy(x, 0);
    }

    public final void positionGkRemindView(final float x, final float y) {
        // Placed on a later main-thread message. x is the target right edge, so translationX = x −
        // width right-aligns the tip: x 900 with width 300 gives 600. y is set to the radio's
        // height.
        gkRemindText.post(new Runnable() {
            @Override
            public void run() {
                gkRemindLayout.setTranslationX(x - gkRemindLayout.getWidth());
                gkRemindLayout.setY(y);
                gkRemindLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Each call creates a new holder and adds observers tied to the view's lifecycle. It is
     * called once per view, from loadHkFlag. Sorting from the table is
     * handed to the model.
     */
    public final void loadJgzzData() {
        //刷新机构追踪
        usStockFollowModel.requesStarAgencyData(stockCode, true);
        // Both requests start before the holder exists. Results arrive through the LiveData
        // observed below. The institution list starts with the model's SORT_DOWN and
        // VOLUME_SORTTYPE_DOWN order.
        usStockFollowModel.requesStockInstitutionListDataHK(stockCode, usStockFollowModel.getSORT_DOWN(), usStockFollowModel.getVOLUME_SORTTYPE_DOWN());

        // Bound to R.id.ll_jgzz looked up from rootView, so it needs the jgzz stub inflated first,
        // as loadHkFlag does just before calling this.
        final StockAnalysisFragmentJGZhZViewHolder jgzzHolder = new StockAnalysisFragmentJGZhZViewHolder(StockAnalysisFragment.this.context, rootView.findViewById(R.id.ll_jgzz), stockCode);
        // The table's sort choice is passed on to the model's sortCompareList and returns null for
        // the Kotlin Unit result.
        jgzzHolder.setSortCompareListFun(new Function2<Integer, Integer, Unit>() {
            @Override
            public Unit invoke(Integer integer, Integer integer2) {
                usStockFollowModel.sortCompareList(integer, integer2);
                return null;
            }
        });

        // Shows the loading state and table headers before data arrives. getTopTitListData(true)
        // supplies the headers.
        jgzzHolder.showLoading();
        jgzzHolder.setBaseTableCustomRecycleView(usStockFollowModel.getTopTitListData(true));
        // A reply that arrives after the view is gone has no view lifecycle to observe with.
        if (getView() == null) return;
        usStockFollowModel.getStarAgencyData().observe(getViewLifecycleOwner(), new Observer<USStockCompanyFollowResponse.StarAgencyData>() {
            @Override
            public void onChanged(USStockCompanyFollowResponse.StarAgencyData starAgencyData) {
                if (null != starAgencyData) {
                    // A null star-agency result shows the no-data tip with true. A null
                    // institution list shows it with false.
                    jgzzHolder.setStarAgencyPieData(starAgencyData, usStockFollowModel.getPieCharListItemData(starAgencyData.getStarAgencyVoOuts(), true));
                } else {
                    jgzzHolder.showNotDataTip(true);
                }
            }
        });
        usStockFollowModel.getDetailedListOfInstitutionsData().observe(getViewLifecycleOwner(), new Observer<DetailedListOfInstitutionsData.Data>() {
            @Override
            public void onChanged(DetailedListOfInstitutionsData.Data data) {
                if (null != data) {
                    jgzzHolder.setInstitutionsListData(data.getDetailedListOfInstitutionsVoOutList());
                } else {
                    jgzzHolder.showNotDataTip(false);
                }
            }
        });

    }

    public final void observeCryptoEtf() {
        // Both observers end when the view is destroyed. They are attached only after
        // loadCryptoEtfData created the ViewModel.
        if (cryptoEtfViewModel != null) {
            cryptoEtfViewModel.getMStockfundCumulative().observe(getViewLifecycleOwner(), (responseStockfundCumulative) -> onCumulativeChanged(responseStockfundCumulative));
            cryptoEtfViewModel.getMStockfundTracking().observe(getViewLifecycleOwner(), (responseStockfundTracking) -> onTrackingChanged(responseStockfundTracking));
        }
    }

    public final void onCumulativeChanged(ResponseStockfundCumulative responseStockfundCumulative) {
        if (cryptoEtfViewHolder != null) {
            cryptoEtfViewHolder.setStockfundCumulative(responseStockfundCumulative);
        }
    }

    public final void onTrackingChanged(ResponseStockfundTracking responseStockfundTracking) {
        if (cryptoEtfViewHolder != null) {
            cryptoEtfViewHolder.setStockfundTracking(responseStockfundTracking);
        }
    }

    private void unregisterEvents() {
        // Called from onUserInVisible. The isRegistered check makes it harmless when onPause
        // already unregistered.
        if (stockTrackView != null) {
            stockTrackView.stopAutoRefresh();
        }
        if (EventBus.getDefault().isRegistered(StockAnalysisFragment.this))
            EventBus.getDefault().unregister(StockAnalysisFragment.this);
    }

    /**
     * Resets all ten tabs to normal weight, then bolds the given one. That one may be any radio,
     * including one currently hidden.
     */
    public final void highlightTab(RadioButton radioButton) {
        arkRadio.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        jingjishangRadio.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        ganggutongRadio.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        ownershipCrRadio.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        zhonghuatongRadio.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        jgzzRadio.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        gksjRadio.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        jjzzRadio.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        qyplRadio.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        gufenhuigouRadio.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        radioButton.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    public final void showTabView(View view) {
        // Shows the radio and shows the tab bar again when BoolLogic.nor(isUSA, isCN) holds. This
        // is what undoes the bar hiding in onFirstUserVisible.
        view.setVisibility(View.VISIBLE);
        if (BoolLogic.nor(isUSA, isCN)) {
            zuizongRadioLayout.setVisibility(View.VISIBLE);
        }
    }

    public final void loadHkFlag() {
        MarketFlowService.getInstance().getIsHKData(stockCode, new BaseCacheCallBack<ISHKData>() {
            @Override
            public void onFinish(ISHKData response, boolean isCache) {
                // A value of 1 adds the jgzz section. Any other value only updates the stored
                // ganggutong red-point data.
                int data = response.getData();
                if (data == 1) { //港股
                    // When the bar was hidden, meaning no ark or north-south tab applied, the
                    // ganggutong, zhonghuatong and ark radios are hidden so jgzz stands alone.
                    // showTabView then shows the bar again.
                    if (zuizongRadioLayout.getVisibility() == View.GONE) {
                        ganggutongRadio.setVisibility(View.GONE);
                        HKAnalysisRedPointUtilsKt.updateHKTHoldinggData(stockCode);
                        zhonghuatongRadio.setVisibility(View.GONE);
                        arkRadio.setVisibility(View.GONE);
                        showTabView(jgzzRadio);
                    } else {
                        showTabView(jgzzRadio);
                    }
                    // Inflates the jgzz stub before loadJgzzData, which looks up the holder's
                    // container inside it.
                    jgzzLayout = jgzzViewStub.inflate();
                    feedbackView.setVisibility(View.VISIBLE);
                    loadJgzzData();
                } else {
                    HKAnalysisRedPointUtilsKt.updateHKTHoldinggData(stockCode);
                }
                // Runs after any red-point data update in this callback, so the dots reflect it.
                refreshHkRedPoints();
                response.getData();
            }

            @Override
            public void onFailure(String msg) {
            }
        });
    }

    @Override
    public void onShareLayout(final View shareView, View secondView) {
        // The report, base info and market states are read now. The share built 50 ms later uses
        // these values even if the globals change in the meantime.
        final ItemReport itemReport = StockInfoCacheConfig.globalIemReport;
        final ItemBaseInfo baseInfo = StockInfoCacheConfig.globalItemBaseInfo;
        final MarketStates states = StockInfoCacheConfig.globalMarketStates;

        RxJavaUtils.delayTime(50L, new RxJavaUtils.IRxNext() {
            @Override
            public void doNext(long aLong) {
                // A fragment detached before the delay ends shares nothing.
                if (getActivity() != null) {
                    if (MarketTabConfig.isNightSkin) {
                        // The background is painted to match the skin before capture, so the
                        // screenshot is not transparent.
                        shareView.setBackgroundColor(getActivity().getResources().getColor(R.color.night_base_bg));
                    } else {
                        shareView.setBackgroundColor(getActivity().getResources().getColor(R.color.jyb_base_white));
                    }
                    ArrayList<Bitmap> bms = new ArrayList<>();
                    // One capture is combined by getBigBitmap into the image handed to the share
                    // dialog, along with the QR link, night flag and price data.
                    Bitmap bitmap = JImageUtil.getCanvasShotView(shareView);
                    bms.add(bitmap);

                    ShareParam shareParam = new ShareParam();
                    Bitmap bitImg = JImageUtil.getBigBitmap(bms);
                    shareParam.setOrgBitmap(bitImg);
                    shareParam.setQRCodeUrl(IShareRouter.ANDROID_DOWNLOAD_URL);
                    shareParam.setNight(MarketTabConfig.isNightSkin);
                    shareParam.setNeedMZSMInFoot(true);
                    shareParam.setNeedPrice(true);
                    shareParam.setItemReport(itemReport);
                    shareParam.setItemBaseInfo(baseInfo);
                    shareParam.setMarketStates(states);

                    BaseRouteService.showTOPQRcodeShareDialog(getActivity(), shareParam, null);
                }
            }
        });
    }

    @Override
    public void onBrokerListUpdated() {
        // The track view calls this after its broker list changes, so arkTop is re-read from
        // arkLayout's current position.
        arkTop = arkLayout.getTop();
    }

    private void onUserVisibleCallBack() {
        // The isRegistered check matters because EventBus throws when a subscriber registers
        // twice.
        if (!EventBus.getDefault().isRegistered(StockAnalysisFragment.this)) {
            EventBus.getDefault().register(StockAnalysisFragment.this);
        }
        if (stockTrackView != null)
            stockTrackView.restartAutoRefresh();
    }

    @Override
    public void onPause() {
        // Leaving the foreground stops socket event delivery and auto-refresh.
        // onUserVisibleCallBack turns both back on.
        super.onPause();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (stockTrackView != null) {
            stockTrackView.stopAutoRefresh();
        }
    }

    @Override
    public void onUserInVisible() {
        // Hidden inside the pager: stop refreshing and stop receiving events.
        super.onUserInVisible();
        unregisterEvents();
    }

    @Override
    public void onUserVisible() {
        // Shown again: re-register and restart auto-refresh.
        super.onUserVisible();
        onUserVisibleCallBack();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshOver(BrokerTrackRefreshEvent e) {
        if (e != null) {
            if (e.isOver) {
                refreshScrollView.onRefreshComplete();
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // All three ViewModels are scoped to this fragment. They must exist before
        // onFirstUserVisible, which uses them directly.
        usStockFollowModel = new ViewModelProvider(this).get(USStockCompanyFollowModel.class);
        shortSellingViewModel = new ViewModelProvider(this).get(StockShortSellingViewModel.class);
        hkAnalysisModel = new ViewModelProvider(this).get(HKAnalysisModel.class);
        initObserver();
    }

    private void loadPositionChangeData() {
        // startDate holds today and is passed as the second date. endDate is derived from it by
        // JDate.getLastYearDate with 1 and −3 and is passed first.
        String startDate = JDate.getTodayDate("yyyy-MM-dd");
        String endDate = JDate.getLastYearDate(JDate.stringToDate(startDate, "yyyy-MM-dd"), 1, -3);
        // Base info is read once here, when the request starts, and the callback uses that value.
        ItemBaseInfo info = StockInfoCacheConfig.globalItemBaseInfo;
        MarketFlowService.getInstance().getPositionChange(stockCode, endDate, startDate, 0, new BaseCacheCallBack<MarketGetPositionChangeResonse>() {
            @Override
            public void onFinish(MarketGetPositionChangeResonse response, boolean isCache) {
                MarketGetPositionChangeResonse.Databean databean = response.data;
                // A null data block or an empty list both show the same no-data text. Only a
                // non-empty list switches the panel to showData and updates it.
                if (databean == null) {
                    anPanViewHelper.showNoData(context.getResources().getString(R.string.zanwuxiangguanshuju));
                    return;
                }
                List<MarketGetPositionChangeResonse.Databean.Listbean> list = databean.list;
                if (list == null || list.isEmpty()) {
                    anPanViewHelper.showNoData(context.getResources().getString(R.string.zanwuxiangguanshuju));
                } else {
                    //显示内容
                    anPanViewHelper.showData();
                    anPanViewHelper.updatePositionData(response.data, info);
                }
            }

            @Override
            public void onFailure(String msg) {
                // Failure uses the same no-data text as an empty reply.
                anPanViewHelper.showNoData(context.getResources().getString(R.string.zanwuxiangguanshuju));
            }
        });
    }
}
