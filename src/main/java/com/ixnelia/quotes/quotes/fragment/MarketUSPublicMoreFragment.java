/*
 * Shows a sortable, horizontally scrollable ranking list for one market, refreshed by polling over
 * the stock socket while the fragment is visible. A repeating timer calls requestData, which wraps
 * a rank request in an Observable. The reply comes back as a StockSocketByteEvent on EventBus, is
 * matched by its verify token in onReceiver, and is pushed through the stored emitter to an
 * observer that writes the page into a fixed-size placeholder list for the adapter. A header tap
 * goes through updateSortColumn, which changes the sort arrow and restarts polling shortly after.
 * Visibility callbacks pair acquireResources with releaseResources to register with EventBus and
 * to start or stop the timer and pending request, while scroll views added through
 * onScrollViewBound follow the offset passed to onScrollChanged.
 */
package com.ixnelia.quotes.quotes.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.evdevan.comm.base.BaseEmptyFrameView;
import com.evdevan.comm.base.LazyFragment;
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
import com.ixnelia.quotes.databinding.MarketUsPublicNoScrollLayoutBinding;
import com.ixnelia.quotes.quotes.adapter.MarketUSPublicMoreAdapter;
import com.ixnelia.quotes.quotes.view.MarketHKCHScrollView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import unnamed.MarketTabConfig;
import unnamed.RankJsonParser;
import unnamed.MarketTitles;
import unnamed.ResultObserver;
import io.reactivex.Observable;
import io.reactivex.Observer;
import unnamed.RequestHandle;
import unnamed.TimeoutConfig;
import unnamed.BlockSortRequester;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.Subscribable;

@SuppressWarnings({"unchecked", "rawtypes"})
public class MarketUSPublicMoreFragment extends LazyFragment implements MarketUSPublicMoreAdapter.OnMoreItemClickListener {

    private int pageNo = 1;
    // Header sort labels in column order, filled by initColumnViews; updateSortColumn reads entry
    // columnIndex - 1, so column 1 is sortNameView and the default column 2 is sortChangeView.
    private ArrayList<TextView> columnViews = new ArrayList<>();
    private TextView sortNameView;
    private TextView sortChangeView;
    private TextView priceView;
    private TextView changeView;
    private TextView highView;
    private TextView lowView;
    private TextView openView;
    private TextView prevCloseView;
    private TextView volumeView;
    private TextView amountView;
    private TextView turnoverRateView;
    private TextView sortTitleView;

    private Drawable upDrawable;//排序上升
    private Drawable downDrawable;//排序下降
    private Drawable centerDrawable;//排序默認

    // A value of 1 requests ascending order (rankOrder 1) and any other value requests rankOrder
    // 0; it starts at -1 and a repeat tap changes it through nextSortDirection.
    private int sortDirection = -1;
    private int selectedColumn = 2; //默认涨跌幅
    // 1-based column sorted before the latest tap; updateSortColumn compares it with the tapped
    // index to decide between resetting and cycling the direction.
    private int lastColumn = 2; //默认涨跌幅

    private RelativeLayout headerLayout;
    private LinearLayout contentLayout;
    private View dividerView;

    private ListView listView;
    private String marketType = "";
    private int sortType = 0;//不同的排序类型，是个顺序保存的数组
    private String marketCode = "E";
    private RequestBlockSortInfo sortInfo;
    // Zero-based row offset sent as the request's start index, and also the slot where the reply's
    // first row is written.
    private int scrollPosition = 0;//滾動位置
    private int pageSize = 0;//每頁請求的數量
    // Parsed from the block sort code in initData and replaced by every updateSortColumn call.
    private int rankCode = 16;//排名代碼
    private ResponseMarketHeadPage marketHeadPage;
    // Number of slots in stockList: 10 when the list is not maximized, otherwise the server's
    // total.
    private int totalCount = 0;//列表數量

    // Also gates onEventSelectTab, which releases resources only while this is false.
    private boolean needRefresh = true;//true 显示加载中，false不显示

    // Placeholder list sized to totalCount; empty MarketStockList entries stand for rows not
    // fetched yet.
    private ArrayList<MarketStockList> stockList = new ArrayList<>();//数据
    private MarketHKCHScrollView headerScrollView;
    private boolean isMaxSize;//是否是窗口最大化

    private MarketUSPublicMoreAdapter adapter;

    // Horizontal scroll views kept in step; initView adds the header first, and row views follow
    // through addHeaderScrollView.
    private List scrollViews = new ArrayList();
    private BaseEmptyFrameView emptyFrameView;

    // Token of the latest rank request; onReceiver drops any reply whose verify field differs, so
    // replies to earlier requests are ignored.
    private String verifyToken = "";

    private Disposable requestDisposable;

    private Disposable socketTimerDisposable;

    private MarketUsPublicNoScrollLayoutBinding binding;

    // Emitter of the most recent request Observable; each requestData subscription replaces it,
    // and onReceiver pushes parsed replies through it.
    private RequestHandle emitter;


    // Stores the arguments that initView reads back; isMaxSize decides whether the list is capped
    // at 10 rows and whether a finished scroll requests a new page.
    public static MarketUSPublicMoreFragment newInstance(String makertType, int sortType, boolean isMaxSize) {
        MarketUSPublicMoreFragment fragment = new MarketUSPublicMoreFragment();
        Bundle args = new Bundle();
        args.putString("marketType", makertType);
        args.putInt("type", sortType);
        args.putBoolean("isMaxSize",isMaxSize);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        marketType = getArguments().getString("marketType");
        sortType = getArguments().getInt("type");
        // Defaults to the maximized, full-length list when the flag is absent.
        isMaxSize = getArguments().getBoolean("isMaxSize",true);


        View contentView = LayoutInflater.from(context).inflate(R.layout.market_us_public_no_scroll_layout, null);

        binding = DataBindingUtil.bind(contentView);
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);

        binding.setFragment(this);

        listView = binding.recyclerView;


        binding.hkScrollView.setFragment(this);

        headerScrollView = binding.hkScrollView;
        // The header goes in first so that addHeaderScrollView can copy an offset from the last
        // added view and onScrollChanged can skip it.
        scrollViews.add(headerScrollView);
        emptyFrameView = binding.emptyFrameView;
        dividerView = binding.stockRanckDivider1;
        sortChangeView = binding.tvVal;
        sortTitleView = binding.tvLow;
        sortNameView = binding.tvTradeMount;
        priceView = binding.tvTurnover;
        changeView = binding.tvCode;
        highView = binding.tvChangeRate;
        lowView = binding.tvChangeVal;
        openView = binding.tvOpenQuote;
        prevCloseView = binding.tvVal2;
        volumeView = binding.tvPreClose;
        amountView = binding.tvHigh;
        turnoverRateView = binding.tvTotal;
        headerLayout = binding.rlTitle;
        contentLayout = binding.llShare;

        pageSize = 20;
        // initColumnViews must run before any sort tap because updateSortColumn indexes
        // columnViews; initView creates the adapter that the first reply is handed to.
        initColumnViews();
        initView();
        initData();
        changeSkin();

        setContentView(contentView);
    }


    //初始化排序views
    private void initColumnViews() {
        columnViews.add(sortNameView);
        columnViews.add(sortChangeView);
        columnViews.add(priceView);
        columnViews.add(changeView);
        columnViews.add(highView);
        columnViews.add(lowView);
        columnViews.add(openView);
        columnViews.add(prevCloseView);
        columnViews.add(volumeView);
        columnViews.add(amountView);
        columnViews.add(turnoverRateView);
        columnViews.add(sortTitleView);
    }

    //排序之間的順序
    private int nextSortDirection(int direction) {
        switch (direction) {
            case 1:
                return -1;
            case -1:
                return 1;
            case 0:
                return -1;
        }
        return 0;
    }

    // Copies the sort settings that sortType selects from the market's block sort list into
    // sortInfo; the code string must parse as an integer because it also becomes rankCode,
    // otherwise parseInt throws.
    private void initData() {
        //港美股的基本数据
        marketHeadPage = BlockSortRequester.getInstance(context).getCachedHeadPage(marketType);
        BlockSort blockSort = (BlockSort) MarketTitles.getBlockSorts(marketType, context).get(sortType);
        sortInfo = new RequestBlockSortInfo();
        sortInfo.m_market = marketType;
        sortInfo.m_asc = blockSort.m_asc;
        String code = blockSort.m_code;
        sortInfo.m_group = blockSort.m_group;
        sortInfo.m_subsec = blockSort.subsec;
        sortInfo.security = blockSort.security;
        sortInfo.m_code = code;
        rankCode = Integer.parseInt(code);

        if (marketType.equals("mkt_us"))
            marketCode = "N";
        else
            marketCode = "E";
    }

    private void initListener() {
        binding.hkScrollView.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Hides ivShare once the header is scrolled to scrollLimit or beyond and shows it
            // again when scrolled back.
            if (scrollX >= binding.hkScrollView.scrollLimit) {
                binding.ivShare.setVisibility(View.GONE);
            } else {
                binding.ivShare.setVisibility(View.VISIBLE);
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            /**
             * 该方法在列表滚动状态改变时被调用
             * @param view 用户操作的listview
             * @param scrollState 三种状态：
             *                    SCROLL_STATE_IDLE:（空闲状态）
             *                    SCROLL_STATE_TOUCH_SCROLL:（触摸后滚动）
             *                    SCROLL_STATE_FLING:（滚动状态）
             */
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Only a maximized list fetches by position; when scrolling stops, polling
                // restarts after 200 ms from the new offset.
                if (isMaxSize && scrollState == SCROLL_STATE_IDLE) {
                    //获取滑动至第一条可见item的顺序
                    scrollPosition = view.getFirstVisiblePosition();
                    // Starts the page one row above the first visible one, e.g. a first visible
                    // position of 41 gives scrollPosition 40.
                    if (scrollPosition > 0)
                        scrollPosition--;

                    openSocketTimer(200);
                }
            }

            /**
             * 当滚动时调用的动作
             * @param view 用户操控的listview
             * @param firstVisibleItem 第一个可见的item
             * @param visibleItemCount 可见item的数量
             * @param totalItemCount item的总数量
             */
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }

    // Receives message 0 from the timeout fallback and shows the no-data view only if no rows
    // exist, so rows loaded earlier stay on screen after a timeout.
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if ((stockList == null || stockList.isEmpty())) {
                showEmptyBlankView(context.getResources().getString(R.string.base_load_data_no_data4));
            }
        }
    };

    // Starts one rank request and routes its reply into the list; the timer calls it repeatedly,
    // and each call replaces verifyToken, emitter and requestDisposable.
    private void requestData() {

        // Only the first request after needRefresh was set shows the loading view; later polls
        // refresh without it.
        if (needRefresh) {
            showLoad();
        }

        needRefresh = false;


        ResultObserver observer = new ResultObserver<ResponseMarketStockList>() {
            @Override
            public void onSubscribe(Disposable d) {
                requestDisposable = d;
            }

            @Override
            public void onNext(ResponseMarketStockList response) {
                final List<MarketStockList> list = response.list;
                final int total = Integer.parseInt(response.total);
                // A non-maximized list always gets 10 slots, whatever total the server reports.
                totalCount = !isMaxSize ? 10 : total;//总条数

                // The placeholder list is rebuilt only when its size changes, so rows fetched for
                // other pages survive later polls.
                if (stockList.size() != totalCount) {
                    stockList.clear();
                    for (int i = 0; i < totalCount; i++) {
                        MarketStockList nullList = new MarketStockList();
                        stockList.add(nullList);
                    }
                }

                if (list != null && !list.isEmpty()) {
                    int m = 0;
                    // Writes the page from scrollPosition on and drops rows past the end, e.g.
                    // with totalCount 30, scrollPosition 25 and 20 rows returned, slots 25 to 29
                    // are filled and 15 rows are dropped.
                    for (MarketStockList ml : list) {
                        if (scrollPosition + m < totalCount) {
                            stockList.set(scrollPosition + m, ml);
                            m++;
                        }
                    }
                }

                // Reached when totalCount is 0, which leaves the list empty.
                if ((stockList == null || stockList.isEmpty())) {
                    showEmptyBlankView(context.getResources().getString(R.string.base_load_data_no_data4));
                    return;
                }

                //设置展示数据
                showSuccess();
                adapter.setStockList(stockList, totalCount);

            }

            @Override
            public void onError(Throwable e) {
                requestDisposable.dispose();
            }

            @Override
            public void onComplete() {

            }
        };


        // Subscribing only sends the request; the reply arrives later in onReceiver, which calls
        // onNext on the stored emitter.
        Observable observable = Observable.create((Subscribable<ResponseMarketStockList>) handleEmitter -> {
            emitter = handleEmitter;

            // sortDirection 1 maps to 1; -1 and 0 both map to 0.
            int rankOrder = sortDirection == 1 ? 1 : 0;//-1 递减   1   递增

            // Built from sortType and a new UUID, so each request carries a distinct token.
            verifyToken = sortType + "=" + AppHelper.getUUID();

            // Asks for pageSize rows of the rankCode ranking, starting at scrollPosition, in
            // rankOrder.
            RDSRequestUtils.getInstance().requestRank(verifyToken, sortInfo.m_group, sortInfo.security, sortInfo.m_subsec, rankCode, rankOrder, pageSize, "", scrollPosition, 1, 1, 0);

        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread());

        // Calls no method on the observer, so after a timeout the adapter keeps the rows it
        // already has.
        Observable timeoutObservable = new Observable() {
            @Override
            protected void subscribeActual(Observer o) {
                handler.sendEmptyMessage(0);
                requestDisposable.dispose();
            }
        };

        // If no reply arrives within 4900 ms, the fallback posts message 0 to the handler, which
        // shows the "no data" view only when nothing has been loaded yet, and disposes the
        // request.
        observable.timeout(4900, TimeUnit.MILLISECONDS, timeoutObservable).subscribe(observer);

    }

    /**
     * 显示空布局
     *
     * @param msg 提示文字
     */
    private void showEmptyBlankView(String msg) {
        emptyFrameView.setVisibility(View.VISIBLE);
        emptyFrameView.showEmpty(msg);
    }

    private void showLoad() {
        emptyFrameView.setVisibility(View.VISIBLE);
        emptyFrameView.showLoading();
    }

    private void showSuccess() {
        emptyFrameView.setVisibility(View.GONE);
        emptyFrameView.showSuccess();
    }


    // Any direction other than 1, including 0, shows the down arrow.
    private Drawable getSortDrawable(int direction) {
        return direction == 1 ? upDrawable : downDrawable;
    }

    // Registers a row's scroll view and, if the last registered view is scrolled, moves the new
    // one to the same offset on a later main-thread turn through listView.post, so new rows line
    // up with the others.
    public void addHeaderScrollView(MarketHKCHScrollView view) {//将顶部title可以滑动的view加入到容器中
        if (!scrollViews.isEmpty()) {
            int sx = ((MarketHKCHScrollView) scrollViews.get(scrollViews.size() - 1)).getScrollX();
            if (sx != 0) {
                listView.post(new Runnable() {
                    @Override
                    public void run() {
                        view.scrollTo(sx, 0);
                    }
                });
            }
        }
        scrollViews.add(view);
    }

    // A header tap on a new column starts at direction -1 and puts the neutral icon back on the
    // old column; a repeat tap cycles the direction. E.g. tapping column 5 after column 2 sets
    // direction -1 and resets sortChangeView. columnIndex must be at least 1.
    public void updateSortColumn(int columnIndex, int order, int rankcode) {
        this.rankCode = rankcode;

        if (lastColumn != columnIndex) {
            sortDirection = -1;
            if (lastColumn - 1 >= 0)
                columnViews.get(lastColumn - 1).setCompoundDrawablesWithIntrinsicBounds(null, null, centerDrawable, null);
        } else {
            sortDirection = nextSortDirection(sortDirection);
        }

        selectedColumn = columnIndex;
        columnViews.get(columnIndex - 1).setCompoundDrawablesWithIntrinsicBounds(null, null, getSortDrawable(sortDirection), null);

        // The next request shows the loader, and polling restarts after 100 ms with the new
        // rankCode and direction.
        needRefresh = true;
        closeSocketTimer();

        openSocketTimer(100);

        lastColumn = columnIndex;

    }


    /**
     * 释放资源
     */
    public void releaseResources() {
        // Calls the base onUserInvisible, not this class's override, which itself calls
        // releaseResources and would loop.
        super.onUserInvisible();
        closeSocketTimer();
        // Disposing the pending request also cancels its timeout.
        if (requestDisposable != null) {
            requestDisposable.dispose();
            requestDisposable = null;
        }

        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);

    }

    /**
     * 获取资源
     */
    public void acquireResources() {
        // Registration comes before the socket connect so that replies reach onReceiver; the
        // connect result is ignored and polling starts at once.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        StockSocketManager.getInstance(null).connect(new StockSocketManager.SocketConnectListener() {
            @Override
            public void onSocketConnectListener(boolean connectIsSuccess) {

            }
        });
        changeSkin();
        startDelayedRequest();
    }

    // Reloads the sort icons for the current skin, so it has to run before getSortDrawable is
    // used. Only column 2 has its arrow redrawn here; other columns keep the icon from their last
    // tap.
    public void changeSkin() {
        if (MarketTabConfig.isNightSkin) {
            //更改背景
            headerLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.color_night_bg));
            contentLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.color_night_bg));
            //更改空页面
            emptyFrameView.setmEmptyView(ContextCompat.getDrawable(context, R.drawable.base_empty_nodata_dark));
            //排序图标
            upDrawable = context.getResources().getDrawable(R.drawable.icon_paixu_up_night);
            downDrawable = context.getResources().getDrawable(R.drawable.icon_paixu_down_night);
            centerDrawable = context.getResources().getDrawable(R.drawable.icon_paixu_center_night);
            //分隔线(头部)
            dividerView.setBackgroundColor(ContextCompat.getColor(context, R.color.pankou_itemdiver_night));
            //字体
            sortTitleView.setTextColor(ContextCompat.getColor(context, R.color.color_666B74));
            sortNameView.setTextColor(ContextCompat.getColor(context, R.color.color_666B74));
            sortChangeView.setTextColor(ContextCompat.getColor(context, R.color.color_666B74));

        } else {
            //更改背景
            headerLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.jyb_base_white));
            contentLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.jyb_base_white));
            //更改空页面
            emptyFrameView.setmEmptyView(ContextCompat.getDrawable(context, R.drawable.base_empty_nodata_light));

            upDrawable = context.getResources().getDrawable(R.drawable.icon_paixu_up);
            downDrawable = context.getResources().getDrawable(R.drawable.icon_paixu_down);
            centerDrawable = context.getResources().getDrawable(R.drawable.icon_paixu_center);
            //分隔线
            dividerView.setBackgroundColor(ContextCompat.getColor(context, R.color.base_item_divide_color));
            //字体
            sortTitleView.setTextColor(ContextCompat.getColor(context, R.color.color_A6A9B6));
            sortNameView.setTextColor(ContextCompat.getColor(context, R.color.color_A6A9B6));
            sortChangeView.setTextColor(ContextCompat.getColor(context, R.color.color_A6A9B6));
        }
        if (selectedColumn == 2) {
            sortChangeView.setCompoundDrawablesWithIntrinsicBounds(null, null, getSortDrawable(sortDirection), null);
        }


    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();

        acquireResources();
    }

    @Override
    public void onUserInvisible() {
        super.onUserInvisible();

        releaseResources();
    }

    // Scroll listeners are attached only on the first visibility, and needRefresh makes that first
    // request show the loader.
    @Override
    public void onFirstUserVisible() {
        initListener();

        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        needRefresh = true;
        startDelayedRequest();
    }

    private void startDelayedRequest() {
        openSocketTimer(0);
    }

    private void closeSocketTimer() {
        if (socketTimerDisposable != null) {
            socketTimerDisposable.dispose();
            socketTimerDisposable = null;
        }
    }

    // Cancels any running timer, then calls requestData on the main thread after delay ms and
    // again every TimeoutConfig period.
    private void openSocketTimer(int delay) {
        closeSocketTimer();
        socketTimerDisposable = Observable.interval(delay, TimeoutConfig.getTimeout(context), TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long i) {
                requestData();
            }
        });

    }

    private void initView() {
        adapter = new MarketUSPublicMoreAdapter(context, sortType, marketType, this,isMaxSize);
        adapter.setOnItemClickListener(this);
        listView.setAdapter(adapter);
        emptyFrameView.bindView(listView);
    }

    // Releases the timer, the pending request and the EventBus registration before the base class
    // tears down.
    @Override
    public void onDestroy() {
        onUserInvisible();
        super.onDestroy();
    }

    // Smoothly moves every registered scroll view except headerScrollView to the given offset,
    // keeping the columns of all rows aligned.
    public void onScrollChanged(int l, int t, int oldl, int oldt){
        Iterator iterator = scrollViews.iterator();
        while (iterator.hasNext()){
            MarketHKCHScrollView scrollView = (MarketHKCHScrollView) iterator.next();
            if (headerScrollView != scrollView){
                scrollView.smoothScrollTo(l, t);
            }
        }
    }

    //切换到其他tab时释放资源
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSelectTab(MarketTabEvent eventSelcetTabFragment) {
        // Any check id other than 4 releases resources, but only while needRefresh is false, that
        // is, after a request has started and no column tap is waiting for its first load.
        if (eventSelcetTabFragment.getCheckid() != 4) {
            if (!needRefresh)
                releaseResources();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiver(StockSocketByteEvent manager) {
        // Every socket reply reaches this method; a reply that parses to empty JSON text is
        // ignored.
        String jsonStr = BaseRDSConfig.parseRDSToJson(manager.receive);
        if (TextUtils.isEmpty(jsonStr))
            return;

        IReportServiceParser iReportServiceParser = new IReportServiceParser();
        closeLoadingDialog();

        JSONObject rJSONObject = null;
        try {
            rJSONObject = new JSONObject(jsonStr);
            String pkgType = rJSONObject.optString("pkgtype");

            String rt = rJSONObject.optString("verify");

            // Only Rank replies tagged with the latest verifyToken are used; replies to earlier
            // requests are dropped.
            if (!pkgType.equals("Rank") || !rt.equals(verifyToken))
                return;

            ResponseMarketStockList response = new RankJsonParser().parse(jsonStr);
            // Without US data permission, each row's zdf is set to NaN and xj to 0 before it is
            // shown.
            if(marketType.equals("mkt_us") && !MarketDataAuthorityControl.isCanShowUSMarketData()){
                for (int i = 0; i < response.list.size(); i++) {
                    response.list.get(i).zdf = Float.NaN;
                    response.list.get(i).xj = 0f;
                }
            }

            // Only mkt_us replies are forwarded; for other markets the reply is parsed but not
            // passed on.
            if (emitter != null && marketType.equals("mkt_us")){
                emitter.onNext(response);

                // Completing after one item ends that request's stream and its timeout; the next
                // poll creates a new stream.
                emitter.onComplete();
            }

        } catch (Exception e) {
            // Parse failures are logged and the reply is skipped; the timeout still runs if no
            // valid reply arrives.
            LogUtil.e("RankStockSocketByteEvent", e.getMessage());
            return;
        }
    }

    @Override
    public void onItemClick(int position, MarketStockList itemBaseInfo, View view) {
        ArrayList<ItemBaseInfo> list = new ArrayList<>();
        list.add(new ItemBaseInfo(itemBaseInfo.code, itemBaseInfo.name, ReportBase.changeStock_footer_type(itemBaseInfo.type),itemBaseInfo.zdf));//--------------添加股票信息
        MarketActivityStartUtils.startStockDetailActivity(context, 0, list);
    }

    @Override
    public void onScrollViewBound(MarketHKCHScrollView view) {
        addHeaderScrollView(view);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Pausing also stops polling and unregisters from EventBus through onUserInvisible.
        onUserInvisible();
    }
}
