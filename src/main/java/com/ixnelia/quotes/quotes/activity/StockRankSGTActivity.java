/*
 * Shows a paged stock ranking in a pull-to-refresh list, filled either by an HTTP ranking request
 * or by polling a market socket. The static launchers put the title, sort request and market
 * details into the intent and set the shared static blockCode. onResume sends an HTTP request, and
 * its response either goes straight to the adapter or, when socket use is allowed and a non-zero
 * total came back, keeps the total and column descriptions and posts message 11. Message 11 goes
 * through connectOrRequest to setupSocket, which starts a timer that logs in and queries the
 * socket. Socket results come back in onRDSMarketDataResponse and reach the adapter on the main
 * thread through message 22. onPause stops the timer and detaches the socket callback.
 */
package com.ixnelia.quotes.quotes.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evdevan.comm.base.config.ServiceBase;
import com.evdevan.comm.service.base.MarketDataAuthorityControl;
import com.evdevan.comm.service.reportService.impl.IReportServiceParser;
import com.evdevan.comm.service.reportService.request.RequestBlockSortInfo;
import com.evdevan.comm.service.reportService.response.ResponseBlockSortInfo;
import com.evdevan.comm.utils.ACache;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.base.listener.OnChangeUpDownListener;
import com.velverio.market.module.base.ui.MarketBaseActivity;
import com.velverio.market.module.portfolio.logic.MarketAuthorityUtils;
import com.velverio.market.service.marketSocketService.MarketSocketService;
import com.velverio.market.service.marketSocketService.callback.MarketCallBackListener;
import com.velverio.market.service.marketSocketService.utils.MarketSocketUtils;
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
import unnamed.PullRefreshStyleUtils;
import unnamed.MarketTabConfig;
import unnamed.MarketFlowService;
import unnamed.TimeoutConfig;
import unnamed.StockConnectRankAdapter;
import unnamed.BlockSortRequester;

/**
 * Listens for clicks, which only matters for the back button, and acts as the socket callback that
 * receives ranking rows while registered by setupSocket.
 */
public class StockRankSGTActivity extends MarketBaseActivity implements View.OnClickListener, MarketCallBackListener {

    /**
     * A shared singleton: this activity sets and clears its callback, madapterData and queue, so
     * other users of the service see those changes.
     */
    public MarketSocketService socketService;
    /**
     * 每次请求的条数
     */
    public static int requestCount = 20;
    public RelativeLayout titleBar;
    public LinearLayout footerView;
    public PullToRefreshListView refreshListView;
    public ListView listView;
    public ImageButton backButton;
    public TextView titleView, lastDataView, marketRuleView;
    public ImageView loadingView;
    public TextView statusBarView;
    public IReportServiceParser reportParser = new IReportServiceParser();
    public long RefreshDataTimeMS = 1000 * 4;
    public RequestBlockSortInfo requestSortInfo;
    public int sortType;
    public BlockSortRequester blockSortRequester;
    public AsyncTask loadTask;
    public int startPosition = 0;
    public ACache cache;
    public StockConnectRankAdapter adapter;
    public Timer refreshTimer;
    public ArrayList<ColDescript> columnDescripts;
    /**
     * Created during activity construction on the main thread, so it runs there; timer threads and
     * socket callbacks post to it so that adapter and view updates happen on the main thread.
     * Messages 1 and 11 both go to connectOrRequest, and 22 applies a socket result.
     */
    public Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
            switch (what) {
                case 11:
                    connectOrRequest();
                    break;
                case 22:
                    if (refreshListView != null) {
                        refreshListView.onRefreshComplete();
                    }
                    // Copies the total and column descriptions saved from the last HTTP response
                    // into the socket result before it reaches the adapter; the columns are
                    // replaced only when some were saved.
                    currentSortInfo.m_total = sortTotal;
                    if (columnDescripts != null) {
                        currentSortInfo.m_colsDrscript = columnDescripts;
                    }
                    adapter.updateData(context, currentSortInfo, startPosition);
                    break;

                case 1:
                    connectOrRequest();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * The total from the HTTP response that switched the list to socket polling, merged into each
     * socket result by message 22.
     */
    public String sortTotal;
    /**
     * Called on a background thread from requstData. When not logged in it opens the connection
     * and logs in with the name, Base64-decoded password, unionid and login type from
     * mUserContext, with defaults of empty strings and 0. Exceptions are only printed, so the
     * caller checks isLogined again before querying.
     */
    private void connect() {
        try {
            if (!socketService.isLogined()) {
                socketService.connect();
                String userName = mUserContext.getString("key_UserName", "");
                String pwd = mUserContext.getString("key_pad", "");
                String password = new String(Base64.decode(pwd, ServiceBase.SAVA_OR_EXTRACT_PWD));
                String unionid = mUserContext.getString("key_unionid", "");
                int type = mUserContext.getInt("key_user_rds_login_type", 0);
                socketService.loginQueryLevel2(userName, password, unionid, type);
            } else if (!socketService.isLogined()) {
                throw new Exception(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_DENGLUSHIBAI);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public int marketNumber;
    public String marketCode;
    public ResponseBlockSortInfo currentSortInfo;
    public int pageNumber = 0;
    /**
     * Set only when an HTTP response arrives.
     */
    public long lastRefreshTime;
    /**
     * Static, so the most recent launch sets it for every instance; an empty or null block_code
     * falls back to the literal default.
     */
    public static String blockCode;
    public boolean hasSocket;
    /**
     * Carries the market number, market code and socket flag, which the socket path needs.
     */
    public static void launchWithMarket(Context context, String mTitleName, RequestBlockSortInfo info, String from, String block_code, int marketNumber, String marketRelevantCode, boolean hasSocket) {
        Intent intent = new Intent(context, StockRankSGTActivity.class);
        intent.putExtra("title", mTitleName);
        intent.putExtra("sortInfo", info);
        intent.putExtra("from", from);
        intent.putExtra("marketNumber", marketNumber);
        intent.putExtra("marketCode", marketRelevantCode);
        intent.putExtra("hasSocket", hasSocket);
        if (TextUtils.isEmpty(block_code))
            blockCode = "013099";
        else
            blockCode = block_code;
        context.startActivity(intent);
    }

    /**
     * Leaves marketNumber, marketCode and hasSocket out of the intent, so initData reads 0, null
     * and false, and because hasSocket is false every socket check fails and the list uses HTTP
     * only.
     */
    public static void launchWithSort(Context context, String mTitleName, RequestBlockSortInfo info, String from, String block_code) {
        Intent intent = new Intent(context, StockRankSGTActivity.class);
        intent.putExtra("title", mTitleName);
        intent.putExtra("sortInfo", info);
        intent.putExtra("from", from);
        if (TextUtils.isEmpty(block_code))
            blockCode = "013099";
        else
            blockCode = block_code;

        context.startActivity(intent);
    }

    public boolean isForeground = false;

    /**
     * The order matters: setViews must find the views before initData fills them, initData creates
     * the adapter that setListeners wires up, and cache must exist before setListeners loads the
     * cached result.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.market_activity_stock_rank);
        isNightSkin = MarketTabConfig.isNightSkin;
        cache = ACache.get(context);
        initSocketService();
        setStatusBarTheme();
        setViews();
        changeViewSkin();
        initData();
        setListeners();
    }

    private void initSocketService() {socketService = MarketSocketService.getInstance();}

    @Override
    public void onClick(View v) {
        int id = v.getId();
        //返回键
        if (R.id.ib_title_left == id) {
            finish();
        }
    }

    /**
     * Each return to the foreground starts again from an HTTP request using the current sort
     * direction; requestSortInfo must have come from the intent.
     */
    @Override
    public void onResume() {
        super.onResume();
        isForeground = true;
        requestData(requestSortInfo.m_asc);
    }

    /**
     * Stops polling and unregisters this activity, so socket results stop reaching
     * onRDSMarketDataResponse, and clears the shared queue and adapter data on the singleton.
     */
    @Override
    public void onPause() {
        super.onPause();
        isForeground = false;
        closeSocketTimer();
        if (socketService != null)
        {
            socketService.setCallback(null);
            socketService.madapterData = null;
            socketService.queue.clear();
        }
    }

    public Timer socketTimer;

    /**
     * Closes any running timer first so only one poller exists. It first fires after 300 ms and
     * then repeats at the period from TimeoutConfig, calling requstData on the timer thread each
     * time.
     */
    private void openSocketTimer() {
        closeSocketTimer();
        socketTimer = new Timer();
        socketTimer.schedule(new TimerTask() {
            @Override
            public void run() {
               requstData();
            }

        }, 300, TimeoutConfig.getTimeout(context));
    }

    private void closeSocketTimer() {
        if (socketTimer != null) {
            socketTimer.cancel();
            socketTimer = null;
        }
    }

    private void changeViewSkin() {
    }

    /**
     * Makes sure the singleton and its queue exist and registers this activity as the callback.
     * Polling starts only while in the foreground, so a message handled after onPause does not
     * restart the timer.
     */
    private void setupSocket() {
        if (socketService == null) {
            socketService = MarketSocketService.getInstance();
        }
        if (socketService.queue == null) {
            socketService.queue = new ConcurrentLinkedQueue<>();
        }
        socketService.setCallback(this);
        if (isForeground)
            openSocketTimer();
    }

    /**
     * Each extra is read only when extras exist, but sortType is taken from requestSortInfo.m_asc
     * at once, so the sortInfo extra is required.
     */
    private void initData() {
        blockSortRequester = BlockSortRequester.getInstance(this);
        if (getIntent().getExtras() != null)
            titleView.setText(getIntent().getExtras().getString("title"));
        if (getIntent().getExtras() != null) {
            marketNumber = getIntent().getExtras().getInt("marketNumber");
        }
        if (getIntent().getExtras() != null) {
            marketCode = getIntent().getExtras().getString("marketCode");
        }
        if (getIntent().getExtras() != null) {
            hasSocket = getIntent().getExtras().getBoolean("hasSocket");
        }
        if (getIntent().getExtras() != null) {
            requestSortInfo = (RequestBlockSortInfo) getIntent().getExtras().getSerializable("sortInfo");
        }
        sortType = requestSortInfo.m_asc;
        // The adapter starts with an empty result and is filled later through updateData from the
        // cache, HTTP or the socket.
        adapter = new StockConnectRankAdapter(context, new ResponseBlockSortInfo(), 1);
        // The rule prompt view is hidden when the prompt is empty; otherwise it is shown and set
        // up to jump through MarketAuthorityUtils.
        String stockRankPrompt = MarketAuthorityUtils.getSrockRankSGTAcitivtyPrompt(context, requestSortInfo.m_code);
        if (TextUtils.isEmpty(stockRankPrompt)) {
            marketRuleView.setVisibility(View.GONE);
        } else {
            marketRuleView.setVisibility(View.VISIBLE);
            MarketAuthorityUtils.setPermissionJump(context, marketRuleView, stockRankPrompt, true);
        }
        lastDataView.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_LAST_DATA);
        lastDataView.setVisibility(View.GONE);
        // The footer holding lastDataView is added once here; the HTTP callbacks only toggle its
        // visibility.
        listView.addFooterView(footerView);
    }

    private void setViews() {
        titleBar = (RelativeLayout) findViewById(R.id.rl_title_bar);
        // The footer is inflated on its own, so lastDataView has to be looked up inside it rather
        // than in the activity layout.
        footerView = (LinearLayout) View.inflate(context, R.layout.market_hk_stock_rules_footer_view, null);
        lastDataView = (TextView) footerView.findViewById(R.id.text_hk_point_view);
        marketRuleView = (TextView) findViewById(R.id.text_hk_market_rule_view);
        statusBarView = (TextView) findViewById(R.id.tv_status_bar);
        if (mTranslucent) {
            statusBarView.getLayoutParams().height = getStatusBarHeight();
        } else {
            statusBarView.setVisibility(View.GONE);
        }
        backButton = (ImageButton) findViewById(R.id.ib_title_left);
        titleView = (TextView) findViewById(R.id.tv_title);
        refreshListView = (PullToRefreshListView) findViewById(R.id.cv_ptr);
        listView = refreshListView.getRefreshableView();
        loadingView = (ImageView) findViewById(R.id.iv_loading);
        ((AnimationDrawable) loadingView.getDrawable()).start();
        // Only pulling from the top refreshes; the scroll listener switches this mode on and off.
        refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // Status bar height
        if (mTranslucent) {
            statusBarView = (TextView) findViewById(R.id.tv_status_bar);
            statusBarView.getLayoutParams().height = getStatusBarHeight();
        }
        PullRefreshStyleUtils.applyStyle(refreshListView);
        ChangeSkinUtils.getInstance(context).setBaseBarColor(marketRuleView, isNightSkin);
        ChangeSkinUtils.getInstance(context).setBase666Color(marketRuleView, isNightSkin);
        ChangeSkinUtils.getInstance(context).setBaseBackgroudColor(refreshListView, isNightSkin);
    }

    public boolean isNightSkin;

    private void setListeners() {
        backButton.setOnClickListener(this);
        // The chosen direction is stored in requestSortInfo.m_asc. In socket mode it becomes the
        // socket sort type through setSortOrder and polling restarts; otherwise m_market is set to
        // a fixed value and a new HTTP request goes out.
        adapter.setOnChangeUpDown(new OnChangeUpDownListener() {
            @Override
            public void onUpDown(int type, int position) {
                requestSortInfo.m_asc = type;
                if (MarketDataAuthorityControl.canUseSocketConnect(marketCode, context) && hasSocket) {
                    setSortOrder(type);
                    setupSocket();
                } else {
                    requestSortInfo.m_market = "mkt_sgt";
                    requestData(requestSortInfo.m_asc);
                }
            }
        });
        listView.setAdapter(adapter);
        refreshListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                lastDataView.setVisibility(View.VISIBLE);
            }
        });
        refreshListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scorllState) {
                stopTimer();
                // Pull-to-refresh is off while flinging and restored in every other scroll state,
                // so a fling that reaches the top does not start a refresh.
                if (SCROLL_STATE_FLING == scorllState) {
                    if (refreshListView.getMode() != PullToRefreshBase.Mode.DISABLED) {
                        refreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
                    }
                } else {
                    if (refreshListView.getMode() != PullToRefreshBase.Mode.PULL_FROM_START) {
                        refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    }
                }
                // When scrolling stops, the first visible position less one becomes the page
                // offset, never below 0; for example, first visible 15 gives startPosition 14, and
                // first visible 0 stays 0. Socket mode restarts the poller, which queries from the
                // new offset, and HTTP mode requests that page.
                if (scorllState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    startPosition = absListView.getFirstVisiblePosition();
                    if (startPosition > 0) {
                        startPosition--;
                    }
                    if (MarketDataAuthorityControl.canUseSocketConnect(marketCode, context) && hasSocket) {
                        if (isForeground)
                            openSocketTimer();
                    } else {
                        requestData(requestSortInfo.m_asc);
                    }
                }
            }
            @Override
            public void onScroll(AbsListView arg0, int arg1, int arg2, int arg3) {}
        });
        // The cached result, if any, is shown at once, and the loading image stays visible until
        // an HTTP response or error calls endLoading.
        ResponseBlockSortInfo cachedSortInfo = loadCachedSortInfo();
        if (cachedSortInfo != null)
            adapter.updateData(context, cachedSortInfo, startPosition);
        showLoading();
        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshBase v) {
                requestData(requestSortInfo.m_asc);
            }
        });
    }

    /**
     * An ascending code of 0 maps to socket sort type 9 and any other value to 6. When the current
     * socket result has at least three column descriptions, the direction is also written into the
     * one at index 2; otherwise only sortType changes.
     */
    private void setSortOrder(int asc_desc) {
        if (asc_desc == 0) {
            sortType = 9;
        } else {
            sortType = 6;
        }
        if (currentSortInfo == null) {
            return;
        }
        if (currentSortInfo.m_colsDrscript == null || currentSortInfo.m_colsDrscript.size() < 3) {
            return;
        }
        currentSortInfo.m_colsDrscript.get(2).m_asc = asc_desc;
    }

    /**
     * Writes on a new thread so the response callback does not wait for the cache write;
     * loadCachedSortInfo reads the same key, and setListeners handles a missing entry with its
     * null check.
     */
    public final void saveSortInfo(final ResponseBlockSortInfo sortInfo) {
        new Thread(new Runnable() {

            @Override
            public void run() {
                cache.put("market_stg_cache", sortInfo);
            }
        }).start();
    }

    public final ResponseBlockSortInfo loadCachedSortInfo() {
        return (ResponseBlockSortInfo) cache.getAsObject("market_stg_cache");
    }

    public void endLoading() {
        loadingView.setVisibility(View.INVISIBLE);
    }

    public void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
    }

    private void stopTimer() {
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
    }

    private void connectOrRequest() {
        if (MarketDataAuthorityControl.canUseSocketConnect(marketCode, context) && hasSocket) {
            setupSocket();
        } else {
            requestData(requestSortInfo.m_asc);
        }
    }
    /**
     * Runs on the timer thread. In socket mode a further thread logs in if needed, drops pending
     * queue entries, queries 20 rows for marketNumber from startPosition with sortType, and queues
     * the key "marketNumber:marketCode:1". Otherwise it posts 11 so the main thread decides again
     * through connectOrRequest.
     */
    private void requstData() {
        if (MarketDataAuthorityControl.canUseSocketConnect(marketCode, context) && hasSocket) {
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    connect();
                    if (socketService.isLogined()) {
                        if (!socketService.queue.isEmpty())
                            socketService.queue.clear();
                        socketService.queryMarketData(MarketSocketUtils.getInstance().getBean(marketNumber, null, sortType, startPosition, 20));
                        socketService.queue.offer(marketNumber + ":" + marketCode + ":1");
                    }
                    
                }
            }.start();
        } else {
            handler.sendEmptyMessage(11);
        }
    }
    /**
     * Sends type_ as the direction, requestCount as the page size, blockCode and startPosition as
     * the offset. On error it hides the loading image and footer and ends the pull-to-refresh.
     */
    public final void requestData(final int type_) {
        MarketFlowService.getInstance().getSgtRank(AccountUtils.getRequestSmart(context),"16","" + type_, "" + requestCount, blockCode, "hotspot", "zdf", "" + startPosition
                , new ResultCallback<String>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        endLoading();
                        footerView.setVisibility(View.GONE);
                        refreshListView.onRefreshComplete();
                    }

                    public void onResponse(String response, int id) {
                        refreshListView.onRefreshComplete();
                        lastRefreshTime = System.currentTimeMillis();
                        footerView.setVisibility(View.VISIBLE);
                        endLoading();
                        try {
                            ResponseBlockSortInfo sortInfo = reportParser.parseBlockSortInfo(response);
                            // The HTTP rows are shown directly when the total is empty, "0" or
                            // "--", or when socket use is not allowed. Otherwise the total and
                            // columns are kept and message 11 starts socket polling, whose rows
                            // then replace them. The parsed result is cached in both cases.
                            if (TextUtils.isEmpty(sortInfo.m_total) || sortInfo.m_total.equals("0") || sortInfo.m_total.equals("--") || !MarketDataAuthorityControl.canUseSocketConnect(marketCode, context) || !hasSocket) {
                                adapter.updateData(context, sortInfo, startPosition);
                            } else {
                                sortTotal = sortInfo.m_total;
                                columnDescripts = sortInfo.m_colsDrscript;
                                handler.sendEmptyMessage(11);
                            }
                            saveSortInfo(sortInfo);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                });
    }

    @Override
    public void onRDSMarketDataResponse(ArrayList stockArray, ArrayList indexArray, ResponseBlockSortInfo sortInfo, String type, ArrayList marketCodeArray) {
        if (adapter != null) {
            currentSortInfo = sortInfo;
            handler.sendEmptyMessage(22);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // loadTask is cancelled only when one has been set.
        if (loadTask != null) {
            loadTask.cancel(true);
        }
    }
}
