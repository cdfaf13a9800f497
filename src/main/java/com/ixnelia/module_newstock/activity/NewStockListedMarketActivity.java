/*
 * Shows a sortable, paged list of listed new stocks and keeps the prices of the rows on screen
 * live over a stock socket. requestPage sends a rank request through RDSRequestUtils. Rank packets
 * that arrive as StockSocketByteEvent in onReceiver are parsed into rows and handed to
 * MessageHandler, which appends them to dataList and moves offset to the list size. Tapping a
 * column header rewrites sortStates, maps the column to a rank type and restarts paging at offset
 * 0. While the list is idle, a Timer swaps the socket subscription to the visible codes, and
 * EventBus push events rewrite those rows' price and cumulative change. A search overlay lists
 * cached home-page stocks or typed-search results, and each pick opens NewStockDetailsActivity or
 * the login screen.
 */
package com.ixnelia.module_newstock.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.apkfuns.logutils.LogUtils;
import com.evdevan.comm.analytic.AnalyticSDKUtils;
import com.evdevan.comm.event.RDSLoginSuccessEvent;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.rds.BaseRDSConfig;
import com.evdevan.comm.rds.StockSocketByteEvent;
import com.evdevan.comm.service.reportService.impl.IReportServiceParser;
import com.evdevan.comm.service.reportService.stockdata.stockEvent.StockInfoSocketReceiveEvent;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.IBarUtil;
import com.evdevan.comm.utils.JDate;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.LogUtil;
import com.evdevan.comm.utils.StockUtil;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.evdevan.comm.view.ClearableEditText;
import com.evdevan.comm.view.LoadingDialog;
import com.evdevan.comm.view.TopTitleView;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.base.ui.MainTabActivity;
import com.velverio.market.module.base.ui.MarketBaseActivity;
import com.velverio.market.module.newstock.NewStockUtils;
import com.velverio.market.module.newstock.model.NewStockHomeInfo;
import com.velverio.market.service.newstockService.response.ResponseNewStockHomePage;
import com.velverio.market.service.newstockService.response.ResponseNewStockListedMarket;
import com.velverio.market.service.newstockService.response.ResponseNewStockSearchBean;
import com.velverio.market.service.stockSocket.StockSocketManager;
import com.velverio.market.service.stockSocket.config.RDSPkgTypeMethods;
import com.velverio.market.service.stockSocket.config.RDSRequestUtils;
import com.pulltorefresh.library.PullToRefreshBase;
import com.pulltorefresh.library.PullToRefreshListView;
import com.ixnelia.module_newstock.R;
import com.ixnelia.module_newstock.databinding.NewstockListMarketHkBinding;
import com.ixnelia.module_newstock.view.MyCHScrollView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.LoginNavigator;
import unnamed.MarketPromptViewHolder;
import unnamed.MarketTabConfig;
import unnamed.QuoteCommonUtils;
import unnamed.NewStockCache;
import unnamed.NewStockSearchExpandableAdapter;
import unnamed.NewStockListAdapter;
import unnamed.NewStockSearchAdapter;
import unnamed.TimeoutConfig;

/**
 * Acts as both the list adapter's item listener (row taps, scroll-view registration, horizontal
 * scroll sync) and the click listener for every sortable header cell. Subscriptions to socket and
 * EventBus events exist only between openSocketTimer and closeSocketTimer.
 */
public class NewStockListedMarketActivity extends MarketBaseActivity implements NewStockListAdapter.ItemActionListener,
        View.OnClickListener {
    public NewstockListMarketHkBinding contentBinding;
    public String logTag = "NewStockListedMarketActivity";

    public TopTitleView titleView;
    public LinearLayout headerBarLayout;
    public TextView codeNameView;

    public TextView latestPriceSortView;
    public TextView cumulativeChangeSortView;
    public TextView listingDaySortView;
    public TextView grayChangeSortView;
    public TextView firstDayChangeSortView;
    public TextView industrySortView;
    public TextView priceEarningsSortView;
    public TextView winRateSortView;
    public TextView highestPriceSortView;
    public LoadingDialog loadingDialog;
    public LinearLayout industryHeaderLayout;
    public LinearLayout latestPriceLayout;
    public LinearLayout cumulativeChangeLayout;
    public LinearLayout listingDayLayout;
    public LinearLayout grayChangeLayout;
    public LinearLayout firstDayChangeLayout;
    public LinearLayout industryFieldLayout;
    public LinearLayout priceEarningsLayout;
    public LinearLayout winRateLayout;
    public LinearLayout highestPriceLayout;

    public PullToRefreshListView listView;
    public TextView headerLatestPriceView;
    public TextView headerListingDayView;
    public TextView headerIndustryView;
    public TextView headerGrayChangeView;
    public TextView headerFirstDayChangeView;
    public TextView headerCumulativeChangeView;
    public TextView headerIndustryNameView;
    public View footerView;
    public ProgressBar footerProgressBar;
    public TextView footerHintView;

    public HorizontalScrollView headerScrollView;
    /**
     * Holds every horizontal scroll view that must move together: the fixed header row first, then
     * one per list row as the adapter reports it through onScrollViewReady. onScrollChanged and
     * the refresh restore both walk this list.
     */
    public List<MyCHScrollView> headerViews = new ArrayList<>();

    public NewStockListAdapter listAdapter;
    public String marketNo = "mkt_hk";
    /**
     * Static, so the last value passed to launch applies to every instance. Row taps in the main
     * list send this value as marketNo, while the search paths send the instance field marketNo,
     * which stays "mkt_hk".
     */
    public static String defaultMarketNo = "mkt_hk";
    public NewStockSearchAdapter searchAdapter;
    public boolean nightMode;
    public View dividerView;

    public boolean restoreScroll = false;

    public int sortKey = 0;
    /**
     * One entry per sortable column, in the order latest price, cumulative change, listing day,
     * gray change, first-day change, industry, and the three extra columns. The value -1 means not
     * sorted, 0 shows the down arrow and 1 shows the up arrow. Only the tapped column holds 0 or
     * 1.
     */
    public int[] sortStates = new int[9];

    public boolean refreshing = false;

    public String[] columnKeys = new String[]{"title", "data_1", "data_2", "data_3", "data_4", "data_5", "data_6", "data_7", "data_8"};
    public int[] columnIds = new int[]{R.id.newstock_list_market_title2, R.id.item1, R.id.item2, R.id.item3,
            R.id.item4, R.id.item5, R.id.item6, R.id.item7, R.id.ll_background_flashing};
    /**
     * The row count already loaded, sent as the starting point of the next page. The 4097 handler
     * sets it to dataList.size(), so after one full page of 20 rows the next request starts at 20.
     * A refresh or a sort change resets it to 0.
     */
    public int offset = 0;
    public TextView searchStatusBarView;
    public ResponseNewStockSearchBean searchResult;

    /**
     * Not used by the paging path in this class, which counts by offset. It is only read and
     * written through the static getPageNo and setPageNo helpers at the end of the class.
     */
    public int pageNo = 1;

    /**
     * The row count asked for in each rank request. requestPage sends it unchanged, so every page
     * asks for 20 rows.
     */
    public int pageSize = 20;

    public List searchList = new ArrayList();
    public boolean hasMore = true;
    /**
     * Rows of ResponseNewStockListedMarket.DataBean backing the list adapter. Row clicks, the
     * visible-code scan and push updates all index into it, so it must only change on the main
     * thread through the handler paths.
     */
    public List dataList = new ArrayList();
    public final int rankTypeDefault = 1;
    public final int rankTypeSecond = 2;
    public final int rankTypeThird = 53;
    public final int rankTypeNinth = 54;
    public final int rankTypeFourth = 55;
    public final int rankTypeFifth = 56;
    public final int rankTypeSixth = 57;
    public final int rankTypeSeventh = 59;
    public final int rankTypeEighth = 60;
    /**
     * The rank type sent with every page request. It starts at 53, the value changeSortOrder
     * assigns for column 2, matching the listing-day column that onCreate marks as sorted.
     */
    public int currentRankType = rankTypeThird;

    /**********************************搜索*********************************/

    public ExpandableListView groupListView;
    public RelativeLayout changeBackgroundView;
    public ClearableEditText searchEditText;
    public TextView cancelTextView;
    public NewStockSearchExpandableAdapter groupAdapter;
    public ArrayList groupList = new ArrayList();
    public ArrayList pendingList = new ArrayList();
    //几种布局IPO处理中flag=0
    //IPO预期申购日flag=1
    //已经上市列表flag=2
    public LinearLayout changeListLayout;
    public ExpandableListView searchListView;
    public RelativeLayout searchTitleLayout;
    public RelativeLayout editTextBgLayout;
    /**
     * 0x1008 is 4104, so each search-text change is delivered to the 4104 case of MessageHandler.
     */
    public final int searchMessageWhat = 0x1008;
    /**
     * Read from the "isSPAC" intent extra in onCreate. It hides the search button and several
     * columns, and switches the market number sent in page requests from 1 to 2.
     */
    public boolean isSpac = false;

    /**
     * Stores marketNo in the static defaultMarketNo before starting the activity, so it is already
     * in place when the new instance handles row taps. Only isSpac travels in the Intent.
     */
    public static void launch(Context context, String marketNo, boolean isSpac) {
        defaultMarketNo = marketNo;
        Intent intent = new Intent(context, NewStockListedMarketActivity.class);
        intent.putExtra("isSPAC", isSpac);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters: the layout must be bound before initView looks up views, and isSpac
        // must be read before initView decides which columns to hide.
        super.onCreate(savedInstanceState);
        // Starts the socket connection early with a callback that does nothing, so the rank
        // request sent a few lines later has a connection to go out on.
        StockSocketManager.getInstance(null).connect(new StockSocketManager.SocketConnectListener() {
            @Override
            public void onSocketConnectListener(boolean isSuccess) {
            }
        });
        contentBinding = DataBindingUtil.setContentView(this, R.layout.newstock_list_market_hk);
        contentBinding.setIsNight(MarketTabConfig.isNightSkin);
        loadingDialog = new LoadingDialog(this);
        nightMode = MarketTabConfig.isNightSkin;
        isSpac = getIntent().getBooleanExtra("isSPAC", false);
        initView();
        setListeners();
        // Marks column 2 (listing day) as sorted descending (state 0) and every other column as
        // -1. This matches sortKey 0 and the initial rank type 53, so the first request and the
        // header icons agree.
        setSortState(sortKey, 2);
        // Requests the first page from offset 0. The reply is handled asynchronously through
        // onReceiver and the handler.
        requestPage(offset);
        setTopTitleViewStatusBar();
        AnalyticSDKUtils.getInstance().traceEvent("clickAipo_listed");
    }

    /**
     * Init preloading
     */
    private void initView() {
        dividerView = findViewById(R.id.viewLine);
        codeNameView = (TextView) findViewById(R.id.newstock_list_market_codeName);

        // The right-hand title button opens the search overlay (see setListeners). Its icon
        // follows BaseConfig.IS_NIGHT_SKIN, while most other views follow
        // MarketTabConfig.isNightSkin.
        titleView = (TopTitleView) findViewById(R.id.top_titleview);
        if (BaseConfig.IS_NIGHT_SKIN) {
            this.dividerView.setBackgroundResource(R.color.night_base_item_divide_color);
        }
        titleView.setTitle(getString(R.string.alreadt_listed));
        //Spac业务无查询业务
        if (isSpac) {
            titleView.ib_title_right.setVisibility(View.GONE);
        } else {
            titleView.ib_title_right.setVisibility(View.VISIBLE);
        }
        if (BaseConfig.IS_NIGHT_SKIN) {
            titleView.ib_title_right.setImageResource(R.drawable.small_search_black);
        } else {
            titleView.ib_title_right.setImageResource(R.drawable.small_search_white);
        }
        headerBarLayout = (LinearLayout) findViewById(R.id.mar_lll);

        listView = (PullToRefreshListView) findViewById(R.id.newstock_listing_market_pListview);

        listView.setOnScrollListener(new ListScrollListener());

        // Setup footer view
        LayoutInflater inflater = LayoutInflater.from(this);
        // The footer is inflated with no parent and added to the inner ListView below. It shows
        // "load more" with a spinner while paging and the last-data hint once hasMore turns false.
        footerView = inflater.inflate(R.layout.pull_to_load_footer, null);
        this.footerHintView = (TextView) this.footerView.findViewById(R.id.pull_to_load_footer_hint_textview);
        this.footerProgressBar = (ProgressBar) this.footerView.findViewById(R.id.pull_to_load_footer_progressbar);
        this.footerHintView.setText("");
        this.footerProgressBar.setVisibility(View.GONE);
        QuoteCommonUtils.showRefresh(listView);

        listView.getRefreshableView().addFooterView(footerView);
        listView.getRefreshableView().setDivider(null);

        latestPriceSortView = (TextView) findViewById(R.id.zuixinjia);
        cumulativeChangeSortView = (TextView) findViewById(R.id.leijizhangfu);
        listingDaySortView = (TextView) findViewById(R.id.shangshiri);
        grayChangeSortView = (TextView) findViewById(R.id.anpanzhangfu);
        firstDayChangeSortView = (TextView) findViewById(R.id.shourizhangfu);
        industrySortView = (TextView) findViewById(R.id.textView6);
        latestPriceLayout = (LinearLayout) findViewById(R.id.ll_zuixinjia);
        cumulativeChangeLayout = (LinearLayout) findViewById(R.id.ll_leijizhangfu);
        listingDayLayout = (LinearLayout) findViewById(R.id.ll_shangshiri);
        grayChangeLayout = (LinearLayout) findViewById(R.id.ll_anpanzhangfu);
        firstDayChangeLayout = (LinearLayout) findViewById(R.id.ll_shourizhangfu);
        priceEarningsLayout = (LinearLayout) findViewById(R.id.ll_yszql);
        winRateLayout = (LinearLayout) findViewById(R.id.ll_wzys);
        highestPriceLayout = (LinearLayout) findViewById(R.id.ll_zgdj);
        industryHeaderLayout = (LinearLayout) findViewById(R.id.llhangye);
        priceEarningsSortView = (TextView) findViewById(R.id.yszql);
        winRateSortView = (TextView) findViewById(R.id.wzys);
        highestPriceSortView = (TextView) findViewById(R.id.zgdj);
        industryFieldLayout = (LinearLayout) findViewById(R.id.ll_textView6);

        latestPriceLayout.setOnClickListener(this);
        cumulativeChangeLayout.setOnClickListener(this);
        listingDayLayout.setOnClickListener(this);
        grayChangeLayout.setOnClickListener(this);
        firstDayChangeLayout.setOnClickListener(this);
        industryFieldLayout.setOnClickListener(this);

        priceEarningsLayout.setOnClickListener(this);
        winRateLayout.setOnClickListener(this);
        highestPriceLayout.setOnClickListener(this);

        // SPAC lists have no gray-market, win-rate, price-earnings, industry or highest-price
        // columns, so both their header cells and the industry header are hidden. The adapter gets
        // the same flag to hide the matching row cells.
        if (isSpac) {
            grayChangeLayout.setVisibility(View.GONE);
            winRateLayout.setVisibility(View.GONE);
            priceEarningsLayout.setVisibility(View.GONE);
            industryFieldLayout.setVisibility(View.GONE);
            highestPriceLayout.setVisibility(View.GONE);
            industryHeaderLayout.setVisibility(View.GONE);
        }

        listAdapter = new NewStockListAdapter(this, dataList, isSpac);
        listView.setAdapter(listAdapter);
        listAdapter.setListener(this);
        // The fixed header row's scroll view is registered first, so headerViews.get(0) is always
        // the header. The refresh restore in onDataLoaded reads its scroll offset.
        MyCHScrollView mCHScrollView = (MyCHScrollView) findViewById(R.id.newstock_head_CHScroll);
        headerViews.add(mCHScrollView);

        headerLatestPriceView = (TextView) mCHScrollView.findViewById(R.id.zuixinjia);
        headerListingDayView = (TextView) mCHScrollView.findViewById(R.id.shangshiri);
        headerIndustryView = (TextView) mCHScrollView.findViewById(R.id.textView6);
        headerGrayChangeView = (TextView) mCHScrollView.findViewById(R.id.anpanzhangfu);
        headerFirstDayChangeView = (TextView) mCHScrollView.findViewById(R.id.shourizhangfu);
        headerCumulativeChangeView = (TextView) mCHScrollView.findViewById(R.id.leijizhangfu);
        headerIndustryNameView = (TextView) mCHScrollView.findViewById(R.id.hangye);

        ChangeSkinUtils.getInstance(context).setBaseBarColor(headerBarLayout, nightMode);
        ChangeSkinUtils.getInstance(context).setBaseBackgroudColor(listView, nightMode);
        ChangeSkinUtils.getInstance(context).setBase666Color(codeNameView, nightMode);

        updateTextColors();

        ChangeSkinUtils.getInstance(context).setBaseDividerColor(contentBinding.lineDivider, nightMode);
        ChangeSkinUtils.getInstance(context).setBase666Color(contentBinding.tvColumnTitle, nightMode);

        // A 100 ms fade from opaque to transparent that keeps its end state. onItemAction reuses
        // this one instance on the tapped row's anchor view.
        fadeAnimation = new AlphaAnimation(1.0f, 0.0f);
        fadeAnimation.setDuration(100);
        fadeAnimation.setInterpolator(new LinearInterpolator());
        fadeAnimation.setRepeatCount(0);
        fadeAnimation.setFillAfter(true);
        initSearchViews();
        contentBinding.lineDivider.setVisibility(View.GONE);
    }

    /**
     * Aligns a newly created row with the rows already on screen: the new view is scrolled to the
     * last registered view's horizontal offset. The scroll is posted so it runs after layout, and
     * it is skipped when that offset is 0.
     */
    public final void addHeaderScrollView(final MyCHScrollView scrollView) {
        if (!headerViews.isEmpty()){
            int size = headerViews.size();
            final int w = headerViews.get(size - 1).getScrollX();
            if (w != 0) {
                listView.post(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.scrollTo(w, 0);
                    }
                });
            }
        }
        headerViews.add(scrollView);
    }

    /**
     * Resets the header labels to the base secondary text colour for the current skin.
     * updateSortIcons calls it whenever a column falls into its unsorted branch.
     */
    public final void updateTextColors() {
        ChangeSkinUtils.getInstance(context).setBase666Color(headerLatestPriceView, nightMode);
        ChangeSkinUtils.getInstance(context).setBase666Color(headerListingDayView, nightMode);
        ChangeSkinUtils.getInstance(context).setBase666Color(headerIndustryView, nightMode);
        ChangeSkinUtils.getInstance(context).setBase666Color(headerGrayChangeView, nightMode);
        ChangeSkinUtils.getInstance(context).setBase666Color(headerFirstDayChangeView, nightMode);
        ChangeSkinUtils.getInstance(context).setBase666Color(headerCumulativeChangeView, nightMode);
        ChangeSkinUtils.getInstance(context).setBase666Color(headerIndustryNameView, nightMode);
        ChangeSkinUtils.getInstance(context).setBase666Color(priceEarningsSortView, nightMode);
        ChangeSkinUtils.getInstance(context).setBase666Color(winRateSortView, nightMode);
        ChangeSkinUtils.getInstance(context).setBase666Color(highestPriceSortView, nightMode);

    }

    // Setup listeners


    private void setListeners() {

        // The inner ListView counts its own header rows, so rowPosition is one ahead of the
        // dataList index: row 1 opens dataList entry 0. Footer taps are ignored.
        listView.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int rowPosition, long position) {
                if (view == footerView) {
                    return;
                }

                // Trade-book builds require a login before any detail page opens. Without one, the
                // login flow starts with MainTabActivity as the target and nothing else happens.
                if(!AccountUtils.isLogin(context)&& MarketApplication.isTradeBook()){
                    LoginNavigator.startLogin(context, MainTabActivity.class, new Intent(), 4);
                    return;
                }
                ResponseNewStockListedMarket.DataBean bean = ((ResponseNewStockListedMarket.DataBean) dataList
                        .get(rowPosition - 1));
                String code = StockUtil.getStockCode(bean.getCode());
                String stockName = bean.getName() + "(" + code + ")";
                Intent intent = new Intent();
                NewStockHomeInfo.DataBean temp = new NewStockHomeInfo.DataBean();
                temp.setCode(bean.getCode());
                temp.setName(bean.getName());
                temp.setIsdarkpools(false);
                intent.putExtra("stockCode", bean.getCode());
                intent.putExtra("stockName", stockName);
                intent.putExtra("marketNo", defaultMarketNo);
                intent.putExtra("data", temp);
                intent.setClass(getApplicationContext(), NewStockDetailsActivity.class);
                startActivity(intent);
            }
        });

        titleView.ib_title_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        titleView.ib_title_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showGroupList();
            }
        });

        // Pull-to-refresh drops all rows and reloads from offset 0. It sets restoreScroll so that,
        // after the reload, onDataLoaded scrolls every row back to the header's horizontal offset.
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                dataList.clear();
                offset = 0;
                restoreScroll = true;
                requestPage(offset);
            }
        });

        // Loads the next page only while hasMore is true. hasMore turns false when a load returns
        // no rows and turns true again after any non-empty load.
        listView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                if (hasMore) {
                    footerHintView.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_LOAD_MORE);
                    footerView.setVisibility(View.VISIBLE);
                    footerProgressBar.setVisibility(View.VISIBLE);
                    requestPage(offset);
                }
            }
        });
        //设置搜索板块的所有监听
        setSearchListeners();
    }

    /**
     * Request paged data
     *
     * @param offset Starting point
     */
    public void requestPage(int offset) {
        this.loadingDialog.show();
        // The rank request carries its own market number: 2 for SPAC lists and 1 otherwise,
        // independent of the marketNo string fields.
        int marketNo = isSpac ? 2 : 1;
        RDSRequestUtils.getInstance().requestSubnewStockRank(marketNo, this.currentRankType, sortKey, offset, pageSize);
    }

    /**
     * Sort button is clicked
     *
     * @param state    sort direction
     * @param rankType index of the sorted column
     */
    public void changeSortOrder(int state, int rankType) {
        {
            // Maps the header column index to the server rank type: columns 0 to 8 give 1, 2, 53,
            // 55, 56, 57, 59, 60 and 54. Any other index keeps the current rank type.
            switch (rankType) {
                case 0:
                    this.currentRankType = this.rankTypeDefault;
                    break;
                case 1:
                    this.currentRankType = this.rankTypeSecond;
                    break;
                case 2:
                    this.currentRankType = this.rankTypeThird;
                    break;
                case 3:
                    this.currentRankType = this.rankTypeFourth;
                    break;
                case 4:
                    this.currentRankType = this.rankTypeFifth;
                    break;
                case 5:
                    this.currentRankType = this.rankTypeSixth;
                    break;
                case 6:
                    this.currentRankType = this.rankTypeSeventh;
                    break;
                case 7:
                    this.currentRankType = this.rankTypeEighth;
                    break;
                case 8:
                    this.currentRankType = this.rankTypeNinth;
                    break;
                default:
                    break;
            }
        }
        // Sorting restarts paging: existing rows are dropped and offset returns to 0 before the
        // new sort direction is stored in sortKey and sent.
        dataList.clear();
        this.offset = 0;
        this.sortKey = state;
        requestPage(this.offset);
    }

    /**
     * Sort icon to display
     */
    private void updateSortIcons() {
        // Each column repeats the same three-way choice. In Java the remainder keeps the sign of
        // the dividend, so -1 % 2 is -1 and an unsorted column gets the centre icon, while 0 gives
        // the down icon and 1 the up icon. Night variants follow MarketTabConfig.isNightSkin.
        if ((sortStates[0] % 2) == 0) {
            if (MarketTabConfig.isNightSkin) {
                this.latestPriceSortView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_down_night, 0);
            } else {
                this.latestPriceSortView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_down, 0);
            }
        } else if ((sortStates[0] % 2) == 1) {
            if (MarketTabConfig.isNightSkin) {
                this.latestPriceSortView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_up_night, 0);
            } else {
                this.latestPriceSortView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_up, 0);
            }
        } else {
            if (MarketTabConfig.isNightSkin) {
                this.latestPriceSortView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_center_night, 0);
            } else {
                this.latestPriceSortView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_center, 0);
            }
            // Runs whenever a column is unsorted, so with one sorted column it runs eight times
            // per call. Each call resets the same header labels again.
            updateTextColors();
        }


        if ((sortStates[1] % 2) == 0) {
            if (MarketTabConfig.isNightSkin) {
                this.cumulativeChangeSortView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_down_night, 0);
            } else {
                this.cumulativeChangeSortView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_down, 0);
            }
        } else if ((sortStates[1] % 2) == 1) {
            if (MarketTabConfig.isNightSkin) {
                this.cumulativeChangeSortView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_up_night, 0);
            } else {
                this.cumulativeChangeSortView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_up, 0);
            }
        } else {

            if (MarketTabConfig.isNightSkin) {
                this.cumulativeChangeSortView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_center_night, 0);
            } else {
                this.cumulativeChangeSortView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_center, 0);
            }
            updateTextColors();
        }

        if ((sortStates[2] % 2) == 0) {

            if (MarketTabConfig.isNightSkin) {
                this.listingDaySortView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_down_night, 0);
            } else {
                this.listingDaySortView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_down, 0);
            }
        } else if ((sortStates[2] % 2) == 1) {

            if (MarketTabConfig.isNightSkin) {
                this.listingDaySortView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_up_night, 0);
            } else {
                this.listingDaySortView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_up, 0);
            }
        } else {

            if (MarketTabConfig.isNightSkin) {
                this.listingDaySortView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_center_night, 0);
            } else {
                this.listingDaySortView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_center, 0);
            }
            updateTextColors();
        }

        if ((sortStates[3] % 2) == 0) {
            if (MarketTabConfig.isNightSkin) {
                this.grayChangeSortView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_down_night, 0);
            } else {
                this.grayChangeSortView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_down, 0);
            }
        } else if ((sortStates[3] % 2) == 1) {

            if (MarketTabConfig.isNightSkin) {
                this.grayChangeSortView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_up_night, 0);
            } else {
                this.grayChangeSortView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_up, 0);
            }
        } else {

            if (MarketTabConfig.isNightSkin) {
                this.grayChangeSortView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_center_night, 0);
            } else {
                this.grayChangeSortView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_center, 0);
            }
            updateTextColors();
        }

        if ((sortStates[4] % 2) == 0) {

            if (MarketTabConfig.isNightSkin) {
                this.firstDayChangeSortView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_down_night, 0);
            } else {
                this.firstDayChangeSortView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_down, 0);
            }
        } else if ((sortStates[4] % 2) == 1) {
            if (MarketTabConfig.isNightSkin) {
                this.firstDayChangeSortView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_up_night, 0);
            } else {
                this.firstDayChangeSortView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_up, 0);
            }
        } else {

            if (MarketTabConfig.isNightSkin) {
                this.firstDayChangeSortView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_center_night, 0);
            } else {
                this.firstDayChangeSortView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_center, 0);
            }
            updateTextColors();
        }

        if ((sortStates[5] % 2) == 0) {
            if (MarketTabConfig.isNightSkin) {
                this.industrySortView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_down_night, 0);
            } else {
                this.industrySortView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_down, 0);
            }
        } else if ((sortStates[5] % 2) == 1) {
            if (MarketTabConfig.isNightSkin) {
                this.industrySortView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_up_night, 0);
            } else {
                this.industrySortView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_up, 0);
            }
        } else {
            if (MarketTabConfig.isNightSkin) {
                this.industrySortView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_center_night, 0);
            } else {
                this.industrySortView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_center, 0);
            }
            updateTextColors();
        }

        if ((sortStates[6] % 2) == 0) {
            if (MarketTabConfig.isNightSkin) {
                this.priceEarningsSortView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_down_night, 0);
            } else {
                this.priceEarningsSortView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_down, 0);
            }
        } else if ((sortStates[6] % 2) == 1) {
            if (MarketTabConfig.isNightSkin) {
                this.priceEarningsSortView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_up_night, 0);
            } else {
                this.priceEarningsSortView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_up, 0);
            }
        } else {
            if (MarketTabConfig.isNightSkin) {
                this.priceEarningsSortView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_center_night, 0);
            } else {
                this.priceEarningsSortView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_center, 0);
            }
            updateTextColors();
        }

        if ((sortStates[7] % 2) == 0) {

            if (MarketTabConfig.isNightSkin) {
                this.winRateSortView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_down_night, 0);
            } else {
                this.winRateSortView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_down, 0);
            }
        } else if ((sortStates[7] % 2) == 1) {

            if (MarketTabConfig.isNightSkin) {
                this.winRateSortView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_up_night, 0);
            } else {
                this.winRateSortView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_up, 0);
            }
        } else {

            if (MarketTabConfig.isNightSkin) {
                this.winRateSortView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_center_night, 0);
            } else {
                this.winRateSortView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_center, 0);
            }
            updateTextColors();
        }

        if ((sortStates[8] % 2) == 0) {
            if (MarketTabConfig.isNightSkin) {
                this.highestPriceSortView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_down_night, 0);
            } else {
                this.highestPriceSortView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_down, 0);
            }
        } else if ((sortStates[8] % 2) == 1) {
            if (MarketTabConfig.isNightSkin) {
                this.highestPriceSortView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_up_night, 0);
            } else {
                this.highestPriceSortView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_up, 0);
            }
        } else {

            if (MarketTabConfig.isNightSkin) {
                this.highestPriceSortView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_center_night, 0);
            } else {
                this.highestPriceSortView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_center, 0);
            }
            updateTextColors();
        }
    }

    /**
     * Sets the given sort state on one column and resets all others.
     *
     * @param sortState state for the selected column
     * @param pos       index of the selected column
     */
    private void setSortState(int sortState, int pos) {
        // Positions outside 0..8 are ignored and leave every state unchanged. Otherwise the chosen
        // column gets sortState and all eight others are forced to -1, so at most one column ever
        // shows an arrow.
        if (pos > -1 && pos < sortStates.length) {
            for (int i = 0; i < sortStates.length; ++i) {
                if (i == pos) {
                    sortStates[i] = sortState;
                } else {
                    sortStates[i] = -1;
                }
            }
        }
    }

    /**
     * @param data rows received for the current request
     */
    private void onDataLoaded(List data) {
        // An empty or null page means the end of the list. The footer shows the last-data hint and
        // the method returns early, without touching the adapter or the refresh state.
        if (data == null || data.size() == 0) {
            this.hasMore = false;
            footerHintView.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_LAST_DATA);
            footerProgressBar.setVisibility(View.GONE);
            footerView.setVisibility(View.VISIBLE);
            return;
        }
        // The rows were already appended by the 4097 handler before this call, so this only
        // refreshes the adapter and the header icons against the current dataList.
        searchList.clear();
        updateSortIcons();
        listAdapter.setDataList(dataList);
        this.hasMore = true;
        this.listAdapter.notifyDataSetChanged();

        // Restores horizontal alignment after a pull-to-refresh, since rows rebuilt by the adapter
        // may start at offset 0. This only runs when more than the header is registered and the
        // header is scrolled. The flag is cleared in any case.
        if (this.restoreScroll) {
            if (this.headerViews != null && this.headerViews.size() > 1) {
                int scrollX = headerViews.get(0).getScrollX();
                if (scrollX != 0) {
                    listView.post(new Runnable() {
                        @Override
                        public void run() {
                            for (int i = 0; i < headerViews.size(); i++) {
                                headerViews.get(i).scrollTo(scrollX, 0);
                            }
                        }
                    });
                }
            }
            this.restoreScroll = false;
        }
        // Ends the pull-to-refresh spinner and hides the loading footer now that a non-empty page
        // is shown.
        listView.onRefreshComplete();
        footerView.setVisibility(View.GONE);
        // refreshing is set by a sort tap; the next load scrolls back to the first row and clears
        // it.
        if (refreshing && listView != null && listView.getRefreshableView() != null) {
            listView.getRefreshableView().smoothScrollToPosition(0);
        }
        refreshing = false;
    }

    /**
     * Adds rows directly to dataList, unlike the 4097 path, and does not move offset. An empty
     * page is routed through handler message 4101, which shows the last-data footer.
     */
    private void appendData(List data) {
        if (data == null || data.size() == 0) {
            handler.sendEmptyMessage(4101);
            return;
        }
        dataList.addAll(data);
        this.hasMore = true;
        this.listAdapter.notifyDataSetChanged();
        footerView.setVisibility(View.GONE);
    }

    /**
     * Stops the socket timer while the user drags or flings and starts it again when scrolling
     * stops. Subscriptions therefore follow only the rows that rest on screen, not every row that
     * passes by.
     */
    public class ListScrollListener implements AbsListView.OnScrollListener {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            switch (scrollState) {
                // Scroll idle
                case SCROLL_STATE_IDLE:
                    LogUtil.e(logTag,
                            "SCROLL_STATE_IDLE");
                    // openSocketTimer also registers this activity with EventBus, so push and rank
                    // events are received again once scrolling stops.
                    flinging = false;
                    openSocketTimer();
                    break;
                // Scrolling
                case SCROLL_STATE_TOUCH_SCROLL:
                    flinging = true;
                    closeSocketTimer();
                    LogUtil.e(logTag,
                            "SCROLL_STATE_TOUCH_SCROLL");
                    break;
                // fling
                case SCROLL_STATE_FLING:
                    LogUtil
                            .e(logTag,
                                    "SCROLL_STATE_FLING");
                    closeSocketTimer();
                    flinging = true;
                    break;

                default:
                    break;
            }

        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        }
    }

    /*******************搜索板块**************************/
    public final void initSearchViews() {
        changeBackgroundView = (RelativeLayout) findViewById(R.id.change_view_backgroud);
        changeBackgroundView.setVisibility(View.GONE);
        changeListLayout = (LinearLayout) findViewById(R.id.change_listview);
        groupListView = (ExpandableListView) findViewById(R.id.newstock_listview);
        groupListView.setEnabled(true);
        groupListView.setFocusable(true);
        groupListView.setGroupIndicator(null);

        searchListView = (ExpandableListView) findViewById(R.id.search_listview);
        searchListView.setEnabled(true);
        searchListView.setFocusable(true);
        searchListView.setGroupIndicator(null);

        searchEditText = (ClearableEditText) findViewById(R.id.et_search);
        cancelTextView = (TextView) findViewById(R.id.tvCancel);
        searchStatusBarView = (TextView) findViewById(R.id.tv_status_search_bar);

        // Each edit posts its own delayed message. Earlier pending messages are not removed, so
        // every change is handled 200 ms after it happens, in order.
        searchEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                Message msg = Message.obtain();
                msg.obj = s.toString().trim();
                msg.what = searchMessageWhat;
                handler.sendMessageDelayed(msg, 200);
            }
        });

        // Clearing the field fires afterTextChanged once, so an empty-text 4104 message is queued
        // during setup.
        searchEditText.setText("");
        searchEditText.requestFocus();
        editTextBgLayout = (RelativeLayout) findViewById(R.id.edtext_bg_layout);
        searchTitleLayout = (RelativeLayout) findViewById(R.id.search_stock_title);

        IBarUtil.setStatusBarOnlyDayTheme(this, searchStatusBarView);
        cancelTextView.setTextColor(context.getResources().getColor(R.color.jyb_base_white));
    }

    /**
     * 显示分组列表
     */
    private void showGroupList() {
        // The overlay becomes visible even when there is no cached home page. In that case the
        // group list keeps whatever adapter it had before.
        changeBackgroundView.setVisibility(View.VISIBLE);
        ResponseNewStockHomePage mResponseSearchStockOption = NewStockCache.getHomePage();
        if (mResponseSearchStockOption != null) {
            // groupList is replaced, not appended to, so child-click positions always refer to the
            // groups built here.
            groupList = buildGroups(mResponseSearchStockOption.getData());
            groupAdapter = new NewStockSearchExpandableAdapter(context, groupList);
            groupListView.setAdapter(groupAdapter);
            int length = groupAdapter.getGroupCount();
            // Every group is expanded. Because the group-click listener consumes the click, the
            // user cannot collapse them.
            for (int i = 0; i < length; ++i) {
                groupListView.expandGroup(i);
            }
        }
    }

    /**
     * Groups the home page stocks into subscribing (flag 0), upcoming (flag 1) and listed (flag 2).
     */
    public ArrayList buildGroups(ResponseNewStockHomePage.DataBean data) {
        // data must not be null. Groups are added in the order subscribing, upcoming, listed, and
        // empty or missing lists are skipped, so a group's position can differ from its flag. For
        // example, with no subscribing stocks the upcoming group is at position 0 with flag 1.
        // Each child also carries its own flag in flag1.
        List<ResponseNewStockHomePage.DataBean.ApplystocksBean> applystocks = data.getApplystocks();
        List<ResponseNewStockHomePage.DataBean.ListedstocksBean> listedstocks = data.getListedstocks();
        List<ResponseNewStockHomePage.DataBean.ListingstocksBean> listingstocks = data.getListingstocks();
        new NewStockHomeInfo.DataBean();
        ArrayList groups = new ArrayList<>();
        if (applystocks != null && applystocks.size() > 0) {
            List<NewStockHomeInfo.DataBean> stocks = new ArrayList<>();
            NewStockHomeInfo info = new NewStockHomeInfo();
            info.setFlag(0);
            for (int i = 0; i < applystocks.size(); i++) {
                NewStockHomeInfo.DataBean bean = new NewStockHomeInfo.DataBean();
                bean.setCode(applystocks.get(i).getCode());
                bean.setResultdate(applystocks.get(i).getResultdate());
                bean.setName(applystocks.get(i).getName());
                bean.setMinimumcapital(applystocks.get(i).getMinimumcapital());
                bean.setIsdarkpools(applystocks.get(i).isIsdarkpools());
                bean.setLeftdays(applystocks.get(i).getLeftdays());
                // A missing IPO price becomes empty ceiling and floor strings, and a missing
                // pricing value becomes an empty string, so the adapter receives strings rather
                // than nulls for these fields.
                if (applystocks.get(i).getIpoprice() != null) {
                    bean.setCeiling(applystocks.get(i).getIpoprice().getCeiling());
                    bean.setFloor(applystocks.get(i).getIpoprice().getFloor());
                } else {
                    bean.setCeiling("");
                    bean.setFloor("");
                }
                if (applystocks.get(i).getIpopricing() != null) {
                    bean.setIpopricing(applystocks.get(i).getIpopricing());
                } else {
                    bean.setIpopricing("");
                }
                bean.setIs_ipo(applystocks.get(i).getIs_ipo());
                bean.setFlag1(0);
                stocks.add(bean);
            }
            info.setStocksList(stocks);
            groups.add(info);
        }
        // Upcoming stocks also copy the listed date and lot size, which the other two groups do
        // not set.
        if (listingstocks != null && listingstocks.size() > 0) {
            List<NewStockHomeInfo.DataBean> stocks = new ArrayList<>();
            NewStockHomeInfo info = new NewStockHomeInfo();
            info.setFlag(1);
            for (int i = 0; i < listingstocks.size(); i++) {
                NewStockHomeInfo.DataBean bean = new NewStockHomeInfo.DataBean();
                bean.setCode(listingstocks.get(i).getCode());
                bean.setResultdate(listingstocks.get(i).getResultdate());
                bean.setName(listingstocks.get(i).getName());
                bean.setMinimumcapital(listingstocks.get(i).getMinimumcapital());
                bean.setIsdarkpools(listingstocks.get(i).isIsdarkpools());
                bean.setLeftdays(listingstocks.get(i).getLeftdays());
                bean.setListeddate(listingstocks.get(i).getListeddate());
                if (listingstocks.get(i).getIpoprice() != null) {
                    bean.setCeiling(listingstocks.get(i).getIpoprice().getCeiling());
                    bean.setFloor(listingstocks.get(i).getIpoprice().getFloor());
                } else {
                    bean.setCeiling("");
                    bean.setFloor("");
                }
                if (listingstocks.get(i).getIpopricing() != null) {
                    bean.setIpopricing(listingstocks.get(i).getIpopricing());
                } else {
                    bean.setIpopricing("");
                }
                bean.setFlag1(1);
                bean.lotsize = listingstocks.get(i).lotsize;
                stocks.add(bean);
            }
            info.setStocksList(stocks);
            groups.add(info);
        }
        // Listed stocks also copy cumulative change, prices, subscription, previous close and
        // listed date, the fields the listed-stock detail page relies on.
        if (listedstocks != null && listedstocks.size() > 0) {
            List<NewStockHomeInfo.DataBean> stocks = new ArrayList<>();
            NewStockHomeInfo info = new NewStockHomeInfo();
            info.setFlag(2);
            for (int i = 0; i < listedstocks.size(); i++) {
                NewStockHomeInfo.DataBean bean = new NewStockHomeInfo.DataBean();
                bean.setCode(listedstocks.get(i).getCode());
                bean.setResultdate(listedstocks.get(i).getResultdate());
                bean.setName(listedstocks.get(i).getName());
                bean.setMinimumcapital(listedstocks.get(i).getMinimumcapital());
                bean.setIsdarkpools(listedstocks.get(i).isIsdarkpools());
                bean.setLeftdays(listedstocks.get(i).getLeftdays());
                bean.setCumulativechg(listedstocks.get(i).getCumulativechg());
                if (listedstocks.get(i).getIpoprice() != null) {
                    bean.setCeiling(listedstocks.get(i).getIpoprice().getCeiling());
                    bean.setFloor(listedstocks.get(i).getIpoprice().getFloor());
                } else {
                    bean.setCeiling("");
                    bean.setFloor("");
                }
                if (listedstocks.get(i).getIpopricing() != null) {
                    bean.setIpopricing(listedstocks.get(i).getIpopricing());
                } else {
                    bean.setIpopricing("");
                }
                bean.setFlag1(2);
                bean.prices = listedstocks.get(i).prices;
                bean.subscribed = listedstocks.get(i).subscribed;
                bean.prevclose = listedstocks.get(i).prevclose;
                bean.listeddate = listedstocks.get(i).listeddate;
                stocks.add(bean);
            }
            info.setStocksList(stocks);
            groups.add(info);
        }
        return groups;
    }


    /**
     * 设置搜索的所有点击事件
     */
    public final void setSearchListeners() {

        // Tapping the dimmed background and tapping cancel both close the overlay the same way.
        changeBackgroundView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSearchPanel();
            }
        });
        cancelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSearchPanel();
            }
        });
        // Returning true consumes the group click, so the expanded groups cannot be collapsed.
        groupListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                return true;
            }
        });
        groupListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(
                    ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

                // Returning false leaves the click unhandled when the tapped group has no stocks.
                if (((NewStockHomeInfo) groupList.get(groupPosition)).getStocksList() == null || ((NewStockHomeInfo) groupList.get(groupPosition)).getStocksList().size() == 0) {
                    return false;
                }
                hideSearchPanel();
                NewStockHomeInfo.DataBean bean = ((NewStockHomeInfo) groupList.get(groupPosition)).getStocksList().get(childPosition);
                // The branch is chosen by the child's own flag1, not by groupPosition, because
                // skipped groups shift positions. Every branch first applies the trade-book login
                // check.
                int flag = bean.getFlag1();
                String stockCode = bean.getCode();
                String code = StockUtil.getStockCode(bean.getCode());
                String stockName = bean.getName() + "(" + code + ")";

                // Subscribing stocks open the detail page as buyable and not on the dark pool. It
                // counts as a follow-on offering only when is_ipo is 0.
                if (flag == 0) {
                    if (!AccountUtils.isLogin(context)&& MarketApplication.isTradeBook()) {
                        LoginNavigator.startLogin(context, NewStockCommonActivity.class, new Intent(), 4);
                    } else {
                        openDetailWithFlags(bean, stockName, true, false,
                                false, bean.is_ipo == 0);
                    }
                } else if (flag == 1) {

                    // The dark-pool style page opens when the stock is flagged as dark pool or
                    // when JDate.beforeDate returns false for its result date. A true result from
                    // NewStockUtils.isGotoNewStockH5 suppresses the native page.
                    if (bean.isdarkpools() || !JDate.beforeDate(bean.getResultdate())) {
                        if (!AccountUtils.isLogin(context)&& MarketApplication.isTradeBook()) {
                            LoginNavigator.startLogin(context, NewStockCommonActivity.class, new Intent(), 4);
                        } else {
                            stockCode = bean.getCode();
                            if (!NewStockUtils.isGotoNewStockH5(context, stockCode)) {
                                Intent intent = new Intent();
                                intent.putExtra("stockCode", stockCode);
                                intent.putExtra("stockName", stockName);
                                intent.putExtra("marketNo", marketNo);
                                intent.putExtra("isShowCalculator", true);
                                //是否代上市
                                intent.putExtra("isDaiShangshi", true);
                                if (bean.isdarkpools() || !JDate.beforeDate(bean.getResultdate())) {
                                    intent.putExtra("isdark", true);
                                } else {
                                    intent.putExtra("isdark", false);
                                }

                                intent.putExtra("data", bean);
                                intent.setClass(context, NewStockDetailsActivity.class);
                                startActivity(intent);
                            }

                        }
                    } else {
                        if (!AccountUtils.isLogin(context)&& MarketApplication.isTradeBook()) {
                            LoginNavigator.startLogin(context, NewStockCommonActivity.class, new Intent(), 4);
                        } else {
                            // Otherwise the upcoming stock opens as not buyable, not dark and
                            // pending listing.
                            openDetail(bean, stockName, false, false,
                                    true);
                        }
                    }

                } else if (flag == 2) {

                    // Listed stocks open without the calculator. The intent carries the full bean
                    // so the detail page can read the prices and subscription copied in
                    // buildGroups.
                    if (!AccountUtils.isLogin(context)&& MarketApplication.isTradeBook()) {
                        LoginNavigator.startLogin(context, NewStockCommonActivity.class, new Intent(), 4);
                    } else {
                        if(!NewStockUtils.isGotoNewStockH5(context, stockCode)) {
                            Intent intent = new Intent();
                            intent.putExtra("stockCode", stockCode);
                            intent.putExtra("stockName", stockName);
                            intent.putExtra("marketNo", marketNo);
                            intent.putExtra("isShowCalculator", false);
                            intent.putExtra("data", bean);
                            intent.setClass(context, NewStockDetailsActivity.class);
                            startActivity(intent);
                        }
                    }

                }
                return true;
            }
        });

        /*---------------------------------- 搜索下面的分组点击事件 -----------------------------------*/
        searchListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                return true;
            }
        });

        // Results are read by childPosition alone from searchResult.getData(), so the group index
        // plays no part in choosing the stock.
        searchListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(
                    ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

                // Returning false leaves the click unhandled when no results are stored, or when
                // the chosen result has no code.
                if (null == searchResult || null == searchResult.getData() || searchResult.getData().size() <= 0) {
                    return false;
                }

                ResponseNewStockSearchBean.Stock stock = searchResult.getData().get(childPosition);
                if (TextUtils.isEmpty(stock.getStockCode())) {

                    return false;
                }
                hideSearchPanel();
                String stockCode = stock.getStockCode();
                String code = StockUtil.getStockCode(stock.getStockCode());
                String stockName = stock.getName() + "(" + code + ")";
                // The flag and dark-pool status come from the grouped home-page lists. The inner
                // break only leaves the current group, so a match in a later group overwrites one
                // from an earlier group. A code found nowhere keeps the flag the search result
                // arrived with.
                if(groupList == null){
                    return true;
                }
                for (int i = 0; i < groupList.size(); i++) {
                    List<NewStockHomeInfo.DataBean> tempList = ((NewStockHomeInfo) groupList.get(i)).getStocksList();
                    for (int j = 0; j < tempList.size(); j++) {
                        NewStockHomeInfo.DataBean bean = tempList.get(j);
                        if (stockCode.equals(bean.getCode())) {
                            stock.setFlag1(bean.getFlag1());
                            stock.setIsdarkpools(bean.isdarkpools());
                            break;
                        }
                    }

                }
                NewStockHomeInfo.DataBean newStockinfo = new NewStockHomeInfo.DataBean();
                newStockinfo.setIsdarkpools(stock.isIsdarkpools());
                newStockinfo.setCode(stock.getStockCode());
                newStockinfo.setName(stock.getName());
                newStockinfo.setFlag1(stock.getFlag1());
                newStockinfo.setResultdate(stock.getResultdate());

                // Same branching as the group list, except that the follow-on status comes from
                // isApplyingStock and any flag other than 0 or 1 is treated as listed.
                if (stock.getFlag1() == 0) {
                    if (!AccountUtils.isLogin(context)&& MarketApplication.isTradeBook()) {
                        LoginNavigator.startLogin(context, NewStockCommonActivity.class, new Intent(), 4);
                    } else {
                        // Looks up the cached subscribing list rather than the search result,
                        // because only the cached list carries the offering marker.
                        boolean isFollowOnPublicOffering = isApplyingStock(newStockinfo.getCode());
                        openDetailWithFlags(newStockinfo, stockName, true, false,
                                false, isFollowOnPublicOffering);
                    }
                } else if (stock.getFlag1() == 1) {

                    if (stock.isIsdarkpools() || !JDate.beforeDate(stock.getResultdate())) {
                        if (!AccountUtils.isLogin(context)&& MarketApplication.isTradeBook()) {
                            LoginNavigator.startLogin(context, NewStockCommonActivity.class, new Intent(), 4);
                        } else {
                            stockCode = newStockinfo.getCode();
                            if(!NewStockUtils.isGotoNewStockH5(context,stockCode)){
                                Intent intent = new Intent();
                                intent.putExtra("stockCode", stockCode);
                                intent.putExtra("stockName", stockName);
                                intent.putExtra("marketNo", marketNo);
                                intent.putExtra("isShowCalculator", true);
                                //是否代上市
                                intent.putExtra("isDaiShangshi", true);
                                intent.putExtra("isdark", true);
                                intent.putExtra("data", newStockinfo);
                                intent.setClass(context, NewStockDetailsActivity.class);
                                startActivity(intent);
                            }

                        }
                    } else {
                        if (!AccountUtils.isLogin(context)&& MarketApplication.isTradeBook()) {
                            LoginNavigator.startLogin(context, NewStockCommonActivity.class, new Intent(), 4);
                        } else {
                            openDetail(newStockinfo, stockName, false, false,
                                    true);
                        }
                    }

                } else {
                    if (!AccountUtils.isLogin(context)&& MarketApplication.isTradeBook()) {
                        LoginNavigator.startLogin(context, NewStockCommonActivity.class, new Intent(), 4);
                    } else {

                        if (!NewStockUtils.isGotoNewStockH5(context,stockCode)) {
                            Intent intent = new Intent();

                            intent.putExtra("stockCode", stockCode);
                            intent.putExtra("stockName", stockName);
                            intent.putExtra("marketNo", marketNo);
                            intent.putExtra("isShowCalculator", false);
                            intent.putExtra("data", newStockinfo);
                            intent.setClass(context, NewStockDetailsActivity.class);
                            startActivity(intent);
                        }
                    }
                }
                return true;
            }
        });
    }

    /**
     * Returns true only when the code is found among the cached subscribing stocks and that
     * entry's getIsEiio() is 0. The first matching entry decides. An empty code, a missing cache
     * or an empty list gives false.
     */
    public final boolean isApplyingStock(String code) {
        ResponseNewStockHomePage mResponseSearchStockOption = NewStockCache.getHomePage();
        if(!TextUtils.isEmpty(code) && mResponseSearchStockOption != null && mResponseSearchStockOption.getData() != null && mResponseSearchStockOption.getData().getApplystocks() != null && !mResponseSearchStockOption.getData().getApplystocks().isEmpty()) {
            List<ResponseNewStockHomePage.DataBean.ApplystocksBean> applystocks = mResponseSearchStockOption.getData().getApplystocks();
            Iterator iterator = applystocks.iterator();

            while(iterator.hasNext()) {
                ResponseNewStockHomePage.DataBean.ApplystocksBean applystocksBean = (ResponseNewStockHomePage.DataBean.ApplystocksBean)iterator.next();
                if(applystocksBean != null && code.equals(applystocksBean.getCode())) {
                    return applystocksBean.getIsEiio() == 0;
                }
            }
        }
        return false;
    }

    //搜索弹框列表item点击事件
    public final void openDetail(NewStockHomeInfo.DataBean bean, String stockName,
                            boolean isshow, boolean isdark, boolean isDaiShangshi) {
        // Opens the detail page with the follow-on flag false, so callers of this method never
        // mark a stock as a follow-on offering.
        this.openDetailWithFlags(bean, stockName, isshow, isdark, isDaiShangshi, false);
    }

    /**
     * Builds the detail Intent with the calculator and subscription sections always shown. The
     * caller's flags decide buyability, dark-pool view and pending-listing view. Nothing starts
     * when NewStockUtils.isGotoNewStockH5 returns true for the code.
     */
    public final void openDetailWithFlags(NewStockHomeInfo.DataBean bean, String stockName, boolean isshow, boolean isdark, boolean isDaiShangshi, final boolean isFollowOnPublicOffering) {
        String stockCode = bean.getCode();
        if (!NewStockUtils.isGotoNewStockH5(context, stockCode)) {
            Intent intent = new Intent();
            intent.putExtra("stockCode", stockCode);
            intent.putExtra("stockName", stockName);
            intent.putExtra("marketNo", marketNo);
            intent.putExtra("isShowCalculator", true);
            intent.putExtra("isBuyAble", isshow);
            intent.putExtra("isShowSubscribe", true);
            intent.putExtra("resultDate", bean.getResultdate());
            intent.putExtra("isdark", isdark);
            intent.putExtra("isDaiShangshi", isDaiShangshi);
            intent.putExtra("data", bean);
            intent.putExtra("isFollowOnPublicOffering", isFollowOnPublicOffering);
            // The target class is set with the application context, and the activity still starts
            // it from this activity's own task.
            intent.setClass(MarketApplication.baseContext, NewStockDetailsActivity.class);
            startActivity(intent);
        }
    }


    /**
     * Only one timer lives at a time: openSocketTimer cancels any earlier one before creating its
     * own. Timer tasks run on the timer's background thread, not on the main thread.
     */
    public Timer socketTimer;

    private void openSocketTimer() {
        LogUtil.e(logTag, "openSocketTimer");
        // Cancelling first keeps repeated idle events or a resume from stacking several timers
        // that would all resubscribe.
        closeSocketTimer();
        socketTimer = new Timer();
        // The first run comes 500 ms after scrolling stops or the page resumes, then repeats with
        // the period from TimeoutConfig. Each run only subscribes when AccountUtils.isRealMarket
        // reports true.
        socketTimer.schedule(new TimerTask() {
            @Override
            public void run() {

                LogUtil.e(logTag, "scoket  进行请求");
                if (AccountUtils.isRealMarket(context)) {
                    LogUtil.e(logTag, "scoket  进行请求1");
                    recordVisibleRange();
                    startRequestThread(new ArrayList<>(visibleCodes));
                }
            }
        }, 500, TimeoutConfig.getTimeout(context));
        // Registration goes with the timer, so rank replies, login events and price pushes are
        // only delivered while the timer is open.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    private void closeSocketTimer() {
        if (socketTimer != null) {
            LogUtil.e(logTag, "closeSocketTimer");
            socketTimer.cancel();
            socketTimer = null;
        }
        // Stopping the timer also stops EventBus delivery, including rank replies, until
        // openSocketTimer registers again.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    /**
     * The visible range recorded by the timer. onReceiverPushDataUpdate reuses these positions to
     * limit which rows a push may update.
     */
    public int firstVisiblePosition = 0, lastVisiblePosition = 0;
    public ArrayList<String> visibleCodes = new ArrayList<>();
    public ArrayList<String> subscribedCodes = new ArrayList<>();

    /**
     * Converts the visible ListView positions to dataList indices. Any exception while reading the
     * list is caught and printed, leaving the earlier values in place.
     */
    private void recordVisibleRange() {
        try {
            firstVisiblePosition = listView.getRefreshableView().getFirstVisiblePosition();
            lastVisiblePosition = listView.getRefreshableView().getLastVisiblePosition();
            LogUtil.e(logTag, "socket_firstVisibleItem" + firstVisiblePosition);
            LogUtil.e(logTag, "socket_LastVisiblePosition" + lastVisiblePosition);
            // getLastVisiblePosition gives -1 when the list has no rows; in that case visibleCodes
            // keeps its previous contents.
            if (lastVisiblePosition >= 0) {
                visibleCodes.clear();
                // ListView positions count the list's own header and footer rows, so the header
                // count is taken off and positions outside dataList are skipped.
                int headerCount = listView.getRefreshableView().getHeaderViewsCount();
                for (int i = firstVisiblePosition; i <= lastVisiblePosition; i++) {
                    int index = i - headerCount;
                    if (index >= 0 && index < dataList.size()) {
                        visibleCodes.add(((ResponseNewStockListedMarket.DataBean) dataList.get(index)).getCode());
                    }
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The subscribe step runs on a new thread, separate from the timer thread that recorded the
     * codes. It receives a copy of visibleCodes so later timer runs do not change the list it is
     * working on.
     */
    private void startRequestThread(final ArrayList<String> visibleCodes) {
        new Thread() {
            @Override
            public void run() {
                subscribeSocket(visibleCodes);
            }
        }.start();
    }


    public ArrayList<String> tempList = new ArrayList<>();

    /**
     * The local needSubscribe ends true only when both lists have the same size and equal codes in
     * the same order. Two empty lists count as equal, so nothing is sent when the screen has no
     * codes. Any difference in order or content triggers a full resubscribe.
     */
    private void subscribeSocket(ArrayList<String> visibleCodes) {
        boolean needSubscribe = false;

        if (subscribedCodes.size() == visibleCodes.size()) {
            needSubscribe = true;
            for (int i = 0; i < subscribedCodes.size(); i++) {
                needSubscribe &= visibleCodes.get(i).equals(subscribedCodes.get(i));
            }
        }
        if (needSubscribe) {
            LogUtils.tag(logTag).e("内容相同，不进行重复订阅");
            return;
        }

        LogUtils.tag(logTag).e("内容不相同，开始订阅");
        this.needSubscribe = false;

        // The old codes are unregistered before connecting, so the socket never keeps both the old
        // and the new set registered.
        if (socketManager == null) {
            socketManager = StockSocketManager.getInstance(this);
        }

        //关闭原来的订阅
        socketManager.requestItemChannel(subscribedCodes, StockSocketManager.SUBSCRIBE_TYPE_UNREGISTER, StockSocketManager.ITEM_CHANNEL_SNAP_INDEX_LIST);

        //订阅新的
        socketManager.connect(new StockSocketManager.SocketConnectListener() {
            @Override
            public void onSocketConnectListener(boolean isSuccess) {

                // Registration happens only after a successful connect and waits 200 ms on its own
                // thread. A failed connect leaves the new codes unregistered, while
                // subscribedCodes below already records them.
                if (isSuccess) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            SystemClock.sleep(200);
                            LogUtil.e(logTag, "connect");
                            socketManager.requestItemChannel(visibleCodes, StockSocketManager.SUBSCRIBE_TYPE_REGISTER, StockSocketManager.ITEM_CHANNEL_SNAP_INDEX_LIST);
                        }
                    }).start();
                }
            }
        });

        // subscribedCodes is rewritten right away, before the connect callback runs, so the next
        // timer run compares against the codes just requested.
        subscribedCodes.clear();
        for (String keyCode : visibleCodes) {
            subscribedCodes.add(keyCode);
        }
    }

    public boolean flinging = false;
    public StockSocketManager socketManager;
    public boolean needSubscribe = true;
    /**
     * Created on the thread that builds the activity, so its messages are handled on the main
     * thread. This is why onReceiver, which runs on the posting thread, hands results to it.
     */
    public Handler handler = new MessageHandler(this);
    public AlphaAnimation fadeAnimation;//动画

    /**
     * Holds the activity weakly. Messages that arrive after the activity has been collected fall
     * through to the base Handler and do nothing.
     */
    public static class MessageHandler extends Handler {

        WeakReference<NewStockListedMarketActivity> mActivity;

        MessageHandler(NewStockListedMarketActivity activity) {
            mActivity = new WeakReference<NewStockListedMarketActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            NewStockListedMarketActivity theActivity = mActivity.get();

            if (theActivity == null) {
                super.handleMessage(msg);
                return;
            }
            switch (msg.what) {
                // A parsed rank page: rows are appended and offset becomes the new row count, so a
                // 20-row page after 20 existing rows sets offset to 40. onDataLoaded then
                // refreshes the views, and the loading dialog closes whether or not rows arrived.
                case 4097:
                    List data = (List) msg.obj;
                    if (data != null) {
                        theActivity.dataList.addAll(data);
                        theActivity.offset = theActivity.dataList.size();
                    }
                    theActivity.onDataLoaded(data);
                    theActivity.loadingDialog.dismiss();
                    break;
                // A rank packet that failed to parse only closes the dialog and the refresh
                // spinner. The rows and offset stay as they were.
                case 4098:  // Can not load
                    theActivity.loadingDialog.dismiss();
                    if (theActivity.listView != null) {
                        theActivity.listView.onRefreshComplete();
                    }
                    break;
                // Appends a page only while more data is expected, showing the loading footer
                // until appendData hides it.
                case 4099:
                    if (theActivity.hasMore) {
                        theActivity.footerHintView.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_LOAD_MORE);
                        theActivity.footerView.setVisibility(View.VISIBLE);
                        theActivity.footerProgressBar.setVisibility(View.VISIBLE);
                        theActivity.appendData((List) msg.obj);
                    }
                    break;
                // Sent by appendData for an empty page: shows the last-data footer and stops
                // further paging.
                case 4101:  // No more data
                    theActivity.showNoData();
                    theActivity.hasMore = false;
                    break;
                // The debounced search-text message. Results from the delegated handler arrive
                // later as message 4105. Clearing the field while it has focus brings back the
                // grouped list and hides the results list.
                case 4104:
                    theActivity.searchList.clear();
                    // the search request (the first commit's page handler)
                    new com.ixnelia.module_newstock.activity.MessageHandler(theActivity).handleMessage(msg);
                    if (TextUtils.isEmpty((String) msg.obj)
                            && theActivity.searchEditText.isFocused()) {
                        theActivity.showGroupList();
                        theActivity.searchListView.setVisibility(View.GONE);
                    }
                    break;
                case 4105:
                    ResponseNewStockSearchBean mResponseSearchStockOption = (ResponseNewStockSearchBean) msg
                            .obj;
                    // No results hides both lists and returns before super.handleMessage, leaving
                    // only the search bar on the overlay.
                    if (mResponseSearchStockOption == null
                            || mResponseSearchStockOption.getData() == null
                            || mResponseSearchStockOption.getData().size() <= 0) {

                            theActivity.groupListView.setVisibility(View.GONE);
                            theActivity.searchListView.setVisibility(View.GONE);
                            return;
                    }
                    // The stored response is the one the results click handler indexes into, so it
                    // must be replaced together with the adapter built from it.
                    theActivity.searchResult = mResponseSearchStockOption;
                    theActivity.groupListView.setVisibility(View.GONE);
                    theActivity.searchListView.setVisibility(View.VISIBLE);
                    theActivity.searchAdapter = new NewStockSearchAdapter(theActivity.context,
                            mResponseSearchStockOption);
                    theActivity.searchListView.setAdapter(theActivity.searchAdapter);
                    int length = theActivity.searchAdapter.getGroupCount();
                    for (int i = 0; i < length; i++) {
                        theActivity.searchListView.expandGroup(i);
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    }

    /**
     * Unlike the empty branch of onDataLoaded, this leaves the footer's visibility as it is and
     * only changes its text and spinner.
     */
    private void showNoData() {
        hasMore = false;
        footerHintView.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_LAST_DATA);
        footerProgressBar.setVisibility(View.GONE);
    }

    /**
     * Each return to the page restarts the timer, which re-registers EventBus and resubscribes the
     * visible codes after 500 ms.
     */
    @Override
    public void onResume() {
        super.onResume();
        openSocketTimer();
        showPrompt();
    }

    private void showPrompt() {
        new MarketPromptViewHolder(contentBinding.promptContainer, false, this.context);
    }

    /**
     * Stopping drops both the timer and the current subscription. Because subscribedCodes is
     * emptied, the next timer run after a resume sees a difference and subscribes again.
     */
    @Override
    public void onStop() {
        super.onStop();
        closeSocketTimer();
        unsubscribeSocket();
    }

    /**
     * Nothing is sent when no subscription was ever made, since socketManager is only created in
     * subscribeSocket.
     */
    private void unsubscribeSocket() {
        if (socketManager != null) {
            socketManager.requestItemChannel(subscribedCodes, StockSocketManager.SUBSCRIBE_TYPE_UNREGISTER, StockSocketManager.ITEM_CHANNEL_SNAP_INDEX_LIST);
            subscribedCodes.clear();
        }
    }

    /**
     * POSTING mode runs this on the thread that posted the event. Results therefore go through the
     * handler instead of touching views here.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onReceiver(StockSocketByteEvent event) {
        // Every socket packet reaches this method. Only packets whose pkgtype is the sub-new-stock
        // rank method are treated as page replies. All others leave isRankPacket false and produce
        // no message.
        String receive = BaseRDSConfig.parseRDSToJson(event.receive);
        new IReportServiceParser();
        List list = new ArrayList<>();
        boolean isRankPacket = false;
        try {
            JSONObject json = new JSONObject(receive);
            if (json.optString("pkgtype").equals(RDSPkgTypeMethods.RDS_METHOD_SUBNEWSTOCKRANK)) {
                isRankPacket = true;
                JSONObject sText = json.optJSONObject("stext");
                // A rank packet with no stext, or a result other than 1, yields an empty list,
                // which the 4097 path treats as the end of data.
                if (sText != null && sText.optInt("result") == 1) {
                    JSONObject newstockdata = sText.optJSONObject("data");
                    if (newstockdata != null) {
                        JSONArray list3 = newstockdata.getJSONArray("list");
                        if (list3 != null) {
                            for (int i = 0; i < list3.length(); i++) {
                                JSONObject info = list3.getJSONObject(i);
                                ResponseNewStockListedMarket.DataBean bean = new ResponseNewStockListedMarket.DataBean();
                                bean.setCode(info.optString("code"));
                                bean.setName(info.optString("name"));
                                // optDouble gives NaN for a missing field. The issue price is
                                // later the divisor in push updates, where a NaN or infinite
                                // result is reset to 0.
                                bean.setIssueprice((float) info.optDouble("fxj"));
                                bean.setLastprice("" + info.optDouble("xj"));
                                bean.prevclose = info.optString("zs");//昨收
                                bean.setCumulativechg(info.optString("ljzdf"));
                                // The listing date arrives as a yyyyMMdd number and is turned into
                                // a date-time string. A missing value gives 0 and so an empty
                                // string.
                                bean.setListeddate(formatDate(info.optLong("ssrq")));

                                JSONObject hkInfo = info.optJSONObject("hk");
                                if (hkInfo != null) {
                                    bean.setGraypricechg(hkInfo.optString("apzdf"));
                                    bean.setIndustry(hkInfo.optString("hymc"));
                                    bean.setSubscribed(hkInfo.optString("rgbs"));
                                    bean.setFistdaychg(hkInfo.optString("srzdf"));
                                    bean.setYszql(hkInfo.optString("yszql"));
                                    bean.setWzys(hkInfo.optString("wzys"));
                                    bean.isAHStock = hkInfo.optInt("ah");

                                    // When "nipo" is absent the row defaults to 1. onItemAction
                                    // passes isFollowOnPublicOffering as nipo != 1, so the default
                                    // means not a follow-on offering. Rows without an "hk" object
                                    // keep the bean's own default.
                                    if (hkInfo.has("nipo")) {
                                        bean.nipo = hkInfo.optInt("nipo");
                                    } else {
                                        bean.nipo = 1;
                                    }
                                }
                                list.add(bean);
                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Clearing the flag after sending 4098 stops the finally block from also sending 4097
            // for the same packet.
            if (isRankPacket) {
                isRankPacket = false;
                handler.sendEmptyMessage(4098);
            }
        } finally {
            // A parsed rank packet ends in one 4097 message, which lets the handler dismiss the
            // loading dialog; an empty list there is treated as "no more data". A rank packet that
            // fails to parse sends 4098 instead, and other packets send nothing.
            if (isRankPacket) {
                android.os.Message msg = handler.obtainMessage(4097, list);
                handler.sendMessage(msg);
            }
        }

    }


    /**
     * A socket login success re-sends the request for the current offset. This covers a page
     * request that went out before the socket had logged in.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRDSLoginSuccessEvent(RDSLoginSuccessEvent event) {
        requestPage(offset);
    }

    /**
     * Formats a yyyyMMdd number as "yyyy-MM-dd 00:00:00"; 0 gives an empty string.
     *
     * @param dateLong date as yyyyMMdd
     * @return formatted date
     */
    public final String formatDate(long dateLong) {
        // Zero means the date is missing and gives an empty string instead of a formatted value.
        if (dateLong == 0) {
            return "";
        }
        // The year is the number divided by 10000. The remainder holds MMdd: dividing it by 100
        // gives the month and taking it modulo 100 gives the day. Each is padded with a leading
        // zero below 10 and followed by a fixed midnight time.
        long year = dateLong / 10000;
        long month = dateLong % 10000;
        long day = month % 100;
        return year + "-" + ((month / 100) < 10 ? ("0" + (month / 100)) : (month / 100)) + "-" + (day < 10 ? ("0" + day) : day) + " 00:00:00";
    }

    /**
     * Clearing the text queues an empty-text 4104 message. The group list is made visible again
     * for the next time the overlay opens.
     */
    private void hideSearchPanel() {
        changeBackgroundView.setVisibility(View.GONE);
        searchEditText.setText("");
        groupListView.setVisibility(View.VISIBLE);
        hideInputMethod(context, searchEditText.getWindowToken());
    }

    /**
     * Called by the adapter with pos already a dataList index, unlike the ListView click, which is
     * offset by one. The fade runs on the anchor before any checks, so it plays even when nothing
     * opens.
     */
    @Override
    public void onItemAction(View view, int pos, View anchor) {
        // The listener is replaced on the shared animation at each tap. The anchor is hidden when
        // the fade ends so it does not stay visible after the tap.
        fadeAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                anchor.clearAnimation();
                anchor.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        anchor.setVisibility(View.VISIBLE);
        anchor.startAnimation(fadeAnimation);

        if (dataList == null || dataList.isEmpty()) {
            return;
        }

        if(!AccountUtils.isLogin(context)&& MarketApplication.isTradeBook()){
            LoginNavigator.startLogin(context, MainTabActivity.class, new Intent(), 4);
            return;
        }
        ResponseNewStockListedMarket.DataBean bean = ((ResponseNewStockListedMarket.DataBean) dataList
                .get(pos));
        String code = StockUtil.getStockCode(bean.getCode());
        String stockName = bean.getName() + "(" + code + ")";
        Intent intent = new Intent();
        intent.putExtra("stockCode", bean.getCode());
        intent.putExtra("stockName", stockName);
        intent.putExtra("marketNo", defaultMarketNo);
        intent.putExtra("isSPAC", isSpac);
        // Unlike the ListView click path, this intent also carries the SPAC flag and the follow-on
        // flag derived from the row's nipo value.
        intent.putExtra("isFollowOnPublicOffering", bean.nipo != 1);
        NewStockHomeInfo.DataBean temp = new NewStockHomeInfo.DataBean();
        temp.setCode(bean.getCode());
        temp.setName(bean.getName());
        temp.setIsdarkpools(false);
        intent.putExtra("data", temp);
        intent.setClass(getApplicationContext(), NewStockDetailsActivity.class);
        startActivity(intent);
    }

    /**
     * Moves every registered row and header scroll view to the new offset so all columns stay
     * aligned. A view equal to headerScrollView is skipped, since it is the one already scrolling.
     */
    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        Iterator iterator = headerViews.iterator();

        while (iterator.hasNext()) {
            HorizontalScrollView scrollView = (MyCHScrollView) iterator.next();
            if (this.headerScrollView != scrollView) {
                scrollView.smoothScrollTo(l, t);
            }
        }
    }

    /**
     * Runs on the main thread. Events only arrive while registered, that is while the socket timer
     * is open.
     */
    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onReceiverPushDataUpdate(StockInfoSocketReceiveEvent event){
        if (event.itemReport != null) {
            int headerCount = listView.getRefreshableView().getHeaderViewsCount();
            // Only rows inside the last recorded visible range are checked, mapped to dataList
            // indices as in recordVisibleRange. A code that appears in several rows updates each
            // of them.
            for (int i = firstVisiblePosition; i <= lastVisiblePosition; i++) {
                int index = i - headerCount;
                if (index < 0 || index >= dataList.size()) {
                    continue;
                }
                if (((ResponseNewStockListedMarket.DataBean) dataList.get(index)).getCode().equals(event.itemReport.stockCode)) {
                    // Pushes with a non-positive nominal price are ignored, so a zero price never
                    // overwrites the displayed last price.
                    if (event.itemReport.m_nominal > 0) {


                        float price = ((ResponseNewStockListedMarket.DataBean) dataList.get(index)).getIssueprice();
                        float currentPrice = event.itemReport.m_nominal;

                        // Cumulative change is the percentage over the issue price. For example,
                        // an issue price of 10.0 and a nominal price of 12.5 give (12.5 - 10.0) /
                        // 10.0 * 100 = 25.0.
                        float cumulative_chg = (currentPrice-price)/price*100;

                        ((ResponseNewStockListedMarket.DataBean) dataList.get(index)).setLastprice(event.itemReport.m_nominal + "");
                        // A zero or NaN issue price makes the division NaN or infinite, so the
                        // change is shown as 0 instead.
                        if(Float.isNaN(cumulative_chg) || Float.isInfinite(cumulative_chg)){
                            cumulative_chg = 0;
                        }
                        ((ResponseNewStockListedMarket.DataBean) dataList.get(index)).setCumulativechg(JNumber.keepTwoDecimal(cumulative_chg) + "");
                        LogUtil.e(logTag, "code:" + event.itemReport.getStockCode() + ",price" + event.itemReport.m_nominal + ",cumulativechg:" + cumulative_chg);
                        // Only the affected row's price cells are redrawn through refreshPriceItem
                        // instead of notifying the whole adapter, so the list keeps its position
                        // while prices stream in.
                        listAdapter.setDataList(dataList);
                        listAdapter.refreshPriceItem(listView.getRefreshableView(), index, event.itemReport.m_nominal + "", JNumber.keepTwoDecimal(cumulative_chg) + "");
                    }
                }
            }
        }
    }

    /**
     * Each row's scroll view announces itself here and is aligned to the existing rows before
     * being tracked.
     */
    @Override
    public void onScrollViewReady(MyCHScrollView scrollView) {
        addHeaderScrollView(scrollView);
    }

    /**
     * Every header cell follows the same sequence: advance its state, redraw the icons, flag the
     * next load to scroll back to the top, then request page 0 with the new direction.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_zuixinjia) {
            // (state + 1) % 2 cycles an unsorted column (-1) to 0, then to 1, then back to 0. A
            // new column therefore starts with the down arrow and each further tap flips it.
            setSortState((sortStates[0] + 1) % 2, 0);
            updateSortIcons();
            refreshing = true;
            changeSortOrder(sortStates[0] % 2, 0);
        } else if (id == R.id.ll_leijizhangfu) {
            setSortState((sortStates[1] + 1) % 2, 1);
            updateSortIcons();
            refreshing = true;
            changeSortOrder(sortStates[1] % 2, 1);
        } else if (id == R.id.ll_shangshiri) {
            setSortState((sortStates[2] + 1) % 2, 2);
            updateSortIcons();
            refreshing = true;
            changeSortOrder(sortStates[2] % 2, 2);
        } else if (id == R.id.ll_anpanzhangfu) {
            setSortState((sortStates[3] + 1) % 2, 3);
            updateSortIcons();
            refreshing = true;
            changeSortOrder(sortStates[3] % 2, 3);
        } else if (id == R.id.ll_shourizhangfu) {
            setSortState((sortStates[4] + 1) % 2, 4);
            updateSortIcons();
            refreshing = true;
            changeSortOrder(sortStates[4] % 2, 4);
        } else if (id == R.id.ll_textView6) {
            setSortState((sortStates[5] + 1) % 2, 5);
            updateSortIcons();
            refreshing = true;
            changeSortOrder(sortStates[5] % 2, 5);
        } else if (id == R.id.ll_yszql) {
            setSortState((sortStates[6] + 1) % 2, 6);
            updateSortIcons();
            refreshing = true;
            changeSortOrder(sortStates[6] % 2, 6);
        } else if (id == R.id.ll_wzys) {
            setSortState((sortStates[7] + 1) % 2, 7);
            updateSortIcons();
            refreshing = true;
            changeSortOrder(sortStates[7] % 2, 7);
        } else if (id == R.id.ll_zgdj) {
            setSortState((sortStates[8] + 1) % 2, 8);
            updateSortIcons();
            refreshing = true;
            changeSortOrder(sortStates[8] % 2, 8);
        }
    }

    // MessageHandler and SearchCallback (the first commit's search handler of this page)
    public static void setOffset(NewStockListedMarketActivity a, int offset) { a.offset = offset; }
    /**
     * These static helpers give same-package code access to this activity's private state and
     * steps. They do nothing beyond the field access or the single call they wrap.
     */
    public static int getOffset(NewStockListedMarketActivity a) { return a.offset; }
    /**
     * Runs the post-load view updates only. Unlike the 4097 message it neither adds rows nor moves
     * offset, so the caller must update dataList first.
     */
    public static void applyListedData(NewStockListedMarketActivity a, List data) { a.onDataLoaded(data); }
    public static void setRefreshing(NewStockListedMarketActivity a, boolean refreshing) { a.refreshing = refreshing; }
    public static LoadingDialog getLoadingDialog(NewStockListedMarketActivity a) { return a.loadingDialog; }
    /**
     * Besides restarting the timer, this also re-registers the activity with EventBus.
     */
    public static void startSocketTimer(NewStockListedMarketActivity a) { a.openSocketTimer(); }
    public static PullToRefreshListView getListView(NewStockListedMarketActivity a) { return a.listView; }
    public static void setHasMore(NewStockListedMarketActivity a, boolean hasMore) { a.hasMore = hasMore; }
    /**
     * Unlike applyListedData, this path appends the rows itself and sends 4101 for an empty page.
     */
    public static void appendItems(NewStockListedMarketActivity a, List data) { a.appendData(data); }
    public static void setPageNo(NewStockListedMarketActivity a, int pageNo) { a.pageNo = pageNo; }
    public static int getPageNo(NewStockListedMarketActivity a) { return a.pageNo; }
    public static void showNoDataView(NewStockListedMarketActivity a) { a.showNoData(); }
    public static NewStockListAdapter getListAdapter(NewStockListedMarketActivity a) { return a.listAdapter; }
    public static boolean isFlinging(NewStockListedMarketActivity a) { return a.flinging; }
    public static void dismissLoading(NewStockListedMarketActivity a) { a.loadingDialog.dismiss(); }
    public static ExpandableListView getGroupListView(NewStockListedMarketActivity a) { return a.groupListView; }
    public static void setSearchResult(NewStockListedMarketActivity a, ResponseNewStockSearchBean result) { a.searchResult = result; }
    public static NewStockSearchAdapter getSearchAdapter(NewStockListedMarketActivity a) { return a.searchAdapter; }
    public static void setSearchAdapter(NewStockListedMarketActivity a, NewStockSearchAdapter adapter) { a.searchAdapter = adapter; }
    public static Context getHostContext(NewStockListedMarketActivity a) { return a.context; }
    public static ExpandableListView getSearchListView(NewStockListedMarketActivity a) { return a.searchListView; }
}
