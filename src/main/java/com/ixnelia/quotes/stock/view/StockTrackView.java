/*
 * A custom Android view that shows broker tracking for one stock in two panels. The top panel
 * lists real-time buying brokers on the left and selling brokers on the right, and the bottom
 * panel lists broker holdings with progress bars. setStockInfo starts three requests: socket
 * statistics through requestStatistics, holdings through the presenter, and track info. Statistics
 * callbacks parse rows into per-source buy and sell lists, refreshBrokerLists merges them, and
 * renderBrokerList inflates the rows; choosing a day range swaps in an HTTP net-change ranking.
 * The isRealTime flag decides whether statistics pushes or ranking replies are drawn, and the
 * presenter feeds holdings back through updateBrokerItemData. Auto refresh needs startAutoRefresh,
 * then a schedule call (done by restartAutoRefresh), and stopAutoRefresh to cancel.
 */
package com.ixnelia.quotes.stock.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.http.JybApiUtils;
import com.evdevan.comm.http.callback.BaseCallBack;
import com.evdevan.comm.mapper.StockChgStyle;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.moduleconfig.IPersonalAndMessageRouter;
import com.evdevan.comm.service.base.MarketsConstants;
import com.evdevan.comm.service.base.RequestSmart;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.service.reportService.stockdata.ItemReport;
import com.evdevan.comm.service.reportService.stockdata.MarketStates;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.DensityUtil;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.LogUtil;
import com.evdevan.comm.utils.ScreenUtils;
import com.evdevan.comm.utils.StockUtil;
import com.evdevan.comm.utils.shareprefe.CommSharedUtil;
import com.evdevan.comm.utils.system.AppHelper;
import com.evdevan.versionb.common.VersionConfigUtils;
import com.velverio.market.module.base.event.BrokerTrackRefreshEvent;
import com.velverio.market.module.base.ui.MainTabActivity;
import com.velverio.market.service.market.response.ResponseBrokerItemData;
import com.velverio.market.service.stockSocket.listener.OnRDSResponseListener;
import com.velverio.market.service.stockSocket.response.BaseRDSResponse;
import com.velverio.market.service.stockSocket.response.ItemBrokerStatisticsDataResponse;
import com.velverio.market.service.stockSocket.response.RDSBrokerItemDataResponse;
import com.velverio.market.service.stockSocket.response.ResponseBrokerHoldStockChangeRank;
import com.velverio.market.view.BaseImplView;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.quotes.bean.BrokerStatisticsData;
import com.ixnelia.quotes.stock.activity.BrokerItemDataDetailActivity;
import com.ixnelia.quotes.stock.activity.StockBrokerHoldDetailActivity;
import com.ixnelia.quotes.stock.config.StockInfoCacheConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

import unnamed.DarkMarketConfigManager;
import unnamed.LoginNavigator;
import unnamed.MarketFlowService;
import unnamed.MarketQuoteHelper;
import unnamed.MarketSpreadCache;
import unnamed.MarketTabConfig;
import unnamed.StockTrackPresenter;

/**
 * View half of a presenter pair: holdings and statistics requests go through mPresenter (a
 * StockTrackPresenter built by getPresenter), and their replies come back through public methods
 * such as updateBrokerItemData. The class itself is the checked-change listener of the day-range
 * group changeDayGroup and the click listener of the share icons, sort headers, type switches, the
 * show-more link and the margin/CCASS entry, so onCheckedChanged and onClick dispatch on view ids.
 */
public class StockTrackView extends BaseImplView<StockTrackPresenter> implements
        RadioGroup.OnCheckedChangeListener, View.OnClickListener {

    /**
     * Callback to the hosting screen; set through setStockTrackViewListener and may be null, in
     * which case sharing does nothing and list updates go unreported.
     */
    public interface StockTrackViewListener {
        /**
         * Called from onClick after the share header has been filled; the first view is topLayout
         * for the statistics share icon and bottomLayout for the holdings share icon, and the
         * second is always warrantTopLayout.
         */
        void onShareLayout(View topLayout, View warrantTopLayout);
        /**
         * 经纪列表更新，有或无数据都会回调
         */
        void onBrokerListUpdated();
    }

    public View rootView;//布局view
    public TextView tvBrokerType;//选择经纪类型
    public LinearLayout sellBuyRank;//综合买卖榜
    public LinearLayout leftLayout;
    public LinearLayout rightLayout;//右排列
    public LinearLayout noDataLayout;
    public LinearLayout brokerLayout;
    public RadioGroup groupPosition;
    public RadioGroup changeDayGroup;
    public RadioButton rbRealTime;
    public RadioButton rbOneDay;
    public RadioButton rbFiveDay;
    public RadioButton rb20Day;
    public RadioButton rb60Day;
    public TextView tvHoldTime;
    public TextView tvHoldRatio;
    public TextView tvChangeType;
    public TextView tvHoldValue;
    public TextView tvHoldPercent;
    public TextView tvFluctuationRatio;
    public RadioButton rbLeft;
    public RadioButton rbRight;
    public RadioButton rbChiguRi;
    public RadioButton rbChiguZhou;
    public RadioButton rbChiguYue;
    public RadioButton rbChiguJi;
    public RadioButton rbChiguNian;
    public RadioGroup rdChiguGroup;
    public TextView borkerShowMore;
    public ImageView ivShare;
    public ImageView ivShareChigu;
    public LinearLayout topLayout;
    public LinearLayout bottomLayout;
    public LinearLayout changeDayLayout;
    public TextView tvLeftFlag;
    public TextView tvRightFlag;
    public TextView tvMMTips;
    public TextView tvBrokerTips;
    public RelativeLayout rlJump;
    public RelativeLayout rlChiguListTitle;
    public LinearLayout titleLayout;
    public TextView tvMMDes;
    public TextView tvMMDes2;
    public View viewGap;
    public View lineChigu;
    public View viewLine;
    public View warrantTopLayout;
    public TextView headTradeType;
    public TextView headStockName;
    public TextView headDate;
    public TextView headStockPrice;
    public TextView headStockZdf;
    public TextView headStockZd;
    public RelativeLayout headLayout;
    public TextView titleBuy;
    public TextView titleSell;
    public View rlNoAuthor;
    public View rlNoAuthorNight;
    public ImageView ivEmpty;
    public RelativeLayout marginCcassLayout;
    public TextView tvMarginCcass;
    public ImageView ivMarginCcassMore;

    public View viewBuy;
    public View viewSell;

    /**
     * May be null; every call site checks it before use.
     */
    public StockTrackViewListener trackListener;

    /**
     * Built before setViews runs, because setViews paints viewBuy and viewSell with its up and
     * down colors.
     */
    public StockChgStyle stockChgStyle;

    /**
     * Set by setStockInfo and passed to every statistics, holdings, ranking and track-info
     * request, so those requests go out with null until it has run.
     */
    public String stockCode;
    public String stockName;
    /**
     * Created empty in setViews; rankList is also cleared at the start of each renderBrokerItems
     * pass.
     */
    public List holdList;
    public List changeList;
    public List rankList;
    /**
     * Starts true and is switched by onCheckedChanged. While true, ranking replies are dropped;
     * while false, statistics pushes are dropped by the getIsRealTime checks in requestStatistics,
     * so the two data sources never overwrite each other on screen.
     */
    public boolean isRealTime = true;
    /**
     * When false, each buy or sell row shows "--" in its percentage column, and setShowChangeDay
     * also hides the day group and bottom panel.
     */
    public boolean showChangeDay = true;
    /**
     * Set by renderBrokerList when at least one non-zero buy or sell row has been drawn; both are
     * reset to false at the start of each non-empty render.
     */
    public boolean hasBuy = false;
    public boolean hasSell = false;
    public boolean hasBuyAlt = false;
    public boolean hasSellAlt = false;
    /**
     * Both are null until startAutoRefresh and again after stopAutoRefresh; restartAutoRefresh
     * dereferences refreshTimer right after creating it.
     */
    public TimerTask refreshTask;
    public Timer refreshTimer;
    /**
     * 定时器启动延迟时间
     */
    public int timerDelay = 5000;
    /**
     * 定时器周期时间
     */
    public int timerPeriod = 5000;

    public List<BrokerStatisticsData> stockBuyCache = new ArrayList();
    /**
     * Rows handed to renderBrokerList in real-time mode; refreshBrokerLists clears and refills it
     * on every call, buys first and then sells.
     */
    public List displayList = new ArrayList();
    /**
     * Source 0 responses fill buyList and sellList, source 1 responses fill the Alt lists; the top
     * lists are filled only in watch-list mode, with at most 10 entries each.
     */
    public List<BrokerStatisticsData> topBuyList = new ArrayList(); //前10买
    public List<BrokerStatisticsData> buyList = new ArrayList(); //买
    public List<BrokerStatisticsData> buyListAlt = new ArrayList(); //第二柜买
    public List<BrokerStatisticsData> topSellList = new ArrayList();//前10卖
    public List<BrokerStatisticsData> sellList = new ArrayList(); //卖
    public List<BrokerStatisticsData> sellListAlt = new ArrayList(); //第二柜卖

    /**
     * Holds ResponseBrokerItemData.ListBean rows for the holdings panel; it is cleared only when a
     * response with result 1 and non-null data arrives, so other replies leave the previous rows
     * in place.
     */
    public List brokerResponseList = new ArrayList();//经纪公司列表

    /**
     * Takes 1, 5, 20, 60 or 240 from rdChiguGroup and is sent with every holdings request and to
     * the detail screen.
     */
    public int dayType = 1;//经纪公司图表上方柱状图选日期
    /**
     * sortType pairs with rankingType: odd values sort the holding column and even values the
     * change column, so rankingType 1 uses 1/2, 2 uses 3/4 and 3 uses 5/6. updateSortIcons relies
     * on this parity.
     */
    public int sortDirection = 0;//0:正排列，1，反排列
    public int sortType = 5;//1:持股数,2:股数变动,3:持股市值,4:市值变动,5:持股比例,6:比例变动
    public int rankingType = 3;//1持股数，2持股市值，3持股比例
    /**
     * Day count of the ranking request: 1, 5, 20 or 60, set by onCheckedChanged.
     */
    public int timeRange = 1;
    /**
     * 0 counts by broker and 1 by seat (see requestStatistics); flipped by the left/right radio
     * group and by the type label. Row clicks open the holder detail only in mode 0.
     */
    public int viewMode = 0;
    /**
     * Shared bar scale of both sides: updateBarScales leaves the two fields equal, so buy and sell
     * bars of equal size have equal width.
     */
    public float maxBuyCjl;
    public float maxSellCjl;
    /**
     * Computed in updateBarScales from the formatted maximum amount of each side.
     */
    public float buyLabelWidth;
    public float sellLabelWidth;
    /**
     * Absolute maxima from the holdings response, set by calcMaxValues and used as 100% for the
     * two progress bars of each holdings row.
     */
    public float maxQuantity;
    public float maxQuantityChange;
    /**
     * True when stockCode is one of DarkMarketConfigManager.getDarkCodes(). It enables the
     * two-source requests and merge, shows the left/right group, hides the day group and blocks
     * row-click navigation.
     */
    public boolean inWatchList;
    public String futuAnpanCode;          // futu对应的安盘股票代码
    /**
     * Created once by showMorePopup and kept afterwards, so it is not built again for later rows.
     */
    public PopupWindow morePopup;

    /**
     * Last holdings response with result 1 and non-null data; calcMaxValues reads its maxima.
     */
    public ResponseBrokerItemData brokerItemResponse;
    /**
     * 经纪持股请求 UUID
     */
    public String brokerItemUuid = "";

    /**
     * 经纪统计请求 UUID
     */
    public String statUuid0 = "";
    /**
     * Created lazily with a "TYPE_1" or "TYPE_0" prefix on the first request of that type and
     * reused on every later one, so repeated reloads keep the same id; the getters expose them to
     * callers.
     */
    public String statUuid1 = "";
    public String statUuidFutu0 = "";
    public String statUuidFutu1 = "";
    /**
     * Set once a holdings render has rows; the show-more click opens the detail screen only while
     * this is true.
     */
    public boolean hasBrokerMore = false;
    /**
     * Checked by the timer task on each tick, so a tick that is already queued does nothing after
     * stopAutoRefresh sets it to false.
     */
    public boolean autoRefresh = true;

    // 双柜台开关
    public boolean showFirstSource = true;
    /**
     * In TradeBook builds both stay true, because initView only reads the configuration outside
     * TradeBook, and the TradeBook branches of requestStatistics do not read them.
     */
    public boolean showSecondSource = true;
    public boolean firstShow = true;

    /**
     * All three constructors end in initView, so every way of creating the view inflates the
     * layout and binds the children.
     */
    public StockTrackView(Context context) {
        super(context);
        initView();
    }

    public StockTrackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public StockTrackView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * Builds the whole view once: inflate, style, bind children, then apply the two configuration
     * switches. The presenter is not used here; the first requests wait for setStockInfo.
     */
    private void initView() {
        // Passing this as root attaches the inflated layout to the view itself, so rootView is
        // this view and findViewById searches its children.
        rootView = View.inflate(getContext(), R.layout.stock_track_view_layout, this);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        rootView.setLayoutParams(lp);
        // Must come before setViews, which reads upColor and downColor from it.
        stockChgStyle = new StockChgStyle(context);

        setViews(rootView);
        //关闭部分版本的分享功能
        VersionConfigUtils.setShareNeedVisibility(ivShare);
        VersionConfigUtils.setShareNeedVisibility(ivShareChigu);

        // Each source flag mirrors its configuration option here: option 1 controls the second
        // source and option 0 the first.
        if (!BaseApplication.isTradeBook()) {
            // 双柜台开关: 根据配置设置显示源
            if (DarkMarketConfigManager.getInstance().isOption1Enabled()) {
                showSecondSource = true;
            } else {
                showSecondSource = false;
            }

            if (DarkMarketConfigManager.getInstance().isOption0Enabled()) {
                showFirstSource = true;
            } else {
                showFirstSource = false;
            }
        }

        // With switch "10001" on, the bottom panel, the show-more link and the 1/5/20/60 day
        // buttons are made visible; with it off they keep whatever visibility the layout file
        // gives them.
        if (MarketSpreadCache.isSwitchEnabled("10001")) {
            bottomLayout.setVisibility(VISIBLE);
            borkerShowMore.setVisibility(VISIBLE);
            rbOneDay.setVisibility(VISIBLE);
            rbFiveDay.setVisibility(VISIBLE);
            rb20Day.setVisibility(VISIBLE);
            rb60Day.setVisibility(VISIBLE);
        }
    }

    /**
     * Binds every child by id, attaches listeners and ends with the empty placeholder and skin
     * colors, so all fields used later are non-null after construction.
     */
    private void setViews(View rootView) {
        tvBrokerType = rootView.findViewById(R.id.checkBorkerType);
        sellBuyRank = rootView.findViewById(R.id.sellBuyRank);
        leftLayout = rootView.findViewById(R.id.leftLL);
        rightLayout = rootView.findViewById(R.id.rightLL);
        noDataLayout = rootView.findViewById(R.id.llnodata1);
        brokerLayout = rootView.findViewById(R.id.llBroker);

        groupPosition = rootView.findViewById(R.id.radioGroup); //左右
        changeDayGroup = rootView.findViewById(R.id.rdGroup); //天数
        rbRealTime = rootView.findViewById(R.id.rbRealTime); //实时
        rbOneDay = rootView.findViewById(R.id.rbOneDay); //1天
        rbFiveDay = rootView.findViewById(R.id.rbFiveDay); //五天
        rb20Day = rootView.findViewById(R.id.rb20Day); //20天
        rb60Day = rootView.findViewById(R.id.rb60Day); //60天
        tvHoldTime = rootView.findViewById(R.id.tvchigushijian); //持股时间
        tvHoldRatio = rootView.findViewById(R.id.chiguzongbili); //持股总比例
        tvChangeType = rootView.findViewById(R.id.changtype); //持股: 比例, 市值
        tvHoldValue = rootView.findViewById(R.id.chigujingjishang);
        tvHoldPercent = rootView.findViewById(R.id.chibubili); // 持仓比例
        tvFluctuationRatio = rootView.findViewById(R.id.bilibiaodong); // 比例变动

        rbChiguRi = rootView.findViewById(R.id.rbchigubilijin1ri);
        rbChiguZhou = rootView.findViewById(R.id.rbchigubilijin1zhou);
        rbChiguYue = rootView.findViewById(R.id.rbchigubilijin1yue);
        rbChiguJi = rootView.findViewById(R.id.rbchigubilijin1ji);
        rbChiguNian = rootView.findViewById(R.id.rbchigubilijin1nian);
        rdChiguGroup = rootView.findViewById(R.id.rdchigubiliGroup);
        borkerShowMore = rootView.findViewById(R.id.borker_showmore);
        rbLeft = rootView.findViewById(R.id.rbLeft);
        rbRight = rootView.findViewById(R.id.rbRight);

        ivShare = rootView.findViewById(R.id.ivShare);
        // 关闭部分版本的分享功能
        VersionConfigUtils.setShareNeedVisibility(ivShare);
        ivShareChigu = rootView.findViewById(R.id.ivSharechigu);
        // 关闭部分版本的分享功能
        VersionConfigUtils.setShareNeedVisibility(ivShareChigu);
        topLayout = rootView.findViewById(R.id.llTop);
        bottomLayout = rootView.findViewById(R.id.llBottom);
        changeDayLayout = rootView.findViewById(R.id.ll_changeDay);

        viewGap = rootView.findViewById(R.id.viewGap7);
        lineChigu = rootView.findViewById(R.id.linechigu);
        viewLine = rootView.findViewById(R.id.viewLine2);

        tvLeftFlag = rootView.findViewById(R.id.tvLeftFlag);
        tvRightFlag = rootView.findViewById(R.id.tvRightFlag);
        tvMMTips = rootView.findViewById(R.id.tvMMTips);
        tvBrokerTips = rootView.findViewById(R.id.tvBrokerTips);
        rlJump = rootView.findViewById(R.id.rlJump);
        rlChiguListTitle = rootView.findViewById(R.id.rlchigulisttitle);
        titleLayout = rootView.findViewById(R.id.ll_title);
        tvMMDes = rootView.findViewById(R.id.tvMMDes);
        tvMMDes2 = rootView.findViewById(R.id.tvMMDes2);

        warrantTopLayout = rootView.findViewById(R.id.warrant_top_layout);
        headTradeType = rootView.findViewById(R.id.head_trade_type);
        headStockName = rootView.findViewById(R.id.head_stock_name);
        headDate = rootView.findViewById(R.id.head_date);
        headStockPrice = rootView.findViewById(R.id.head_stock_price);
        headStockZdf = rootView.findViewById(R.id.head_stock_zdf);
        headStockZd = rootView.findViewById(R.id.head_stock_zd);
        titleSell = rootView.findViewById(R.id.title_sell);
        titleBuy = rootView.findViewById(R.id.title_buy);
        headLayout = rootView.findViewById(R.id.head_rl_layout);
        rlNoAuthorNight = rootView.findViewById(R.id.rlNoAuthorNight);
        rlNoAuthor = rootView.findViewById(R.id.rlNoAuthor);
        ivEmpty = rootView.findViewById(R.id.ivEmpty1);

        marginCcassLayout = rootView.findViewById(R.id.rl_margin_ccass);
        tvMarginCcass = rootView.findViewById(R.id.tv_margin_ccass);
        ivMarginCcassMore = rootView.findViewById(R.id.iv_margin_ccass_more);

        // Marks the buy and sell legends with the same up and down colors that the change values
        // use.
        viewSell = rootView.findViewById(R.id.view_sell);
        viewBuy = rootView.findViewById(R.id.view_buy);
        viewBuy.setBackgroundColor(stockChgStyle.upColor);
        viewSell.setBackgroundColor(stockChgStyle.downColor);

        // Clicks on these views all land in onClick, which tells them apart by id.
        marginCcassLayout.setOnClickListener(this);

        // Checked before the group listener is attached below, so construction does not set
        // viewMode or send a reload.
        rbLeft.setChecked(true);
        tvBrokerType.setOnClickListener(this);
        tvChangeType.setOnClickListener(this);
        tvHoldPercent.setOnClickListener(this);
        tvFluctuationRatio.setOnClickListener(this);
        borkerShowMore.setOnClickListener(this);

        // Switching between the two statistics views stores the mode and re-requests type 1
        // statistics with it; the reply is drawn by the usual callback path.
        groupPosition.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rbLeft) {
                    viewMode = 0;
                    reloadBrokerStatistics();
                } else if (checkedId == R.id.rbRight) {
                    viewMode = 1;
                    reloadBrokerStatistics();
                }
            }
        });
        // Day-range changes go to this class's onCheckedChanged, which switches between real-time
        // statistics and the ranking.
        changeDayGroup.setOnCheckedChangeListener(this);
        // Holdings period selector: all five labels are first set to the grey color, then the
        // chosen one gets the dark (or light at night) color and its day count. For example,
        // choosing the week button sets dayType 5, and the first page of 10 rows is requested with
        // the current ranking and sort settings.
        rdChiguGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                //重置颜色
                int color999 = getResources().getColor(R.color.jyb_base_color_999);
                int colors333 = 0;
                if (MarketTabConfig.isNightSkin) {
                    colors333 = getResources().getColor(R.color.jyb_base_color_ccc);
                } else {
                    colors333 = getResources().getColor(R.color.jyb_base_color_333);
                }
                rbChiguRi.setTextColor(color999);
                rbChiguZhou.setTextColor(color999);
                rbChiguYue.setTextColor(color999);
                rbChiguJi.setTextColor(color999);
                rbChiguNian.setTextColor(color999);

                if (checkedId == R.id.rbchigubilijin1ri) {
                    dayType = 1;
                    rbChiguRi.setTextColor(colors333);
                } else if (checkedId == R.id.rbchigubilijin1zhou) {
                    dayType = 5;
                    rbChiguZhou.setTextColor(colors333);
                } else if (checkedId == R.id.rbchigubilijin1yue) {
                    dayType = 20;
                    rbChiguYue.setTextColor(colors333);
                } else if (checkedId == R.id.rbchigubilijin1ji) {
                    dayType = 60;
                    rbChiguJi.setTextColor(colors333);
                } else if (checkedId == R.id.rbchigubilijin1nian) {
                    dayType = 240;
                    rbChiguNian.setTextColor(colors333);
                }
                // Uses the current rankingType, sortType and sortDirection, so changing the period
                // keeps the chosen column and order.
                mPresenter.requestBrokerItemData(stockCode, rankingType, dayType, sortType, sortDirection, "", 1, 10);
            }
        });

        ivShare.setOnClickListener(this);
        ivShareChigu.setOnClickListener(this);
        rlJump.setOnClickListener(this);

        // Lists created empty so later code can read or clear them without null checks.
        holdList = new ArrayList<>();
        changeList = new ArrayList<>();

        rankList = new ArrayList<BrokerStatisticsData>();

        //新主题切换
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(rootView, MarketTabConfig.isNightSkin);
        // The placeholder sits inside brokerLayout until renderBrokerItems finds children there
        // and removes them all.
        showEmptyView();
        changeSkin();
    }

    /**
     * Applies day or night colors; the radio backgrounds, the radio text colors and the empty
     * image are changed only in the night branch, so in day mode they keep the layout defaults.
     * The first part reads MarketTabConfig.isNightSkin and the ChangeSkinUtils calls read
     * BaseConfig.IS_NIGHT_SKIN.
     */
    private void changeSkin() {
        ChangeSkinUtils.getInstance().setShareIconBg(ivShare, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setShareIconBg(ivShareChigu, BaseConfig.IS_NIGHT_SKIN);

        //按钮背景
        if (MarketTabConfig.isNightSkin) {
            rbRealTime.setBackgroundResource(R.drawable.street_goods_leftnight_bg);
            rbOneDay.setBackgroundResource(R.drawable.street_goods_midnight_bg);
            rbFiveDay.setBackgroundResource(R.drawable.street_goods_midnight_bg);
            rb20Day.setBackgroundResource(R.drawable.street_goods_midnight_bg);
            rb60Day.setBackgroundResource(R.drawable.street_goods_rightnight_bg);
            rbLeft.setBackgroundResource(R.drawable.street_goods_leftnight_bg);
            rbRight.setBackgroundResource(R.drawable.street_goods_rightnight_bg);

            rbChiguRi.setBackgroundResource(R.drawable.street_goods_leftnight_bg);
            rbChiguZhou.setBackgroundResource(R.drawable.street_goods_midnight_bg);
            rbChiguYue.setBackgroundResource(R.drawable.street_goods_midnight_bg);
            rbChiguJi.setBackgroundResource(R.drawable.street_goods_midnight_bg);
            rbChiguNian.setBackgroundResource(R.drawable.street_goods_rightnight_bg);

            //按钮颜色
            ColorStateList nightTextColors = context.getResources().getColorStateList(R.color.street_goods_radio_btn_text_color_night);
            rbRealTime.setTextColor(nightTextColors);
            rbOneDay.setTextColor(nightTextColors);
            rbFiveDay.setTextColor(nightTextColors);
            rb20Day.setTextColor(nightTextColors);
            rb60Day.setTextColor(nightTextColors);
            rbLeft.setTextColor(nightTextColors);
            rbRight.setTextColor(nightTextColors);

            rbChiguRi.setTextColor(nightTextColors);
            rbChiguZhou.setTextColor(nightTextColors);
            rbChiguYue.setTextColor(nightTextColors);
            rbChiguJi.setTextColor(nightTextColors);
            rbChiguNian.setTextColor(nightTextColors);

            tvMMTips.setTextColor(getResources().getColor(R.color.jyb_base_color_ccc));
            tvBrokerTips.setTextColor(getResources().getColor(R.color.jyb_base_color_ccc));
            ivEmpty.setImageResource(R.drawable.ic_stock_track_no_data_black);

            tvChangeType.setBackgroundResource(R.drawable.newstock_analyse_change_type_choose_bg_night);
        } else {
            // Day mode sets only the type-chooser background and the two tip colors here.
            tvChangeType.setBackgroundResource(R.drawable.newstock_analyse_change_type_choose_bg_day);

            tvMMTips.setTextColor(getResources().getColor(R.color.jyb_base_color_333));
            tvBrokerTips.setTextColor(getResources().getColor(R.color.jyb_base_color_333));
        }


        // These helpers each take the night flag and pick their own day or night color.
        ChangeSkinUtils.getInstance().setBase999To666B74Color(tvMarginCcass, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setRightArrow(ivMarginCcassMore, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setA6A9B6To1c222e(titleBuy, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setA6A9B6To1c222e(titleSell, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase666Color(tvHoldTime, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().set333ToCCCColor(tvHoldRatio, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().set333ToCCCColor(tvChangeType, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase666Color(tvMMDes, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase666Color(tvMMDes2, BaseConfig.IS_NIGHT_SKIN);


        ChangeSkinUtils.getInstance().setBase666Color(tvHoldValue, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase666Color(tvHoldPercent, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBase666Color(tvFluctuationRatio, BaseConfig.IS_NIGHT_SKIN);

        ChangeSkinUtils.getInstance().setBaseDividerColor(viewLine, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseDividerColor(lineChigu, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBigDividerColor(viewGap, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(titleBuy, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().setBaseBackgroudColor(titleSell, BaseConfig.IS_NIGHT_SKIN);
        ChangeSkinUtils.getInstance().set333ToCCCColor(tvBrokerTips, BaseConfig.IS_NIGHT_SKIN);

    }

    /**
     * 按所选天数获取经纪商持股变动排行
     */
    private void getBrokerHoldStockChangeRank(final boolean isNewRange) {
        // The range is captured when the request is sent, so the failure handler can tell whether
        // the user moved to another range before the reply came back.
        final int requestedRange = timeRange;
        // Asks for the top 10 net changers over timeRange days; the reply is handled on the
        // callback below.
        MarketFlowService.getInstance().getBrokerHoldStockChangeRank(JybApiUtils.getRequestSmart(),
                stockCode, timeRange, 10, new BaseCallBack<ResponseBrokerHoldStockChangeRank>() {
                    @Override
                    public void onSuccess(ResponseBrokerHoldStockChangeRank brokerHoldStockChangeRank) {
                        // The refresh event is posted for success and failure alike, before any
                        // other check, so listeners learn that the request finished even when
                        // nothing is drawn.
                        EventBus.getDefault().post(new BrokerTrackRefreshEvent(true));
                        LogUtil.e("", "");
                        // A response that arrives after returning to real time is not drawn.
                        if (isRealTime) {
                            return;
                        }
                        // A reply without data or list is ignored and leaves the rows already on
                        // screen; netBuy and netSell are read below without their own null checks.
                        if (brokerHoldStockChangeRank == null || brokerHoldStockChangeRank.data == null ||
                                brokerHoldStockChangeRank.data.list == null) {
                            return;
                        }

                        // The update date is shown as the "geng_xin" label plus the date
                        // reformatted from yyyymmdd; an empty date clears the text.
                        if (TextUtils.isEmpty(brokerHoldStockChangeRank.data.date)) {
                            tvMMDes.setText("");
                        } else {
                            String dataDate = context.getString(R.string.geng_xin)
                                    + JDate.getMyMonthTime(brokerHoldStockChangeRank.data.date,
                                    "yyyymmdd", "yyyy/mm/dd");
                            tvMMDes.setText(dataDate);
                        }

                        // 合并 netBuy 与 netSell 为一个列表
                        List<BrokerStatisticsData> allRankList = new ArrayList<>();
                        // Builds one list with every net buyer first, tagged "buy", then every net
                        // seller, tagged "sell". renderBrokerList sends each tag to its own side,
                        // and updateBarScales takes the first item of each tag as that side's
                        // maximum, so the reply's order within each side sets the bar scale.
                        for (int i = 0; i < brokerHoldStockChangeRank.data.list.netBuy.size(); i++) {
                            ResponseBrokerHoldStockChangeRank.netBuyBean netBuyBean = brokerHoldStockChangeRank.data.list.netBuy.get(i);
                            BrokerStatisticsData brokerStatisticsData = new BrokerStatisticsData(netBuyBean.name, netBuyBean.netChange, 0,
                                    netBuyBean.percentage, netBuyBean.brokerCode, "buy");
                            brokerStatisticsData.lastPercentage = netBuyBean.lastPercentage;
                            allRankList.add(brokerStatisticsData);
                        }
                        for (int i = 0; i < brokerHoldStockChangeRank.data.list.netSell.size(); i++) {
                            ResponseBrokerHoldStockChangeRank.netSellBean netSellBean = brokerHoldStockChangeRank.data.list.netSell.get(i);
                            BrokerStatisticsData brokerStatisticsData = new BrokerStatisticsData(netSellBean.name, netSellBean.netChange, 0,
                                    netSellBean.percentage, netSellBean.brokerCode, "sell");
                            brokerStatisticsData.lastPercentage = netSellBean.lastPercentage;
                            allRankList.add(brokerStatisticsData);
                        }

                        // Drawn through the same renderer as the real-time statistics.
                        renderRankList(allRankList);
                    }

                    @Override
                    public void onFailure(int errorCode, String err, String msg) {
                        EventBus.getDefault().post(new BrokerTrackRefreshEvent(true));
                        LogUtil.e("", "");
                        // Only a first request for a range that is still selected clears the rows
                        // on failure. For example, picking 5 days and then 20 days before the
                        // 5-day request fails leaves requestedRange 5 against timeRange 20, so
                        // nothing is cleared; refreshes (isNewRange false) keep the old rows too.
                        if (isNewRange && !isRealTime && requestedRange == timeRange) {
                            renderRankList(new ArrayList());
                        }
                    }
                }
        );
    }

    /**
     * Takes the first "buy" item and the first "sell" item as each side's maximum, so the list
     * must already have its largest values first within each side. A side with no items counts
     * as 0.
     */
    public void updateBarScales(List list) {
        maxBuyCjl = 0;
        maxSellCjl = 0;
        // Each loop stops at the first item of its side, so at most one buy and one sell item are
        // read.
        for (Iterator iterator = list.iterator(); iterator.hasNext(); ) {
            BrokerStatisticsData itemBroker = (BrokerStatisticsData) iterator.next();
            if (itemBroker.type.equals("buy")) {
                maxBuyCjl = itemBroker.cjl;
                String amount = formatTenThousand(maxBuyCjl);
                buyLabelWidth = computeLabelWidth(amount);
                break;
            }
        }
        // Sell amounts are taken as absolute values, because ranking sells may carry a negative
        // change.
        for (Iterator iterator2 = list.iterator(); iterator2.hasNext(); ) {
            BrokerStatisticsData itemBroker = (BrokerStatisticsData) iterator2.next();
            if (itemBroker.type.equals("sell")) {
                maxSellCjl = Math.abs(itemBroker.cjl);
                String amount = formatTenThousand(maxSellCjl);
                sellLabelWidth = computeLabelWidth(amount);
                break;
            }
        }
        //买卖两边取较大的成交量
        maxBuyCjl = Math.max(maxBuyCjl, maxSellCjl);
        // Example: the first buy is 30000 and the first sell is -50000; both maxima become 50000,
        // so a 30000 buy bar gets 30000/50000 = 60% of its layout width.
        maxSellCjl = maxBuyCjl;
    }

    /**
     * Takes the holdings reply from the presenter. A null reply only resets the ratio label; a
     * reply whose result is not 1, or whose data is null, changes nothing, and the rows already in
     * brokerResponseList are drawn again.
     */
    public void updateBrokerItemData(ResponseBrokerItemData itemData) {
        if (itemData != null) {
            // Only result 1 replaces the stored response and the row list.
            if (itemData.getResult() == 1) {
                ResponseBrokerItemData.DataBean data = itemData.getData();
                if (data != null) {
                    this.brokerItemResponse = itemData;
                    brokerResponseList.clear();

                    data.getCode();
                    String allPercentage = data.getAllPercentage();
                    String date = data.getDate();
                    // An empty date or the literal text "null" becomes "--" before it is formatted
                    // for the update label.
                    if (TextUtils.isEmpty(date)) {
                        date = "--";
                    }
                    if (date.equals("null")) {
                        date = "--";
                    }
                    tvHoldTime.setText(context.getResources().getString(R.string.geng_xin)
                            + JDate.getMyMonthTime(date, "yyyymmdd", "yyyy/mm/dd"));
                    // An empty total ratio shows "--"; otherwise the parsed number is shown
                    // through keepTDecimal with a "%" suffix.
                    if (TextUtils.isEmpty(allPercentage)) {
                        tvHoldRatio.setText(context.getResources().getString(R.string.jingjishangchiguzongbili) + "--");
                    } else {
                        tvHoldRatio.setText(context.getResources().getString(R.string.jingjishangchiguzongbili) +
                                JNumber.keepTDecimal(JNumber.getFloat(data.getAllPercentage())) + "%");
                    }

                    // Rows are copied in reply order; an empty or null list leaves
                    // brokerResponseList empty.
                    List<ResponseBrokerItemData.ListBean> listBeans = data.getList();
                    if (listBeans != null && !listBeans.isEmpty()) {
                        brokerResponseList.addAll(listBeans);
                    }
                }
            }
        } else {
            tvHoldRatio.setText(context.getResources().getString(R.string.jingjishangchiguzongbili) + "--");
        }
        // Rows are drawn only when there is at least one.
        if (!brokerResponseList.isEmpty()) {
            renderBrokerItems();
        }
    }

    public void onRdsBrokerItemData(RDSBrokerItemDataResponse rdsItemResponse) {
    }

    /**
     * 解析经纪统计数据
     *
     * @param response 经纪统计响应
     * @param type     请求类型
     * @param source   0=第一柜 1=安盘
     */
    public void handleStatisticsResponse(ItemBrokerStatisticsDataResponse response, int type, int source) {
        // A reply without stext or data returns before anything is cleared, so both sources keep
        // their last parsed rows.
        ItemBrokerStatisticsDataResponse.StextBean stext = response.getStext();
        if (stext == null) {
            return;
        }
        ItemBrokerStatisticsDataResponse.StextBean.DataBean mdata = stext.getData();
        if (mdata == null) {
            return;
        }

        // 两个柜台都显示时只用第一柜的数据更新时间提示
        ItemBrokerStatisticsDataResponse.StextBean.DataBean.InfoBean infoBean = mdata.getInfo();
        // With both sources on, only source 0 updates the date and tip texts, so the two replies
        // do not take turns in the header. With either source off, each reply updates them; for
        // example, with showSecondSource false, a source 0 reply updates the header.
        if (infoBean != null && ((this.showFirstSource && this.showSecondSource && source == 0) || !(this.showFirstSource && this.showSecondSource))) {
            String date = infoBean.getDate();
            int time = infoBean.getTime();
            String zlchg = infoBean.getZql();
            infoBean.getTklastpos();
            // The time integer is padded to six digits before the hour and minute are cut out, so
            // 93000 becomes "093000" and then "09:30", and 143000 becomes "14:30".
            String hour = formatTime(String.valueOf(time));
            String dataStr = context.getString(R.string.geng_xin)
                    + JDate.getMyMonthTime(date, "yyyymmdd", "yyyy/mm/dd") + " " + hour +
                    "(" + context.getString(R.string.stock_track_tips0) + zlchg + "%)";
            tvMMDes.setText(dataStr);
            String tips;

            tips = context.getString(R.string.jinjiquanshangchigubiandong);

            tvMMTips.setText(tips);
        }

        List<List<String>> buy_data_list = mdata.getBuy();
        List<List<String>> sell_data_list = mdata.getSell();

        // A reply missing either side, or with both sides empty, returns here and keeps the lists
        // from the previous reply.
        if (buy_data_list == null || sell_data_list == null) {
            return;
        }

        if (buy_data_list.isEmpty() && sell_data_list.isEmpty()) {
            return;
        }

        // 解析买入数据
        if (source == 0) {
            // Only the list of the replying source is cleared, so the other source's rows stay for
            // the merge in refreshBrokerLists.
            buyList.clear();
        } else {
            buyListAlt.clear();
        }
        // Each row is a list of strings: index 0 is the name, index 1 is parsed into mBuyGushu and
        // index 2 into mBuyJingliang, each through JNumber.getALLNum with "0" as default. Rows
        // with fewer than three entries are skipped.
        for (List<String> oneBuy_list : buy_data_list) {
            if (oneBuy_list == null || oneBuy_list.size() < 3) {
                continue;
            }
            float mBuyGushu = JNumber.getFloat(JNumber.getALLNum("" + oneBuy_list.get(1), "0"));
            float mBuyJingliang = JNumber.getFloat(JNumber.getALLNum("" + oneBuy_list.get(2), "0"));
            // A three-entry row uses the constructor without a code, and a longer row also passes
            // index 3 to the constructor.
            if (oneBuy_list.size() == 3) {
                // Rows whose value is not positive are dropped, and so is every row while
                // StockInfoCacheConfig.globalIemReport is null, so nothing is listed until that
                // report is cached.
                if (mBuyGushu > 0) {
                    ItemReport report = StockInfoCacheConfig.globalIemReport;
                    if (report != null) {
                        // The share of zgb as a percent: 2,000,000 against a zgb of 1,000,000,000
                        // gives 100 * 2e6 / 1e9 = 0.2. Both amounts are cast to int for the item,
                        // which drops any fraction.
                        float zhankong = 100 * mBuyGushu / JNumber.getFloat(report.zgb);
                        BrokerStatisticsData buyitem = new BrokerStatisticsData(oneBuy_list.get(0), (int) mBuyGushu, (int) mBuyJingliang, zhankong, "buy");
                        if (source == 0) {
                            buyList.add(buyitem);
                        } else {
                            buyListAlt.add(buyitem);
                        }
                    }
                }
            } else {
                if (mBuyGushu > 0) {
                    ItemReport report = StockInfoCacheConfig.globalIemReport;
                    if (report != null) {
                        float zhankong = 100 * mBuyGushu / JNumber.getFloat(report.zgb);
                        BrokerStatisticsData buyitem = new BrokerStatisticsData(oneBuy_list.get(0), (int) mBuyGushu, (int) mBuyJingliang, zhankong, oneBuy_list.get(3), "buy");
                        if (source == 0) {
                            buyList.add(buyitem);
                        } else {
                            buyListAlt.add(buyitem);
                        }
                    }
                }
            }
        }

        // 解析卖出数据
        if (source == 0) {
            // The sell side is parsed the same way, with the same row checks, into sellList or
            // sellListAlt.
            sellList.clear();
        } else {
            sellListAlt.clear();
        }
        // Sell values are kept only when positive here, so the sign is added later by the
        // renderer.
        for (List<String> oneSell_list : sell_data_list) {
            if (oneSell_list == null || oneSell_list.size() < 3) {
                continue;
            }
            float mSellGushu = JNumber.getFloat(JNumber.getALLNum("" + oneSell_list.get(1), "0"));
            float mSellJingliang = JNumber.getFloat(JNumber.getALLNum("" + oneSell_list.get(2), "0"));
            if (oneSell_list.size() == 3) {
                if (mSellGushu > 0) {
                    ItemReport report = StockInfoCacheConfig.globalIemReport;
                    if (report != null) {
                        float zhankong = 100 * mSellGushu / JNumber.getFloat(report.zgb);
                        BrokerStatisticsData sellitem = new BrokerStatisticsData(oneSell_list.get(0), (int) mSellGushu, (int) mSellJingliang, zhankong, "sell");
                        if (source == 0) {
                            sellList.add(sellitem);
                        } else {
                            sellListAlt.add(sellitem);
                        }
                    }
                }
            } else {
                if (mSellGushu > 0) {
                    ItemReport report = StockInfoCacheConfig.globalIemReport;
                    if (report != null) {
                        float zhankong = mSellGushu * 100 / JNumber.getFloat(report.zgb);
                        BrokerStatisticsData sellitem = new BrokerStatisticsData(oneSell_list.get(0), (int) mSellGushu, (int) mSellJingliang, zhankong, oneSell_list.get(3), "sell");
                        if (source == 0) {
                            sellList.add(sellitem);
                        } else {
                            sellListAlt.add(sellitem);
                        }
                    }
                }
            }
        }
    }


    /**
     * Does nothing when the hint popup was never created.
     */
    public void dismissPopup() {
        if (morePopup != null) {
            morePopup.dismiss();
        }
    }

    /**
     * Rebuilds the holdings panel from brokerResponseList, scaling each row's two bars against the
     * maxima from calcMaxValues and choosing the columns by rankingType. Ends by showing or hiding
     * the show-more link and notifying the listener.
     */
    public final void renderBrokerItems() {
        // Removing children also removes the empty placeholder, and the list title comes back once
        // real rows replace it.
        if (brokerLayout.getChildCount() != 0) {
            brokerLayout.removeAllViews();
            rlChiguListTitle.setVisibility(VISIBLE);
        }
        // The maxima are read from the stored response before any row uses them.
        rankList.clear();
        calcMaxValues();
        for (int i = 0; i < brokerResponseList.size(); i++) {
            ResponseBrokerItemData.ListBean listBean = (ResponseBrokerItemData.ListBean) brokerResponseList.get(i);
            String center = listBean.percentage;
            String right = listBean.percentageChange;

            // rankingType 3 (the default) shows percentage and its change, 1 shows quantity and
            // its change, 2 shows holding value and its change.
            if (rankingType == 1) {
                center = listBean.quantity;
                right = listBean.quantityChange;
            } else if (rankingType == 2) {
                center = listBean.holdValue;
                right = listBean.changeValue;
            }

            String name = listBean.name;
            float centerVal = JNumber.getFloat(center);
            float rightVal = JNumber.getFloat(right);

            final View broker = LayoutInflater.from(context).inflate(R.layout.stock_track_view_mm_broker_layout_new, brokerLayout, false);
            TextView tvBorkerName = broker.findViewById(R.id.tvBorkerName);
            ProgressBar pb = broker.findViewById(R.id.pbBroker);
            TextView tvBrokerValue = broker.findViewById(R.id.tvBrokerValue);
            ProgressBar pbBiandong = broker.findViewById(R.id.pbBrokerbiandong);
            TextView tvBrokerValuebiandong = broker.findViewById(R.id.tvBrokerValuebiandong);
            View viewDivier = broker.findViewById(R.id.item_divier);
            tvBorkerName.setText(name);

            // The hint is anchored to the third row and posted so that it runs after the row is
            // laid out; showMorePopup itself limits it to a single showing through a saved flag.
            if (i == 2) {//第三条的位置
                broker.post(new Runnable() {
                    @Override
                    public void run() {
                        showMorePopup(broker);
                    }
                });
            }

            float progress = 0;
            pb.setMax(100);
            // Bar length in percent of the maximum, raised to 1 when below 1 so that small
            // holdings still show: 0.3 against a maximum of 50 gives 0.6 and is raised to 1, and
            // 25 against 50 gives 50.
            if (Math.abs(maxQuantity) > 0 && Math.abs(centerVal) > 0) {
                progress = Math.abs(centerVal / maxQuantity * 100);
                if (progress > 0 && progress < 1) {
                    progress = 1;
                }
            } else {
                progress = 0;
            }

            // Animated progress is used from API 24 upward; older versions set it without
            // animation.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                pb.setProgress((int) progress, true);
            } else {
                pb.setProgress((int) progress);
            }

            // The change bar uses the same scaling against maxQuantityChange.
            pbBiandong.setMax(100);
            float rightProgress = 0;
            if (Math.abs(maxQuantityChange) > 0 && Math.abs(rightVal) > 0) {
                rightProgress = Math.abs(rightVal / maxQuantityChange * 100);
                if (rightProgress > 0 && rightProgress < 1) {
                    rightProgress = 1;
                }
            } else {
                rightProgress = 0;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                pbBiandong.setProgress((int) rightProgress, true);
            } else {
                pbBiandong.setProgress((int) rightProgress);
            }

            // Opens the holder detail for this row's broker code, only while switch "10001" is on.
            broker.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (MarketSpreadCache.isSwitchEnabled("10001")) {
                        StockBrokerHoldDetailActivity.Companion.intentMe(context, StockInfoCacheConfig.globalItemBaseInfo,
                                listBean.brokerCode, listBean.name);
                    }
                }
            });

            //颜色状态修改
            StockChgStyle stockChgStyle = new StockChgStyle(context);
            // The change text color follows the sign of the change through StockChgStyle.
            tvBrokerValuebiandong.setTextColor(stockChgStyle.getColor(rightVal));
            if (MarketTabConfig.isNightSkin) {
                tvBorkerName.setTextColor(getResources().getColor(R.color.jyb_base_color_ccc));
                tvBrokerValue.setTextColor(getResources().getColor(R.color.jyb_base_color_ccc));

                pb.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.progress_night_blue_bar_bg)); //蓝色
                // A positive change gets red when style is 0 and green otherwise; zero and
                // negative changes get the opposite, so no change is drawn as a decrease.
                if (rightVal > 0) {
                    if (stockChgStyle.style == 0) {
                        pbBiandong.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.progress_night_red_bar_bg)); //红色
                    } else {
                        pbBiandong.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.progress_night_green_bar_bg)); //绿色
                    }
                } else {
                    if (stockChgStyle.style == 0) {
                        pbBiandong.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.progress_night_green_bar_bg)); //绿色
                    } else {
                        pbBiandong.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.progress_night_red_bar_bg)); //红色
                    }
                }
            } else {
                tvBorkerName.setTextColor(getResources().getColor(R.color.jyb_base_color_333));
                tvBrokerValue.setTextColor(getResources().getColor(R.color.jyb_base_color_333));

                pb.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.progress_blue_bar_bg)); //蓝色
                if (rightVal > 0) {
                    if (stockChgStyle.style == 0) {
                        pbBiandong.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.progress_red_bar_bg)); //红色
                    } else {
                        pbBiandong.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.progress_greed_bar_bg)); //绿色
                    }
                } else {
                    if (stockChgStyle.style == 0) {
                        pbBiandong.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.progress_greed_bar_bg)); //绿色
                    } else {
                        pbBiandong.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.progress_red_bar_bg)); //红色
                    }
                }
            }
            ChangeSkinUtils.getInstance().setBaseDividerColor(viewDivier, BaseConfig.IS_NIGHT_SKIN);

            // Percentage mode adds "%" to both values; the other modes use the short stock number
            // format. Only positive changes get a "+" sign, since negatives already carry "-".
            if (rankingType == 3) {
                tvBrokerValue.setText(JNumber.keepTDecimal(centerVal) + "%");
                if (rightVal > 0) {
                    tvBrokerValuebiandong.setText("+" + JNumber.keepTDecimal(rightVal) + "%");
                } else {
                    tvBrokerValuebiandong.setText(JNumber.keepTDecimal(rightVal) + "%");
                }
            } else {
                tvBrokerValue.setText(JNumber.stockBriefNumSpecification(context, centerVal));
                if (rightVal > 0) {
                    tvBrokerValuebiandong.setText("+" + JNumber.stockBriefNumSpecification(context, rightVal));
                } else {
                    tvBrokerValuebiandong.setText(JNumber.stockBriefNumSpecification(context, rightVal));
                }
            }

            // The row was inflated against brokerLayout, so its params are LinearLayout params;
            // the 62dp height is set before the row is added.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) broker.getLayoutParams();
            params.height = (int) DensityUtil.dp2px(context, 62);

            brokerLayout.addView(broker);
        }

        // Any rendered row enables the show-more click; the link itself is visible only while
        // switch "10001" is on.
        if (brokerResponseList.size() > 0) {
            hasBrokerMore = true;
            //新主题切换
            ChangeSkinUtils.getInstance().setBaseListCodeColor(borkerShowMore, BaseConfig.IS_NIGHT_SKIN);
            if (MarketSpreadCache.isSwitchEnabled("10001")) {
                borkerShowMore.setVisibility(VISIBLE);
            } else {
                borkerShowMore.setVisibility(GONE);
            }
        } else {
            borkerShowMore.setVisibility(GONE);
        }
        if (trackListener != null) {
            trackListener.onBrokerListUpdated();
        }
    }

    /**
     * The bar maxima come from the reply's own maximum fields, not from the rows drawn, and are
     * taken as absolute values. For example, rankingType 2 with a maximum change value of -300
     * gives maxQuantityChange 300.
     */
    private void calcMaxValues() {
        maxQuantity = 0;
        maxQuantityChange = 0;
        // brokerItemResponse is assigned only when its data is non-null, so getData() here returns
        // data.
        if (brokerItemResponse != null) {
            String qty = "";
            String qtyChange = "";
            if (rankingType == 1) {
                qty = brokerItemResponse.getData().getMaxQuantity();
                qtyChange = brokerItemResponse.getData().getMaxQuantityChange();
            } else if (rankingType == 2) {
                qty = brokerItemResponse.getData().getMaxHoldValue();
                qtyChange = brokerItemResponse.getData().getMaxChangeValue();
            } else {
                qty = brokerItemResponse.getData().getMaxPercentage();
                qtyChange = brokerItemResponse.getData().getMaxPercentageChange();
            }
            // Both maxima were just reset to 0, so the comparisons below keep the absolute values
            // whenever they are positive.
            float abQty = Math.abs(JNumber.getFloat(qty));
            float abQtyChange = Math.abs(JNumber.getFloat(qtyChange));
            if (maxQuantity < abQty) {
                maxQuantity = abQty;
            }
            if (maxQuantityChange < abQtyChange) {
                maxQuantityChange = abQtyChange;
            }
        }
    }

    /**
     * An odd sortType puts the arrow on the holding column and the neutral icon on the change
     * column; an even one does the reverse. Direction 0 shows the down arrow and 1 the up arrow,
     * in night or day icons.
     */
    private void updateSortIcons() {
        if (sortType % 2 == 1) {
            if (sortDirection == 0) {
                if (MarketTabConfig.isNightSkin) {
                    tvHoldPercent.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_down_night, 0);
                } else {
                    tvHoldPercent.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_down, 0);
                }
            } else if (sortDirection == 1) {
                if (MarketTabConfig.isNightSkin) {
                    tvHoldPercent.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_up_night, 0);
                } else {
                    tvHoldPercent.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_up, 0);
                }
            }
            if (MarketTabConfig.isNightSkin) {
                tvFluctuationRatio.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_center_night, 0);
            } else {
                tvFluctuationRatio.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_center, 0);
            }
        } else {
            if (sortDirection == 0) {
                if (MarketTabConfig.isNightSkin) {
                    tvFluctuationRatio.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_down_night, 0);
                } else {
                    tvFluctuationRatio.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_down, 0);
                }
            } else if (sortDirection == 1) {
                if (MarketTabConfig.isNightSkin) {
                    tvFluctuationRatio.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_up_night, 0);
                } else {
                    tvFluctuationRatio.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_up, 0);
                }
            }
            if (MarketTabConfig.isNightSkin) {
                tvHoldPercent.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_center_night, 0);
            } else {
                tvHoldPercent.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_center, 0);
            }
        }
    }

    /**
     * Adds a "no related data" placeholder to brokerLayout and hides the list title; the
     * placeholder's image is hidden even after its night image is set.
     */
    public void showEmptyView() {
        String str = context.getResources().getString(R.string.zanwuxiangguanshuju);
        View myView = View.inflate(context, R.layout.stock_track_empty_view_layout, null);
        ImageView ivEmpty = myView.findViewById(R.id.ivEmpty);
        TextView tvEmpty = myView.findViewById(R.id.tvEmpty);
        tvEmpty.setText(str);
        if (MarketTabConfig.isNightSkin) {
            ivEmpty.setImageResource(R.drawable.base_empty_nodata_dark);
        }
        // This local ivEmpty belongs to the placeholder and hides the field of the same name.
        ivEmpty.setVisibility(GONE);
        rlChiguListTitle.setVisibility(GONE);
        brokerLayout.addView(myView);
    }

    /**
     * Draws buy rows into leftLayout and sell rows into rightLayout; an empty list only swaps in
     * the no-data layout and leaves the old child rows where they are. The listener is notified in
     * both cases.
     */
    public final void renderBrokerList(List broker_list, int type) {//先删除之前的，然后在渲染
        if (broker_list.size() == 0) {
            leftLayout.setVisibility(GONE);
            rightLayout.setVisibility(GONE);
            titleLayout.setVisibility(GONE);
            noDataLayout.setVisibility(VISIBLE);
        } else {
            noDataLayout.setVisibility(GONE);

            leftLayout.setVisibility(VISIBLE);
            rightLayout.setVisibility(VISIBLE);
            titleLayout.setVisibility(VISIBLE);

            // Sets the shared bar scale from the first buy and first sell before any row is sized.
            updateBarScales(broker_list);
            if (leftLayout.getChildCount() != 0) {
                leftLayout.removeAllViews();
            }
            if (rightLayout.getChildCount() != 0) {
                rightLayout.removeAllViews();
            }
            hasBuy = false;
            hasSell = false;
            // Only drawn rows count, so the deeper bar color goes to the first three non-zero rows
            // of each side.
            int leftIndex = 0;//用来记录买是第几个,前3名颜色较深
            int rightIndex = 0;//用来记录卖是第几个,前3名颜色较深
            for (int i = 0; i < broker_list.size(); i++) {
                BrokerStatisticsData myItem = (BrokerStatisticsData) broker_list.get(i);
                final BrokerStatisticsData item = myItem;
                float cjl = myItem.cjl;
                float gushu = cjl;

                String name = myItem.name;
                String seatNo = myItem.seatNo;

                // Zero amounts are skipped entirely: they neither draw a row nor count toward the
                // top three.
                if (cjl == 0) {
                    continue;
                }

                if (myItem.type.equals("buy")) {
                    hasBuy = true;
                }
                if (myItem.type.equals("sell")) {
                    hasSell = true;
                }
                // Items tagged "buy" go left; every other tag goes to the right-hand sell side.
                if (myItem.type.equals("buy")) {
                    //左边
                    final View broker = LayoutInflater.from(context).inflate(R.layout.stock_track_view_mm_left_layout, leftLayout, false);
                    TextView tvBrokerName = broker.findViewById(R.id.brokerName);
                    TextView tvBrokerNum = broker.findViewById(R.id.brokerNum);
                    TextView tvBrokerGushu = broker.findViewById(R.id.mairu_gushu);
                    TextView tvBrokerGushuChange = broker.findViewById(R.id.chigu_biandong);
                    TextView tvBrokerGushuChangeBefore = broker.findViewById(R.id.chigu_biandong_before);
                    ImageView ivArrow = broker.findViewById(R.id.iv_arrow);
                    ProgressBar progressBar = broker.findViewById(R.id.pb_progress);
                    View divider = broker.findViewById(R.id.item_divier);
                    tvBrokerGushu.setText("" + formatTenThousand(gushu));
                    if (myItem.type.equals("sell")) {
                        if (isRealTime) {
                            tvBrokerGushu.setText("-" + ReportBase.FormatBigNumKeepTwoThousand("" + gushu, context));
                        } else {
                            tvBrokerGushu.setText("" + ReportBase.FormatBigNumKeepTwoThousand("" + gushu, context));
                        }
                    }
                    broker.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (viewMode == 0 && !inWatchList) {
                                if (MarketSpreadCache.isSwitchEnabled("10001")) {
                                    StockBrokerHoldDetailActivity.Companion.intentMe(context, StockInfoCacheConfig.globalItemBaseInfo,
                                            item.seatNo, item.name);
                                }
                            }
                        }
                    });

                    // Overwrites the ten-thousand text set above: positive buys get a "+" and the
                    // big-number format.
                    if (myItem.type.equals("buy")) {
                        if (cjl > 0) {
                            tvBrokerGushu.setText("+" + ReportBase.FormatBigNumKeepTwo("" + gushu, context));
                        } else {
                            tvBrokerGushu.setText("" + ReportBase.FormatBigNumKeepTwo("" + gushu, context));
                        }
                    }
                    // Bar amounts above 0 and up to 1 are raised to 1, so every drawn row has a
                    // positive bar maximum.
                    if (cjl > 0 && gushu <= 1) {//多于小于1手的,按至少1手计算
                        gushu = 1;
                    }
                    // Real-time rows and ranking rows both show the percentage with
                    // keepTHREEDecimal.
                    if (showChangeDay) {
                        tvBrokerGushuChange.setText(JNumber.keepTHREEDecimal(myItem.percentage) + "%");
                    } else {
                        tvBrokerGushuChange.setText("--");
                    }
                    // The previous percentage and its arrow are filled in but kept invisible, so
                    // they still take up space in the row.
                    tvBrokerGushuChangeBefore.setText(JNumber.keepTHREEDecimal(myItem.lastPercentage) + "%");
                    tvBrokerGushuChangeBefore.setVisibility(View.INVISIBLE);
                    ivArrow.setVisibility(View.INVISIBLE);
                    if (MarketTabConfig.isNightSkin) {
                        tvBrokerName.setTextColor(getResources().getColor(R.color.jyb_base_color_ccc));
                        tvBrokerGushu.setTextColor(getResources().getColor(R.color.jyb_base_color_ccc));
                        tvBrokerGushuChange.setTextColor(getResources().getColor(R.color.jyb_base_color_ccc));
                        tvBrokerNum.setTextColor(getResources().getColor(R.color.jyb_base_color_ccc));
                        divider.setBackgroundColor(getResources().getColor(R.color.night_base_item_divide_color));
                    } else {
                        tvBrokerName.setTextColor(getResources().getColor(R.color.jyb_base_color_333));
                        tvBrokerGushu.setTextColor(getResources().getColor(R.color.jyb_base_color_333));
                        tvBrokerGushuChange.setTextColor(getResources().getColor(R.color.jyb_base_color_333));
                        tvBrokerNum.setTextColor(getResources().getColor(R.color.jyb_base_color_333));
                        divider.setBackgroundColor(getResources().getColor(R.color.base_item_divide_color));
                    }
                    ChangeSkinUtils.getInstance().setBase999Color(tvBrokerGushuChangeBefore, MarketTabConfig.isNightSkin);

                    // Watch-list seat mode shows "seat(name)"; every other case shows the name
                    // alone, and tvBrokerNum is hidden either way.
                    if (inWatchList && viewMode == 1) {
                        tvBrokerNum.setVisibility(GONE);
                        tvBrokerName.setText(seatNo + "(" + name + ")");
                    } else {
                        tvBrokerNum.setVisibility(GONE);
                        tvBrokerNum.setText("");
                        tvBrokerName.setText(name);
                    }

                    // IxneLia8 builds use the same drawables by day and night.
                    // AccountUtils.getHZLD swaps the colors: when true, buys are red and sells
                    // green.
                    if (BaseConfig.isIxneLia8()) {
                        // Top three rows get the deep drawable and later rows the shallow one;
                        // outside IxneLia8 only the deep top three change between night and day,
                        // while shallow rows use the same drawables in both.
                        if (leftIndex < 3) {
                            //新主题切换
                            if (AccountUtils.getHZLD(context)) {
                                progressBar.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.progress_red_bar_bg)); //红色
                            } else {
                                progressBar.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.progress_greed_bar_bg)); //绿色
                            }
                        } else {//变浅
                            //新主题切换
                            if (AccountUtils.getHZLD(context)) {
                                progressBar.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.progress_shallow_red_bar_bg)); //红色
                            } else {
                                progressBar.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.progress_shallow_greed_bar_bg)); //绿色
                            }
                        }
                    } else {
                        //新主题切换
                        if (MarketTabConfig.isNightSkin) {
                            if (AccountUtils.getHZLD(context)) {
                                if (leftIndex < 3) {
                                    progressBar.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.progress_night_red_bar_bg)); //红色
                                } else {
                                    progressBar.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.progress_shallow_red_bar_bg)); //红色
                                }
                            } else {
                                if (leftIndex < 3) {
                                    progressBar.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.progress_night_green_bar_bg)); //绿色
                                } else {
                                    progressBar.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.progress_shallow_greed_bar_bg)); //绿色
                                }
                            }
                        } else {
                            if (AccountUtils.getHZLD(context)) {
                                if (leftIndex < 3) {
                                    progressBar.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.progress_red_bar_bg)); //红色
                                } else {
                                    progressBar.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.progress_shallow_red_bar_bg)); //红色
                                }
                            } else {
                                if (leftIndex < 3) {
                                    progressBar.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.progress_greed_bar_bg)); //绿色
                                } else {
                                    progressBar.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.progress_shallow_greed_bar_bg)); //绿色
                                }
                            }
                        }
                    }

                    // Maximum and progress are both set to the amount, so the bar is drawn full;
                    // its visible length comes from the width set below.
                    progressBar.setMax((int) gushu);
                    ConstraintLayout.LayoutParams proParams = (ConstraintLayout.LayoutParams) progressBar.getLayoutParams();
                    // Width scales with the side's share of the shared maximum: a layout width of
                    // 300 px with 25000 against 50000 gives 150 px. Results under 2 px are raised
                    // to 2 so that tiny rows remain visible.
                    proParams.width = (int) (gushu / maxBuyCjl * proParams.width);
                    if (proParams.width < 2) {
                        proParams.width = 2;
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        progressBar.setProgress((int) gushu, false);
                    } else {
                        progressBar.setProgress((int) gushu);
                    }

                    // Fixed 39dp row height, set before the row is added to its column.
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) broker.getLayoutParams();
                    params.height = (int) DensityUtil.dp2px(context, 39);

                    leftLayout.addView(broker);
                    leftIndex++;
                } else {//卖
                    //右边
                    final View broker = LayoutInflater.from(context).inflate(R.layout.stock_track_view_mm_right_layout, leftLayout, false);
                    TextView tvBrokerName = broker.findViewById(R.id.brokerName);
                    TextView tvBrokerNum = broker.findViewById(R.id.brokerNum);
                    TextView tvBrokerGushu = broker.findViewById(R.id.mairu_gushu);
                    TextView tvBrokerGushuChange = broker.findViewById(R.id.chigu_biandong);
                    TextView tvBrokerGushuChangeBefore = broker.findViewById(R.id.chigu_biandong_before);
                    ImageView ivArrow = broker.findViewById(R.id.iv_arrow);
                    ProgressBar progressBar = broker.findViewById(R.id.pb_progress);
                    View divider = broker.findViewById(R.id.item_divier);
                    tvBrokerGushu.setText("" + formatTenThousand(gushu));
                    broker.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (viewMode == 0 && !inWatchList) {
                                if (MarketSpreadCache.isSwitchEnabled("10001")) {
                                    StockBrokerHoldDetailActivity.Companion.intentMe(context, StockInfoCacheConfig.globalItemBaseInfo,
                                            item.seatNo, item.name);
                                }
                            }
                        }
                    });

                    // In real time the sell amount, parsed as positive, is shown with a "-" sign;
                    // ranking sells are shown as they arrive.
                    if (myItem.type.equals("sell")) {
                        if (isRealTime) {
                            tvBrokerGushu.setText("-" + ReportBase.FormatBigNumKeepTwo("" + gushu, context));
                        } else {
                            tvBrokerGushu.setText("" + ReportBase.FormatBigNumKeepTwo("" + gushu, context));
                        }
                    }
                    // Same lower bound of 1 as the buy side.
                    if (cjl > 0 && gushu <= 1) {//多于小于1手的,按至少1手计算
                        gushu = 1;
                    }
                    if (showChangeDay) {
                        tvBrokerGushuChange.setText(JNumber.keepTHREEDecimal(myItem.percentage) + "%");
                    } else {
                        tvBrokerGushuChange.setText("--");
                    }
                    tvBrokerGushuChangeBefore.setText(JNumber.keepTHREEDecimal(myItem.lastPercentage) + "%");
                    tvBrokerGushuChangeBefore.setVisibility(View.INVISIBLE);
                    ivArrow.setVisibility(View.INVISIBLE);
                    if (MarketTabConfig.isNightSkin) {
                        tvBrokerName.setTextColor(getResources().getColor(R.color.jyb_base_color_ccc));
                        tvBrokerGushu.setTextColor(getResources().getColor(R.color.jyb_base_color_ccc));
                        tvBrokerGushuChange.setTextColor(getResources().getColor(R.color.jyb_base_color_ccc));
                        tvBrokerNum.setTextColor(getResources().getColor(R.color.jyb_base_color_ccc));
                        divider.setBackgroundColor(getResources().getColor(R.color.night_base_item_divide_color));
                    } else {
                        tvBrokerName.setTextColor(getResources().getColor(R.color.jyb_base_color_333));
                        tvBrokerGushu.setTextColor(getResources().getColor(R.color.jyb_base_color_333));
                        tvBrokerGushuChange.setTextColor(getResources().getColor(R.color.jyb_base_color_333));
                        tvBrokerNum.setTextColor(getResources().getColor(R.color.jyb_base_color_333));
                        divider.setBackgroundColor(getResources().getColor(R.color.base_item_divide_color));
                    }
                    ChangeSkinUtils.getInstance().setBase999Color(tvBrokerGushuChangeBefore, MarketTabConfig.isNightSkin);

                    // Watch-list seat mode shows "(name)seat", the mirror of the buy side's
                    // "seat(name)".
                    if (inWatchList && viewMode == 1) {
                        tvBrokerNum.setVisibility(GONE);
                        tvBrokerName.setText("(" + name + ")" + seatNo);
                    } else {
                        tvBrokerNum.setVisibility(GONE);
                        tvBrokerNum.setText("");
                        tvBrokerName.setText(name);
                    }

                    // Colors mirror the buy side: when getHZLD is true sells use green, otherwise
                    // red, deep for the first three rows and shallow after them.
                    if (BaseConfig.isIxneLia8()) {
                        if (rightIndex < 3) {
                            //新主题切换
                            if (AccountUtils.getHZLD(context)) {
                                progressBar.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.progress_greed_bar_bg)); //绿色
                            } else {
                                progressBar.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.progress_red_bar_bg)); //红色
                            }
                        } else {
                            //新主题切换
                            if (AccountUtils.getHZLD(context)) {
                                progressBar.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.progress_shallow_greed_bar_bg)); //绿色
                            } else {
                                progressBar.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.progress_shallow_red_bar_bg)); //红色
                            }
                        }
                    } else {
                        //新主题切换
                        if (MarketTabConfig.isNightSkin) {
                            if (AccountUtils.getHZLD(context)) {
                                if (rightIndex < 3) {
                                    progressBar.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.progress_night_green_bar_bg)); //绿色
                                } else {
                                    progressBar.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.progress_shallow_greed_bar_bg)); //绿色
                                }
                            } else {
                                if (rightIndex < 3) {
                                    progressBar.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.progress_night_red_bar_bg)); //红色
                                } else {
                                    progressBar.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.progress_shallow_red_bar_bg)); //红色
                                }
                            }
                        } else {
                            if (AccountUtils.getHZLD(context)) {
                                if (rightIndex < 3) {
                                    progressBar.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.progress_greed_bar_bg)); //绿色
                                } else {
                                    progressBar.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.progress_shallow_greed_bar_bg)); //绿色
                                }
                            } else {
                                if (rightIndex < 3) {
                                    progressBar.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.progress_red_bar_bg)); //红色
                                } else {
                                    progressBar.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.progress_shallow_red_bar_bg)); //红色
                                }
                            }
                        }
                    }
                    // Absolute values keep negative ranking sells positive: -25000 against a
                    // maximum of 50000 gives half of the layout width.
                    progressBar.setMax((int) Math.abs(gushu));
                    ConstraintLayout.LayoutParams proParams = (ConstraintLayout.LayoutParams) progressBar.getLayoutParams();
                    proParams.width = (int) (Math.abs(gushu) / maxSellCjl * proParams.width);
                    if (proParams.width < 2) {
                        proParams.width = 2;
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        progressBar.setProgress(Math.abs((int) gushu), false);
                    } else {
                        progressBar.setProgress(Math.abs((int) gushu));
                    }

                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) broker.getLayoutParams();
                    params.height = (int) DensityUtil.dp2px(context, 39);

                    rightLayout.addView(broker);
                    rightIndex++;
                }
            }
        }

        // Called after empty and non-empty lists alike, as the interface promises.
        if (trackListener != null) {
            trackListener.onBrokerListUpdated();
        }
    }

    /**
     * 渲染按天数统计的经纪排行
     */
    public void renderRankList(List broker_list) {
        // Ranking rows use the same renderer and type tags as real-time rows.
        renderBrokerList(broker_list, 1);
    }

    /**
     * Divides by 10000 and keeps two decimals using the default locale's format: 123456 gives
     * "12.35".
     */
    public final String formatTenThousand(float value) {
        float result = value / 10000;
        return String.format("%.2f", result);
    }

    /**
     * Turns an HHMMSS or HMMSS string into "HH:MM"; a null, empty or shorter-than-four string is
     * returned unchanged.
     */
    public final String formatTime(String time) {
        if (TextUtils.isEmpty(time) || time.length() < 4) {
            return time;
        }

        // Pads a five-digit time such as "93000" to "093000" so that the first two characters are
        // the hour.
        if (time.length() == 5) {
            time = "0" + time;
        }
        return time.substring(0, 2) + ":" + time.substring(2, 4);
    }

    /**
     * Space left for a bar on one half of the screen: half of the screen width minus 18dp, minus
     * the label width plus 4dp. On a 1080 px screen at density 3 with a 60 px label, this is 540 -
     * 54 - (60 + 12) = 414 px.
     */
    public float computeLabelWidth(String str) {
        float width;
        int screenWidth = ScreenUtils.getScreenWidth();
        width = screenWidth / 2 - ScreenUtils.dip2px(18)
                - (measureTextWidth(context, str, 12) + ScreenUtils.dip2px(4));
        return width;
    }

    /**
     * Shows the margin/CCASS entry for a positive code and hides it otherwise.
     */
    public void setMarginCcassVisible(int code, String name) {
        if (code > 0) {
            marginCcassLayout.setVisibility(VISIBLE);
        } else {
            marginCcassLayout.setVisibility(GONE);
        }
    }

    /**
     * 测量文本的宽度
     *
     * @param text     文本内容
     * @param fontSize 字体大小
     * @return 文本宽度
     */
    public float measureTextWidth(Context context, String text, int fontSize) {
        // The text size is fontSize times scaledDensity, so the measurement follows the user's
        // font scale: 12 at a scaledDensity of 3 is 36 px.
        TextPaint paint = new TextPaint();

        // 设置字体大小（单位：像素）
        paint.setTextSize(context.getResources().getDisplayMetrics().scaledDensity * fontSize);

        // 测量文本宽度
        return paint.measureText(text);
    }

    /**
     * Entry point for a new stock. The watch-list check has to come before the requests, because
     * it decides which statistics sources requestStatistics asks for; futuAnpanCode may still be
     * unset here, and setFutuAnpanCode repeats the requests.
     */
    public void setStockInfo(String stockCode, String stockName) {
        this.stockCode = stockCode;
        this.stockName = stockName;
        // Membership in the dark-code list also shows the left/right statistics selector.
        if (DarkMarketConfigManager.getDarkCodes().contains(this.stockCode)) {
            inWatchList = true;
            groupPosition.setVisibility(VISIBLE);
        } else {
            inWatchList = false;
            groupPosition.setVisibility(GONE);
        }
        //统一请求双柜台 (内部按 showFirstSource / showSecondSource 决定发哪些请求)
        requestStatistics(1, viewMode);
        // Holdings are requested after statistics, followed by the track info that the presenter
        // handles.
        requestBrokerItemData();
        requestStockTrackInfo();
    }

    /**
     * 更新经纪列表UI: 合并买/卖后渲染
     */
    public void refreshBrokerLists() {
        // Rebuilds displayList from the parsed lists and draws it. In watch-list mode the buys of
        // both sources are merged, sorted by BrokerStatisticsData's own ordering, and cut to 10,
        // and the sells likewise; otherwise only source 0's lists are shown, in reply order.
        displayList.clear();

        // updateBarScales treats the first item of each side as its maximum, so the sorted order
        // of the merged lists decides the scale here.
        if (inWatchList) {
            // 买卖各取前10
            topBuyList.clear();
            topSellList.clear();

            // 买入: 合并两个柜台, 排序后取前10
            List<BrokerStatisticsData> allBuy = new ArrayList<>();
            allBuy.addAll(buyList);
            allBuy.addAll(buyListAlt);
            // Sorting a merged copy leaves buyList and buyListAlt in their parsed order.
            Collections.sort(allBuy);
            if (allBuy.size() <= 10) {
                topBuyList.addAll(allBuy);
            } else {
                for (int i = 0; i < 10; i++) {
                    topBuyList.add(allBuy.get(i));
                }
            }

            // 卖出: 合并两个柜台, 排序后取前10
            List<BrokerStatisticsData> allSell = new ArrayList<>();
            allSell.addAll(sellList);
            allSell.addAll(sellListAlt);
            Collections.sort(allSell);
            if (allSell.size() <= 10) {
                topSellList.addAll(allSell);
            } else {
                for (int i = 0; i < 10; i++) {
                    topSellList.add(allSell.get(i));
                }
            }
            displayList.addAll(topBuyList);
            displayList.addAll(topSellList);
        } else {
            // Outside watch-list mode the Alt lists are not shown even if a second-source reply
            // filled them.
            displayList.addAll(buyList);
            displayList.addAll(sellList);
        }

        // Always drawn as real-time rows; callers reach this only while isRealTime is true or when
        // they switch back to it.
        renderBrokerList(displayList, 1);
    }

    /**
     * Only creates a fresh timer and task; nothing runs until restartAutoRefresh schedules them.
     * The task runs on the Timer thread and re-requests statistics while autoRefresh is true.
     */
    public final void startAutoRefresh() {
        autoRefresh = true;
        refreshTimer = new Timer();
        // A new task is built each time, since a TimerTask that was cancelled or already scheduled
        // cannot be scheduled again.
        refreshTask = new TimerTask() {
            @Override
            public void run() {
                if (autoRefresh) {
                    reloadBrokerStatistics();
                }
            }
        };
    }

    /**
     * Opens the full holdings list with the current settings, only while switch "10001" is on.
     */
    public final void openBrokerDetail() {
        //新主题切换
        if (!MarketSpreadCache.isSwitchEnabled("10001")) {
            return;
        }

        // The extras carry sortDirection under "ranking" and sortType under "asc", so the detail
        // screen must read them under those keys.
        Intent intent = new Intent(context, BrokerItemDataDetailActivity.class);
        intent.putExtra("stockCode", stockCode);
        intent.putExtra("daytype", dayType); //日期
        intent.putExtra("ranking", sortDirection);
        intent.putExtra("asc", sortType);
        intent.putExtra("rankingtype", rankingType);
        context.startActivity(intent);
    }

    /**
     * 重新请求经纪统计数据
     */
    public final void reloadBrokerStatistics() {
        // Reloads always use type 1, whose replies are parsed and drawn, with the current broker
        // or seat mode.
        requestStatistics(1, viewMode);
    }

    /**
     * Each call gets a new UUID, so getBrokerItemDataUUID returns the id of the latest holdings
     * request; the first page of 10 rows is asked for.
     */
    public final void requestBrokerItemData() {
        // Set before the request is sent, so the id is already current when the request goes out.
        this.brokerItemUuid = AppHelper.getUUID();
        mPresenter.requestBrokerItemData(stockCode, rankingType, dayType, sortType, sortDirection, "", 1, 10);
        // 更新排序图标
        updateSortIcons();
    }

    /**
     * 统一请求入口
     * @param type 请求类型 0 或 1
     * @param mode 0=按券商统计 1=按席位统计
     */
    public final void requestStatistics(int type, int mode) {
        // Type 0 requests only log their replies; type 1 replies are parsed and drawn while in
        // real time. In TradeBook builds the source switches are ignored; elsewhere a stock
        // outside the watch list asks only for stockCode, and a watch-list stock asks for each
        // enabled source. Source 0 is stockCode and source 1 is futuAnpanCode.
        if (type == 0) {
            // 初始化
            if (TextUtils.isEmpty(statUuid0)) {
                // Created once and reused, so every type 0 request for this view carries the same
                // id.
                statUuid0 = "TYPE_0" + AppHelper.getUUID();
            }
            // TradeBook asks for stockCode and, for watch-list stocks, also for the second source.
            if (BaseApplication.isTradeBook()) {
                mPresenter.requestBrokerStatistics(statUuid0, stockCode, type, mode, new OnRDSResponseListener() {
                    @Override
                    public void onSuccess(BaseRDSResponse response) {
                        LogUtil.i("", "");
                    }
                });
                if (inWatchList) {
                    if (TextUtils.isEmpty(statUuidFutu0)) {
                        statUuidFutu0 = "TYPE_0" + AppHelper.getUUID();
                    }
                    mPresenter.requestBrokerStatistics(statUuidFutu0, futuAnpanCode, type, mode, new OnRDSResponseListener() {
                        @Override
                        public void onSuccess(BaseRDSResponse response) {
                            LogUtil.i("", "");
                        }
                    });
                }
            } else if (!inWatchList) {
                // A stock outside the watch list needs only the first source.
                mPresenter.requestBrokerStatistics(statUuid0, stockCode, type, mode, new OnRDSResponseListener() {
                    @Override
                    public void onSuccess(BaseRDSResponse response) {
                        LogUtil.i("", "");
                    }
                });
            } else {
                // 第一柜
                if (showFirstSource) {
                    // Watch-list stocks outside TradeBook ask for each source whose flag is on;
                    // with both off, no request is sent.
                    mPresenter.requestBrokerStatistics(statUuid0, stockCode, type, mode, new OnRDSResponseListener() {
                        @Override
                        public void onSuccess(BaseRDSResponse response) {
                            LogUtil.i("", "");
                        }
                    });
                }
                // The second-source id is also created only when first needed.
                if (showSecondSource) {
                    // 安盘
                    if (TextUtils.isEmpty(statUuidFutu0)) {
                        statUuidFutu0 = "TYPE_0" + AppHelper.getUUID();
                    }
                    mPresenter.requestBrokerStatistics(statUuidFutu0, futuAnpanCode, type, mode, new OnRDSResponseListener() {
                        @Override
                        public void onSuccess(BaseRDSResponse response) {
                            LogUtil.i("", "");
                        }
                    });
                }
            }
        } else if (type == 1) {
            // 初始化
            if (TextUtils.isEmpty(statUuid1)) {
                // Shared by every type 1 reload, so the presenter receives the same id each time.
                statUuid1 = "TYPE_1" + AppHelper.getUUID();
            }
            // In TradeBook the stockCode reply is parsed as source 0 and the second-source reply,
            // which is requested only when futuAnpanCode is non-empty, as source 1.
            if (BaseApplication.isTradeBook()) {
                mPresenter.requestBrokerStatistics(statUuid1, stockCode, type, mode, new OnRDSResponseListener() {
                    @Override
                    public void onSuccess(BaseRDSResponse response) {
                        LogUtil.i("", "");
                        ItemBrokerStatisticsDataResponse rdsBrokerStatisticsDataResponse = (ItemBrokerStatisticsDataResponse) response;
                        // Replies that arrive while a day range is shown are dropped, so they do
                        // not replace the ranking rows; the cast expects the presenter to deliver
                        // ItemBrokerStatisticsDataResponse.
                        if (rdsBrokerStatisticsDataResponse != null && getIsRealTime()) {
                            handleStatisticsResponse(rdsBrokerStatisticsDataResponse, 1, 0);
                            refreshBrokerLists();
                        }
                    }
                });

                // Without a second-source code the TradeBook branch asks for the first source
                // only.
                if (inWatchList && !TextUtils.isEmpty(futuAnpanCode)) {
                    if (TextUtils.isEmpty(statUuidFutu1)) {
                        statUuidFutu1 = "TYPE_1" + AppHelper.getUUID();
                    }
                    mPresenter.requestBrokerStatistics(statUuidFutu1, futuAnpanCode, type, mode, new OnRDSResponseListener() {
                        @Override
                        public void onSuccess(BaseRDSResponse response) {
                            LogUtil.i("", "");
                            ItemBrokerStatisticsDataResponse rdsBrokerStatisticsDataResponse = (ItemBrokerStatisticsDataResponse) response;
                            if (rdsBrokerStatisticsDataResponse != null && getIsRealTime()) {
                                handleStatisticsResponse(rdsBrokerStatisticsDataResponse, 1, 1);
                                refreshBrokerLists();
                            }
                        }
                    });
                }
            } else if (inWatchList) {
                // 第一柜
                if (showFirstSource) {
                    // Each source is parsed into its own lists, then both are merged and drawn by
                    // refreshBrokerLists, so the screen updates once per reply.
                    mPresenter.requestBrokerStatistics(statUuid1, stockCode, type, mode, new OnRDSResponseListener() {
                        @Override
                        public void onSuccess(BaseRDSResponse response) {
                            LogUtil.i("", "");
                            ItemBrokerStatisticsDataResponse rdsBrokerStatisticsDataResponse = (ItemBrokerStatisticsDataResponse) response;
                            if (rdsBrokerStatisticsDataResponse != null && getIsRealTime()) {
                                handleStatisticsResponse(rdsBrokerStatisticsDataResponse, 1, 0);
                                refreshBrokerLists();
                            }
                        }
                    });
                }
                // 安盘
                if (showSecondSource) {
                    if (TextUtils.isEmpty(statUuidFutu1)) {
                        statUuidFutu1 = "TYPE_1" + AppHelper.getUUID();
                    }
                    mPresenter.requestBrokerStatistics(statUuidFutu1, futuAnpanCode, type, mode, new OnRDSResponseListener() {
                        @Override
                        public void onSuccess(BaseRDSResponse response) {
                            LogUtil.i("", "");
                            ItemBrokerStatisticsDataResponse rdsBrokerStatisticsDataResponse = (ItemBrokerStatisticsDataResponse) response;
                            if (rdsBrokerStatisticsDataResponse != null && getIsRealTime()) {
                                handleStatisticsResponse(rdsBrokerStatisticsDataResponse, 1, 1);
                                refreshBrokerLists();
                            }
                        }
                    });
                }
            } else {
                // Single-source path: source 0 only, drawn straight after parsing.
                mPresenter.requestBrokerStatistics(statUuid1, stockCode, type, mode, new OnRDSResponseListener() {
                    @Override
                    public void onSuccess(BaseRDSResponse response) {
                        LogUtil.i("", "");
                        ItemBrokerStatisticsDataResponse rdsBrokerStatisticsDataResponse = (ItemBrokerStatisticsDataResponse) response;
                        if (rdsBrokerStatisticsDataResponse != null && getIsRealTime()) {
                            handleStatisticsResponse(rdsBrokerStatisticsDataResponse, 1, 0);
                            refreshBrokerLists();
                        }
                    }
                });
            }
        }
    }

    /**
     * In real time redraws the cached statistics and announces the refresh; otherwise it asks for
     * the ranking again as a refresh, so a failed request keeps the rows on screen.
     */
    public void refreshBrokerView() {
        if (isRealTime) {
            refreshBrokerLists();
            EventBus.getDefault().post(new BrokerTrackRefreshEvent(true));
        } else {
            // The event for this path is posted by the ranking callback once the request finishes.
            getBrokerHoldStockChangeRank(false);
        }
    }

    public String getBrokerItemDataUUID() {
        return brokerItemUuid;
    }

    public String getBrokerStatisticsDataUUID0() {
        return statUuid0;
    }

    public String getBrokerStatisticsDataUUID1() {
        return statUuid1;
    }

    public String getBrokerStatisticsDataUUIDFutu1() {
        return statUuidFutu1;
    }

    /**
     * Read by the statistics callbacks to drop pushes while a day range is selected.
     */
    public boolean getIsRealTime() {
        return isRealTime;
    }

    /**
     * The bottom panel's top edge in pixels relative to its parent, for a caller that scrolls to
     * the holdings section.
     */
    public int getJinjishangchigufenbuTop() {
        return bottomLayout.getTop();
    }

    /**
     * Returns a new presenter bound to this view on each call.
     */
    @Override
    public StockTrackPresenter getPresenter() {
        return new StockTrackPresenter(this);
    }

    public StockTrackViewListener getStockTrackViewListener() {
        return trackListener;
    }

    /**
     * Clears the flag first so that a tick already queued does nothing, then cancels and purges
     * the timer. Both fields are nulled, because a cancelled Timer throws when asked to schedule
     * again; restartAutoRefresh builds new ones.
     */
    public void stopAutoRefresh() {
        autoRefresh = false;
        if (refreshTask != null) {
            refreshTask.cancel();
            refreshTask = null;
        }
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer.purge();
            refreshTimer = null;
        }
    }

    /**
     * Adds the session to a new request and asks the presenter for the CCASS delivery list of the
     * current stock.
     */
    public void requestStockTrackInfo() {
        RequestSmart params = JybApiUtils.putSession(context, new RequestSmart());
        mPresenter.requestCcassDeliveryList(params, stockCode, 0, 1);
    }

    /**
     * Shows the "tap to see holding details" hint below the given row at most once: it is skipped
     * when the popup already exists or the saved "showMorePoPuPWindow" flag is true, and the flag
     * is saved right after the popup is shown.
     */
    public final void showMorePopup(View v) {
        // The saved flag keeps the hint from reappearing in later sessions, and the null check
        // keeps it from reappearing in this one.
        if (morePopup == null && !CommSharedUtil.getInstance(context).getBoolean("showMorePoPuPWindow", false)) {
            View rootView = LayoutInflater.from(context).inflate(R.layout.stock_analyse_tip_popupwindow, null);
            morePopup = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            morePopup.setFocusable(false);
            morePopup.setOutsideTouchable(false);
            morePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextView tvPopup = rootView.findViewById(R.id.tv_popupwindow);
            tvPopup.setText(context.getResources().getString(R.string.dianjichakanchiguxiangqing));
            rootView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    morePopup.dismiss();
                }
            });
            morePopup.showAsDropDown(v);
            // The flag is stored when the popup is shown, not when it is dismissed.
            CommSharedUtil.getInstance(context).putBoolean("showMorePoPuPWindow", true);
            // 3秒后自动关闭提示
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // A background thread waits 3 seconds and then dismisses on the UI thread;
                    // this needs the view's context to be an Activity, because the cast would
                    // throw otherwise. Tapping the popup dismisses it sooner.
                    try {
                        Thread.sleep(3000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            morePopup.dismiss();
                        }
                    });
                }
            }).start();
        }
    }

    /**
     * Restarts polling only while the real-time button is checked; a day range keeps the timer
     * off.
     */
    public void restartAutoRefresh() {
        if (changeDayGroup.getCheckedRadioButtonId() == R.id.rbRealTime) {
            startAutoRefresh();
            // The first reload comes after timerDelay (5000 ms) and then every timerPeriod (5000
            // ms).
            refreshTimer.schedule(refreshTask, timerDelay, timerPeriod);
        }
    }

    /**
     * Day-range selector. Real time redraws the cached statistics lists; any other button sets
     * timeRange and requests a new ranking. For example, rb20Day sets timeRange 20, and isNewRange
     * true lets a failed request clear the rows.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        int color999 = getResources().getColor(R.color.jyb_base_color_999);
        int colors333 = 0;
        if (MarketTabConfig.isNightSkin) {
            colors333 = getResources().getColor(R.color.jyb_base_color_ccc);
        } else {
            colors333 = getResources().getColor(R.color.jyb_base_color_333);
        }
        // All labels are reset to grey first, so that only the chosen one is highlighted.
        rbRealTime.setTextColor(color999);
        rbOneDay.setTextColor(color999);
        rbFiveDay.setTextColor(color999);
        rb20Day.setTextColor(color999);
        rb60Day.setTextColor(color999);

        // isRealTime is set before drawing so that the next statistics push is accepted too.
        if (checkedId == R.id.rbRealTime) {
            isRealTime = true;
            rbRealTime.setTextColor(colors333);
            refreshBrokerLists();
        } else {
            isRealTime = false;
            // An id not listed below keeps the previous timeRange but still switches off real
            // time.
            if (checkedId == R.id.rbOneDay) {
                timeRange = 1;
                rbOneDay.setTextColor(colors333);
            } else if (checkedId == R.id.rbFiveDay) {
                timeRange = 5;
                rbFiveDay.setTextColor(colors333);
            } else if (checkedId == R.id.rb20Day) {
                timeRange = 20;
                rb20Day.setTextColor(colors333);
            } else if (checkedId == R.id.rb60Day) {
                timeRange = 60;
                rb60Day.setTextColor(colors333);
            }
            // Auto refresh is not stopped here; its replies are dropped by the real-time checks
            // until real time is picked again.
            getBrokerHoldStockChangeRank(true);
        }
    }

    /**
     * Dispatches all registered clicks by view id: the two share icons, the margin/CCASS entry,
     * show-more, the statistics type label, the holding-type chooser and the two sort headers.
     */
    @Override
    public void onClick(View v) {
        // Both share icons fill the same header and then hand a different panel to the listener:
        // topLayout for statistics and bottomLayout for holdings.
        if (v.getId() == R.id.ivShare) {
            if (trackListener != null) {
                // The date is set even when the header stays hidden for lack of cached quote data.
                headDate.setText(JDate.getCurrentDateFormatWithHHMM());
                //赋值头
                ItemReport itemReport = StockInfoCacheConfig.globalIemReport;
                ItemBaseInfo itemBaseInfo = StockInfoCacheConfig.globalItemBaseInfo;
                MarketStates globalMarketStates = StockInfoCacheConfig.globalMarketStates;
                // The header is shown only when the quote report, base info and market states are
                // all cached.
                if (itemReport != null && itemBaseInfo != null && globalMarketStates != null) {
                    headLayout.setVisibility(VISIBLE);
                    int stockAndMarketType = MarketsConstants.getStockAndMarketType(itemBaseInfo);
                    MarketQuoteHelper.getInstance().setMarketStatusText(headTradeType,
                            itemBaseInfo, stockAndMarketType, globalMarketStates);
                    headStockName.setText(itemBaseInfo.m_name + "(" + StockUtil.getStockCode(itemBaseInfo.m_itemcode) + ")");

                    float chgper = itemReport.m_chgPer;
                    updateHeadQuote(itemReport.m_nominal, chgper, itemReport.m_chg, itemReport.stockCode);
                }
                // The share goes ahead with or without the header.
                trackListener.onShareLayout(topLayout, warrantTopLayout);
            }
        } else if (v.getId() == R.id.ivSharechigu) {
            if (trackListener != null) {
                headDate.setText(JDate.getCurrentDateFormatWithHHMM());
                //赋值头
                ItemReport itemReport = StockInfoCacheConfig.globalIemReport;
                ItemBaseInfo itemBaseInfo = StockInfoCacheConfig.globalItemBaseInfo;
                MarketStates globalMarketStates = StockInfoCacheConfig.globalMarketStates;
                if (itemReport != null && itemBaseInfo != null && globalMarketStates != null) {
                    headLayout.setVisibility(VISIBLE);
                    int stockAndMarketType = MarketsConstants.getStockAndMarketType(itemBaseInfo);
                    MarketQuoteHelper.getInstance().setMarketStatusText(headTradeType,
                            itemBaseInfo, stockAndMarketType, globalMarketStates);
                    headStockName.setText(itemBaseInfo.m_name + "(" + StockUtil.getStockCode(itemBaseInfo.m_itemcode) + ")");

                    float chgper = itemReport.m_chgPer;
                    updateHeadQuote(itemReport.m_nominal, chgper, itemReport.m_chg, itemReport.stockCode);
                }
                // The holdings share sends bottomLayout in place of topLayout.
                trackListener.onShareLayout(bottomLayout, warrantTopLayout);
            }
        } else if (v.getId() == R.id.rl_margin_ccass) {
            //保证金90日
            if (AccountUtils.isLogin(context)) {
                // A logged-in user goes straight to the margin/CCASS screen; otherwise the login
                // flow opens the screen only when login succeeds.
                BaseRouteService.gotoNewStockMarginCCASSActivity(context, stockCode, stockName);
            } else {
                LoginNavigator.startLoginWithListener(context, MainTabActivity.class, new Intent(), 4,
                        new IPersonalAndMessageRouter.LoginListener() {
                            @Override
                            public void login(boolean isSuccess) {
                                if (isSuccess) {
                                    BaseRouteService.gotoNewStockMarginCCASSActivity(context, stockCode, stockName);
                                }
                            }
                        });
            }
        } else if (v.getId() == R.id.borker_showmore) {//更多
            // Ignored until a holdings render has produced rows.
            if (hasBrokerMore) {
                openBrokerDetail();
            }
        } else if (v.getId() == R.id.checkBorkerType) {//选择经纪类型
            // The current label text decides the new mode: text containing "席位" switches to
            // viewMode 1 and the other labels, anything else to viewMode 0. The left and right
            // radio buttons keep their checked state, and statistics are requested again.
            if (tvBrokerType.getText().toString().contains("席位")) {
                tvBrokerType.setText(context.getString(R.string.an_quanshang_tongji));
                rbLeft.setText(R.string.mai_mai_xiwei);
                rbRight.setText(R.string.jing_mai_mai_xiwei);
                viewMode = 1;
            } else {
                tvBrokerType.setText(context.getString(R.string.an_xiwei_tongji));
                rbLeft.setText(R.string.mai_mai_quan_shang);
                rbRight.setText(R.string.jing_mai_mai_quan_shang);
                viewMode = 0;
            }
            reloadBrokerStatistics();
        } else if (v.getId() == R.id.changtype) {//选择持股类型
            // The chooser maps position 1 to rankingType 3, position 2 to 1 and anything else to
            // 2, and updates the three column titles.
            HoldingPopup.showHoldingPopup(v, rankingType, new HoldingPopup.PopupItemListener() {
                @Override
                public void onItemSelected(int position) {
                    if (position == 1) {
                        rankingType = 3;
                        tvChangeType.setText(R.string.chigubili);
                        tvHoldPercent.setText(R.string.chigubili);
                        tvFluctuationRatio.setText(R.string.ark_bilibiandong);
                        // sortType keeps its column across types: sorting by change (6) and then
                        // choosing shares (position 2) gives 2, while sorting by holding gives 1.
                        if (sortType % 2 == 0) {
                            sortType = 6;
                        } else {
                            sortType = 5;
                        }
                    } else if (position == 2) {
                        rankingType = 1;
                        tvChangeType.setText(R.string.chigugushu);
                        tvHoldPercent.setText(R.string.chigugushu);
                        tvFluctuationRatio.setText(R.string.gushubiandong);
                        if (sortType % 2 == 0) {
                            sortType = 2;
                        } else {
                            sortType = 1;
                        }
                    } else {
                        rankingType = 2;
                        tvChangeType.setText(R.string.chigushizhi);
                        tvHoldPercent.setText(R.string.chigushizhi);
                        tvFluctuationRatio.setText(R.string.shizhibiandong);
                        if (sortType % 2 == 0) {
                            sortType = 4;
                        } else {
                            sortType = 3;
                        }
                    }
                    mPresenter.requestBrokerItemData(stockCode, rankingType, dayType, sortType, sortDirection, "", 1, 10);
                }
            });
        } else if (v.getId() == R.id.chibubili) {
            //持仓比例
            if (rankingType == 1) {
                // Tapping the holding header selects the odd sortType of the current rankingType.
                sortType = 1;
            } else if (rankingType == 2) {
                sortType = 3;
            } else {
                sortType = 5;
            }
            // The direction flips on every tap, including a tap that moves the sort from the other
            // column: direction 0 on the change column becomes direction 1 on the holding column.
            sortDirection = (sortDirection + 1) % 2;//正排反排
            //更新排序图标
            updateSortIcons();
            mPresenter.requestBrokerItemData(stockCode, rankingType, dayType, sortType, sortDirection, "", 1, 10);
        } else if (v.getId() == R.id.bilibiaodong) {
            // Tapping the change header selects the even sortType of the current rankingType, with
            // the same flip of direction.
            if (rankingType == 1) {
                sortType = 2;
            } else if (rankingType == 2) {
                sortType = 4;
            } else {
                sortType = 6;
            }
            sortDirection = (sortDirection + 1) % 2;//正排反排
            //更新排序图标
            updateSortIcons();
            mPresenter.requestBrokerItemData(stockCode, rankingType, dayType, sortType, sortDirection, "", 1, 10);
        }
    }

    /**
     * Takes a View visibility constant and applies it to the day-range group.
     */
    public void setChangeDayRbGroupVisible(int visiable) {
        changeDayGroup.setVisibility(visiable);
    }

    /**
     * Fills the share header with price, percent change and change, coloring all texts by the sign
     * of chgper through StockChgStyle.
     */
    private void updateHeadQuote(float nominal, float chgper, float chg, String itemcode) {
        StockChgStyle stockChgStyle = new StockChgStyle(context);
        int color = stockChgStyle.getColor(chgper);
        headStockPrice.setTextColor(color);
        headStockName.setTextColor(color);
        headDate.setTextColor(color);
        headTradeType.setTextColor(color);

        headStockZdf.setTextColor(color);
        headStockZd.setTextColor(color);

        headStockPrice.setText("" + ReportBase.formatPrice(itemcode, nominal));
        // Only positive changes get "+"; zero and negatives are shown as formatted.
        if (chgper > 0) {
            headStockZdf.setText("+" + StockUtil.formatValueWithUnitMarket(chgper) + "%");
        } else {
            headStockZdf.setText("" + StockUtil.formatValueWithUnitMarket(chgper) + "%");
        }
        headStockZd.setText("" + JNumber.keepTwoDecimal(chg + ""));
    }

    /**
     * Stores the second-source code and repeats the statistics and holdings requests so that the
     * second source is included; the track info is not requested again.
     */
    public void setFutuAnpanCode(String futuAnpanCode) {
        this.futuAnpanCode = futuAnpanCode;
        //统一重新请求双柜台 (内部会重新走开关逻辑)
        requestStatistics(1, viewMode);
        requestBrokerItemData();
    }

    public void setShowChangeDay(boolean showChangeDay) {
        this.showChangeDay = showChangeDay;
        // The day group is shown only when day changes are enabled and the stock is not in the
        // watch list.
        if (this.showChangeDay && !inWatchList) {
            changeDayGroup.setVisibility(VISIBLE);
        } else {
            changeDayGroup.setVisibility(GONE);
        }
        // Enabling shows the gap, and the bottom panel only while switch "10001" is on; disabling
        // hides both regardless of the switch.
        if (this.showChangeDay) {
            viewGap.setVisibility(VISIBLE);
            if (MarketSpreadCache.isSwitchEnabled("10001")) {
                bottomLayout.setVisibility(VISIBLE);
            }
        } else {
            viewGap.setVisibility(GONE);
            bottomLayout.setVisibility(GONE);
        }
    }

    /**
     * Replaces any earlier listener; passing null turns off sharing and list-update callbacks.
     */
    public void setStockTrackViewListener(StockTrackViewListener trackViewListener) {
        this.trackListener = trackViewListener;
    }
}
