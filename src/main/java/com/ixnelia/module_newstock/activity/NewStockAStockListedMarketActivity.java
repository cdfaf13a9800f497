/*
 * Shows a paged list of already listed new stocks for the market in marketNo, keeps live prices
 * for the rows on screen through a stock socket, and opens a detail screen when a row is tapped.
 * onCreate builds the views and listeners and then calls loadPage for page 1. Network callbacks
 * post numbered messages to messageHandler, which replaces or extends items and starts the
 * subscription timer. The timer is paused while the list is dragged or flung and restarted when it
 * settles; each run collects the codes of the visible rows and, on a worker thread, re-subscribes
 * the socket only when that set has changed. Pushed quotes arrive through EventBus and ask the
 * handler to redraw the list. Header and row horizontal scroll views are kept in scrollViews so
 * that scrolling one moves the rest.
 */
package com.ixnelia.module_newstock.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdevan.comm.http.callback.BaseCallBack;
import com.evdevan.comm.service.reportService.stockdata.stockEvent.StockInfoSocketReceiveEvent;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.LogUtil;
import com.evdevan.comm.utils.StockUtil;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.evdevan.comm.view.LoadingDialog;
import com.evdevan.comm.view.TopTitleView;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.base.ui.MarketBaseActivity;
import com.velverio.market.service.stockSocket.StockSocketManager;
import com.pulltorefresh.library.PullToRefreshBase;
import com.pulltorefresh.library.PullToRefreshListView;
import com.ixnelia.module_newstock.R;
import com.ixnelia.module_newstock.response.ResponseNewStockListedMarket2;
import com.ixnelia.module_newstock.view.MyCHScrollView2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.MarketTabConfig;
import unnamed.QuoteCommonUtils;
import unnamed.NewStockApi;
import unnamed.NewStockMarketAdapter;
import unnamed.TimeoutConfig;

/**
 * 已上市
 *
 */
public class NewStockAStockListedMarketActivity extends MarketBaseActivity implements NewStockMarketAdapter.OnRowEventListener, View.OnClickListener {

    /**
     * headerBar
     */
    private LinearLayout headerBar;
    /**
     * 内容视图
     */
    private RelativeLayout contentLayout;
    /**
     * 数据视图
     */
    private PullToRefreshListView listView;
    /**
     * Activity 标题
     */
    private TopTitleView titleView;
    /**
     * 表头代码名称
     */
    private TextView codeNameView;
    /**
     * 不参与同步滚动的视图
     */
    private HorizontalScrollView currentScrollView;
    /**
     * 视图滚动列表
     */
    private List<MyCHScrollView2> scrollViews = new ArrayList<>();
    /**
     * 数据项关键词
     */
    private String[] dataKeys = new String[]{
            "title",
            "data_1",
            "data_2",
            "data_3",
            "data_4",
            "data_5",
            "data_6",
            "data_7",
            "data_8"
    };
    /**
     * 列表项视图 id
     */
    private int[] viewIds = new int[]{
            R.id.newstock_list_market_title2, R.id.item1,
            R.id.item2, R.id.item3,
            R.id.item4, R.id.item5,
            R.id.item6, R.id.item7,R.id.ll_background_flashing
    };

    /**
     * 市场类型
     */
    public static String marketNo = "mkt_hs";
    /**
     * 列表类型
     */
    private int listType = 0;

    /**
     * Built in initView over items, dataKeys and viewIds; this activity is set as its row
     * listener, so row taps come back through onChildClick and each row's scroll view through
     * onScrollViewBound.
     */
    NewStockMarketAdapter adapter;


    /**
     * 当前页
     */
    private int currentPage = 1;
    /**
     * 每页条目数量
     */
    private int pageSize = 20;

    /**
     * 数据
     */
    List dataMaps = new ArrayList<>();

    /**
     * 是否加载更多
     */
    private boolean hasMore = true;

    /**
     * 排序列
     */
    private int sortColumn = -1;

    /**
     * 排序方向
     */
    private int sortDirection = 0;

    /**
     * One entry per sortable header column, indexes 0 to 6 in the same order as the branches in
     * onClick; setSortState puts the chosen direction (0 or 1) in one entry and -1 in every other.
     */
    private int[] sortStates = new int[7];
    /**
     * Rows shown by the adapter: replaced by applyFirstPage, extended by appendPage, and read by
     * index in openStockDetail, updateVisibleCodes and onReceiverPushDataUpdate.
     */
    List<ResponseNewStockListedMarket2.DataBean> items = new ArrayList<>();
    /**
     * Moves network and push results onto the thread that created it, the one that builds the
     * activity, so views are only touched there. Codes: 4097 first page loaded, 4098 first page
     * failed, 4099 next page loaded, 4100 next page failed, 4101 next page empty, 4102 redraw
     * after a push.
     */
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // The timer starts only after the first page is in place, so its first run finds
                // real rows to subscribe.
                case 4097:
                    // 当前页
                    applyFirstPage((List) msg.obj);
                    //分页socket定时器
                    openSocketTimer();
                    loadingDialog.dismiss();
                    break;
                // A failed first load leaves hasMore true so a later pull up can still try to
                // page.
                case 4098:
                    hasMore = true;
                    loadingDialog.dismiss();
                    break;
                // appendPage may post 4101 in turn when the page is empty; the dialog is dismissed
                // by either message.
                case 4099:
                    // 下一页
                    appendPage((List) msg.obj);
                    loadingDialog.dismiss();
                    break;
                // onLastItemVisible raised currentPage before asking, so a failure steps it back
                // and the next pull up asks for the same page again.
                case 4100:
                    // 回退页码
                    currentPage--;
                    hasMore = true;
                    loadingDialog.dismiss();
                    break;
                case 4101:
                    showNoMoreData();
                    loadingDialog.dismiss();
                    break;
                // Redraws are held back during a fling; the next push that arrives after the fling
                // has ended redraws the list.
                case 4102:
                    if(null != adapter && !isFlinging){
                        adapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    };
    /**
     * 加载提示视图
     */
    View footerView;
    /**
     * 加载提示
     */
    TextView footerHintView;
    /**
     * 进度
     */
    ProgressBar footerProgressBar;
    //分页请求定时器
    private Timer socketTimer;

    /**
     * Created on first use in subscribeSocket and null until then, which unsubscribeSocket checks
     * before unregistering.
     */
    private StockSocketManager socketManager;

    /**
     * 关闭定时器
     */
    private void closeSocketTimer(){
        // cancel stops future runs; the field is nulled so repeated calls do nothing and
        // openSocketTimer can create a fresh timer.
        if(null != socketTimer){
            LogUtil.e(TAG,"closeSocketTimer");
            socketTimer.cancel();
            socketTimer = null;
        }

    }

    /**
     * 日志TAG
     */
    private String TAG = "NewStockAStockListedMarketActivity";

    /**
     * 需要订阅的code
     */
    private  ArrayList pendingCodes = new ArrayList();

    /**
     * List positions that include header rows, written by updateVisibleCodes on the timer thread
     * and read by onReceiverPushDataUpdate to limit which rows a push can touch.
     */
    private int firstVisible=0,lastVisible=0;
    /**
     * Codes of the rows between firstVisible and lastVisible, rebuilt on each timer run; only a
     * copy is handed to the worker thread.
     */
    private ArrayList visibleCodes = new ArrayList();
    /**
     * Codes registered on the snapshot channel, in order; compared against each new set to skip
     * repeat subscriptions, and unregistered before each change and in onDestroy.
     */
    private ArrayList subscribedCodes = new ArrayList();

    /**
     * Read once in onCreate and passed to every ChangeSkinUtils call in initView, so a skin change
     * made later is not seen by this screen.
     */
    private boolean nightMode;

    /**
     * Header column titles; initView only colours them by skin.
     */
    private TextView latestPriceView;
    private TextView openPriceView;
    private TextView cumulativeChangeView;
    private TextView listingDateView;

    private TextView issuePriceView;
    private TextView issueYieldView;
    private TextView winningRateView;

    /**
     * Header column containers; onClick matches their ids to choose which column to sort by.
     */
    private LinearLayout llLatestPrice;
    private LinearLayout llOpenPrice;
    private LinearLayout llCumulativeChange;
    private LinearLayout llListingDate;

    private LinearLayout llIssuePrice;
    private LinearLayout llIssueYield;
    private LinearLayout llWinningRate;

    /**
     * Shown at the start of loadPage and loadMorePage and dismissed by each of the page messages
     * 4097 to 4101.
     */
    private LoadingDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.newstock_list_market_a);
        loadingDialog = new LoadingDialog(this);
        nightMode = MarketTabConfig.isNightSkin;

        initView();
        setListeners();
        loadPage(currentPage);

        setStatusBarTheme(titleView.getTvStatusBar());
    }

    /**
     * 动画
     */
    private AlphaAnimation alphaAnimation;
    /**
     * Looks up the views, adds the load more footer, wires the adapter, registers the header
     * scroll view and colours everything for the current skin.
     */
    private void initView() {
        headerBar = (LinearLayout) findViewById(R.id.mar_lll);
        contentLayout = (RelativeLayout) findViewById(R.id.a_stock_content);

        codeNameView = (TextView) findViewById(R.id.newstock_list_market_codeName);
        titleView = (TopTitleView) findViewById(R.id.newstock_list_market_title);
        /* 已上市 */
        String silistedtext = getString(R.string.alreadt_listed);
        titleView.setTitle(silistedtext);

        latestPriceView = (TextView) findViewById(R.id.zuixinjia);
        openPriceView = (TextView) findViewById(R.id.shourikaipanjia);
        cumulativeChangeView = (TextView) findViewById(R.id.leijizhangdiefu);
        listingDateView = (TextView) findViewById(R.id.shangshiriqi);

        issuePriceView = (TextView) findViewById(R.id.faxinjia);
        issueYieldView = (TextView) findViewById(R.id.faxinshiyinlv);
        winningRateView = (TextView) findViewById(R.id.zhongqianlv);

        llLatestPrice=(LinearLayout)findViewById(R.id.ll_zuixinjia);
        llOpenPrice=(LinearLayout)findViewById(R.id.ll_shourikaipanjia);
        llCumulativeChange=(LinearLayout)findViewById(R.id.ll_leijizhangdiefu);
        llListingDate=(LinearLayout)findViewById(R.id.ll_shangshiriqi);

        llIssuePrice=(LinearLayout)findViewById(R.id.ll_faxinjia);
        llIssueYield=(LinearLayout)findViewById(R.id.ll_faxinshiyinlv);
        llWinningRate=(LinearLayout)findViewById(R.id.ll_zhongqianlv);


        listView = (PullToRefreshListView) findViewById(R.id.newstock_listing_market_pListview);
        ListScrollListener scrollListener = new ListScrollListener();
        listView.setOnScrollListener(scrollListener);
        // 先设置底替 隐藏
        footerView = LayoutInflater.from(this).inflate(R.layout.pull_to_load_footer, null);
        footerHintView = (TextView) footerView.findViewById(R.id.pull_to_load_footer_hint_textview);
        footerProgressBar = (ProgressBar) footerView.findViewById(R.id.pull_to_load_footer_progressbar);
        footerHintView.setText("");
        footerProgressBar.setVisibility(View.GONE);
        // With a footer added, list positions run past the end of items; onItemClick ignores the
        // footer row and updateVisibleCodes skips positions outside items.
        listView.getRefreshableView().addFooterView(footerView);
        listView.getRefreshableView().setDivider(null); //设置分割线

        QuoteCommonUtils.showRefresh(listView);

        adapter = new NewStockMarketAdapter(
                this,
                items,
                0,
                dataKeys,
                viewIds
        );
        listView.setAdapter(adapter);
        adapter.setRowListener(this);

        // The header's scroll view goes in first, so rows bound later can copy its offset in
        // addScrollView.
        MyCHScrollView2 myCHScrollView= (MyCHScrollView2) findViewById(R.id.newstock_head_CHScroll);

        scrollViews.add(myCHScrollView);

        ChangeSkinUtils.getInstance(context).setBaseBackgroudColor(listView,nightMode);
        ChangeSkinUtils.getInstance(context).setBaseBarColor(headerBar,nightMode);

        ChangeSkinUtils.getInstance(context).setBase666Color(codeNameView,nightMode);
        ChangeSkinUtils.getInstance(context).setBase666Color(latestPriceView,nightMode);
        ChangeSkinUtils.getInstance(context).setBase666Color(openPriceView,nightMode);
        ChangeSkinUtils.getInstance(context).setBase666Color(cumulativeChangeView,nightMode);
        ChangeSkinUtils.getInstance(context).setBase666Color(listingDateView,nightMode);
        ChangeSkinUtils.getInstance(context).setBase666Color(issuePriceView,nightMode);
        ChangeSkinUtils.getInstance(context).setBase666Color(issueYieldView,nightMode);
        ChangeSkinUtils.getInstance(context).setBase666Color(winningRateView,nightMode);

        // Fades from opaque to transparent in 100 ms, plays once and keeps the final state;
        // onChildClick runs it on a row's flash view.
        alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setDuration(100);
        alphaAnimation.setInterpolator(new LinearInterpolator());
        alphaAnimation.setRepeatCount(0);
        alphaAnimation.setFillAfter(true);

    }

    /**
     * 套用第一页
     */
    private void applyFirstPage(List data) {
        // An empty first page sets hasMore false, which stops onLastItemVisible from asking for
        // more, and shows the last data hint in the footer; the rows already in items are kept.
        if (data == null || data.size() == 0) {
            hasMore = false;
            footerHintView.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_LAST_DATA);
            footerProgressBar.setVisibility(View.GONE);
            footerView.setVisibility(View.VISIBLE);
        } else {
            dataMaps.clear();
            items.clear();
            items.addAll(data);
            // On the first load no column has been chosen (-1), so column 3 ascending (direction
            // 0) becomes the default and sortStates becomes [-1,-1,-1,0,-1,-1,-1]; on later
            // reloads the chosen sort is passed to sortList again.
            if (sortColumn == -1) {
                sortColumn = 3;
                sortDirection = 0;
                setSortState(sortDirection, sortColumn);
                refreshSortState();
            } else {
                // 套用排序
                sortList(sortDirection, sortColumn);
            }
            hasMore = true;
            adapter.setItems(items);
            adapter.notifyDataSetChanged();
            // Ends the pull down indicator that QuoteCommonUtils.showRefresh or a user pull
            // started.
            listView.onRefreshComplete();
            footerView.setVisibility(View.GONE);
        }
    }

    protected void refreshSortState() {

    }

    private void setListeners() {
        listView.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 加载更多的尾巴
                if (view == footerView) {
                    return;
                }
                // The click position counts one leading header row, so one is subtracted to index
                // items; position 1 opens items[0].
                openStockDetail(view, position - 1);
            }
        });
        // 标题Back
        titleView.ib_title_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        /**
         * 下拉
         */
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pulling down restarts at page 1, and applyFirstPage then replaces items instead
                // of adding to them.
                currentPage = 1;
                loadPage(currentPage);
            }
        });

        /**
         * 上拉
         */
        listView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                // 最底部
                if (hasMore) {
                    // 显示加载
                    footerHintView.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_LOAD_MORE);
                    footerView.setVisibility(View.VISIBLE);
                    footerProgressBar.setVisibility(View.VISIBLE);
                    // 加载更多
                    currentPage += 1;
                    loadMorePage(currentPage);
                }
            }
        });
    }

    /**
     * 启动
     *
     * @param context
     * @param marketNo
     */
    public static void launch(Context context, String marketNo) {
        // marketNo is static, so it is set before the activity starts and is shared by every
        // instance.
        NewStockAStockListedMarketActivity.marketNo = marketNo;
        // The activity reads marketNo from the static field in its requests and in
        // openStockDetail.
        context.startActivity(new Intent(context, NewStockAStockListedMarketActivity.class));
    }

    /**
     * 取消订阅
     */
    private void unsubscribeSocket(){
        // Does nothing if no subscription was ever made, because socketManager is only created in
        // subscribeSocket.
        if (null != socketManager) {
            socketManager.requestItemChannel(subscribedCodes, 
                    StockSocketManager.SUBSCRIBE_TYPE_UNREGISTER, StockSocketManager.ITEM_CHANNEL_SNAP_INDEX_LIST);
        }
    }

    /**
     * Stops the subscription timer while the finger drags or the list flings and restarts it when
     * the list is idle, so subscriptions follow the rows where scrolling stops; isFlinging also
     * holds back redraws in the handler.
     */
    class ListScrollListener implements AbsListView.OnScrollListener {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

            switch (scrollState) {
                case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                    LogUtil.e(TAG,"SCROLL_STATE_FLING");
                    closeSocketTimer();
                    isFlinging = true;

                    break;
                case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                    LogUtil.e(TAG,"SCROLL_STATE_IDLE");
                    isFlinging = false;
                    openSocketTimer();
                    break;
                case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                    closeSocketTimer();
                    LogUtil.e(TAG,"SCROLL_STATE_TOUCH_SCROLL");
                    break;
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        }
    }

    /**
     * 分页socket定时器
     */
    private void openSocketTimer(){
        //防止重复开启
        closeSocketTimer();
        socketTimer = new Timer();
        socketTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                LogUtil.e(TAG,"scoket  进行请求");
                updateVisibleCodes();
                // A copy is passed because the next run clears and refills visibleCodes while the
                // worker thread may still be reading its list.
                subscribeSocketAsync(new ArrayList(visibleCodes));
            }
        }, 500,  TimeoutConfig.getTimeout(context));
    }
    /**
     * 是否在快速滑动，快速滑动的时候不刷新列表
     */
    private boolean isFlinging = false;
    private boolean canSubscribe = true;
    /**
     * 异步订阅项目
     * @param codes
     */
    private void subscribeSocketAsync(final ArrayList codes){
        // Each timer run starts its own thread, so socket work does not block the timer thread.
        new Thread(){
            @Override
            public void run() {
                subscribeSocket(codes);
            }
        }.start();
    }
    /**
     * 订阅项目
     * @param codes 项目代码
     */
    private void subscribeSocket(final ArrayList codes){
        // The new set counts as the same only if it has the same size and the same codes in the
        // same order: [A,B] against [B,A] re-subscribes, while two empty lists count as the same
        // and return early.
        boolean subscribeSame = false;
        if(subscribedCodes.size() == codes.size()) {
            subscribeSame =true;
            for (int i=0;i<subscribedCodes.size();i++) {
                subscribeSame = subscribeSame & codes.get(i).equals(subscribedCodes.get(i));
            }
        }
        if (subscribeSame) {
            LogUtil.e(TAG,"内容相同，不进行重复订阅");
            return;
        }
        LogUtil.e(TAG,"内容不相同，开始订阅");
        canSubscribe = false;
        if (null == socketManager) {
            socketManager = StockSocketManager.getInstance(this);
        }
        // The old codes are unregistered before connecting; the new ones are registered with a
        // delay argument of 200 only once connect reports success, so a failed connect leaves
        // nothing registered.
        socketManager.requestItemChannel(subscribedCodes,StockSocketManager.SUBSCRIBE_TYPE_UNREGISTER, StockSocketManager.ITEM_CHANNEL_SNAP_INDEX_LIST);
        socketManager.connect(new StockSocketManager.SocketConnectListener() {
            @Override
            public void onSocketConnectListener(boolean connected) {
                if(connected){
                    socketManager.requestItemChannelDelay(codes,StockSocketManager.SUBSCRIBE_TYPE_REGISTER,
                            StockSocketManager.ITEM_CHANNEL_SNAP_INDEX_LIST,200);
                }
            }
        });
        // subscribedCodes is replaced right after connect is called, not in its callback, so it
        // holds the new set even when the connect fails.
        subscribedCodes.clear();
        for (String code : ((ArrayList<String>)codes)) {
            subscribedCodes.add(code);
        }
    }
    /**
     * 获取当前可见项目在列表中位置
     */
    private void updateVisibleCodes() {
        // Runs on the timer thread; any exception is caught and printed so a single bad run does
        // not end the timer.
        try {
            firstVisible=listView.getRefreshableView().getFirstVisiblePosition();
            lastVisible = listView.getRefreshableView().getLastVisiblePosition();
            LogUtil.e(TAG,"socket_firstVisibleItem"+firstVisible);
            LogUtil.e(TAG,"socket_LastVisiblePosition"+lastVisible);
            // A negative last position means no rows are laid out yet; visibleCodes then keeps its
            // previous contents.
            if(lastVisible<0){
                return;
            }
            visibleCodes.clear();
            // List positions count the list's header row, so it is taken off and positions
            // outside items are skipped.
            int headerCount = listView.getRefreshableView().getHeaderViewsCount();
            // Example: headerCount 1, positions 0 to 5 and 20 items give indexes -1 to 4; -1 is
            // skipped, so five codes, items[0] to items[4], are collected. The footer's position
            // is past items and is skipped too.
            for( int index= firstVisible;index<= lastVisible;index++){
                if (index - headerCount >= 0 && index - headerCount < items.size()) {
                    visibleCodes.add(items.get(index - headerCount).getCode());
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 首页
     */
    public void loadPage(int page) {
       // Shows the dialog, then posts the result to messageHandler so items and views are only
       // changed on the handler's thread.
       loadingDialog.show();
        // 加载
        NewStockApi.getInstance12().getListedStocks(AccountUtils.getRequestSmart(context), marketNo, listType, page, pageSize, new BaseCallBack<ResponseNewStockListedMarket2>() {
            @Override
            public void onSuccess(ResponseNewStockListedMarket2 responseObj) {
                // The response's data list travels as msg.obj and becomes the new contents of
                // items in applyFirstPage.
                messageHandler.sendMessage(messageHandler.obtainMessage(4097, responseObj.getData()));
            }

            @Override
            public void onFailure(int errorType, String errno, String errtip) {
                messageHandler.sendMessage(messageHandler.obtainMessage(4098, "" + errno));
            }

        });
    }

    /**
     * 加载更多
     */
    public void loadMorePage(int nextPage) {

        // Asks for one more page of pageSize rows with the same market and list type as loadPage.
        loadingDialog.show();
        // 加载
        NewStockApi.getInstance12().getListedStocks(AccountUtils.getRequestSmart(context), marketNo, listType, nextPage, pageSize, new BaseCallBack<ResponseNewStockListedMarket2>() {
            @Override
            public void onSuccess(ResponseNewStockListedMarket2 responseObj) {
                // The data list travels as msg.obj to appendPage.
                messageHandler.sendMessage(messageHandler.obtainMessage(4099, responseObj.getData()));
            }

            @Override
            public void onFailure(int errorType, String errno, String errtip) {
                messageHandler.sendEmptyMessage(4100);
            }
        });
    }

    /**
     * 套用下页至列表
     */
    private void appendPage(List data) {
        // An empty page is handled by posting 4101 rather than by calling showNoMoreData directly.
        if (data == null || data.size() == 0) {
            messageHandler.sendEmptyMessage(4101);
        } else {
            // New rows go at the end as they arrive; sortList is not called for them.
            items.addAll(data);

            hasMore = true;
            adapter.setItems(items);
            adapter.notifyDataSetChanged();
            footerView.setVisibility(View.GONE);
        }
    }

    /**
     * 不再显示更多数据
     */
    private void showNoMoreData() {
        // The footer stays visible from onLastItemVisible, now showing the last data text with its
        // spinner hidden.
        hasMore = false;
        footerHintView.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_LAST_DATA);
        footerProgressBar.setVisibility(View.GONE);
    }

    /**
     * 点击列表项，闪烁背景后打开明细
     */
    @Override
    public void onChildClick(View view, int position, final View flashView) {
        // The listener is set again on the shared animation at each tap, so it hides this tap's
        // flash view when the fade ends.
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                flashView.clearAnimation();
                flashView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        });
        flashView.setVisibility(View.VISIBLE);
        flashView.startAnimation(alphaAnimation);
        // The detail screen opens at once, without waiting for the fade; here position is used
        // directly as the index into items.
        openStockDetail(view, position);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Every registered scroll view except currentScrollView is smooth scrolled to the same
        // offset, keeping header and row columns lined up.
        for (MyCHScrollView2 scrollItem : scrollViews) {
            if (currentScrollView != scrollItem) {
                scrollItem.smoothScrollTo(l, t);
            }
        }
    }

    /**
     * @param scrollView
     */
    @Override
    public void onScrollViewBound(MyCHScrollView2 scrollView) {
        // The adapter calls this for each row scroll view it binds.
        addScrollView(scrollView);
    }

    /**
     * 添加新列，自动同步Scroll的位置
     *
     * @param scrollView
     */
    private void addScrollView(final MyCHScrollView2 scrollView) {

        // A newly bound view copies the offset of the last registered view, posted to the list so
        // it runs after layout; an offset of 0 is skipped because a new view already starts there.
        if (!scrollViews.isEmpty()) {

            int size = scrollViews.size();
            final int scrollX = scrollViews.get(size - 1).getScrollX();
            if (scrollX != 0) {
                listView.post(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.e("sttttt", "activity  scroll");
                        scrollView.scrollTo(scrollX, 0);
                    }
                });
            }

        }
        scrollViews.add(scrollView);
    }

    /**
     * An index outside 0 to 6 is ignored. Example: setSortState(1, 2) leaves sortStates as
     * [-1,-1,1,-1,-1,-1,-1].
     */
    protected void setSortState(int direction, int state) {
        if (state <= -1 || state >= sortStates.length) {
           return;
        }
        for (int i = 0, size = sortStates.length; i < size; i++) {
            if (i == state) {
                sortStates[i] = direction;
            } else {
                sortStates[i] = -1;
            }
        }
    }

    protected void sortList(int direction, int state) {

    }


    /**
     * 开启新股证券明细界面
     */
    public void openStockDetail(View view, int position) {
        // position must lie within items, or get throws IndexOutOfBoundsException.
        ResponseNewStockListedMarket2.DataBean dataMap = items.get(position);


        //得到股票代码
        String code = StockUtil.getStockCode(dataMap.getCode());
        //得到股票名称
        String name = dataMap.getName();
        // The displayed name gets the code from StockUtil.getStockCode in brackets, while
        // stockCode carries the code as it came in the row.
        name +="("+code+")";
        Intent intent = new Intent();
        intent.putExtra("stockCode", dataMap.getCode());
        intent.putExtra("stockName", name);
        intent.putExtra("marketNo", marketNo);


        intent.putExtra("showbtn",true);

        intent.setClass(getApplicationContext(), NewStockAIssueActivity.class);
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        // (state + 1) % 2 turns -1 into 0, 0 into 1 and 1 into 0, so the first tap on a column
        // sorts it with direction 0 and later taps alternate; sortList is then given that same
        // value.
        int id = view.getId();
        if (id == R.id.ll_zuixinjia) {
            setSortState((sortStates[0] + 1) % 2, 0);
            refreshSortState();
            sortList(sortStates[0] % 2, 0);
        } else if (id == R.id.ll_shourikaipanjia) {
            setSortState((sortStates[1] + 1) % 2, 1);
            refreshSortState();
            sortList(sortStates[1] % 2, 1);

        } else if (id == R.id.ll_leijizhangdiefu) {
            setSortState((sortStates[2] + 1) % 2, 2);
            refreshSortState();
            sortList(sortStates[2] % 2, 2);

        } else if (id == R.id.ll_shangshiriqi) {
            setSortState((sortStates[3] + 1) % 2, 3);
            refreshSortState();
            sortList(sortStates[3] % 2, 3);

        } else if (id == R.id.ll_faxinjia) {
            setSortState((sortStates[4] + 1) % 2, 4);
            refreshSortState();
            sortList(sortStates[4] % 2, 4);

        } else if (id == R.id.ll_faxinshiyinlv) {
            setSortState((sortStates[5] + 1) % 2, 5);
            refreshSortState();
            sortList(sortStates[5] % 2, 5);

        } else if (id == R.id.ll_zhongqianlv) {
            setSortState((sortStates[6] + 1) % 2, 6);
            refreshSortState();
            sortList(sortStates[6] % 2, 6);

        }
    }

    /**
     * 接收推送的股票代码
     * @param data
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onReceiverPushDataUpdate(final StockInfoSocketReceiveEvent data){

        // ThreadMode.POSTING runs this on the thread that posted the event, which is why the list
        // is redrawn through the handler and not here.
        if (data.itemReport == null){
            return;
        }
        // Only rows in the last range recorded by updateVisibleCodes are checked, with header rows
        // taken off the same way as there.
        int headerCount = listView.getRefreshableView().getHeaderViewsCount();
       for(int i= firstVisible;i<= lastVisible;i++){
            int index = i - headerCount;
            if (index < 0 || index >= items.size()) {
                continue;
            }
            // A push with a zero price is ignored.
            if(items.get(index).getCode().equals(data.itemReport.stockCode) && data.itemReport.m_nominal != 0){

                float price = data.itemReport.m_nominal;
                float openPrice = JNumber.getFloat(items.get(index).getIssueprice());
                // Change against the issue price in percent: a price of 15 with an issue price of
                // 10 gives (15 - 10) / 10 * 100 = 50. Float division means an issue price of 0
                // gives an infinite or NaN rate rather than an exception.
                float changeRate = (price-openPrice)/openPrice*100;
                if (dataMaps != null && !dataMaps.isEmpty()) {
                    for (int m = 0; m < dataKeys.length; m++) {

                        ((ResponseNewStockListedMarket2.DataBean) ((Map) dataMaps.get(index)).get(dataKeys[m])).setLastprice( "" + data.itemReport.m_nominal);
                        ((ResponseNewStockListedMarket2.DataBean) ((Map) dataMaps.get(index)).get(dataKeys[m])).setCumulativechg(""  + JNumber.keepTwoDecimal(changeRate));
                    }
                }
                LogUtil.e(TAG,"code:"+data.itemReport.getStockCode()+",price"+data.itemReport.m_nominal+",cumulativechg:"+changeRate);
                // One redraw message is posted for every visible row whose code matches.
                messageHandler.sendEmptyMessage(4102);

            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //关闭分页socket定时器
        closeSocketTimer();
        unsubscribeSocket();
        EventBus.getDefault().unregister(this);
    }

}
