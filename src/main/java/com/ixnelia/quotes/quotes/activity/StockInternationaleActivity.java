/*
 * A screen that lists international market ranking rows, fetched by MarketFlowService for the
 * m_code of the RequestBlockSortInfo passed in through launch. onCreate builds the blank layout,
 * title bar, status bar spacer and pull-to-refresh list, then attaches listeners and calls
 * initData for the first request. Later requests come from a pull-to-refresh or from the list
 * coming to rest after a scroll. Every request callback only posts a message (0 rows, 1 no data, 2
 * error) to messageHandler, and the view changes happen there. dataList is the shared state: an
 * empty or failed response shows a blank view only when no rows are held yet.
 */
package com.ixnelia.quotes.quotes.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evdevan.comm.http.callback.BaseCallBack;
import com.evdevan.comm.service.reportService.impl.IReportServiceParser;
import com.evdevan.comm.service.reportService.request.RequestBlockSortInfo;
import com.evdevan.comm.utils.AccountUtils;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.base.ui.MarketBaseActivity;
import com.velverio.market.service.market.response.ResponseInternationaleDate;
import com.pulltorefresh.library.PullToRefreshBase;
import com.pulltorefresh.library.PullToRefreshBase.Mode;
import com.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.pulltorefresh.library.PullToRefreshListView;
import com.ixnelia.quotes.R;

import java.util.ArrayList;
import java.util.Timer;

import unnamed.BlockSortRequester;
import unnamed.InternationalRankAdapter;
import unnamed.MarketFlowService;
import unnamed.MarketTabConfig;
import unnamed.QuoteCommonUtils;

/**
 * Only the back button is registered with this class as its click listener.
 */
public class StockInternationaleActivity extends MarketBaseActivity implements OnClickListener {

    private TextView titleView;
    private ImageButton backButton;
    private PullToRefreshListView pullListView;
    private ListView contentListView;
    private ImageView loadingView;
    private boolean darkTheme;
    private TextView statusBarView;
    private RelativeLayout titleBar;

    private ImageView blankImageView;

    private ImageView failImageView;

    private TextView blankTextView;

    private IReportServiceParser reportParser = new IReportServiceParser();
    private String stockCodes;
    private RequestBlockSortInfo sortInfo;
    private long refreshInterval = 4000;                        //刷新时间(毫秒)
    private int loadState = 0;                                    //加载状态
    private boolean firstLoad = true;                            //首次加载
    private Timer refreshTimer;                                    //刷新任务
    private AsyncTask loadTask;

    private int firstVisiblePosition = 0;                        //当前最前 idx
    private BlockSortRequester presenter;
    private Handler refreshHandler = new Handler();

    private InternationalRankAdapter adapter;
    /**
     * Starts empty and is replaced by the response list on every successful load; its size decides
     * whether an empty or failed reply hides the list.
     */
    private ArrayList<ResponseInternationaleDate.DataBean> dataList = new ArrayList();
    private TextView ruleView;
    private View blankLayout;

    /**
     * Built during activity construction, so messages are handled on the thread that created the
     * activity and the view updates below never run on the network callback's thread.
     */
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0: // 刷新成功
                    ResponseInternationaleDate obj1 = (ResponseInternationaleDate) msg.obj;
                    pullListView.x();
                    firstLoad = false;
                    contentListView.setVisibility(View.VISIBLE);
                    blankLayout.setVisibility(View.GONE);
                    endLoading();
                    // dataList now points at the new response list, so the size checks in cases 1
                    // and 2 look at the most recent rows.
                    dataList = obj1.data;
                    adapter.setDataList(dataList);
                    break;
                case 1: // 没有数据返回
                    endLoading();
                    pullListView.x();
                    // Earlier rows stay on screen after an empty refresh; the no-data view appears
                    // only when nothing was ever loaded, for example when the first request
                    // returns zero rows.
                    if (dataList.size() <= 0) {
                        showNoDataBlankView();
                    }
                    break;
                case 2: // 请求错误
                    endLoading();
                    pullListView.x();
                    // As in case 1, a failed refresh keeps old rows visible and shows the error
                    // view only when the list is empty.
                    if (dataList.size() <= 0) {
                        showFailBlankView();
                    }
                    break;
            }
        }
    };


    /**
     * The extras are read back in initData: title and codes as strings, and sortInfo with
     * getSerializable, whose m_code keys every request.
     */
    public static void launch(Context context, String title, RequestBlockSortInfo sortInfo, String from, String codes) {
        Intent intent = new Intent(context, StockInternationaleActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("sortInfo", sortInfo);
        intent.putExtra("from", from);
        intent.putExtra("codes", codes);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.market_activity_stock_rank);

        // Read once at creation; the skin calls in setViews use this value, so a later skin switch
        // does not reach this screen.
        darkTheme = MarketTabConfig.isNightSkin;

        // The order matters: setViews passes blankLayout to setEmptyView, setListeners needs the
        // views from setViews, and initData fills titleView and starts callbacks that touch the
        // list.
        initBlankView();
        setTitleBackPress();

        setStatusBarTheme();
        setViews();
        changeViewSkin();

        setListeners();
        initData();
    }

    private void changeViewSkin() {
    }

    private void initBlankView() {
        // Inflated with no parent and attached later as the list's empty view; all three children
        // start hidden until showFailBlankView or showNoDataBlankView picks one.
        blankLayout = View.inflate(context, R.layout.base_request_blank_layout, null);
        blankImageView = (ImageView) blankLayout.findViewById(R.id.iv_blank);
        failImageView = (ImageView) blankLayout.findViewById(R.id.iv_fail);
        blankTextView = (TextView) blankLayout.findViewById(R.id.tv_content);
        blankImageView.setVisibility(View.GONE);
        failImageView.setVisibility(View.GONE);
        blankTextView.setVisibility(View.GONE);

        ChangeSkinUtils.getInstance().changeBlankViewSkin(blankImageView, failImageView, blankTextView);

    }

    private void setViews() {

        titleBar = (RelativeLayout) findViewById(R.id.rl_title_bar);
        ruleView = (TextView) findViewById(R.id.text_hk_market_rule_view);

        statusBarView = (TextView) findViewById(R.id.tv_status_bar);
        // mTranslucent comes from the base activity; when it is set, the spacer takes the status
        // bar's height, otherwise it is removed from layout.
        if (mTranslucent) {
            statusBarView.getLayoutParams().height = getStatusBarHeight();
        } else {
            statusBarView.setVisibility(View.GONE);
        }

        backButton = (ImageButton) findViewById(R.id.ib_title_left);

        titleView = (TextView) findViewById(R.id.tv_title);

        pullListView = (PullToRefreshListView) findViewById(R.id.cv_ptr);

        contentListView = pullListView.getRefreshableView();
        loadingView = (ImageView) findViewById(R.id.iv_loading);

        // The cast expects the iv_loading drawable to be an AnimationDrawable; the animation keeps
        // running until endLoading hides the view.
        AnimationDrawable animation = (AnimationDrawable) loadingView.getDrawable();
        animation.start();

        pullListView.setMode(Mode.PULL_FROM_START);
        if (mTranslucent) {
            statusBarView = (TextView) findViewById(R.id.tv_status_bar);
            statusBarView.getLayoutParams().height = getStatusBarHeight();
        }

        // The empty view is shared with showFailBlankView and showNoDataBlankView, which toggle
        // its visibility directly.
        pullListView.setEmptyView(blankLayout);
        adapter = new InternationalRankAdapter(this, dataList);
        contentListView.setAdapter(adapter);

        QuoteCommonUtils.setupPullToRefresh(pullListView);

        ChangeSkinUtils.getInstance(context).setBaseBarColor(ruleView, darkTheme);
        ChangeSkinUtils.getInstance(context).setBase666Color(ruleView, darkTheme);
        ChangeSkinUtils.getInstance(context).setBaseBackgroudColor(pullListView, darkTheme);
    }

    private void setListeners() {
        backButton.setOnClickListener(this);
        pullListView.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Any scroll state change cancels the refresh timer before the mode and reload
                // handling below.
                stopTimer();
                // 滚动 禁止下拉刷新
                if (AbsListView.OnScrollListener.SCROLL_STATE_FLING == scrollState) {
                    // Pull-to-refresh is off only during a fling and comes back for touch
                    // scrolling and idle; the mode checks avoid calling setMode with the mode
                    // already set.
                    if (pullListView.getMode() != Mode.DISABLED) {
                        pullListView.setMode(Mode.DISABLED);
                    }
                } else {
                    if (pullListView.getMode() != Mode.PULL_FROM_START) {
                        pullListView.setMode(Mode.PULL_FROM_START);
                    }
                }
                // The saved position is stepped back one row and
                // kept at or above 0, e.g. first visible 5 gives 4, while 0 stays 0.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {

                    firstVisiblePosition = view.getFirstVisiblePosition();
                    if (firstVisiblePosition > 0) {
                        firstVisiblePosition--;
                    }
                    // Posting to refreshHandler defers the request to a later message on the same
                    // looper instead of starting it inside the scroll callback.
                    refreshHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // 停止滚动 请求报价
                            execReqHotBlock();
                        }
                    });
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        // A pull from the top sends the same request as a scroll coming to rest.
        pullListView.setOnRefreshListener(new OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                execReqHotBlock();
            }
        });
    }

    /**
     * sortInfo must come from the extras, as launch supplies it, because its m_code is
     * dereferenced for the request below.
     */
    private void initData() {
        presenter = BlockSortRequester.getInstance(this);

        if (getIntent().getExtras() != null) {
            titleView.setText(getIntent().getExtras().getString("title"));
            stockCodes = (getIntent().getExtras().getString("codes"));
        }
        if (getIntent().getExtras() != null) {
            sortInfo = (RequestBlockSortInfo) getIntent().getExtras().getSerializable("sortInfo");
        }

        MarketFlowService.getInstance().requestInternationaleData(AccountUtils.getRequestSmart(context), sortInfo.m_code, new BaseCallBack<ResponseInternationaleDate>() {
            @Override
            public void onSuccess(final ResponseInternationaleDate date) {
                // A reply with at least one row goes to case 0; a null reply, null data or an
                // empty list goes to case 1.
                if (date != null && date.data != null && date.data.size() > 0) {
                    contentListView.setVisibility(View.VISIBLE);
                    messageHandler.sendMessage(messageHandler.obtainMessage(0, date));
                } else {
                    messageHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void onFailure(int code, String message, String detail) {
                // On this first request a failure code of 0 counts as no data (case 1) and any
                // other code as an error (case 2), with no toast.
                if (code == 0) {
                    messageHandler.sendEmptyMessage(1);
                } else {

                    messageHandler.sendEmptyMessage(2);
                }
            }

        });
    }

    /**
     * 隐藏加载中视图
     */
    public void endLoading() {
        // INVISIBLE keeps the loading image's layout space, unlike GONE.
        loadingView.setVisibility(View.INVISIBLE);
    }

    /**
     * 请求 热门板块
     */
    public void execReqHotBlock() {
        // Same request as initData, but every failure here shows a toast and is treated as an
        // error, whatever its code.
        MarketFlowService.getInstance().requestInternationaleData(AccountUtils.getRequestSmart(context), sortInfo.m_code, new BaseCallBack<ResponseInternationaleDate>() {
            @Override
            public void onSuccess(final ResponseInternationaleDate date) {
                if (date != null && date.data != null && date.data.size() > 0) {
                    messageHandler.sendMessage(messageHandler.obtainMessage(0, date));
                } else {
                    messageHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void onFailure(int code, String message, String detail) {
                // The toast shows the message text passed to onFailure.
                Toast.makeText(context,message,Toast.LENGTH_SHORT).show();
                messageHandler.sendEmptyMessage(2);
            }

        });
    }

    private void showFailBlankView() {
        // Hides the list and shows the fail image with the localized network error text; the
        // no-data image is hidden so only one image shows.
        contentListView.setVisibility(View.GONE);
        blankLayout.setVisibility(View.VISIBLE);
        blankImageView.setVisibility(View.GONE);
        failImageView.setVisibility(View.VISIBLE);
        blankTextView.setVisibility(View.VISIBLE);
        blankTextView.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_NET_WORK_ERROR7);
    }

    private void showNoDataBlankView() {
        // Same layout switch as showFailBlankView, but with the no-data image and the localized
        // no-data text.
        contentListView.setVisibility(View.GONE);
        blankLayout.setVisibility(View.VISIBLE);
        blankImageView.setVisibility(View.VISIBLE);
        failImageView.setVisibility(View.GONE);
        blankTextView.setVisibility(View.VISIBLE);
        blankTextView.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_LOAD_DATA_NO_DATA4);
    }

    /**
     * 取消计时器
     */
    private void stopTimer() {
        // Clearing the field after cancel makes repeated calls, from scrolling and from onDestroy,
        // do nothing.
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping the timer on destroy keeps a scheduled refresh from running after the screen is
        // gone.
        stopTimer();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.ib_title_left == id) {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        // cancel(true) also allows interrupting a running task when the screen stops.
        if (loadTask != null) {
            loadTask.cancel(true);
        }
    }

}
