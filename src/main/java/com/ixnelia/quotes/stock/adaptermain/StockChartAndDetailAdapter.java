/*
 * Builds the chart-and-detail section of a stock page as a single view holder and feeds the data
 * the owning fragment pushes in to two targets: the candle chart (chartView) and the trade detail
 * panel (chartController). onCreateViewHolder inflates the binding, creates both targets and wires
 * the kline radio group, the chart callbacks and the popups. Until it has run, many public methods
 * return early on their null checks. klineType is the shared state that most update methods branch
 * on ("ol", "5_ol", "minute", "day", "week", "month"). requestId is a counter that lets a newer
 * action cancel a pending delayed hide of the buy/sell dot info layout. Buy/sell dot lists are
 * requested through BuySellDotApi, stored on the chart and looked up again on long press.
 */
package com.ixnelia.quotes.stock.adaptermain;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.apkfuns.logutils.LogUtils;
import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.listener.CallBack;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.moduleconfig.IBTradeRouter;
import com.evdevan.comm.service.base.MarketDataAuthorityControl;
import com.evdevan.comm.service.base.MarketsConstants;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.service.reportService.response.ResponseReportAndKLine;
import com.evdevan.comm.service.reportService.response.ResponseReportAndOL;
import com.evdevan.comm.service.reportService.response.ResponseStockNDayOLData;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.service.reportService.stockdata.ItemReport;
import com.evdevan.comm.service.reportService.stockdata.KLine_Unit;
import com.evdevan.comm.service.reportService.stockdata.OL_Data;
import com.evdevan.comm.service.reportService.stockdata.StPushFullTickHKOrder;
import com.evdevan.comm.service.reportService.stockdata.StPushTradeTick;
import com.evdevan.comm.service.reportService.stockdata.TradeTick;
import com.evdevan.comm.service.response.Response;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.FullTickConfig;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.LogUtil;
import com.evdevan.comm.utils.RxJavaUtils;
import com.evdevan.comm.utils.StockUtil;
import com.evdevan.comm.utils.shareprefe.JPreferences;
import com.velverio.market.module.base.event.KlineHistoryFSVisibleEvent;
import com.velverio.market.module.buyselldot.BuySellDotApi;
import com.velverio.market.module.buyselldot.BuySellDotUtils;
import com.velverio.market.module.buyselldot.OnBuySellDotDataCallBack;
import com.velverio.market.module.buyselldot.entity.BrokersBuySellDotEntity;
import com.velverio.market.module.buyselldot.entity.BrokersBuySellDotListEntity;
import com.velverio.market.module.buyselldot.ui.BrokersBuySellDotActivity;
import com.velverio.market.module.quotes.bean.ReportInfoBean;
import com.velverio.market.module.quotes.listener.OnFuQuanClickListener;
import com.velverio.market.service.marketSocketService.MarketOpenState;
import com.velverio.market.service.stockSocket.response.USPanHouSnapshotItemBean;
import com.velverio.market.util.ViewVisibleKtKt;
import com.velverio.market.util.StockDarkManager;
import com.velverio.market.view.StockMainSmartRefreshLayout;
import com.velverio.market.view.kline.MyCandleChart;
import com.velverio.market.view.kline.BuySellDotDrawer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.StockAdapterChartDetailBinding;
import com.ixnelia.quotes.stock.StockMainFragment;
import com.ixnelia.quotes.stock.utlis.StockDetailActivityIntent;
import com.ixnelia.quotes.stock.utlis.StockMainPageHelper;
import com.ixnelia.quotes.stock.viewholder.BuySellDotViewHolder;
import com.ixnelia.quotes.stock.viewholder.StockChartAndDetailViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import kotlin.Pair;

import org.greenrobot.eventbus.EventBus;

import unnamed.ChartClickListener;
import unnamed.BlockDataConverter;
import unnamed.DateRangeMatcher;
import unnamed.DialogHelper;
import unnamed.FlagListener;
import unnamed.H5UrlBuilder;
import unnamed.KLineWindowListener;
import unnamed.QuoteCommonUtils;
import unnamed.KlineTouchListener;
import unnamed.KlineTypeSelectedListener;
import unnamed.LoginNavigator;
import unnamed.MinutePeriodPopup;
import unnamed.OnDismissCallback;
import unnamed.PanHouPopWindow;
import unnamed.ScrollEndListener;
import unnamed.ServiceLocator;
import unnamed.MarketQuoteHelper;
import unnamed.StockTradeDetailPanel;
import unnamed.TopWindowCallback;

/**
 * Registers itself as the click handler for the minute, fs and dot-info views, as the chart's
 * touch and long-press top-window callback, and as the fragment's scroll listener. getItemViewType
 * returns 10 for every position, so there is only one view type.
 */
public class StockChartAndDetailAdapter extends BaseSingleLayoutDelegateAdapter<StockChartAndDetailViewHolder> implements View.OnClickListener, KlineTouchListener, FlagListener, TopWindowCallback {

    /**
     * Public and reassigned from several places: the constructor, initViews, the radio group
     * listener and changePanHouType. Every routing decision reads its current value.
     */
    public String klineType = "ol";

    /**
     * Last price given to updateNominal. updateRightPanel reuses it when the kline type changes,
     * so the panel can be re-evaluated without a new report.
     */
    private float nominal;

    /**
     * Last positive OL date, recorded by requestBuySellDotData and updateOlChart. It stands in
     * when a dot request arrives with date 0.
     */
    private int lastOlDate;

    StockAdapterChartDetailBinding binding;
    /**
     * Passed to the view holder and to MarketQuoteHelper.canShowMarketData inside isOlVisible.
     */
    private int authType;
    private List tradeTicks = new ArrayList();
    private BuySellDotViewHolder buySellDotVH;
    /**
     * Created in initPanel during onCreateViewHolder. Every panel call below checks it for null,
     * so pushes that arrive before creation are dropped.
     */
    private StockTradeDetailPanel chartController;
    /**
     * Timestamp of the last handled left-end scroll, used to throttle onScrollLeftEnd to at most
     * one refresh per 1000 ms.
     */
    private long lastScrollTime;
    private MinutePeriodPopup minuteTypePopup;
    /**
     * Time of the last tick forwarded to the panel. pushTradeTick and pushTradeDetail both write
     * it, so either one restarts the batching window.
     */
    private long lastTradeTickTime = 0;
    private ItemBaseInfo itemInfo;
    private StockChartAndDetailViewHolder viewHolder;
    private KlineTypeSelectedListener klineTypeListener;
    private List pushTradeTicks = new ArrayList();
    private boolean futuAnpan;
    private OnFuQuanClickListener fuQuanClickListener;
    private KLineWindowListener topWindowListener;
    /**
     * Previous close for the five-day chart, set by setFiveDayClosePrice. It stays 0 until that
     * call, and handle5OlCalc and update5OlReport read it.
     */
    private float nominalPrice;
    /**
     * Fixed at construction. It keeps the first code even when updateItemInfo or updateAnpanCodes
     * replaces itemInfo.
     */
    private final String itemCode;
    /**
     * Incremented by each action that changes what the dot info layout should show.
     * delayHideBuySellDot captures it as a token, so older hides become stale.
     */
    private long requestId;
    /**
     * Last N-day OL response from setFiveDayOlData. showFiveDayOl(true) replays it, and
     * update5OlReport refuses live updates while it is null.
     */
    private ResponseReportAndOL cachedOlResponse;
    private DateRangeMatcher usNightPushInfo;
    private StockMainFragment fragment;
    /**
     * Date of the last long press that matched a dot entry. It is passed to
     * BrokersBuySellDotActivity when the info layout is clicked.
     */
    private String selectedDate;
    private MyCandleChart chartView;
    private SmartRefreshLayout refreshLayout;
    private Context context;
    /**
     * Guards against opening a second minute popup. The popup's dismiss callback clears it.
     */
    private boolean minutePopupShowing;
    /**
     * Starts at 0 and takes ol.m_grey in updateReportAndOL. initPanel shows rg_bj whenever it is
     * nonzero.
     */
    private int pageType = 0;

    /**
     * Only stores its arguments; no view or chart exists until onCreateViewHolder. itemInfo is
     * read at once for its code, so it must not be null.
     */
    public StockChartAndDetailAdapter(Context c, int authType, String klineType, ItemBaseInfo itemInfo, StockMainFragment fragment, SmartRefreshLayout refreshLayout) {
        this.context = c;
        this.authType = authType;
        this.itemInfo = itemInfo;
        itemCode = itemInfo.m_itemcode;
        this.klineType = klineType;
        this.fragment = fragment;
        this.refreshLayout = refreshLayout;
    }

    /**
     * Holds the last flag given to setFutuAnpan, which also passes it on as the burst flag of the
     * dot request.
     */
    private boolean refreshFlag = false;
    /**
     * Field initializers run before the constructor body, so this starts as "ol" and not as the
     * klineType passed to the constructor. The first requestBuySellDotData call therefore compares
     * against "ol".
     */
    private String lastKlineType = klineType;

    /**
     * Places the dot views starting at the chart's current width. A second call reuses the
     * existing holder: it removes the old dots and adds the new data, rather than creating another
     * holder.
     */
    private void showBuySellDotView(BrokersBuySellDotListEntity data) {
        chartView.getHeight();
        int startX = chartView.getWidth();
        if (buySellDotVH != null) {
            buySellDotVH.removeBuySellDot();
            buySellDotVH.addBuySellDotTvByPosition(startX, data);
        } else {
            // On first use, creates the holder with a callback. When that callback succeeds, the
            // fragment reloads stock data without force, and the dots are reloaded for the
            // remembered OL date by passing 0.
            buySellDotVH = new BuySellDotViewHolder(context, data, startX, binding.klineFrame, new CallBack<String>() {
                @Override
                public void onSuccess(String s) {
                    fragment.requestStockData(false, false);
                    requestBuySellDotData(false, 0);
                }

                @Override
                public void onError(String errorCode, String errorMsg) {

                }
            });
        }
    }

    /**
     * Stores the info as well as applying it, because initChart, updateOlChart and handle5OlCalc
     * re-apply the stored value to the chart they draw.
     */
    public void setNightMarketDate(DateRangeMatcher info) {
        usNightPushInfo = info;
        updateUsNightPushDate();
    }

    /**
     * The checked-change listener set here also fires when changePanHouType calls setChecked
     * on rbFs. Every kline type change goes through this one path.
     */
    private void initListeners(StockChartAndDetailViewHolder holder) {

        // Registering with the fragment routes its scroll changes to onChanged, which locks chart
        // scrolling while the list moves.
        if (fragment != null) {
            fragment.setOnRecycleViewScrollListener(this);
        }

        // These three views share onClick below, which tells them apart by id.
        holder.rbMinute.setOnClickListener(this);
        binding.baseLayout1.setOnClickListener(this);
        holder.rbFs.setOnClickListener(this);

        // Applies the current klineType to the minute view state before the group listener exists.
        // The empty-string and null-holder checks in setKlineType make this a no-op in those
        // cases.
        setKlineType(klineType);

        holder.rgKline.setOnCheckedChangeListener((group, checkedId) -> {
            // The checked id is the only source of the new type here. An id that
            // BlockDataConverter does not map changes klineType to whatever toKlineType returns
            // for it.
            klineType = BlockDataConverter.toKlineType(checkedId);

            hideBuySellDotView();
            // Bumping the counter makes any delayed hide already scheduled for the old type do
            // nothing.
            requestId++;
            if (chartView != null) {
                chartView.clearSelection();
            }

            // Dots are reloaded for the new type. requestBuySellDotData sees the type change and drops
            // the old dot lists first.
            requestBuySellDotData(false, 0);

            if (klineTypeListener != null) {
                // The listener receives the current minute type along with the new kline type, so
                // a switch to "minute" requests data at the last chosen period.
                int minuteType = QuoteCommonUtils.getMinuteType(context);
                LogUtils.d(" mCurKLineType " + klineType + " minuteType " + minuteType);
                klineTypeListener.onKlineTypeSelected(klineType, minuteType);
            }


            // Must follow the klineType assignment, because isOlVisible reads the new type to
            // decide whether the right panel stays visible.
            updateRightPanel();

            holder.onKlineTypeChange(checkedId, klineType);
            // The bottom index is set only for the fs button, after the holder has handled the
            // type change.
            if (checkedId == holder.rbFs.getId()) {
                holder.setFsChartBottomIndex();
            }
        });

        holder.rl_fuquan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records that the settings entry was opened, so the red dot hidden just below is
                // not shown again from this flag.
                JPreferences.getInstance(context).setBoolean("flag_select_klineset_status", true);
                DialogHelper.showKlineSettingsDialog(context, itemInfo, klineType, fuQuanClickListener);
                holder.iv_klineSet_reddot.setVisibility(View.GONE);
            }

        });
    }

    /**
     * The authType argument here is the stub mode for setStubText; initViews passes 1 and
     * onOlFailure passes 0. It is separate from the field of the same name.
     */
    public void showTips(int authType, final String msg) {
        if (viewHolder != null) {
            MarketQuoteHelper.setStubText(authType, viewHolder.tvKlineError, viewHolder.llKline, viewHolder.ivKlineLoading, msg);
            // When isRealtimeAllowed is true, isOlVisible is false, so the right panel is hidden
            // together with the error stub.
            if (isRealtimeAllowed()) {
                hideRightPanel();
            }
            viewHolder.tvKlineError.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the error text opens the full-screen chart only while
                    // setClickEnabled has left full screen enabled.
                    if (v != null && fullScreenEnabled) {
                        openFullChart();
                    }

                }
            });
        }
    }

    /**
     * Runs once from initViews, after klineType is settled. It decides whether the right panel and
     * its pull-to-refresh stay enabled, then builds and binds the detail panel.
     */
    private void initPanel(StockChartAndDetailViewHolder holder, View rootView) {
        if (isOlVisible()) {
            //如果刷新布局不为空，则开启右侧面板刷新
            if (refreshLayout != null && refreshLayout instanceof StockMainSmartRefreshLayout) {
                ((StockMainSmartRefreshLayout) refreshLayout).setRightPanelEnabled(true);
                ((StockMainSmartRefreshLayout) refreshLayout).setClickView(binding.updateNumLayout);
            }
        } else {
            hideRightPanel();
        }

        // The panel is told whether the item is a HK stock and whether full tick mode is on. It is
        // bound to the fragment's activity, so the fragment must be attached.
        chartController = new StockTradeDetailPanel(itemInfo, false, ReportBase.isHKStock(itemInfo), FullTickConfig.isFullTick(), fragment);
        chartController.bindView(fragment.getActivity(), context, rootView, refreshLayout);

        // pageType is still 0 when this first runs. A grey OL response later shows rg_bj through
        // updateReportAndOL instead.
        if (MarketQuoteHelper.hasAnpanPermission(MarketsConstants.getStockAndMarketType(itemInfo), context) || pageType != 0) {
            holder.rg_bj.setVisibility(View.VISIBLE);
        } else {
            holder.rg_bj.setVisibility(View.GONE);
        }
    }

    /**
     * Switches the stub to its loading image. closeLoading and the draw methods switch it back to
     * the empty state.
     */
    public void showLoading() {
        if (viewHolder != null) {
            MarketQuoteHelper.showImageOnly(viewHolder.tvKlineError, viewHolder.llKline, viewHolder.ivKlineLoading);
        }
    }

    /**
     * The type argument is a radio button id from initViews, not a kline type string. It only
     * tells the fs chart which view to start with.
     */
    private void initChart(final StockChartAndDetailViewHolder holder, int type) {

        int type1 = type;
        chartView = holder.initChartView();
        // The chart is new here, so the stored night-market info is applied again in case
        // setNightMarketDate ran earlier.
        updateUsNightPushDate();
        holder.initFSChartView(type1, klineType);

        if (chartView != null) {
            // The chart reports touch changes and long-press top-window events back to this
            // adapter's onChanged, showTopWindow and disTopWindow.
            chartView.setonKlineTouch(this);
            chartView.setLongPressTopWindowCallBack(this);
            //K线点击事件
            chartView.setClickListener(new ChartClickListener() {
                @Override
                public void onFullScreenClick() {
                    openFullChart();
                }

                @Override
                public void onOLLongClick(String time, boolean isPressed) {
                    super.onOLLongClick(time, isPressed);
                    showBuySellDetailInfo(time, "", isPressed, true);
                }

                @Override
                public void onKlineLongClick(String time, String dateText, boolean isPress) {
                    super.onKlineLongClick(time, dateText, isPress);
                    // Long presses on the minute kline never show dot details; other kline types
                    // look up the pressed date.
                    if (!"minute".equals(klineType)) {
                        showBuySellDetailInfo(time, dateText, isPress, false);
                    }
                }

                @Override
                public void olKpiClick() {
                    holder.olKpiMention.setVisibility(View.GONE);
                }

                @Override
                public void onChartClickBuySellDot(BrokersBuySellDotListEntity data) {
                    super.onChartClickBuySellDot(data);
                    showBuySellDotView(data);
                }

                @Override
                public void onChartClick() {
                    super.onChartClick();
                    // A plain tap hides the dot info layout at once, unlike the delayed hide after
                    // a long press ends.
                    ViewVisibleKtKt.gone(binding.baseLayout1);
                }

                @Override
                public void onConvertMoreClick() {
                    // The convert page opens only after LoginNavigator confirms a logged-in user.
                    LoginNavigator.runAfterLogin(context, new LoginNavigator.LoggedInAction() {
                        @Override
                        public void run() {
                            String url = H5UrlBuilder.getConvertUrl();
                            BaseRouteService.WebViewActivityIntentMe(context, url);
                        }
                    });
                }

                @Override
                public void onChartDoubleClick() {
                    if (fullScreenEnabled) {
                        openFullChart();
                    }
                }
            });

            chartView.setOnScrollEndListener(new ScrollEndListener() {
                @Override
                public void onScrollLeftEnd() {
                    // Example: callbacks at 0 ms, 600 ms and 1200 ms; the first and third pass the
                    // 1000 ms check and the second is ignored.
                    long nowTime = System.currentTimeMillis();
                    if (nowTime - lastScrollTime > 1000) {
                        LogUtil.e("StockBigChartActivity", "onScrollLeftEnd");
                        lastScrollTime = nowTime;
                        // OL and five-day OL charts do not page older data, so only kline types
                        // ask the fragment for a forced refresh.
                        if (!"ol".equals(klineType) && !"5_ol".equals(klineType)) {
                            fragment.setForceRefresh(true);
                        }
                    }
                }

                @Override
                public void onScrollRightEnd(boolean hasScroll) {

                }
            });
        }
    }

    /**
     * Builds a new popup on each opening instead of reusing the previous instance.
     */
    private void showMinutePopup() {
        if (minutePopupShowing) {
            return;
        }
        minutePopupShowing = true;
        minuteTypePopup = new MinutePeriodPopup(context, true);
        minuteTypePopup.show(viewHolder.rbMinute);
        minuteTypePopup.setOnDismissListener(new OnDismissCallback() {
            @Override
            public void onDismiss() {
                minutePopupShowing = false;
            }
        });

        minuteTypePopup.setOnMinuteSelectedListener(new MinutePeriodPopup.OnMinuteSelectedListener() {
            @Override
            public void onSelected(int minuteType, String title) {
                // Only the button label and the listener are updated. klineType stays unchanged,
                // because the minute period is passed to the listener as a separate value.
                viewHolder.rbMinute.setText(title);
                if (klineTypeListener != null) {
                    klineTypeListener.onKlineTypeSelected(klineType, minuteType);
                }
            }
        });

    }

    /**
     * Resolves the first checked kline button from the saved type (default "ol"). It sets
     * klineType, starts the loading animation, builds the chart, then the panel.
     */
    private void initViews(StockChartAndDetailViewHolder holder, View rootView) {
        AnimationDrawable ad;
        int firstTempKlineId = BlockDataConverter.getKLineCheckedId(QuoteCommonUtils.getKlineType(context, "ol"));
        int firstTypeKlineId = firstTempKlineId;

        // Pages opened from "stock_trend" always start on rb_rk, whatever type was saved.
        if (itemInfo.m_pageComeFrom.equals("stock_trend")) {
            firstTypeKlineId = R.id.rb_rk;
        }
        // An id of 0 means no saved mapping, so klineType keeps the value from the constructor.
        if (firstTypeKlineId != 0) {
            klineType = BlockDataConverter.toKlineType(firstTypeKlineId);
        }

        // The loading image's drawable must be an AnimationDrawable, or this cast throws
        // ClassCastException.
        ad = (AnimationDrawable) holder.ivKlineLoading.getDrawable();
        ad.start();

        initChart(holder, firstTypeKlineId);
        holder.hideOrShowThreeKDL(firstTypeKlineId);
        holder.initUSPanHouView();
        holder.hideOrShowRedDot(firstTypeKlineId);
        holder.getFuQuanAndShowText();
        holder.setIndexView(klineType);
        holder.setMinuteAngelBg();
        holder.setRadioTextStyle();

        initPanel(holder, rootView);

        // The authority message is shown in stub mode 1, but only when shouldShowAuthorityError
        // allows it for the current type.
        if (shouldShowAuthorityError()) {
            String showErrorMsg = MarketDataAuthorityControl.getAuthorityControlToString(context, itemInfo);
            showTips(1, showErrorMsg);
        }
    }

    /**
     * Marks the first-open flag and hides the red dot before showing the popup, so the dot stays
     * hidden even if nothing is selected.
     */
    public void showPanHouPopup() {
        JPreferences.getInstance(context).setBoolean("flag_first_open_usmarket", true);
        viewHolder.iv_panhou_reddot.setVisibility(View.GONE);
        PanHouPopWindow popWindow = new PanHouPopWindow(context);
        popWindow.selectCurrentType(itemCode);
        popWindow.show(viewHolder.rbFs);
        popWindow.setListener(new PanHouPopWindow.OnPanHouSelectedListener() {
            @Override
            public void onSelect(int type, String title) {
                // Choosing the type that is already current closes the popup without any reload.
                if (StockUtil.currentPanHouType == type)
                    return;
                else {
                    hideBuySellDotView();
                    StockUtil.currentPanHouType = type;
                    if (!BaseConfig.isEn()) {
                        // Outside English, the label is cut to its first two characters. A title
                        // shorter than two characters would make substring throw.
                        title = title.substring(0, 2);
                    }

                    viewHolder.rbFs.setText(title);
                    viewHolder.changeRBtnShowWidth(title);

                    // The chosen type is persisted as well as kept in StockUtil.currentPanHouType.
                    JPreferences.getInstance(context).setInt("flag_select_usstatus", type);
                    updateItemInfo(itemInfo);

                    // Runs after the item info update, so the realtime check and both panel
                    // reloads run with the new type.
                    onPanHouTypeChanged(type);
                }
            }
        });
    }

    /**
     * Fills the OL chart only while it is still empty. Once data exists, later calls leave it
     * untouched.
     */
    public void setKlineOlData(OL_Data ol, float todayNominal) {
        if (viewHolder == null || chartView == null || !chartView.isOlEmpty()) {
            return;
        }
        chartView.fillOlUnits(ol, todayNominal);
    }

    /**
     * An empty server message is replaced with a generic no-data string before it is shown as a
     * stub.
     */
    public void onOlFailure(Response response) {
        String msgHint = response.m_msg;
        if (TextUtils.isEmpty(msgHint)) {
            msgHint = context.getString(R.string.base_load_data_no_data5);
        }
        closeLoading();
        if ("ol".equals(klineType)) {
            showTips(0, msgHint);
        } else if ("5_ol".equals(klineType)) {
            showTips(0, msgHint);
        } else if ("trade_detail".endsWith(klineType)) {
            onEmptyData();
        }
    }

    /**
     * True only when isRealtimeAllowed holds and the current type is "ol", "5_ol" or "minute".
     * Day, week and month never show the authority stub.
     */
    private boolean shouldShowAuthorityError() {
        return isRealtimeAllowed() && ("ol".equals(klineType) || "5_ol".equals(klineType) || "minute".equals(klineType));
    }

    /**
     * 全屏查看图表
     */
    private void openFullChart() {
        // Passes the anpan state last stored by updateReportAndOL to the full-screen chart as 1
        // or 0.
        itemInfo.isFutuAnpan = futuAnpan ? 1 : 0;
        StockDetailActivityIntent.INSTANCE.intentMeBigChartActivity(context, itemInfo, klineType, "");
        //关闭K线定制浮窗
        EventBus.getDefault().post(new KlineHistoryFSVisibleEvent(false));
    }

    /**
     * True when MarketDataAuthorityControl reports false for this code in its HK index real-market
     * check.
     */
    private boolean isRealtimeAllowed() {
        return !MarketDataAuthorityControl.isShowHKIndexDataInRealMarket(itemInfo.m_itemcode);
    }

    /**
     * "minute" data takes the minute path. Any other requested type first adopts a non-empty
     * server security type into itemInfo and then draws candles, so resp.m_itemBaseInfo must not
     * be null.
     */
    public void setKlineData(ResponseReportAndKLine resp, String wanted, int minuteType, boolean isBurst) {
        if (wanted.equals("minute")) {
            showMinuteKline(resp, minuteType, isBurst);
        } else {
            ItemBaseInfo infoFromServer = resp.m_itemBaseInfo;
            String typeFromServer = infoFromServer.m_type;
            if (!TextUtils.isEmpty(typeFromServer)) {
                itemInfo.m_type = typeFromServer;
            }
            drawKline(itemCode, infoFromServer.m_listingdate, resp.m_units, wanted, isBurst, itemInfo.m_type, resp);
        }
    }

    /**
     * Re-evaluates the right panel for the current type: an OL view reapplies the stored nominal
     * and re-enables panel refresh, and anything else hides it.
     */
    private void updateRightPanel() {
        if (isOlVisible()) {
            //更新面板数字
            updateNominal(nominal);
            if (refreshLayout != null && refreshLayout instanceof StockMainSmartRefreshLayout) {
                ((StockMainSmartRefreshLayout) refreshLayout).setRightPanelEnabled(true);
            }
        } else {
            hideRightPanel();
        }
    }


    /**
     * A "minute" request only passes the OL response to the chart for its calculations, and an
     * "ol" request redraws the OL chart. Other requested types are ignored.
     */
    public void setOlData(final ResponseReportAndOL olResponse, String wanted) {
        if (olResponse != null && chartView != null) {
            if ("minute".equals(wanted)) {
                chartView.setCaculateOLData(olResponse);
            }
            if ("ol".equals(wanted)) {
                updateOlChart(itemCode, olResponse);
            }
        }
    }

    /**
     * Finds the dot entry for the pressed date within the chart's visible range and fills
     * baseLayout1 with its deals. Otherwise it schedules a hide: 3500 ms for time-sharing, 50 ms
     * for klines.
     */
    private void showBuySellDetailInfo(String date, String time, boolean isPressed, boolean isTimeSharing) {
        if (isTimeSharing && isPressed && !TextUtils.isEmpty(date)) {
            // Time-sharing dates from a press get the chart's prefix, so they match the date
            // format stored in the dot entries.
            date = chartView != null ? chartView.prefixText(date) : date;
        }

        LogUtils.d("longClickShowBuySellDetail:dateStr:" + date + "  time:" + time + "  isSelected:" + isPressed + "  isOL:" + isTimeSharing);
        // Release, a missing chart and an unsupported period all end in a delayed hide instead of
        // a lookup.
        if (!isPressed || chartView == null || !BuySellDotDrawer.sharedInstance().isSupportedPeriod(klineType)) {
            delayHideBuySellDot(isTimeSharing);
            return;
        }
        if (!TextUtils.isEmpty(date)) {
            // Time-sharing presses search buySellDotListEntities and kline presses search
            // buySellDotList. requestBuySellDotData clears both on a burst or a type change.
            ArrayList dotList = isTimeSharing ? chartView.buySellDotListEntities : chartView.buySellDotList;
            Pair<BrokersBuySellDotListEntity, Integer> buySellPair = BuySellDotUtils.INSTANCE.findBuySellDotByDateLastElements(dotList, date, klineType, chartView.startIndex, chartView.endIndex);
            BrokersBuySellDotListEntity targetData = buySellPair.getFirst();
            Integer position = buySellPair.getSecond();
            if (targetData != null) {
                // The counter bump cancels any pending hide, so the layout that is about to be
                // filled stays visible.
                requestId++;
                selectedDate = date;
                ViewVisibleKtKt.visible(binding.baseLayout1);
                ArrayList<BrokersBuySellDotEntity> targetList = BuySellDotUtils.INSTANCE.findShowDealOrder(targetData);
                BuySellDotUtils.INSTANCE.setBuySellDotData(targetList, position, itemCode, binding.textView4, binding.textView2, binding.textView3);
            } else {
                delayHideBuySellDot(isTimeSharing);
            }
        }
    }

    /**
     * Intentionally empty: all binding happens in onCreateViewHolder, and later changes arrive
     * through the update methods.
     */
    @Override
    public void onBindViewHolder(StockChartAndDetailViewHolder holder, int position) {
    }

    /**
     * Routes by the klineType argument, not the field. Example: "week" goes to updateKlineReport,
     * while any type not listed only updates the anpan state.
     */
    public void updateAnpanReport(ItemReport report, ResponseReportAndOL olResponse, boolean isFutuAnpan, String klineType) {
        updateReportAndOL(report, olResponse, isFutuAnpan);
        if ("ol".equals(klineType)) {
            updateOlReport(report);
        } else if ("5_ol".equals(klineType)) {
            update5OlReport(report);
        } else if ("day".equals(klineType) || "week".equals(klineType) || "month".equals(klineType) || "minute".equals(klineType)) {
            updateKlineReport(report, klineType);
        }
    }

    @Override
    public StockChartAndDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Binding must exist before initViews and initListeners, because both use it. initViews
        // runs first so klineType is settled before setKlineType uses it.
        binding = StockAdapterChartDetailBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // Passes the night-skin flag and the English-language flag into the layout's binding
        // variables.
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        binding.setIsTradingDay(BaseConfig.isEn());
        viewHolder = new StockChartAndDetailViewHolder(this, context, itemInfo, authType, binding.getRoot(), binding);
        initViews(viewHolder, binding.getRoot());
        initListeners(viewHolder);

        return viewHolder;
    }

    /**
     * Forwards HK full tick order pushes to the panel; they are dropped before initPanel has
     * created it.
     */
    public void updateFullTickOrder(StPushFullTickHKOrder result) {
        if (chartController != null) {
            chartController.handleHkOrderPush(result);
        }
    }

    /**
     * The five-day flag is set on the chart even when no drawing follows. handle5Ol draws only
     * while klineType is "5_ol".
     */
    public void showFiveDayOl(boolean showAndNoRequest, String code) {
        if (chartView == null) {
            return;
        }

        chartView.setIs5OLFS(true);

        // true replays the cached N-day response if there is one; false draws from a freshly
        // constructed response object.
        if (showAndNoRequest) {
            if (cachedOlResponse != null) {
                handle5Ol(cachedOlResponse, code);
            }
        } else {
            handle5Ol(new ResponseReportAndOL(), code);
        }
    }

    /**
     * The new item info is kept only when the panel exists. Before initPanel the whole call is
     * ignored and itemInfo stays as it was.
     */
    public void updateItemInfo(ItemBaseInfo itemInfo) {
        if (chartController != null) {
            this.itemInfo = itemInfo;
            chartController.updatePriceInfo(itemInfo);
            // The panel's fen-jia pre-close comes from MarketOpenState, based on the previous
            // close, the latest price and the item.
            float getUSPreClose = MarketOpenState.INSTANCE.getUSPreCloseByState(itemInfo.m_prevclose, itemInfo.m_zxj, itemInfo);
            chartController.updateFenJiaPreClose(getUSPreClose);
        }
    }

    /**
     * Draws first and caches afterwards. The cache is filled even when the current type is not
     * "5_ol", so a later showFiveDayOl(true) can replay it.
     */
    public void setFiveDayOlData(ResponseStockNDayOLData resp, String wanted) {
        ResponseReportAndOL nDaysOl = resp.getnDaysResponseReportAndOL();
        handle5Ol(nDaysOl, wanted);
        cachedOlResponse = nDaysOl;
    }

    /**
     * Resumes the chart and hides dots, resets the panel tabs, then re-requests dots with
     * refreshFlag as the burst flag (true clears the stored dot lists) and reloads the cost-price
     * mark.
     */
    public void setFutuAnpan(boolean isVisibleToUser, boolean refreshFlag) {
        if (chartView != null) {
            viewHolder.resumeCvKline();
            hideBuySellDotView();
        }
        if (chartController != null) {
            chartController.resetAllTabs(isVisibleToUser);
        }

        this.refreshFlag = refreshFlag;
        requestBuySellDotData(refreshFlag, 0);
        refreshTradeMarks();
    }

    public void requestAnpanData(String name, boolean ordered) {
        if (chartController != null) {
            chartController.switchFenJiaStock(name, ordered);
        }
    }

    /**
     * The raw push is forwarded to the panel and not kept. On the "minute" chart it
     * is also turned into a TradeTick for the last candle.
     */
    public void pushTradeTick(StPushTradeTick stPushTradeTick, float nominal1, boolean isSH, boolean isSZ) {
        if (stPushTradeTick != null) {
            pushTradeTicks.add(stPushTradeTick);

            long timeNow = System.currentTimeMillis();
            if (chartController != null) {
                chartController.handleFullTickPush(stPushTradeTick, nominal1, isSH, isSZ);
            }
            tradeTicks.clear();
            pushTradeTicks.clear();

            // Shared with pushTradeDetail, so a full tick push also restarts the batching window
            // that pushTradeDetail checks.
            lastTradeTickTime = timeNow;

            if (klineType.equals("minute")) {
                TradeTick tradeTick = StockMainPageHelper.INSTANCE.getTradeTick(stPushTradeTick);
                chartView.onTradeTick(tradeTick);
            }
        }
    }

    /**
     * A non-null tick is forwarded to the panel at once and the buffer is cleared. A null tick is
     * a flush request and reaches the time check only when ticks are still buffered and isSH is
     * false.
     */
    public void pushTradeDetail(TradeTick tradeTick, float nominal, boolean isTwoDecimal, boolean isSH) {
        if (tradeTick != null) {
            tradeTicks.add(tradeTick);
        } else if (tradeTicks.isEmpty()) {
            return;
        } else {
            if (isSH) {
                return;
            }
        }

        long timeNow = System.currentTimeMillis();
        if (tradeTick != null) {
            if (chartController != null) {
                chartController.handleFenJiaPush(context, tradeTick, isTwoDecimal);
                // Both the fen-jia view and the trade tick view receive the same tick, in this
                // order.
                chartController.handleTradeTickPush(tradeTick, nominal, isTwoDecimal, isSH);
            }
            tradeTicks.clear();

            lastTradeTickTime = timeNow;

            // Only the minute kline uses single ticks to update its last candle.
            if (klineType.equals("minute")) {
                chartView.onTradeTick(tradeTick);
            }
        } else if ((timeNow - lastTradeTickTime >= MarketQuoteHelper.shortDelay)) {
            if (chartController != null) {
                chartController.handleTickList(context, tradeTicks, isTwoDecimal);
                chartController.handleMingXiList(tradeTicks, nominal, isTwoDecimal);

                tradeTicks.clear();

                lastTradeTickTime = timeNow;
            }
        }
    }

    /**
     * The right panel is shown only on an OL view and only when the nominal is positive or the
     * item is US. Example: nominal 0 for a US code on "ol" shows it, and the same for a HK code
     * hides it. viewHolder must exist, because rl_right is used directly.
     */
    public void updateNominal(float nominal) {
        this.nominal = nominal;
        boolean isOl = isOlVisible();

        boolean isUS = ReportBase.isUS(itemInfo.m_itemcode);
        if ((this.nominal > 0.0f || isUS) && isOl) {
            viewHolder.rl_right.setVisibility(View.VISIBLE);
        } else {
            hideRightPanel();
        }
    }

    /**
     * Reads the last broker saved under the current user id, uppercased, and continues only when
     * it matches the tgm_key resource.
     */
    public void refreshTradeMarks() {
        String lastAccountId = AccountUtils.getUserId(context);
        String last_broker = JPreferences.getInstance(context).getString("my_last_broker_h", lastAccountId, "").toUpperCase();
        if (last_broker.equalsIgnoreCase(BaseApplication.baseContext.getResources().getString(com.evdevan.comm.R.string.tgm_key))) {
            IBTradeRouter service1 = ServiceLocator.getInstance().getService(IBTradeRouter.class);

            if (service1 != null) {
                // A non-empty result is parsed into a float and drawn as the cost price line;
                // errors are ignored and leave the line as it was.
                service1.queryStockCostPrice(last_broker, itemCode, new CallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        if (!TextUtils.isEmpty(s)) {
                            if (chartView != null) {
                                chartView.setCostPrice(JNumber.getFloat(s));
                            }
                        }
                    }

                    @Override
                    public void onError(String errorCode, String errorMsg) {
                    }
                });
            }
        }
    }

    /**
     * Clears the stub, leaves five-day mode, sets the minute unit, feeds the report's open,
     * previous close, high and low, and then appends candles.
     */
    public void showMinuteKline(ResponseReportAndKLine response, int minuteUtil, Boolean isBurst) {
        if (viewHolder != null) {
            MarketQuoteHelper.showEmptyStub(viewHolder.tvKlineError, viewHolder.llKline, viewHolder.ivKlineLoading);
            if (chartView != null) {
                chartView.setIs5OLFS(false);
                chartView.setKlineMinuteType(minuteUtil);
                ItemReport report = response.m_report;
                ItemBaseInfo infoFromServer = response.m_itemBaseInfo;
                String typeFromServer = infoFromServer.m_type;
                if (!TextUtils.isEmpty(typeFromServer)) {
                    itemInfo.m_type = typeFromServer;
                }

                chartView.setReportInfo(new ReportInfoBean(report.m_open, report.m_prevclose,
                        report.m_high, report.m_low));
                // The latest price falls back to the previous close when it is NaN or 0. Example:
                // m_zxj 0 and m_prevclose 12.5 give 12.5.
                float nominal = itemInfo.m_zxj;
                if (Float.isNaN(nominal) || itemInfo.m_zxj == 0) {
                    nominal = itemInfo.m_prevclose;
                }
                chartView.setRDSTodayBeanData(response.todayBean);
                chartView.appendKlineData(itemCode, nominal, report.m_prevclose, infoFromServer.m_listingdate, response.m_units, klineType, isBurst, itemInfo.m_type);
            }
            viewHolder.getFuQuanAndShowText();
        }
    }

    /**
     * The int type is passed on as a string to the realtime check, the detail reload and the
     * fen-jia refresh, in that order.
     */
    public void onPanHouTypeChanged(int panhouType) {
        checkRealtime(itemCode, panhouType + "");
        setPanHouType(panhouType + "");
        setDetailPanHouType(panhouType + "");
    }

    public void setStockNameText(String text) {
        if (chartController != null && !TextUtils.isEmpty(text)) {
            chartController.setStockName(text);
        }
    }

    /**
     * Only acts while the chart is in "5_ol"; responses arriving under any other type are dropped.
     */
    public void handle5Ol(ResponseReportAndOL result, String wanted) {
        if (result != null && klineType.equals("5_ol")) {
            handle5OlCalc(result, wanted);
        }
    }

    public void refreshChart() {
        if (chartView != null) {
            chartView.invalidateChart();
        }
    }

    /**
     * US non-option items get a pre-close computed by MarketOpenState; all other items use the
     * snapshot's previous close as is.
     */
    public void updateUsSnapshot(ItemBaseInfo itemBaseInfo) {
        float preClose = itemBaseInfo.m_prevclose;

        if (ReportBase.isUS(itemCode) && !ReportBase.isUSOption(itemBaseInfo)) {
            preClose = MarketOpenState.INSTANCE.getUSPreCloseByState(itemBaseInfo.m_prevclose, itemBaseInfo.m_zxj, itemBaseInfo);
        }

        if (chartController != null) {
            chartController.updatePriceInfo(itemBaseInfo);
            chartController.updateAllPreClose(preClose);
            chartController.updateDetailAdapterPrice(itemBaseInfo.m_zxj);
        }

        // The chart nominal uses the same fallback as the draw methods: the previous close
        // whenever the latest price is NaN or 0.
        if (chartView != null) {
            if (!Float.isNaN(itemBaseInfo.m_zxj) && itemBaseInfo.m_zxj != 0) {
                chartView.setNominal(itemBaseInfo.m_zxj);
            } else {
                chartView.setNominal(itemBaseInfo.m_prevclose);
            }
        }
    }

    /**
     * States 1, 2 and 3 relabel rbFs; any other value keeps the current label but still reloads
     * the panels.
     */
    public void changePanHouType(int marketState) {
        if (marketState == 1) {
            viewHolder.rbFs.setText(R.string.before_market);
        } else if (marketState == 2) {
            viewHolder.rbFs.setText(R.string.after_market);
        } else if (marketState == 3) {
            viewHolder.rbFs.setText(R.string.night_market);
        }


        updateItemInfo(itemInfo);
        setPanHouType(marketState + "");
        setDetailPanHouType(marketState + "");

        klineType = "ol";
        // If rbFs is already checked, setChecked changes nothing and the group listener does not
        // run. klineType is set to "ol" just above either way.
        viewHolder.rbFs.setChecked(true);
    }

    /**
     * Unlike updateItemInfo, the new info is kept even when the panel does not exist yet.
     */
    public void updateAnpanCodes(String itemCode, ItemBaseInfo itemInfo, boolean isMinute) {
        this.itemInfo = itemInfo;
        if (chartController != null) {
            chartController.changeStock(itemCode, itemInfo, isMinute);
        }
    }

    /**
     * Switches both the detail list and the fen-jia view to the new name with the same order flag.
     */
    public void reRequestDetail(String name, boolean ordered, boolean isMinute) {
        if (chartController != null) {
            chartController.switchStock(name, ordered, isMinute);
            chartController.switchFenJiaStock(name, ordered);
        }
    }

    /**
     * Applies the report's nominal first, then the snapshot prices, then the name. The report's
     * name wins when non-empty. report must not be null, because its name is read.
     */
    public void updateItemInfo(ItemBaseInfo itemBaseInfo1, ItemReport report) {
        updateReportNominal(report);
        //更新预收价
        updateUsSnapshot(itemBaseInfo1);
        //更新股票名称
        setStockNameText(TextUtils.isEmpty(report.stockName) ? itemBaseInfo1.m_name : report.stockName);
    }

    /**
     * Reloads the panel's detail list for the given pan-hou type string.
     */
    public void setPanHouType(String panhouType) {
        if (chartController != null) {
            chartController.reloadMingXi(panhouType);
        }
    }

    /**
     * binding must exist, so this is only valid after onCreateViewHolder.
     */
    private void hideBuySellDotView() {
        if (buySellDotVH != null) {
            buySellDotVH.removeBuySellDot();
        }

        ViewVisibleKtKt.gone(binding.baseLayout1);
    }

    /**
     * Reads the current type from StockUtil, so both reloads follow whatever the popup or the
     * socket last stored there.
     */
    public void onUsPanHouStateChanged() {
        setPanHouType(StockUtil.getCurrentPanHouType() + "");
        setDetailPanHouType(StockUtil.getCurrentPanHouType() + "");
        //更新港美股场次状态
        updateUsMarketStatus();
    }


    /**
     * Settles the OL date, clears the chart's stored dot lists on a burst or a type change, then
     * asks BuySellDotApi for dots and stores a non-null result on the chart.
     */
    public void requestBuySellDotData(boolean isBurst, int olDate) {
        if (itemInfo == null) {
            return;
        }

        final int finalOlDate;
        // Only "ol" substitutes the remembered date. Example: a call with D > 0 remembers D, a
        // later call with 0 sends D, and a call with -1 sends -1 unchanged.
        if ("ol".equals(klineType)) {
            if (olDate > 0) {
                finalOlDate = olDate;
                lastOlDate = olDate;
            } else if (olDate == 0) {
                finalOlDate = lastOlDate > 0 ? lastOlDate : olDate;
            } else {
                finalOlDate = olDate;
            }
        } else {
            finalOlDate = olDate;
        }


        // Comparing and then overwriting lastKlineType means only the first request after a type
        // switch clears the old lists.
        boolean sameKline = TextUtils.equals(klineType, lastKlineType);
        lastKlineType = klineType;

        if (isBurst || !sameKline) {//重置数据
            if (chartView != null) {
                chartView.buySellDotList = null;
                chartView.buySellDotListEntities = null;
            }
        }

        // The request is tied to the fragment's view lifecycle owner, so the fragment's view must
        // exist when this is called.
        BuySellDotApi.INSTANCE.requestBuySellDotDataForOlAndKline(fragment.getViewLifecycleOwner(), klineType, itemCode, finalOlDate, new OnBuySellDotDataCallBack() {
            @Override
            public void onSuccess(ArrayList result, boolean isOl) {
                if (chartView != null && result != null) {
                    LogUtils.d("请求买卖点success " + result.size() + " isol " + isOl);
                    chartView.setBuySellDotData(result, isOl);
                }
            }
        }, "", ReportBase.isUSZhengGuCode(itemInfo));
    }

    public void setDetailPanHouType(String panHouTypeLabel) {
        if (chartController != null) {
            chartController.refreshFenJiaOnChange(panHouTypeLabel);
        }
    }

    /**
     * Gates the error-stub tap and the chart double tap; the fullscreen button on the chart
     * ignores it.
     */
    private boolean fullScreenEnabled = true;

    public void setClickEnabled(boolean clickable) {
        fullScreenEnabled = clickable;
    }

    /**
     * Loads OL data only under a realtime entitlement: OTC items check isRealTimeUSOTC, and all
     * others check isConnectRDS for the code.
     */
    public void checkRealtime(String code, String minuteType) {
        boolean isHkOTC = ReportBase.isUSOTC(code, itemInfo.m_type);
        if (isHkOTC) {
            if (!MarketDataAuthorityControl.isRealTimeUSOTC(context)) {
                return;
            }
        } else if (!MarketDataAuthorityControl.isConnectRDS(code)) {
            return;
        }

        fragment.loadOlData(false);
    }

    public void updateUsMarketStatus() {
        if (viewHolder == null) {
            return;
        }
        viewHolder.updateUSMarketStatus();
    }

    /**
     * While isMove is true, chart scrolling is disabled. Five-day mode keeps whatever scroll state
     * it already has.
     */
    @Override
    public void onChanged(boolean isMove) {
        if (chartView != null) {
            if (!chartView.isFiveDayOlMode()) {
                chartView.setChartScrollable(!isMove);
            }
        }
    }

    /**
     * Captures the bumped counter and hides baseLayout1 after the delay only if no newer action
     * bumped it. Example: a release at 0 ms takes token 5 and a new press hit at 1000 ms sets 6,
     * so the 3500 ms hide sees 6 and does nothing.
     */
    private void delayHideBuySellDot(boolean isTimeSharing) {
        requestId++;
        final long token = requestId;

        int delayTime = isTimeSharing ? 3500 : 50;

        RxJavaUtils.delayTime(delayTime, new RxJavaUtils.IRxNext() {
            @Override
            public void doNext(long number) {
                if (token == requestId) {
                    ViewVisibleKtKt.gone(binding.baseLayout1);
                }
            }
        });
    }

    /**
     * Updates item info first. A "day" chart then ignores snapshots with periods 1, 2 and 3, and
     * other types route the converted report by klineType.
     */
    public void updateUsPanHouSnapshot(ItemBaseInfo itemInfo, USPanHouSnapshotItemBean data) {
        updateItemInfo(itemInfo);
        if ("day".equals(klineType) && (data.getPeriod() == 1 || data.getPeriod() == 2 || data.getPeriod() == 3)) {
            return;
        }
        ItemReport itemReport = StockMainPageHelper.INSTANCE.getUSPanHouItemReport(data);
        if ("ol".equals(klineType)) {
            updateOlReport(itemReport);
        } else if ("5_ol".equals(klineType)) {
            update5OlReport(itemReport);
        } else if ("day".equals(klineType) || "week".equals(klineType) || "month".equals(klineType)) {
            updateKlineReport(itemReport, klineType);
        } else {
            // "minute" and any other unlisted type only log the skip; no chart changes.
            LogUtils.tag("DEBUG-STOCK-PUSH").d("adapter updateUSPanHouData skip reason=UNHANDLED_KLINE code=" + itemCode + " klineType=" + klineType);
        }
    }

    /**
     * Live 5-day updates are ignored until an N-day response has been cached by setFiveDayOlData.
     */
    public void update5OlReport(ItemReport report) {
        if (report != null && viewHolder != null && chartView != null) {
            if (cachedOlResponse == null) {
                return;
            }
            chartView.updateRealtimeOl(report, nominalPrice);
        }
    }

    /**
     * Skips the update when QuoteCommonUtils.getFuxuanType returns 2; otherwise the chart updates
     * its last candle for the given type.
     */
    public void updateKlineReport(ItemReport report, String klineType) {
        if (viewHolder != null && chartView != null) {
            int type = QuoteCommonUtils.getFuxuanType(context, 0);
            if (type == 2) {
                return;
            }
            chartView.updateLastKline(report, klineType);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return 10;
    }

    /**
     * Replaces the loading image with the empty stub state.
     */
    public void closeLoading() {
        if (viewHolder != null) {
            MarketQuoteHelper.showEmptyStub(viewHolder.tvKlineError, viewHolder.llKline, viewHolder.ivKlineLoading);
        }
    }

    /**
     * Must be called before five-day data is drawn, or handle5OlCalc and update5OlReport use 0 as
     * the previous close.
     */
    public void setFiveDayClosePrice(float nominal) {
        this.nominalPrice = nominal;
    }

    /**
     * Forwarded only when a top price listener has been set.
     */
    @Override
    public void disTopWindow() {
        if (topWindowListener != null) {
            topWindowListener.disTopWindow();
        }
    }

    /**
     * The last OL date is remembered only for the adapter's own code, a positive date and the "ol"
     * type. requestBuySellDotData then reuses it when called with 0.
     */
    public void updateOlChart(String code, ResponseReportAndOL result) {
        if (TextUtils.equals(itemCode, code) && result != null) {
            if (result.m_ol != null && result.m_ol.m_date > 0 && "ol".equals(klineType)) {
                lastOlDate = result.m_ol.m_date;
            }
        }
        if (viewHolder == null) {
            return;
        }
        final ResponseReportAndOL olResponse12 = result;
        if (chartView == null) {
            return;
        }
        // The chart may have been rebuilt since the info was stored, so the night-market info is
        // applied again before drawing.
        updateUsNightPushDate();

        ItemReport report = olResponse12.m_report;
        // Without a report, nothing is drawn and the stub keeps its current state.
        if (report != null) {
            float preClose = report.m_prevclose;
            // US non-option codes get their pre-close from MarketOpenState, using the report's
            // nominal instead of the item's latest price.
            if (ReportBase.isUS(code) && !ReportBase.isUSOption(olResponse12.m_itemBaseInfo)) {
                preClose = MarketOpenState.INSTANCE.getUSPreCloseByState(report.m_prevclose, report.m_nominal, olResponse12.m_itemBaseInfo);
            }
            LogUtils.tag("setDataOL").d("m_prevclose:" + preClose);
            chartView.loadOlDataWithCode(code, itemInfo.m_type, olResponse12.m_ol, preClose);
            MarketQuoteHelper.showEmptyStub(viewHolder.tvKlineError, viewHolder.llKline, viewHolder.ivKlineLoading);
        }
    }

    /**
     * Skips live OL updates when StockMainPageHelper reports that the US market state does not fit
     * this item; US items otherwise get a pre-close computed by state.
     */
    public void updateOlReport(ItemReport report) {
        float preClose = itemInfo.m_prevclose;
        if (viewHolder == null || chartView == null || StockMainPageHelper.INSTANCE.isUSCurrentMarketStateNotRight(itemInfo)) {
            return;
        }

        if (ReportBase.isUS(itemInfo.m_itemcode)) {
            preClose = MarketOpenState.INSTANCE.getUSPreCloseByState(itemInfo.m_prevclose, itemInfo.m_zxj, itemInfo);
        }
        chartView.updateOlFromReport(report, preClose);
    }

    public void onEmptyData() {
    }

    /**
     * chartView is not null-checked here, so this must only run after onCreateViewHolder.
     */
    public void setFiveDaySelected(boolean isFiveDayOL) {
        chartView.setIs5OLFS(isFiveDayOL);
    }

    /**
     * Minute type 0 puts the chart in non-minute mode. The previous close comes from itemInfo, not
     * from the response.
     */
    public void drawKline(String itemCode, int listingDate, Vector units, String kline, boolean isBurst, String type, ResponseReportAndKLine response) {
        if (chartView != null) {
            chartView.setKlineMinuteType(0);
            chartView.setRDSTodayBeanData(response.todayBean);
            float nominal = itemInfo.m_zxj;
            // Same fallback as showMinuteKline: a NaN or 0 latest price is replaced by the
            // previous close.
            if (Float.isNaN(nominal) || itemInfo.m_zxj == 0) nominal = itemInfo.m_prevclose;
            chartView.appendKlineData(itemCode, nominal, itemInfo.m_prevclose, listingDate, units, kline, isBurst, type);
            MarketQuoteHelper.showEmptyStub(viewHolder.tvKlineError, viewHolder.llKline, viewHolder.ivKlineLoading);
        }
        if (viewHolder != null) {
            viewHolder.getFuQuanAndShowText();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The first click only sets the tag, so the popup opens from the second click onward. The
        // fs button works the same way, but only for codes where isUSZhengGuCode holds.
        if (id == R.id.rb_minute) {
            if (viewHolder.rbMinute.getTag() != null) {
                showMinutePopup();
            }
            viewHolder.rbMinute.setTag("minute");

        } else if (id == R.id.rb_fs) {
            if (viewHolder.rbFs.getTag() != null && ReportBase.isUSZhengGuCode(itemInfo)) {
                showPanHouPopup();
            }
            viewHolder.rbFs.setTag("usfs");

        } else if (id == R.id.rl_buy_sell_dot) {
            // The visible index range is passed as -1 for both ends while the chart is missing.
            BrokersBuySellDotActivity.intentMe(context, itemInfo, itemCode, selectedDate, klineType, chartView == null ? -1 : chartView.startIndex, chartView == null ? -1 : chartView.endIndex);
        }

    }

    /**
     * Scrolls the chart by the given number of units.
     */
    public void moveFsDay(int moveDay) {
        chartView.scrollByUnits(moveDay);
    }

    /**
     * Applies visibility first, then scrolls only when moveDay is nonzero.
     */
    public void onKlineHistoryFSEvent(KlineHistoryFSVisibleEvent event) {
        setHistoryFsVisible(event.isShow());
        if (event.getMoveDay() != 0) {
            moveFsDay(event.getMoveDay());
        }
    }

    private void setHistoryFsVisible(boolean isHistoryFsVisible) {
        chartView.setShowHistroyFSView(isHistoryFsVisible);
    }

    public void setTradingSignals(ArrayList tradeSignals) {
        if (chartView != null) {
            chartView.setTradeSignal(tradeSignals);
        }
    }

    public void setKlineTypeSelectedListener(KlineTypeSelectedListener listener) {
        klineTypeListener = listener;
    }

    public void setOnFuQuanClickListener(OnFuQuanClickListener listener) {
        fuQuanClickListener = listener;
    }

    public void setOnKlineTopPriceInfoListener(KLineWindowListener listener) {
        topWindowListener = listener;
    }

    /**
     * Looks up dots for the unit's date in yyyyMMdd form (skipped for "minute"), then shows or
     * dismisses the top price window through the listener.
     */
    @Override
    public void showTopWindow(boolean isSelected, int position, KLine_Unit kLine_unit1, float thisPrice, int lineType) {
        if (!"minute".equals(klineType)) {
            showBuySellDetailInfo(kLine_unit1 == null ? null : JDate.getFormatDate(kLine_unit1.m_date, "yyyyMMdd"), "", isSelected, false);
        }

        if (isSelected) {
            if (topWindowListener != null) {
                topWindowListener.onKLineClick(chartView, isSelected, position, kLine_unit1, thisPrice, lineType);
            }
        } else {
            if (topWindowListener != null) {
                topWindowListener.disTopWindow();
            }
        }
    }

    /**
     * Only a positive listing date is passed to the chart; a missing base info or a missing holder
     * ends the call.
     */
    public void updateFullReport(ResponseReportAndOL olResponse) {
        ItemBaseInfo i = olResponse.m_itemBaseInfo;
        if (viewHolder == null || i == null) {
            return;
        }
        if (i.m_listingdate > 0 && chartView != null) {
            chartView.setListingDate(i.m_listingdate);
        }
    }

    private void updateUsNightPushDate() {
        if (chartView != null) {
            chartView.setUsNightPushDate(usNightPushInfo);
        }
    }

    /**
     * Ignored for an empty type or before the holder exists, so the call from initListeners only
     * works after the holder is created.
     */
    public void setKlineType(String minuteKlineType) {
        if (!TextUtils.isEmpty(minuteKlineType) && viewHolder != null) {
            viewHolder.setMinuteViewState(minuteKlineType);
        }
    }

    /**
     * True only when klineType is "ol", canShowMarketData allows it and isRealtimeAllowed is
     * false.
     */
    private boolean isOlVisible() {
        return !(!klineType.equals("ol") || !MarketQuoteHelper.canShowMarketData(authType, context) || isRealtimeAllowed());
    }

    /**
     * Needs viewHolder and chartView, because neither is checked here. It uses nominalPrice as the
     * previous close and sets five-day mode only if the fragment also reports "5_ol".
     */
    public void handle5OlCalc(ResponseReportAndOL result, String wanted) {
        MarketQuoteHelper.showEmptyStub(viewHolder.tvKlineError, viewHolder.llKline, viewHolder.ivKlineLoading);

        if (fragment.getKlineType().equals("5_ol")) {
            chartView.setIs5OLFS(true);
        }
        updateUsNightPushDate();

        chartView.setCaculateOLData(result);
        chartView.loadOlDataWithCode(wanted, itemInfo.m_type, result.m_ol, nominalPrice);
    }

    public void requestTradeDetail(String name, boolean hkStock, boolean ordered) {
        reRequestDetail(name, hkStock, ordered);
    }

    public void updateReportAndOL(ItemReport report, ResponseReportAndOL result, boolean isFutuAnpan) {
        // Stored before the null checks, so openFullChart passes the latest anpan state even when
        // nothing was drawn.
        futuAnpan = isFutuAnpan;
        if (result == null || viewHolder == null || chartView == null) {
            return;
        }

        OL_Data ol = result.m_ol;
        pageType = ol.m_grey;//0表示非暗盘，1表示暗盘
        if (chartController != null) {
            chartController.setTabType(ol.m_grey, isFutuAnpan);
        }
        // A grey value of 1 shows rg_bj; a value of 0 leaves its visibility unchanged.
        if (ol.m_grey == 1) {
            viewHolder.rg_bj.setVisibility(View.VISIBLE);
        }
        StockDarkManager.INSTANCE.setDarkStateTimeAndWaterIcon(viewHolder.anpan_image, viewHolder.anpan_text, report, ol, isFutuAnpan);
    }

    /**
     * 获取当前K线图绘制的Y轴坐标
     *
     * @return 当前K线图绘制的Y轴坐标
     */
    public float getTopWindowY() {
        if (binding == null) return 0f;
        View child = (View) binding.baseLayout1.getParent();
        // Adds the tops of the root, the content layout and baseLayout1's parent. Example: 100 +
        // 40 + 8 gives 148.
        int childTop = binding.getRoot().getTop() + binding.klineContentLayout.getTop() + child.getTop();
        return childTop;
    }

    /**
     * The nominal update needs the holder, but the panel receives the report whenever it exists.
     */
    public void updateReportNominal(ItemReport report) {
        if (viewHolder != null && report != null) {
            updateNominal(report.m_nominal);
        }
        if (chartController != null && report != null) {
            chartController.setItemReport(report);
        }
    }

    /**
     * Hides the panel and also turns off its pull-to-refresh, so a hidden panel cannot be dragged
     * in.
     */
    private void hideRightPanel() {
        if (viewHolder != null) {
            viewHolder.rl_right.setVisibility(View.GONE);
        }
        if (refreshLayout != null && refreshLayout instanceof StockMainSmartRefreshLayout) {
            ((StockMainSmartRefreshLayout) refreshLayout).setRightPanelEnabled(false);
        }
    }

    /**
     * Clears the signals by passing an empty list; chartView must exist.
     */
    public void clearTradingSignals() {
        chartView.setTradeSignal(new ArrayList());
    }
}
