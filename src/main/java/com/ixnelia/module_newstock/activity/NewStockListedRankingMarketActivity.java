/*
 * Shows a paged, sortable and searchable ranking of listed new stocks, fed by a ViewModel and kept
 * up to date by pushed quotes. A request starts in requestData, which maps the current sort
 * column, direction, page and search keyword onto a ViewModel call. The ViewModel's LiveData
 * answer reaches handleRankingList, which converts each row to
 * ResponseNewStockListedMarket.DataBean and posts it to messageHandler. The handler fills the
 * shared items list, renders it and advances pageNo. Row header scroll views are collected in
 * headerScrolls so that horizontal scrolling stays aligned, and socket quote events rewrite prices
 * for the visible rows.
 */
package com.ixnelia.module_newstock.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.evdevan.comm.analytic.AnalyticSDKUtils;
import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.event.RDSLoginSuccessEvent;
import com.evdevan.comm.listener.TextWatcherAdapter;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteService;
import com.evdevan.comm.moduleconfig.IShareRouter;
import com.evdevan.comm.service.reportService.stockdata.stockEvent.StockInfoSocketReceiveEvent;
import com.evdevan.comm.share.ShareParam;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.LogUtil;
import com.evdevan.comm.utils.keyboard.SoftKeyboardUtil;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.evdevan.comm.view.LoadingDialog;
import com.evdevan.comm.view.TopTitleView;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.base.MarketActivityStartUtils;
import com.velverio.market.module.base.ui.MainTabActivity;
import com.velverio.market.module.base.ui.MarketBaseActivity;
import com.velverio.market.module.newstock.view.MyCHScrollViewBase;
import com.velverio.market.service.newstockService.response.ResponseIssueRatioRankList;
import com.velverio.market.service.newstockService.response.ResponseNewStockListedMarket;
import com.velverio.market.service.stockSocket.StockSocketManager;
import com.pulltorefresh.library.PullToRefreshBase;
import com.pulltorefresh.library.PullToRefreshListView;
import com.ixnelia.module_newstock.R;
import com.ixnelia.module_newstock.databinding.NewstockListRankingMarketHkBinding;
import com.ixnelia.module_newstock.mvvm.NewStockListedRankingMarketViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Timer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.LoginNavigator;
import unnamed.MarketPromptViewHolder;
import unnamed.MarketTabConfig;
import unnamed.QuoteCommonUtils;
import unnamed.RankingListAdapter;

/**
 * 已上市新股排行页
 */
public class NewStockListedRankingMarketActivity extends MarketBaseActivity
        implements RankingListAdapter.RankingItemCallback, View.OnClickListener {
    /**
     * Tag passed to LogUtil by the scroll listener and by the socket timer and push code.
     */
    private String logTag = "NewStockListedRankingMarketActivity";
    /**
     * Inflated in onCreate by DataBindingUtil; the search box, sort headers, empty view and rank
     * caption are all reached through it.
     */
    private NewstockListRankingMarketHkBinding binding;
    /**
     * Supplies the ranking LiveData observed in initObserver and performs the request made by
     * requestData.
     */
    private NewStockListedRankingMarketViewModel viewModel;

    // 标题栏
    private TopTitleView titleView;

    // 头部滚动 View 列表
    private List<HorizontalScrollView> headerScrolls = new ArrayList<>();
    /**
     * onScrollChanged compares each registered header against this field and does not scroll an
     * entry that is the same object.
     */
    private HorizontalScrollView headerScroll;

    // 列表相关
    private PullToRefreshListView listView;
    /**
     * Load-more footer added to the list in initView; renderList, appendList and showNoMoreData
     * show or hide it.
     */
    private View footerView;
    /**
     * Footer caption; set to the load-more text when the last row becomes visible and to the
     * last-data text once an empty page arrives.
     */
    private TextView footerHintView;
    /**
     * Footer spinner; shown while a further page is loading and hidden whenever a page renders or
     * the end of the data is reached.
     */
    private ProgressBar footerProgress;

    // 排行适配器
    private RankingListAdapter adapter;

    // 夜间模式
    private boolean nightSkin = false;

    // 加载中对话框
    private LoadingDialog loadingDialog;

    // 状态
    private static String defaultMarketCode = "mkt_hk";
    /**
     * Copied from the static defaultMarketCode when the instance is created, so openPage must set
     * the static before it starts the activity. The static keeps the last value, so a later
     * instance with no new openPage call reuses it. The value is passed on to the stock detail
     * page.
     */
    private String marketCode = defaultMarketCode;
    /**
     * Read from the "name" intent extra in onCreate; it becomes the second format argument of the
     * rank caption and may be null if the extra is missing.
     */
    private String stockName;
    /**
     * Read from the "rank" intent extra; it becomes the third format argument of the rank caption.
     */
    private String rank;

    /**
     * Set by a new search and by pull-to-refresh; renderList uses it once to realign header scroll
     * positions and then resets it to false.
     */
    private boolean needScrollSync = false;

    /**
     * 默认降序：0
     */
    private int sortAscending = 0; // 0降1升

    /**
     * 排序字段
     */
    private int sortLastPrice = 1;
    /**
     * Sort field codes; requestData only compares sortField against them for equality, so they
     * need to stay distinct from one another.
     */
    private int sortCumulativeChg = 2;
    private int sortListedDate = 53;
    private int sortGrayPriceChg = 55;
    private int sortFirstDayChg = 56;
    private int sortIssueRatio = 61;
    /**
     * Starts at the issue ratio code, so the first request sends the "issueRatio" key.
     */
    private int sortField = sortIssueRatio; // 默认发行比例排行

    /**
     * One entry per sortable column: 0 issue ratio, 1 latest price, 2 grey-market change, 3
     * first-day change, 4 cumulative change, 5 listing date. After setSortState exactly one entry
     * is 0 or 1 and the rest are -1. onCreate calls setSortState(0, 0), which gives
     * {0,-1,-1,-1,-1,-1}.
     */
    private int[] sortStates = new int[6]; // 初始值为0, 0：降序, 1：升序, -1:none
    /**
     * Set by a sort header click; renderList scrolls the list to the top while it is set, and
     * LOAD_DATA clears it after rendering.
     */
    private boolean scrollToTopFlag = false;
    private int initialPage = 0;
    /**
     * One-based page to request next. LOAD_DATA adds one after each successful page, so once page
     * 1 has loaded this is 2 and a load-more request asks for page 2.
     */
    private int pageNo = 1;
    /**
     * Rows per request, passed unchanged to the ViewModel.
     */
    private int pageSize = 20;
    /**
     * Trimmed search text; handleRankingList drops any response whose echoed search text differs
     * from it.
     */
    private String searchKeyword = "";
    private List<Integer> pendingStates = new ArrayList<>();
    /**
     * Gates onLastItemVisible; it becomes false once an empty page arrives and true again after a
     * non-empty page or a failure.
     */
    private boolean canLoadMore = true;
    /**
     * Fade used by onAnimatedItemClick and configured once in initView.
     */
    private AlphaAnimation fadeAnimation;
    /**
     * Rows behind the adapter. Page 1 of a load, a new search and a new sort all clear it; later
     * pages append to it.
     */
    private List<ResponseNewStockListedMarket.DataBean> items = new ArrayList<>();
    /**
     * Message codes read by messageHandler; each non-render case dismisses the loading dialog and
     * restarts the socket timer.
     */
    private static final int LOAD_DATA = 4097;
    private static final int LOAD_FAIL = 4098;
    private static final int LOAD_MORE = 4099;
    private static final int LOAD_BACK = 4100;
    private static final int LOAD_NONOT = 4101;
    private static final int NOTIFY_DATA_CHANGED = 4102;
    private static final int DISMISS_LOADING_DIALOG = 4103;
    private static final int pushMessageWhat = 4104;
    /**
     * A Handler built without an explicit Looper binds to the Looper of the thread that creates
     * it; the activity is instantiated on the main thread, so every case runs on the UI thread.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case LOAD_DATA: {
                    // Converted rows built by handleRankingList for one page only, not the whole
                    // accumulated list.
                    List<ResponseNewStockListedMarket.DataBean> list = (List<ResponseNewStockListedMarket.DataBean>) msg.obj;
                    // Page 1 means a fresh query (first load, refresh, sort or search), so earlier
                    // rows are dropped before the new page is added.
                    if (getPageNo(NewStockListedRankingMarketActivity.this) == 1) {
                        items.clear();
                    }
                    items.addAll(list);
                    // Goes through renderRankingList to renderList, which uses this page only to
                    // decide whether it is empty and binds the adapter to the full items list.
                    renderRankingList(NewStockListedRankingMarketActivity.this, list);
                    // Scrolls back to the top only for a non-empty first page, so loading more
                    // keeps the reader's position.
                    if (!items.isEmpty()) {
                        if (getPageNo(NewStockListedRankingMarketActivity.this) == 1)
                            getListView(NewStockListedRankingMarketActivity.this).getRefreshableView().smoothScrollToPosition(0);
                    }
                    // Incremented after rendering so that renderList still sees the page that was
                    // just loaded; for example, page 1 renders with pageNo 1 and the field becomes
                    // 2 afterwards.
                    setPageNo(NewStockListedRankingMarketActivity.this, getPageNo(NewStockListedRankingMarketActivity.this) + 1);
                    setScrollToTopFlag(NewStockListedRankingMarketActivity.this, false);
                    getLoadingDialog(NewStockListedRankingMarketActivity.this).dismiss();
                    startSocketTimer(NewStockListedRankingMarketActivity.this);
                    // The rank caption is written only while it is empty or "--", so it is set
                    // from the first successful load. The count comes from the total in the latest
                    // response. In IxneLia8 builds the second string replaces the first.
                    if (TextUtils.isEmpty(getBinding(NewStockListedRankingMarketActivity.this).tvRank.getText()) || "--".equals(getBinding(NewStockListedRankingMarketActivity.this).tvRank.getText())) {
                        // Format arguments in order: the total count stored by handleRankingList,
                        // the name extra and the rank extra.
                        getBinding(NewStockListedRankingMarketActivity.this).tvRank.setText(getResourceContext(NewStockListedRankingMarketActivity.this).getResources().getString(R.string.faxingpaidiming, getCount(NewStockListedRankingMarketActivity.this), getStockName(NewStockListedRankingMarketActivity.this), getRank(NewStockListedRankingMarketActivity.this)));
                        if (BaseConfig.isIxneLia8()){
                            getBinding(NewStockListedRankingMarketActivity.this).tvRank.setText(getIxneLia8Context(NewStockListedRankingMarketActivity.this).getResources().getString(R.string.faxingpaidiming2, getCount(NewStockListedRankingMarketActivity.this), getStockName(NewStockListedRankingMarketActivity.this), getRank(NewStockListedRankingMarketActivity.this)));
                        }
                    }
                    // Ends the pull-to-refresh indicator in case this load was started by a pull.
                    getListView(NewStockListedRankingMarketActivity.this).onRefreshComplete();
                    break;
                }
                case LOAD_FAIL: {
                    // Re-enables load-more so that reaching the last row again retries.
                    setCanLoadMore(NewStockListedRankingMarketActivity.this, true);
                    getLoadingDialog(NewStockListedRankingMarketActivity.this).dismiss();
                    startSocketTimer(NewStockListedRankingMarketActivity.this);
                    break;
                }
                // Appends a further page through appendList; an empty page comes back here as
                // LOAD_NONOT.
                case LOAD_MORE: {
                    List<ResponseNewStockListedMarket.DataBean> list = (List<ResponseNewStockListedMarket.DataBean>) msg.obj;
                    appendItems(NewStockListedRankingMarketActivity.this, list);
                    getLoadingDialog(NewStockListedRankingMarketActivity.this).dismiss();
                    startSocketTimer(NewStockListedRankingMarketActivity.this);
                    break;
                }
                case LOAD_BACK: {
                    // Undoes a page advance: a pageNo of 3 becomes 2, so the next request asks for
                    // page 2 again.
                    setPageNo(NewStockListedRankingMarketActivity.this, getPageNo(NewStockListedRankingMarketActivity.this) - 1);
                    setCanLoadMore(NewStockListedRankingMarketActivity.this, true);
                    getLoadingDialog(NewStockListedRankingMarketActivity.this).dismiss();
                    startSocketTimer(NewStockListedRankingMarketActivity.this);
                    break;
                }
                // An empty further page; handleEmptyLoad disables load-more and shows the
                // last-data footer.
                case LOAD_NONOT: {
                    handleEmptyLoad(NewStockListedRankingMarketActivity.this);
                    getLoadingDialog(NewStockListedRankingMarketActivity.this).dismiss();
                    startSocketTimer(NewStockListedRankingMarketActivity.this);
                    break;
                }
                case NOTIFY_DATA_CHANGED: {
                    // Skips the adapter refresh while the list is scrolling, since isScrolling is
                    // true during a touch scroll or a fling.
                    if (getAdapter(NewStockListedRankingMarketActivity.this) != null && !isScrolling(NewStockListedRankingMarketActivity.this))
                        getAdapter(NewStockListedRankingMarketActivity.this).notifyDataSetChanged();
                    return;
                }
                // Has no break, so control continues into default, which returns; the handler ends
                // either way.
                case DISMISS_LOADING_DIALOG:
                    getListView(NewStockListedRankingMarketActivity.this).onRefreshComplete();
                    dismissLoading(NewStockListedRankingMarketActivity.this);
                default:
                    return;
            }
        }
    };

    /**
     * Setup order matters: initView must run before initObserver and setListeners because both use
     * the views it looks up, and the first request is sent only after the sort state is set.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Connects the shared quote socket; the result callback is empty, so a failed connection
        // does not change this screen.
        StockSocketManager.getInstance(null).connect(new StockSocketManager.SocketConnectListener() {
            @Override
            public void onSocketConnectListener(boolean isSuccess) {
            }
        });
        binding = DataBindingUtil.setContentView(this, R.layout.newstock_list_ranking_market_hk);
        // Night flag for the layout's data binding, taken from the same MarketTabConfig value that
        // nightSkin copies below.
        binding.setIsNight(MarketTabConfig.isNightSkin);
        // Scoped to this activity, so the same ViewModel instance is kept across configuration
        // changes.
        viewModel = new ViewModelProvider(this).get(NewStockListedRankingMarketViewModel.class);
        loadingDialog = new LoadingDialog(this);
        nightSkin = MarketTabConfig.isNightSkin;
        stockName = getIntent().getStringExtra("name");
        rank = getIntent().getStringExtra("rank");
        initView();
        initObserver();
        setListeners();
        // After this call sortStates is {0,-1,-1,-1,-1,-1}: issue ratio descending, and every
        // other column neutral.
        setSortState(sortAscending, 0); // 默认按发行比例降序

        // pageNo starts at 1, so this shows the loading dialog and requests the first page.
        refreshData();

        setTopTitleViewStatusBar();
        // Reports one analytics event each time this page is created.
        AnalyticSDKUtils.getInstance().traceEvent("clickAipo_listed");
    }

    // 注册HorizontalScrollView
    public final void registerHeaderScroll(MyCHScrollViewBase scrollView) {
        // Aligns a newly registered row scroller with the last one registered. If that one is at x
        // = 120, the new view is scrolled to 120 in a Runnable posted to the list, so it runs
        // after the row has been laid out. Nothing is posted when the last offset is 0.
        if (!headerScrolls.isEmpty()) {
            // Holds the list size, so the index one below it is the most recently registered
            // scroller.
            int lastFirstVisiblePosition = headerScrolls.size();
            int firstVisibleX = headerScrolls.get(lastFirstVisiblePosition - 1).getScrollX();
            if (firstVisibleX != 0)
                listView.post(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.scrollTo(firstVisibleX, 0);
                    }
                });
        }
        headerScrolls.add(scrollView);
    }

    /**
     * Adapter callback for a row's horizontal scroller; it goes into the same list as the header
     * so that scrolling stays in step.
     */
    @Override
    public void onHeaderScrolled(MyCHScrollViewBase view) {
        registerHeaderScroll(view);
    }

    /**
     * Looks up the views, attaches the footer and adapter, registers the header scroller and
     * applies night-skin colours. It runs before any data arrives.
     */
    private void initView() {

        if (BaseConfig.IS_NIGHT_SKIN) {
            binding.ivDelete.setImageResource(R.drawable.base_edit_right_delete_dark);
        }
        viewLine = findViewById(R.id.viewLine);
        codeNameView = findViewById(R.id.newstock_list_market_codeName);
        titleView = (TopTitleView) findViewById(R.id.top_titleview);
        if (BaseConfig.IS_NIGHT_SKIN)
            viewLine.setBackgroundResource(R.color.night_base_item_divide_color);
        titleView.setTitle(getString(R.string.faxingpaihangbang));

        // The share button is hidden only when this is not a trade-book build and the share
        // resource flag is false; in a trade-book build it is always shown, and otherwise the
        // layout default stays.
        if (!MarketApplication.isTradeBook()) {
            if (!getResources().getBoolean(com.velverio.market.R.bool.is_need_newstock_share)) {
                titleView.setRightVisibility(View.GONE);
            }
        } else {
            titleView.setRightVisibility(View.VISIBLE);
        }

        markLayout = (LinearLayout) findViewById(R.id.mar_lll);
        listView = (PullToRefreshListView) findViewById(R.id.newstock_listing_market_pListview);
        // 添加滚动事件
        listView.setOnScrollListener(new ListScrollListener());

        // 初始化加载更多的footer
        footerView = LayoutInflater.from(this).inflate(R.layout.pull_to_load_footer, null);
        // The footer starts with an empty caption and a hidden spinner until the last row becomes
        // visible.
        footerHintView = (TextView) footerView.findViewById(R.id.pull_to_load_footer_hint_textview);
        footerProgress = (ProgressBar) footerView.findViewById(R.id.pull_to_load_footer_progressbar);
        footerHintView.setText("");
        footerProgress.setVisibility(View.GONE);
        QuoteCommonUtils.showRefresh(listView);
        // Added before setAdapter below; on older platform versions a ListView accepted footer
        // views only before an adapter was set.
        listView.getRefreshableView().addFooterView(footerView);
        listView.getRefreshableView().setDivider(null);

        // All six column headers share onClick, which tells them apart by view id.
        binding.llZuixinjia.setOnClickListener(this);
        binding.llLeijizhangfu.setOnClickListener(this);
        binding.llShangshiri.setOnClickListener(this);
        binding.llAnpanzhangfu.setOnClickListener(this);
        binding.llShourizhangfu.setOnClickListener(this);
        binding.llFxbl.setOnClickListener(this);

        // The adapter is built over the activity's items list, and renderList later passes the
        // same list to setData.
        adapter = new RankingListAdapter(this, items);
        listView.setAdapter(adapter);
        // Lets the adapter report row clicks (onAnimatedItemClick) and row scrollers
        // (onHeaderScrolled).
        adapter.setItemCallback(this);

        // 找到HS，默认有一个HS
        MyCHScrollViewBase scrollView = (MyCHScrollViewBase) findViewById(R.id.newstock_head_CHScroll);
        // The header scroller becomes index 0, and renderList uses that index as the reference
        // offset when it realigns rows.
        headerScrolls.add(scrollView);

        latestPriceView = (TextView) scrollView.findViewById(R.id.zuixinjia);
        shangshiriChgView = (TextView) scrollView.findViewById(R.id.shangshiri);
        anpanzhangfuView = (TextView) scrollView.findViewById(R.id.anpanzhangfu);
        shourizhangfuView = (TextView) scrollView.findViewById(R.id.shourizhangfu);
        leijizhangfuView = (TextView) scrollView.findViewById(R.id.leijizhangfu);

        ChangeSkinUtils.getInstance(context).setBaseBarColor(markLayout, nightSkin);
        ChangeSkinUtils.getInstance(context).setBaseBackgroudColor(listView, nightSkin);
        ChangeSkinUtils.getInstance(context).setBase666Color(codeNameView, nightSkin);
        applySkinTextColors();
        ChangeSkinUtils.getInstance(context).setBaseDividerColor(binding.divider, nightSkin);
        ChangeSkinUtils.getInstance(context).setBase666Color(binding.tvName, nightSkin);
        if (BaseConfig.IS_NIGHT_SKIN) {
            binding.llSearch.setBackgroundResource(R.drawable.base_search_institution_round_bg_night);
            binding.ivSearch.setImageResource(R.drawable.search_new_icon_night);
        }

        // Fades from full to zero opacity over 100 ms, once; setFillAfter keeps the view
        // transparent until onAnimationEnd clears the animation.
        fadeAnimation = new AlphaAnimation(1.0f, 0.0f);
        fadeAnimation.setDuration(100);
        fadeAnimation.setInterpolator(new LinearInterpolator()); // 线性，匀速
        fadeAnimation.setRepeatCount(0);
        fadeAnimation.setFillAfter(true);

        // All three branches hide the divider, so it ends up hidden whatever the build type or
        // account type.
        if (!BaseApplication.isTradeBook()) {
            boolean isSelected = AccountUtils.isRealHKPT();
            if (isSelected) {

                binding.divider.setVisibility(View.GONE);

            } else {

                binding.divider.setVisibility(View.GONE);
            }
        } else {
            binding.divider.setVisibility(View.GONE);
        }
    }

    private void initObserver() {
        // Observing with the activity as owner means onChanged is delivered only while the
        // activity is at least started.
        viewModel.getRankingListData().observe(this, new Observer<ResponseIssueRatioRankList>() {
            @Override
            public void onChanged(ResponseIssueRatioRankList response) {
                handleRankingList(response);
            }
        });
    }

    /**
     * Dismisses the dialog and ends the pull indicator first, so both clear whatever the response
     * holds.
     */
    private void handleRankingList(ResponseIssueRatioRankList response) {
        getLoadingDialog(NewStockListedRankingMarketActivity.this).dismiss();
        getListView(NewStockListedRankingMarketActivity.this).onRefreshComplete();
        // A missing body shows the empty view only for page 1; for a later page nothing on screen
        // changes and canLoadMore keeps its value.
        if (response == null || response.data == null || response.data.list == null) {
            if (getPageNo(NewStockListedRankingMarketActivity.this) == 1) {
                getBinding(NewStockListedRankingMarketActivity.this).listLayout.setVisibility(View.GONE);
                getBinding(NewStockListedRankingMarketActivity.this).headerLayout.setVisibility(View.GONE);
                getBinding(NewStockListedRankingMarketActivity.this).emptyView.setVisibility(View.VISIBLE);
                getBinding(NewStockListedRankingMarketActivity.this).emptyView.showEmpty();
            }
            return;
        }

        // 搜索关键字已变化时丢弃旧结果
        if (!getSearchKeyword(NewStockListedRankingMarketActivity.this).equals(response.data.stockSearch)){
            return;
        }

        List<ResponseNewStockListedMarket.DataBean> newData = new ArrayList<>();
        // 设置总条数
        setCount(NewStockListedRankingMarketActivity.this, response.data.count);
        // 转换新接口数据到ResponseNewStockListedMarket.DataBean
        for (int i = 0; i < response.data.list.size(); i++) {
            ResponseIssueRatioRankList.ListBean rankingData = response.data.list.get(i);
            ResponseNewStockListedMarket.DataBean dataBean = new ResponseNewStockListedMarket.DataBean();
            dataBean.setCode(rankingData.code);
            dataBean.setFxbl(rankingData.issueRatio);
            dataBean.setFxpm(rankingData.issueRatioRank);
            dataBean.setName(rankingData.name);
            dataBean.setLastprice(rankingData.lastprice);
            dataBean.setFistdaychg(rankingData.fistdaychg);
            dataBean.setGraypricechg(rankingData.graypricechg);
            dataBean.setCumulativechg(rankingData.cumulativechg);
            dataBean.setListeddate(rankingData.listeddate);
            // prevclose is assigned directly as a field, unlike the other values, which go through
            // setters.
            dataBean.prevclose = rankingData.prevclose;
            newData.add(dataBean);
        }
        // Rendering and page bookkeeping happen in LOAD_DATA rather than here, so they are queued
        // behind the current LiveData callback.
        getHandler(NewStockListedRankingMarketActivity.this).sendMessage(getHandler(NewStockListedRankingMarketActivity.this).obtainMessage(LOAD_DATA, newData));
    }

    private void setListeners() {
        // Plain list item click; the same navigation as onAnimatedItemClick, but with no fade and
        // no login check.
        listView.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The load-more footer is a list row too, so a tap on it is ignored.
                if (view == getFooterView(NewStockListedRankingMarketActivity.this)) {
                    return;
                }
                // Subtracts one because position 0 of the refreshable list is taken by a header
                // row; position 1 maps to items[0].
                ResponseNewStockListedMarket.DataBean stockData = items.get(position - 1);
                MarketActivityStartUtils.startStockDetailActivity(getStockDetailContext(NewStockListedRankingMarketActivity.this),
                        stockData.getName(), stockData.getCode(), getMarketCode(NewStockListedRankingMarketActivity.this));
            }
        });
        // The title bar's left button closes the page.
        titleView.ib_title_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The right title button opens the bottom share dialog with the download QR code, using
        // the current night setting.
        titleView.ib_title_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 分享下载二维码
                ShareParam shareParam = new ShareParam();
                shareParam.setQRCodeUrl(IShareRouter.ANDROID_DOWNLOAD_URL);
                shareParam.setOrgBitmap(null);
                shareParam.setNight(MarketTabConfig.isNightSkin);
                BaseRouteService.showBottomQRcodeShareDialog(NewStockListedRankingMarketActivity.this, shareParam, null);
            }
        });
        // Every text change starts a new search from page 1, with no debounce. A response for an
        // earlier keystroke is later dropped by the keyword check in handleRankingList.
        binding.etSearch.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int changed) {
                // Keeps the adapter's own handling before this screen's handling.
                super.onTextChanged(text, start, before, changed);
                Objects.toString(text);
                // Cleared right away, so stale rows are gone before the new results arrive.
                items.clear();
                // Trimmed before storing, so leading and trailing spaces do not change the query.
                setSearchKeyword(NewStockListedRankingMarketActivity.this, text.toString().trim());
                setNeedScrollSync(NewStockListedRankingMarketActivity.this, true);
                setPageNo(NewStockListedRankingMarketActivity.this, 1);
                // fetchData sends the request without showing the loading dialog, unlike
                // refreshData.
                fetchData();
                // Uses the untrimmed text, so a box holding only spaces still shows the clear
                // icon.
                if (!TextUtils.isEmpty(text.toString())) {
                    getBinding(NewStockListedRankingMarketActivity.this).ivDelete.setVisibility(View.VISIBLE);
                } else {
                    getBinding(NewStockListedRankingMarketActivity.this).ivDelete.setVisibility(View.INVISIBLE);
                }
            }
        });
        // Only the search action is consumed, to close the keyboard; other actions return false
        // and keep their default handling.
        binding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // 点击键盘搜索键时收起键盘
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ((InputMethodManager) getSystemService("input_method"))
                            .hideSoftInputFromWindow(getBinding(NewStockListedRankingMarketActivity.this).etSearch.getWindowToken(), 0);
                    // Returning true stops the editor from running its default action for the
                    // search key.
                    return true;
                }
                return false;
            }
        });
        // Clearing the text fires the text watcher, so this also starts an unfiltered search from
        // page 1.
        binding.ivDelete.setOnClickListener(view -> clearSearchText(view));
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // A pull reloads from page 1 with the current sort and keyword and realigns the
                // header scroll afterwards.
                setPageNo(NewStockListedRankingMarketActivity.this, 1);
                setNeedScrollSync(NewStockListedRankingMarketActivity.this, true);
                refreshData();
            }
        });
        // Triggered when the last row becomes visible; it loads the next page only while
        // canLoadMore is true.
        listView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                // While this is true, repeated triggers can each send a request for the same
                // pageNo before the response arrives.
                if (canLoadMore(NewStockListedRankingMarketActivity.this)) {
                    getFooterHint(NewStockListedRankingMarketActivity.this).setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_LOAD_MORE);
                    getFooterView(NewStockListedRankingMarketActivity.this).setVisibility(View.VISIBLE);
                    getFooterProgress(NewStockListedRankingMarketActivity.this).setVisibility(View.VISIBLE);
                    // pageNo was already advanced by the previous LOAD_DATA, so refreshData asks
                    // for the next page, not page 1.
                    refreshData();
                }
            }
        });
    }

    private void requestData() {
        // 1 means ascending; any other value, including the default 0, sends "desc".
        String orderValue = (sortAscending == 1) ? "asc" : "desc";
        // Falls back to "issueRatio" when sortField matches none of the codes.
        String sortKey = "issueRatio";
        // 根据sortField确定排序字段
        if (sortField == sortIssueRatio) {
            sortKey = "issueRatio";
        } else if (sortField == sortFirstDayChg) {
            sortKey = "fistdaychg";
        } else if (sortField == sortGrayPriceChg) {
            sortKey = "graypricechg";
        } else if (sortField == sortListedDate) {
            sortKey = "listeddate";
        } else if (sortField == sortCumulativeChg) {
            sortKey = "cumulativechg";
        } else if (sortField == sortLastPrice) {
            sortKey = "lastprice";
        }
        // For example, the first request after a first-day change click in descending order is
        // page 1, size 20, key "fistdaychg", order "desc" and the current keyword.
        viewModel.requestRankingList(pageNo, pageSize, sortKey, orderValue, searchKeyword);
    }

    // 点击事件处理
    @Override
    public void onClick(View v) {
        // Each header toggles its own state with (state + 1) % 2, so a neutral -1 becomes 0
        // (descending), 0 becomes 1 and 1 becomes 0. Because setSortState leaves 0 or 1 in the
        // entry, the % 2 passed to applySort does not change it.
        int id = v.getId();
        if (id == R.id.ll_zuixinjia) {
            // 最新价排序
            setSortState((sortStates[1] + 1) % 2, 1);
            // Icons are updated before the request, so the arrow changes at once instead of
            // waiting for data.
            updateSortIcons();
            // Asks renderList to scroll to the top once the re-sorted first page arrives.
            scrollToTopFlag = true;
            applySort(sortStates[1] % 2, 1);
            return;
        }
        if (id == R.id.ll_anpanzhangfu) {
            // 暗盘涨幅排序
            setSortState((sortStates[2] + 1) % 2, 2);
            updateSortIcons();
            scrollToTopFlag = true;
            applySort(sortStates[2] % 2, 2);
            return;
        }
        if (id == R.id.ll_shourizhangfu) {
            // 首日涨幅排序
            setSortState((sortStates[3] + 1) % 2, 3);
            updateSortIcons();
            scrollToTopFlag = true;
            applySort(sortStates[3] % 2, 3);
            return;
        }
        if (id == R.id.ll_leijizhangfu) {
            // 累计涨幅排序
            setSortState((sortStates[4] + 1) % 2, 4);
            updateSortIcons();
            scrollToTopFlag = true;
            applySort(sortStates[4] % 2, 4);
            return;
        }
        if (id == R.id.ll_shangshiri) {
            // 上市日排序
            setSortState((sortStates[5] + 1) % 2, 5);
            updateSortIcons();
            scrollToTopFlag = true;
            applySort(sortStates[5] % 2, 5);
            return;
        }
        if (id == R.id.llFxbl) {
            // 发行比例排序 - 默认排序字段
            setSortState((sortStates[0] + 1) % 2, 0);
            updateSortIcons();
            scrollToTopFlag = true;
            applySort(sortStates[0] % 2, 0);
        }
    }

    // 应用排序
    public void applySort(int direction, int index) {
        // index follows the sortStates layout (0..5), and direction is 0 for descending and 1 for
        // ascending.
            // 根据点击的列确定排序字段
            if (index == 0) {
                // 发行比例排序 - 默认
                sortField = sortIssueRatio;
            } else if (index == 1) {
                // 最新价排序
                sortField = sortLastPrice;
            } else if (index == 2) {
                // 暗盘涨幅排序
                sortField = sortGrayPriceChg;
            } else if (index == 3) {
                // 首日涨幅排序
                sortField = sortFirstDayChg;
            } else if (index == 4) {
                // 累计涨幅排序
                sortField = sortCumulativeChg;
            } else if (index == 5) {
                // 上市日排序
                sortField = sortListedDate;
            }
        // Drops the old rows and resets to page 1, because a new sort order makes earlier pages
        // invalid.
        items.clear();
        // direction is always 0 or 1 here, since onClick passes a value already reduced with % 2.
        sortAscending = direction;
        pageNo = 1;
        refreshData();
    }

    // 读取第一页数据
    public void refreshData() {
        // Shows the dialog and then requests the current pageNo, so this one method serves both
        // the first load and load-more.
        loadingDialog.show();
        requestData();
    }

    /**
     * 处理空数据
     *
     * @param context
     */
    public static void handleEmptyLoad(NewStockListedRankingMarketActivity context) {
        // Static entry point used by the LOAD_NONOT case; it forwards to the instance method.
        context.showNoMoreData();
    }

    /**
     * With canLoadMore false, further last-row events send no request until a non-empty page or a
     * failure re-enables it.
     */
    private void showNoMoreData() {
        canLoadMore = false;
        footerHintView.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_LAST_DATA);
        footerProgress.setVisibility(View.GONE);
    }

    // 渲染数据到ListView
    private void renderList(List<ResponseNewStockListedMarket.DataBean> rankingList) {
        // The list and header are made visible first and hidden again below only when page 1 is
        // empty.
        getBinding(NewStockListedRankingMarketActivity.this).listLayout.setVisibility(View.VISIBLE);
        getBinding(NewStockListedRankingMarketActivity.this).headerLayout.setVisibility(View.VISIBLE);
        getBinding(NewStockListedRankingMarketActivity.this).emptyView.setVisibility(View.GONE);
        // rankingList is only the page just loaded; its emptiness picks the branch, while the
        // adapter is always given the full items list.
        if (rankingList == null || rankingList.size() == 0) {
            // An empty first page means no matches at all, so the empty view replaces the list; an
            // empty later page only changes the footer text.
            if (pageNo == 1) {
                // 如果是第一页没有数据，显示空界面
                adapter.setData(items, searchKeyword);
                // Refreshes the adapter with the cleared list before the list is hidden, so no old
                // rows remain.
                adapter.notifyDataSetChanged();
                getBinding(NewStockListedRankingMarketActivity.this).listLayout.setVisibility(View.GONE);
                getBinding(NewStockListedRankingMarketActivity.this).emptyView.setVisibility(View.VISIBLE);
                getBinding(NewStockListedRankingMarketActivity.this).headerLayout.setVisibility(View.GONE);
                getBinding(NewStockListedRankingMarketActivity.this).emptyView.showEmpty();
            } else {
                footerHintView.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_LAST_DATA);
            }

            // Either empty case stops load-more, hides the spinner and shows the footer.
            canLoadMore = false;
            footerProgress.setVisibility(View.GONE);
            footerView.setVisibility(View.VISIBLE);
        } else {
            // Non-empty page: icons are refreshed and load-more is re-enabled.
            pendingStates.clear();
            updateSortIcons();

            // 第一页刷新
            adapter.setData(items, searchKeyword);
            // Load-more is allowed again after any non-empty page, even if it held fewer than
            // pageSize rows.
            canLoadMore = true;
            adapter.notifyDataSetChanged();

            // 重新设置横向滚动的同步
            if (needScrollSync) {
                // Realigns every scroller to the header's offset at index 0 if that offset is
                // non-zero; the post runs after the new rows are laid out. For example, a header
                // at x = 80 moves all registered rows to 80.
                if (headerScrolls != null && headerScrolls.size() > 1) {
                    final int firstScrollWidth = headerScrolls.get(0).getScrollX();
                    if (firstScrollWidth != 0) {
                        listView.post(new Runnable() {
                            @Override
                            public void run() {
                                for (int i = 0; i < headerScrolls.size(); i++) {
                                    ((MyCHScrollViewBase) headerScrolls.get(i)).scrollTo(firstScrollWidth, 0);
                                }
                            }
                        });
                    }
                }
                // Reset so that later pages loaded by scrolling do not realign rows again.
                needScrollSync = false;
            }

            listView.onRefreshComplete();
            footerView.setVisibility(View.GONE);

            // 滚上去
            if (scrollToTopFlag && listView != null && listView.getRefreshableView() != null) {
                // Only a sort click sets the flag, so pull and search refreshes do not jump to the
                // top from here.
                listView.getRefreshableView().smoothScrollToPosition(0);
            }
        }
    }

    /**
     * 附加数据（加载更多）
     */
    private void appendList(List<ResponseNewStockListedMarket.DataBean> rankingList) {
        // An empty further page is turned into LOAD_NONOT through the handler; a non-empty one is
        // appended at once.
        if (rankingList == null || rankingList.size() == 0) {
            messageHandler.sendEmptyMessage(LOAD_NONOT);
        } else {
            this.items.addAll(rankingList);
            canLoadMore = true;
            adapter.notifyDataSetChanged();
            footerView.setVisibility(View.GONE);
        }
    }

    /**
     * 列表滚动状态监听
     */
    public class ListScrollListener implements AbsListView.OnScrollListener {
        /**
         * While a drag or fling is in progress, isScrolling is true, which holds back
         * NOTIFY_DATA_CHANGED, and the socket timer is stopped; on idle it is restarted.
         */
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            switch (scrollState) {
                case SCROLL_STATE_IDLE:
                    LogUtil.e(getLogTag(NewStockListedRankingMarketActivity.this), "SCROLL_STATE_IDLE");
                    // Cleared on idle, so the next NOTIFY_DATA_CHANGED refreshes the adapter
                    // again.
                    isScrolling = false;
                    startSocketTimer(NewStockListedRankingMarketActivity.this);
                    break;
                // Starting a drag also closes the soft keyboard opened by the search box.
                case SCROLL_STATE_TOUCH_SCROLL:
                    isScrolling = true;
                    // Checks the base-class context field before casting it to Activity for the
                    // keyboard helper.
                    if (getDialogContext(NewStockListedRankingMarketActivity.this) != null) {
                        SoftKeyboardUtil.hideSoftKeyboard((Activity) getActivityContext(NewStockListedRankingMarketActivity.this));
                    }
                    // closeSocketTimer also unregisters this activity from the default EventBus
                    // when it is registered.
                    stopSocketTimer(NewStockListedRankingMarketActivity.this);
                    LogUtil.e(getLogTag(NewStockListedRankingMarketActivity.this), "SCROLL_STATE_TOUCH_SCROLL");
                    break;
                // Fling has no break and falls into default, which only breaks, so the result is
                // the same.
                case SCROLL_STATE_FLING:
                    LogUtil.e(getLogTag(NewStockListedRankingMarketActivity.this), "SCROLL_STATE_FLING");
                    stopSocketTimer(NewStockListedRankingMarketActivity.this);
                    isScrolling = true;
                default:
                    break;
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        }
    }

    /**
     * 打开上市排行页
     *
     * @param context
     * @param marketCode
     * @param name
     * @param rank
     */
    public static void openPage(Context context, String marketCode, String name, String rank) {
        // The static is set before the Intent is built, and the new instance copies it into
        // marketCode when its fields initialise.
        defaultMarketCode = marketCode;
        Intent intent = new Intent(context, NewStockListedRankingMarketActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("rank", rank);
        context.startActivity(intent);
    }

    /**
     * SocketTimer
     */
    private Timer socketTimer;

    private void openSocketTimer() {
    }

    public int firstVisibleIndex = 0;
    public int lastVisibleIndex = 0;

    ArrayList<ResponseNewStockListedMarket.DataBean> tempItems = new ArrayList<>();

    // 关闭股票实时报价定时器
    private void closeSocketTimer() {
        // Cancels the timer and clears the reference, so a later start does not find a cancelled
        // Timer.
        if (socketTimer != null) {
            LogUtil.e(logTag, "closeSocketTimer");
            socketTimer.cancel();
            socketTimer = null;
        }

        // The isRegistered check keeps unregister from running when this activity is not
        // subscribed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Delivered on the main thread; a login success reloads the current pageNo with the loading
     * dialog shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRDSLoginSuccessEvent(RDSLoginSuccessEvent event) {
        refreshData();
    }

    // 接收股票行情
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiverPushDataUpdate(StockInfoSocketReceiveEvent event) {
        // Scans items from firstVisibleIndex to lastVisibleIndex inclusive for the pushed stock
        // code, and updates only rows with a positive nominal price.
        if (event.itemReport != null) {
            // 刷新可见区域
            for (int i = firstVisibleIndex; i <= lastVisibleIndex; i++) {
                if (items.get(i).getCode().equals(event.itemReport.stockCode) && event.itemReport.m_nominal > 0.0f) {
                    float issuePrice = items.get(i).getIssueprice();
                    // Cumulative change from the issue price, in percent: an issue price of 10 and
                    // a nominal price of 12.5 give (12.5 - 10) / 10 * 100 = 25 before
                    // keepTwoDecimal formats it.
                    float change = (event.itemReport.m_nominal - issuePrice) / issuePrice * 100.0f;
                    // Both values are stored as strings in the bean, matching how the list
                    // response fills them.
                    items.get(i).setLastprice("" + event.itemReport.m_nominal);
                    items.get(i).setCumulativechg("" + JNumber.keepTwoDecimal(change));
                    LogUtil.e(logTag, "code:" + event.itemReport.getStockCode() + ",price" + event.itemReport.m_nominal + ",cumulativechg:" + change);
                    adapter.setData(items, searchKeyword);
                    // Updates the matching row in place on the list view instead of calling
                    // notifyDataSetChanged for the whole list.
                    adapter.updateItemPrice(listView.getRefreshableView(), i, "" + event.itemReport.m_nominal, "" + JNumber.keepTwoDecimal(change));
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called on every resume, so the timer hook runs each time the page returns to the
        // foreground.
        openSocketTimer();
        // Builds a new prompt holder over the prompt layout on each resume.
        showPrompt();
    }

    // 表头横向滚动时同步其余表头
    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Forwards the new horizontal offset to every registered scroller except the one held in
        // headerScroll, using smoothScrollTo.
        Iterator<HorizontalScrollView> iterator = headerScrolls.iterator();
        while (iterator.hasNext()) {
            HorizontalScrollView scrollView = iterator.next();
            if (headerScroll != scrollView) {
                scrollView.smoothScrollTo(l, t);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopping the timer also unregisters from EventBus, so no pushed quotes or login events
        // are handled while the page is stopped.
        closeSocketTimer();
        releaseResources();
    }

    /**
     * Thin wrapper that lets the scroll listener stop the timer on a given activity instance.
     */
    private void stopSocketTimer(NewStockListedRankingMarketActivity newStockListedRankingMarketActivity) {
        newStockListedRankingMarketActivity.closeSocketTimer();
    }

    private void releaseResources() {
    }

    /**
     * Setting empty text fires the text watcher, which starts a fresh unfiltered load.
     */
    public final void clearSearchText(View view) {
        binding.etSearch.setText("");
    }

    @Override
    public void onAnimatedItemClick(View animatedView, int clickedItemId, View parentItem) {
        // fadeAnimation is shared, so the listener is replaced on every click and only the most
        // recently clicked overlay is hidden when its fade ends.
        fadeAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Clearing the animation drops the fill-after transparency before the overlay is
                // set to GONE.
                parentItem.clearAnimation();
                parentItem.setVisibility(View.GONE);
            }
        });
        // The overlay is made visible first so that the fade from full opacity can be seen.
        parentItem.setVisibility(View.VISIBLE);
        parentItem.startAnimation(fadeAnimation);
        // The fade still runs on an empty list, but there is no row to open.
        if (items == null || items.isEmpty()) {
            return;
        }
        // Opens the detail page when the user is logged in or this is not a trade-book build;
        // otherwise the login flow starts.
        if (AccountUtils.isLogin(context) || !MarketApplication.isTradeBook()) {
            // clickedItemId is used directly as an index into items, with no header offset, unlike
            // the list item click.
            ResponseNewStockListedMarket.DataBean stockData = items.get(clickedItemId);
            MarketActivityStartUtils.startStockDetailActivity(context, stockData.getName(), stockData.getCode(), marketCode);
        } else {
            LoginNavigator.startLogin(context, MainTabActivity.class, new Intent(), 4);
        }
    }

    private ArrayList<ResponseNewStockListedMarket.DataBean> tempLists = new ArrayList<>();
    private ArrayList<HorizontalScrollView> tempHeaderScrolls = new ArrayList<>();
    private boolean isScrolling = false;
    private boolean firstLoad = true;
    private int count;

    /**
     * Binds the prompt view holder to the layout's prompt area using the base-class context.
     */
    private void showPrompt() {
        new MarketPromptViewHolder(binding.promptLayout, false, context);
    }

    /**
     * Unlike refreshData, this does not show the loading dialog, which keeps per-keystroke
     * searches from flashing it.
     */
    public final void fetchData() {
        // Load data from viewModel with current sort and filter parameters
        requestData();
    }

    // 渲染排行列表到ListView
    private void renderRankingList(NewStockListedRankingMarketActivity context, List<ResponseNewStockListedMarket.DataBean> items) {
        // Helpers below take the activity as a parameter and read or write its fields; handler and
        // listener code calls them with the outer instance.
        context.renderList(items);
    }

    private void setPageNo(NewStockListedRankingMarketActivity context, int pageNo) {
        context.pageNo = pageNo;
    }

    private void appendItems(NewStockListedRankingMarketActivity context, List<ResponseNewStockListedMarket.DataBean> items) {
        context.appendList(items);
    }

    private void startSocketTimer(NewStockListedRankingMarketActivity context) {
        // Routes every handler case's timer restart through openSocketTimer.
        context.openSocketTimer();
    }

    private LoadingDialog getLoadingDialog(NewStockListedRankingMarketActivity context) {
        return context.loadingDialog;
    }

    private NewstockListRankingMarketHkBinding getBinding(NewStockListedRankingMarketActivity context) {
        return context.binding;
    }

    private int getCount(NewStockListedRankingMarketActivity context) {
        return context.count;
    }

    private String getRank(NewStockListedRankingMarketActivity context) {
        return context.rank;
    }

    private Context getResourceContext(NewStockListedRankingMarketActivity context) {
        // Returns the base-class context field; the other Context getters below return the same
        // field.
        return context.context;
    }

    private Context getIxneLia8Context(NewStockListedRankingMarketActivity context) {
        return context.context;
    }

    private PullToRefreshListView getListView(NewStockListedRankingMarketActivity context) {
        return context.listView;
    }

    private String getStockName(NewStockListedRankingMarketActivity context) {
        return context.stockName;
    }

    private void dismissLoading(NewStockListedRankingMarketActivity context) {
        // Delegates to the base-class closeLoadingDialog, which is used only by the
        // DISMISS_LOADING_DIALOG case.
        context.closeLoadingDialog();
    }

    private int getPageNo(NewStockListedRankingMarketActivity context) {
        return context.pageNo;
    }

    private void setCanLoadMore(NewStockListedRankingMarketActivity context, boolean canLoadMore) {
        context.canLoadMore = canLoadMore;
    }

    private void setCount(NewStockListedRankingMarketActivity context, int count) {
        context.count = count;
    }

    private boolean isScrolling(NewStockListedRankingMarketActivity context) {
        return context.isScrolling;
    }

    private RankingListAdapter getAdapter(NewStockListedRankingMarketActivity context) {
        return context.adapter;
    }

    private Handler getHandler(NewStockListedRankingMarketActivity context) {
        // Returns the field itself, so messages sent through it reach the main-thread handler
        // above.
        return context.messageHandler;
    }

    private Context getDialogContext(NewStockListedRankingMarketActivity context) {
        return context.context;
    }

    private Context getActivityContext(NewStockListedRankingMarketActivity context) {
        return context.context;
    }

    private Context getStockDetailContext(NewStockListedRankingMarketActivity context) {
        return context.context;
    }

    private void setScrollToTopFlag(NewStockListedRankingMarketActivity context, boolean scrollToTopFlag) {
        context.scrollToTopFlag = scrollToTopFlag;
    }

    private String getMarketCode(NewStockListedRankingMarketActivity context) {
        return context.marketCode;
    }

    private String getLogTag(NewStockListedRankingMarketActivity context) {
        return context.logTag;
    }

    private TextView getFooterHint(NewStockListedRankingMarketActivity context) {
        return context.footerHintView;
    }

    private View getFooterView(NewStockListedRankingMarketActivity context) {
        return context.footerView;
    }

    private ProgressBar getFooterProgress(NewStockListedRankingMarketActivity context) {
        return context.footerProgress;
    }

    private boolean canLoadMore(NewStockListedRankingMarketActivity context) {
        return context.canLoadMore;
    }

    private void setNeedScrollSync(NewStockListedRankingMarketActivity context, boolean needScrollSync) {
        context.needScrollSync = needScrollSync;
    }

    private void setSearchKeyword(NewStockListedRankingMarketActivity context, String searchKeyword) {
        context.searchKeyword = searchKeyword;
    }

    private String getSearchKeyword(NewStockListedRankingMarketActivity context) {
        return context.searchKeyword;
    }

    /**
     * Header caption views looked up in initView; applySkinTextColors colours them for the current
     * skin.
     */
    private TextView codeNameView;
    private TextView latestPriceView;
    private TextView shangshiriChgView;
    private TextView anpanzhangfuView;
    private TextView shourizhangfuView;
    private TextView leijizhangfuView;
    private View viewLine;
    private LinearLayout markLayout;


    /**
     * Applies the base 666 text colour for the current night setting to all six column captions.
     */
    private void applySkinTextColors() {
        ChangeSkinUtils.getInstance(context).setBase666Color(latestPriceView, nightSkin);
        ChangeSkinUtils.getInstance(context).setBase666Color(shangshiriChgView, nightSkin);
        ChangeSkinUtils.getInstance(context).setBase666Color(anpanzhangfuView, nightSkin);
        ChangeSkinUtils.getInstance(context).setBase666Color(shourizhangfuView, nightSkin);
        ChangeSkinUtils.getInstance(context).setBase666Color(leijizhangfuView, nightSkin);
        ChangeSkinUtils.getInstance(context).setBase666Color(binding.tvFxbl, nightSkin);
    }

    /**
     * Sets each header's right-hand arrow from its sortStates entry: % 2 == 0 gives down, 1 gives
     * up, and any other value gives the neutral icon. In Java -1 % 2 is -1, so a neutral column
     * takes the last branch. For example, {-1,0,-1,-1,-1,-1} shows latest price down and every
     * other column neutral.
     */
    private void updateSortIcons() {

        // Index 0 drives the issue ratio header.
        int clickState = sortStates[0];

        if (clickState % 2 == 0) {

            // Each state chooses between the night and day drawable by the global night-skin flag.
            if (MarketTabConfig.isNightSkin)

                binding.tvFxbl.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_down_night, 0);

            else

                binding.tvFxbl.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_down, 0);

        } else if (clickState % 2 == 1) {

            if (MarketTabConfig.isNightSkin)

                binding.tvFxbl.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_up_night, 0);

            else

                binding.tvFxbl.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_up, 0);

        } else {

            if (MarketTabConfig.isNightSkin)

                binding.tvFxbl.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_center_night, 0);

            else

                binding.tvFxbl.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_center, 0);

            // Caption colours are reapplied in each neutral branch, so they are refreshed once for
            // every neutral column.
            applySkinTextColors();

        }

        // Index 1 drives the latest price header.
        clickState = sortStates[1];

        if (clickState % 2 == 0) {

            if (MarketTabConfig.isNightSkin)

                binding.tvZuixinjia.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_down_night, 0);

            else

                binding.tvZuixinjia.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_down, 0);

        } else if (clickState % 2 == 1) {

            if (MarketTabConfig.isNightSkin)

                binding.tvZuixinjia.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_up_night, 0);

            else

                binding.tvZuixinjia.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_up, 0);

        } else {

            if (MarketTabConfig.isNightSkin)

                binding.tvZuixinjia.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_center_night, 0);

            else

                binding.tvZuixinjia.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_center, 0);

            applySkinTextColors();

        }

        // Index 2 drives the grey-market change header.
        clickState = sortStates[2];

        if (clickState % 2 == 0) {

            if (MarketTabConfig.isNightSkin)

                binding.tvAnpanzhangfu.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_down_night, 0);

            else

                binding.tvAnpanzhangfu.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_down, 0);

        } else if (clickState % 2 == 1) {

            if (MarketTabConfig.isNightSkin)

                binding.tvAnpanzhangfu.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_up_night, 0);

            else

                binding.tvAnpanzhangfu.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_up, 0);

        } else {

            if (MarketTabConfig.isNightSkin)

                binding.tvAnpanzhangfu.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_center_night, 0);

            else

                binding.tvAnpanzhangfu.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_center, 0);

            applySkinTextColors();

        }

        // Index 3 drives the first-day change header.
        clickState = sortStates[3];

        if (clickState % 2 == 0) {

            if (MarketTabConfig.isNightSkin)

                binding.tvShourizhangfu.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_down_night, 0);

            else

                binding.tvShourizhangfu.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_down, 0);

        } else if (clickState % 2 == 1) {

            if (MarketTabConfig.isNightSkin)

                binding.tvShourizhangfu.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_up_night, 0);

            else

                binding.tvShourizhangfu.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_up, 0);

        } else {

            if (MarketTabConfig.isNightSkin)

                binding.tvShourizhangfu.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_center_night, 0);

            else

                binding.tvShourizhangfu.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_center, 0);

            applySkinTextColors();

        }

        // Index 4 drives the cumulative change header.
        clickState = sortStates[4];

        if (clickState % 2 == 0) {

            if (MarketTabConfig.isNightSkin)

                binding.tvLeijizhangfu.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_down_night, 0);

            else

                binding.tvLeijizhangfu.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_down, 0);

        } else if (clickState % 2 == 1) {

            if (MarketTabConfig.isNightSkin)

                binding.tvLeijizhangfu.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_up_night, 0);

            else

                binding.tvLeijizhangfu.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_up, 0);

        } else {

            if (MarketTabConfig.isNightSkin)

                binding.tvLeijizhangfu.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_center_night, 0);

            else

                binding.tvLeijizhangfu.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_center, 0);

            applySkinTextColors();

        }

        // Index 5 drives the listing date header.
        clickState = sortStates[5];

        if (clickState % 2 == 0) {

            if (MarketTabConfig.isNightSkin)

                binding.tvShangshiri.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_down_night, 0);

            else

                binding.tvShangshiri.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_down, 0);

        } else if (clickState % 2 == 1) {

            if (MarketTabConfig.isNightSkin)

                binding.tvShangshiri.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_up_night, 0);

            else

                binding.tvShangshiri.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_up, 0);

        } else {

            if (MarketTabConfig.isNightSkin)

                binding.tvShangshiri.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_center_night, 0);

            else

                binding.tvShangshiri.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_paixu_center, 0);

            applySkinTextColors();

        }

    }

    private void setSortState(int newState, int statesIndex) {
        // An out-of-range index returns early and leaves every state unchanged.
        if (statesIndex <= -1 || statesIndex >= sortStates.length)
            return;
        // Exactly one entry keeps newState and the others become neutral: setSortState(1, 3) gives
        // {-1,-1,-1,1,-1,-1}.
        for (int i = 0; i < sortStates.length; i++) {
            if (i == statesIndex) {
                sortStates[i] = newState;
            } else {
                sortStates[i] = -1;
            }
        }
    }
}
