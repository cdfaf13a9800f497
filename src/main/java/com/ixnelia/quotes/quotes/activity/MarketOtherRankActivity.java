/*
 * Shows a sortable stock rank list for one market section, which is handed in through a static
 * field before the activity starts. Each load goes over HTTP first. The parsed reply either fills
 * the adapter and starts a refresh timer that repeats the HTTP load, or it keeps the total and
 * column descriptions and switches to a socket timer that asks for 20 rows from the scroll
 * position. That switch happens only for a "CN" market in "lk_gg" mode with socket access and a
 * real total. Socket replies come back through the callback and reach the adapter on the UI
 * handler, with the kept total and columns merged in. Pause detaches the socket side and resume
 * reloads over HTTP.
 */
package com.ixnelia.quotes.quotes.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.AbsListView;

import com.evdevan.comm.http.JNetUtil;
import com.evdevan.comm.listener.IOTask;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.service.base.MarketDataAuthorityControl;
import com.evdevan.comm.service.reportService.impl.IReportServiceParser;
import com.evdevan.comm.service.reportService.response.ResponseBlockSortInfo;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.RxJavaUtils;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.evdevan.comm.utils.shareprefe.JPreferences;
import com.evdevan.comm.utils.shareprefe.JYB_User;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.base.ui.BasePullListActivity;
import com.velverio.market.service.market.response.ResponseMarketOther;
import com.velverio.market.service.marketSocketService.MarketSocketService;
import com.velverio.market.service.marketSocketService.callback.MarketCallBackListener;
import com.velverio.market.service.marketSocketService.utils.MarketSocketUtils;
import com.velverio.market.service.stockSocket.StockSocketManager;
import com.pulltorefresh.library.PullToRefreshBase;
import com.pulltorefresh.library.PullToRefreshListView;
import com.ixnelia.quotes.R;

import java.util.ArrayList;
import com.evdevan.comm.service.reportService.stockdata.ColDescript;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;
import java.util.concurrent.ConcurrentLinkedQueue;

import okhttp3.Call;

import org.json.JSONException;

import unnamed.ResultCallback;
import unnamed.QuoteCommonUtils;
import unnamed.MarketTabConfig;
import unnamed.StockRankAdapter;
import unnamed.MarketFlowService;
import unnamed.TimeoutConfig;

public class MarketOtherRankActivity extends BasePullListActivity
        implements StockRankAdapter.SortOrderListener, MarketCallBackListener {

    /**
     * Static handoff set by startRankActivity before the intent is sent, because the item does not
     * travel in the intent. When it is null at initData, no adapter is built and the rest of the
     * screen never loads.
     */
    public static ResponseMarketOther.DataBean.SectionsBean.ListBean sectionItem;
    public StockRankAdapter adapter;
    public IReportServiceParser reportParser;
    public Handler uiHandler;
    public Timer refreshTimer;
    /**
     * Starts at -1 and is replaced by the section's ascending flag in initData. It is then passed
     * to every HTTP load and mapped to socketSortType for socket queries.
     */
    public int sortOrder;
    /**
     * Socket-side sort code set only by applySortMode; it is read when requstData builds the query
     * bean.
     */
    public int socketSortType;
    public long lastUpdateTime;
    public String selfMarketKey;
    /**
     * First row to request, in both HTTP and socket requests. It tracks the list scroll position
     * and is recomputed when scrolling stops.
     */
    public int startIndex;
    public static String blockCode;
    /**
     * Set to 0 here and not read anywhere in this class.
     */
    public int pendingPage;
    public boolean skinFlag;
    public String countryFlag;
    public MarketSocketService socketService;
    public Timer socketTimer;
    public String rankType;
    /**
     * Gate for the socket timer. While the activity is paused, initSocket and the scroll listener
     * do not start socket polling.
     */
    public boolean resumed;
    /**
     * Set true only when the intent type is "lk_gg" and never cleared. Together with the authority
     * check it selects the socket path.
     */
    public boolean linkGgMode;
    /**
     * Total and column descriptions from the last HTTP reply that chose the socket path. Message
     * 22 copies them into each socket result, so socket replies show them too.
     */
    public String totalCount;
    public ArrayList<ColDescript> colsDescript;
    public ResponseBlockSortInfo sortInfo;

    public static void startRankActivity(Context context, ResponseMarketOther.DataBean.SectionsBean.ListBean item, String type) {
        Intent intent = new Intent(context, MarketOtherRankActivity.class);
        intent.putExtra("type", type);
        sectionItem = item;
        context.startActivity(intent);
    }

    public MarketOtherRankActivity() {
        this.sortOrder = -1;
        this.reportParser = new IReportServiceParser();
        this.startIndex = 0;
        this.pendingPage = 0;
        // Created with no Looper argument, so it binds to the thread that builds the activity,
        // which is the main thread. Timer and socket threads reach the UI only through messages
        // and posts to it.
        this.uiHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    // Both 1 and 11 restart the load decision. The decision may open the socket or
                    // fall back to HTTP.
                    case 1:
                        MarketOtherRankActivity.this.startDataLoad();
                        break;
                    case 11:
                        MarketOtherRankActivity.this.startDataLoad();
                        break;
                    // Message 22 follows a socket reply. It fills that reply's total and columns
                    // from the last HTTP result, because socket results are shown with those
                    // values.
                    case 22:
                        if (getPtrForErrorShow() != null) {
                            getPtrForErrorHide().x();
                        }
                        MarketOtherRankActivity.this.sortInfo.m_total = MarketOtherRankActivity.this.totalCount;
                        if (MarketOtherRankActivity.this.colsDescript != null) {
                            MarketOtherRankActivity.this.sortInfo.m_colsDrscript = MarketOtherRankActivity.this.colsDescript;
                        }
                        MarketOtherRankActivity.this.adapter.updateData(getHostContextD(), MarketOtherRankActivity.this.sortInfo, MarketOtherRankActivity.this.startIndex, MarketOtherRankActivity.this.getSortOrder());
                        break;
                }
            }
        };
        this.selfMarketKey = "mkt_self";
        this.resumed = false;
    }

    /**
     * Reads the "type" extra. Only the exact value "lk_gg" turns on link mode.
     */
    private void readRankTypeFromIntent() {
        this.rankType = getIntent().getStringExtra("type");
        if (this.rankType.equals("lk_gg")) {
            this.linkGgMode = true;
        }
    }

    @Override
    public void initData() {
        this.skinFlag = MarketTabConfig.isNightSkin;
        ChangeSkinUtils.getInstance(this.context).setBaseBackgroudColor(this.basePtr, this.skinFlag);
        initCountryAndSocket();
        readRankTypeFromIntent();
        setTitleBackPress();
        if (sectionItem != null) {
            sortOrder = sectionItem.getAsc();
            setTopTitle(sectionItem.getName());
            blockCode = sectionItem.getCode();
            adapter = new StockRankAdapter(this.context, new ResponseBlockSortInfo(), 1, sortOrder, sectionItem.getCode());
            adapter.setSortOrderListener(this);
            QuoteCommonUtils.showRefresh(basePtr);
            refreshableListView.setAdapter(adapter);
            // Reacts only to scroll state changes. onScroll is left empty, so rows are not
            // requested while the list is moving.
            refreshableListView.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    // Any scroll activity stops the HTTP refresh timer. A new one starts only
                    // after the next HTTP reply that stays on the HTTP path.
                    cancelRefreshTimer();
                    // Pull-to-refresh is turned off during a fling so that a fast throw cannot
                    // trigger a reload. Every other state sets it back to pulling from the start.
                    if (SCROLL_STATE_FLING == scrollState) {
                        if (getPtrForModeRead().getMode() != PullToRefreshBase.Mode.DISABLED) {
                            getPtrForScrollBusy().setMode(PullToRefreshBase.Mode.DISABLED);
                        }
                    } else {
                        if (getPtrForScrollIdle().getMode() != PullToRefreshBase.Mode.PULL_FROM_START) {
                            getPtrForScrollStart().setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        }
                    }

                    // On idle the request starts one row above the first visible row. For example,
                    // first visible 5 gives startIndex 4, and 0 stays 0.
                    if (scrollState == SCROLL_STATE_IDLE) {
                        startIndex = view.getFirstVisiblePosition();
                        if (MarketOtherRankActivity.this.startIndex > 0) {
                            MarketOtherRankActivity.this.startIndex--;
                        }
                        // On the socket path a paused activity does nothing here. Otherwise the
                        // socket timer restarts at once with the new startIndex.
                        if (MarketDataAuthorityControl.canUseSocketConnect(rankType, getHostContextA()) && linkGgMode) {
                            if (isRankResumed()) {
                                triggerOpenSocketTimer();
                            } else {
                                return;
                            }
                        } else {
                            loadPageAt(getSortOrder());
                        }
                    }
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                }
            });
            showLoading();
            showLoadingDialog();
        }
    }

    @Override
    public void pullToRefresh(PullToRefreshBase p_refreshView) {
        loadPage(getSortOrder());
    }

    @Override
    public void pullToLoadMore(PullToRefreshBase p_refreshView) {

    }

    @Override
    public void onRDSMarketDataResponse(ArrayList stockList, ArrayList indexList, ResponseBlockSortInfo sortInfo, String key, ArrayList otherList) {
        closeLoadingDialog();
        if (this.adapter != null) {
            this.sortInfo = sortInfo;
            this.uiHandler.sendEmptyMessage(22);
        }
    }

    private boolean isRankResumed() {
        return this.resumed;
    }

    /**
     * The refresh interval in seconds comes from preferences, chosen by network type:
     * "refresh_wifi" on wifi, otherwise "refresh_2g". A value of 0, the default, means no timer.
     * For example, 5 repeats every 5000 ms after an initial 5000 ms delay. Any earlier timer is
     * cancelled first, so only one runs.
     */
    public final void startTimer(int paramInt) {
        int i;
        if ("wifi".equals(JNetUtil.getNetType(this.context))) {
            Context context = this.context;
            i = JPreferences.getInstance(context).getInt("refresh_wifi", 0);
        } else {
            Context context2 = this.context;
            i = JPreferences.getInstance(context2).getInt("refresh_2g", 0);
        }
        if ((i != 0) && (i != 0)) {
            stopTimer();
            if (this.refreshTimer == null) {
                this.refreshTimer = new Timer();
            }
            this.refreshTimer.schedule(new MarketOtherRankActivity.RefreshTimerTask(paramInt), (long) i * 1000L, (long) i * 1000L);
        }
    }

    private void stopTimer() {
        if (this.refreshTimer != null) {
            this.refreshTimer.cancel();
            this.refreshTimer = null;
        }
    }

    private void cancelRefreshTimer() {
        stopTimer();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.resumed = false;

        // The callback, adapter data and queue of the shared singleton service are cleared. This
        // stops socket replies from reaching this paused screen.
        closeSocketTimer();
        if (this.socketService != null) {
            this.socketService.setCallback(null);
            this.socketService.madapterData = null;
            this.socketService.queue.clear();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        this.resumed = true;
        // Every resume with a set-up list reloads over HTTP, and that response decides whether the
        // socket path is taken.
        if (this.adapter != null) {
            loadPage(getSortOrder());
        }
    }

    @Override
    public void onDestroy() {
        cancelRefreshTimer();
        super.onDestroy();
    }

    /**
     * The country flag read here is later compared with "CN" to decide whether an HTTP reply can
     * switch to the socket path.
     */
    public final void initCountryAndSocket() {
        this.countryFlag = JYB_User.getInstance(this.context).getString("flag_market_country", "");
        this.socketService = MarketSocketService.getInstance();
    }

    private void closeSocketTimer() {
        if (this.socketTimer != null) {
            this.socketTimer.cancel();
            this.socketTimer = null;
        }
    }

    /**
     * First run after 300 ms, then it repeats at the configured timeout. Each run calls requstData
     * on the timer thread. Any previous socket timer is closed first.
     */
    private void openSocketTimer() {
        closeSocketTimer();
        this.socketTimer = new Timer();
        this.socketTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                requstData();
            }
        }, 300L, TimeoutConfig.getTimeout(this.context));
    }

    /**
     * Makes the same socket-or-HTTP choice as the scroll listener. The HTTP branch uses the stored
     * sortOrder.
     */
    public final void startDataLoad() {
        if (MarketDataAuthorityControl.canUseSocketConnect(this.rankType, context) && this.linkGgMode) {
            initSocket();
        } else {
            loadPage(this.sortOrder);
        }
    }

    /**
     * socket连接
     */
    public final void initSocket() {
        if (this.socketService == null) {
            this.socketService = MarketSocketService.getInstance();
        }
        if (this.socketService.queue == null) {
            this.socketService.queue = new ConcurrentLinkedQueue<>();
        }
        this.socketService.setCallback(this);
        if (resumed) openSocketTimer();
    }

    /**
     * Called by the adapter when the user changes the sort. On the socket path, socketSortType is
     * set before initSocket so the next query uses it.
     */
    @Override
    public void onSortOrderClick(int paramInt) {
        if (MarketDataAuthorityControl.canUseSocketConnect(this.rankType, context) && this.linkGgMode) {
            // Both paths store the new order. The HTTP path also passes it straight to loadPage.
            this.sortOrder = paramInt;
            applySortMode(paramInt);
            initSocket();
            return;
        }
        this.sortOrder = paramInt;
        loadPage(paramInt);
    }

    /**
     * Sort order 0 maps to socket sort type 9, and any other value, including -1, maps to 6.
     */
    public final void applySortMode(int sortMode) {
        if (sortMode == 0) {
            this.socketSortType = 9;
            return;
        }
        this.socketSortType = 6;
    }

    /**
     * Requests rows from startIndex for the static block code and section item. The reply picks
     * which path later loads use.
     */
    public final void loadPage(int paramInt) {
        MarketFlowService.getInstance().getMarketOtherRank(AccountUtils.getRequestSmart(context),
                paramInt, startIndex, blockCode, sectionItem, new ResultCallback<String>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        endLoading();
                        getPtrForErrorStop().x();
                        if (BaseConfig.IS_NIGHT_SKIN) {
                            MarketOtherRankActivity.this.showErrorBlankNight(0, "",
                                    R.drawable.base_error_no_signal_dark);
                        } else {
                            MarketOtherRankActivity.this.showErrorBlankDay(0, "",
                                    R.drawable.base_error_no_signal_light);
                        }
                    }

                    @Override
                    public void onResponse(String str, int i) {
                        endLoading();
                        // Kept as the time of the last good HTTP reply, including replies that
                        // then switch to sockets.
                        lastUpdateTime = System.currentTimeMillis();
                        getPtrForSuccess().x();
                        try {
                            ResponseBlockSortInfo info = MarketOtherRankActivity.this.reportParser.parseBlockSortInfo(str);
                            if (!info.m_rows.isEmpty()) {
                                String total = info.m_total;
                                // Stays on HTTP when the total is empty, "0" or "--", or the
                                // country is not "CN", or socket access or link mode is missing.
                                // For example, total "120" with "CN", access and "lk_gg" skips the
                                // adapter update and moves to sockets through message 11. In that
                                // case no HTTP refresh timer starts.
                                if ((TextUtils.isEmpty(total) || total.equals("0") || total.equals("--"))
                                        || !getCountryFlag().equals("CN") || !MarketDataAuthorityControl.canUseSocketConnect(getRankType(), getHostContextB()) || !isLinkGgMode()) {
                                    adapter.updateData(getHostContextC(), info, startIndex, paramInt);
                                    scheduleRefresh(paramInt);
                                } else {
                                    totalCount = info.m_total;
                                    colsDescript = info.m_colsDrscript;
                                    applySortMode(paramInt);
                                    getUiHandler().sendEmptyMessage(11);
                                }
                            } else {
                                if (BaseConfig.IS_NIGHT_SKIN) {
                                    MarketOtherRankActivity.this.showEmptyBlankNight(1,
                                            LanguageTransferUtils.getInstance(MarketApplication.baseContext).NODATA,
                                            R.drawable.base_empty_nodata_dark);
                                } else {
                                    MarketOtherRankActivity.this.showEmptyBlankDay(1,
                                            LanguageTransferUtils.getInstance(MarketApplication.baseContext).NODATA,
                                            R.drawable.base_empty_nodata_light);
                                }
                                return;
                            }
                        } catch (JSONException jSONException) {
                            jSONException.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Runs on the socket timer thread. The listener checks isLogined instead of the connect
     * result. It then queries 20 rows from startIndex with the current socket sort type on an IO
     * thread, and queues a key built from "23", the self-market key and "1".
     */
    public final void requstData() {
        if (MarketDataAuthorityControl.canUseSocketConnect(this.rankType, this.context) && this.linkGgMode) {
            StockSocketManager.getInstance(null).connect(new StockSocketManager.SocketConnectListener() {
                @Override
                public void onSocketConnectListener(boolean success) {
                    RxJavaUtils.doOnIOThread(new IOTask() {
                        @Override
                        public void doOnIOThread() {
                            if (getSocketService().isLogined()) {
                                getSocketService().queryMarketData(
                                        MarketSocketUtils.getInstance().getBean(23, null, getSocketSortType(), startIndex, 20));
                                getSocketService().queue.offer("23:" + getSelfMarketKey() + ":1");
                            }
                        }
                    });
                }
            });
        } else {
            // Without socket access, message 11 falls back to an HTTP load on the main thread.
            uiHandler.sendEmptyMessage(11);
        }
    }

    private void scheduleRefresh(int i) {
        startTimer(i);
    }

    /**
     * Runs on the timer thread, so it posts the reload to uiHandler. The value stored as page is
     * the sort order given to startTimer.
     */
    private class RefreshTimerTask extends TimerTask {
        private final int page;

        RefreshTimerTask(int page) {
            this.page = page;
        }

        @Override
        public void run() {
            uiHandler.post(new RefreshRunnable(this));
        }
    }

    private class RefreshRunnable implements Runnable {
        private final RefreshTimerTask timerTask;

        RefreshRunnable(RefreshTimerTask timerTask) {
            this.timerTask = timerTask;
        }

        @Override
        public void run() {
            loadPageAt(this.timerTask.page);
        }
    }

    /**
     * All four return the same context field.
     */
    private Context getHostContextA() {
        return context;
    }

    private Context getHostContextB() {
        return context;
    }

    private Context getHostContextC() {
        return context;
    }

    private Context getHostContextD() {
        return context;
    }

    private MarketSocketService getSocketService() {
        return socketService;
    }

    private int getSortOrder() {
        return sortOrder;
    }

    private boolean isLinkGgMode() {
        return linkGgMode;
    }

    private String getSelfMarketKey() {
        return selfMarketKey;
    }

    private int getSocketSortType() {
        return socketSortType;
    }

    private Handler getUiHandler() {
        return uiHandler;
    }

    private String getRankType() {
        return rankType;
    }

    private String getCountryFlag() {
        return countryFlag;
    }

    /**
     * All eight return the same basePtr view.
     */
    private PullToRefreshListView getPtrForModeRead() {
        return basePtr;
    }

    private PullToRefreshListView getPtrForScrollBusy() {
        return basePtr;
    }

    private PullToRefreshListView getPtrForScrollIdle() {
        return basePtr;
    }

    private PullToRefreshListView getPtrForScrollStart() {
        return basePtr;
    }

    private PullToRefreshListView getPtrForErrorShow() {
        return basePtr;
    }

    private PullToRefreshListView getPtrForErrorHide() {
        return basePtr;
    }

    private PullToRefreshListView getPtrForErrorStop() {
        return basePtr;
    }

    private PullToRefreshListView getPtrForSuccess() {
        return basePtr;
    }

    private void triggerOpenSocketTimer() {
        openSocketTimer();
    }

    private void loadPageAt(int sortOrder) {
        loadPage(sortOrder);
    }

    /**
     * All four blank-view helpers pass their arguments unchanged to showBlankView. Only the
     * drawable chosen by the caller tells day from night and error from empty.
     */
    private void showErrorBlankDay(int paramInt, String paramString, int paramInt2) {
        showBlankView(paramInt, paramString, paramInt2);
    }

    private void showErrorBlankNight(int paramInt, String paramString, int paramInt2) {
        showBlankView(paramInt, paramString, paramInt2);
    }

    private void showEmptyBlankNight(int paramInt, String paramString, int paramInt2) {
        showBlankView(paramInt, paramString, paramInt2);
    }

    private void showEmptyBlankDay(int paramInt, String paramString, int paramInt2) {
        showBlankView(paramInt, paramString, paramInt2);
    }

}
