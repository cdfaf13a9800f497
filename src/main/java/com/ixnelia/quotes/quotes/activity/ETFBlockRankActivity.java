/*
 * Shows a sortable, paged rank list for one block of a market and keeps it fresh by polling over
 * the stock socket. Header taps pick a sort field and direction, clear the list and call
 * requestData, which passes market, block, sort settings, start index and requestId to the view
 * model. Replies arrive as StockSocketByteEvent on the main thread in onReceiver, where they are
 * matched to requestId and merged into dataList. A Timer, started in onResume and when scrolling
 * goes idle, re-requests from the first visible row, and is stopped on touch scroll, fling, onStop
 * and onDestroy. Horizontal scrolling is kept in step between the header and every row scroll view
 * the adapter reports.
 */
package com.ixnelia.quotes.quotes.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.evdevan.comm.rds.BaseRDSConfig;
import com.evdevan.comm.rds.StockSocketByteEvent;
import com.evdevan.comm.utils.LogUtil;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.evdevan.comm.utils.system.AppHelper;
import com.velverio.market.applaction.MarketApplication;
import com.velverio.market.module.base.ui.MarketBaseActivity;
import com.velverio.market.module.newstock.view.LinkHorizontalScrollView;
import com.velverio.market.module.portfolio.logic.MarketAuthorityUtils;
import com.velverio.market.service.stockSocket.StockSocketManager;
import com.pulltorefresh.library.PullToRefreshBase;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.ActivityEtfBlockRankBinding;
import com.ixnelia.quotes.quotes.bean.response.ResponseMarketBlockRankInfo;
import com.ixnelia.quotes.quotes.mvvm.ETFBLockRankViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.MarketPromptViewHolder;
import unnamed.MarketRankAdapter;
import unnamed.MarketTabConfig;
import unnamed.QuoteCommonUtils;
import unnamed.TimeoutConfig;

public class ETFBlockRankActivity extends MarketBaseActivity implements View.OnClickListener, MarketRankAdapter.ScrollCallback {

    private String TAG = "ETFBlockRankActivity";

    private ActivityEtfBlockRankBinding binding;
    private ETFBLockRankViewModel viewModel;
    /**
     * Index 0 is always the header scroll view, added in initView; addScrollView reads its offset
     * as the reference for newly bound rows.
     */
    private List<LinkHorizontalScrollView> scrollViews = new ArrayList<>();//横向滚动组建的列表
    /**
     * Filled by addsTextviews in the same order as the click types 1 to 7, so type N maps to
     * element N - 1.
     */
    private List<TextView> sortTextViews = new ArrayList<>();
    private View footerView;
    private TextView footerHintView;
    private ProgressBar footerProgressBar;
    private List<ResponseMarketBlockRankInfo.StextBean.DataBean.ListBean> dataList = new ArrayList<>();
    private MarketRankAdapter adapter;

    private String market;
    private String blockId;
    /**
     * Created once per activity instance and sent with every request; onReceiver drops any reply
     * whose verify value differs.
     */
    private String requestId = AppHelper.getUUID();

    /**
     * Both columns are 1-based positions in sortTextViews; they start equal, so the first
     * changeSort call in onCreate takes the toggle branch.
     */
    private int sortColumn = 3;
    private int lastSortColumn = 3;//最后点击的item

    /**
     * 1 shows the up arrow and is sent as sortOrder 1; -1 and 0 are sent as sortOrder 0.
     */
    private int sortDirection = 1;//排序方向
    private int sortField; // 排序域
    private int sortOrder; // 1升序, 0降序
    /**
     * Row offset sent with each request and used by mergeRankData; reset to 0 on a new sort or
     * pull-to-refresh, and set to the first visible row by each timer tick.
     */
    private int startIndex;// 当前刷新相对index
    private Drawable upArrow = null;
    private Drawable downArrow = null;
    private Drawable centerArrow = null;

    private Timer socketTimer;
    /**
     * Set by requestData and cleared by onReceiver; while true, openSocketTimer does nothing.
     */
    private boolean isRequesting;
    /**
     * Set once a reply arrives while dataList already holds at least the reported total; read by
     * the last-item listener to choose the footer text.
     */
    private boolean isAllLoaded;
    private boolean isNight;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_etf_block_rank);
        //连接推送
        StockSocketManager.getInstance(null).connect(null);

        viewModel = new ViewModelProvider(this).get(ETFBLockRankViewModel.class);
        isNight = MarketTabConfig.isNightSkin;
        setTitleBackPress();
        setStatusBarTheme();
        initView();
        initData();
        setListeners();
        // 16 is the same field that a tap on ll_zdf (type 3) selects, so it matches sortColumn 3
        // and the first request sorts by that column.
        sortField = 16;
        // Must run before changeSort, which reads the arrow drawables, and addsTextviews must run
        // before it too because changeSort indexes sortTextViews.
        changeSkin();
        addsTextviews();
        // With sortColumn and lastSortColumn both 3, this toggles sortDirection from 1 to -1, so
        // the list opens sorted descending with the down arrow on tvZdf.
        changeSort(sortColumn);
        setTopTitleViewStatusBar();
        showLoadingDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        closeSocketTimer();
        EventBus.getDefault().unregister(this);
        // Runs after closeSocketTimer, so no timer tick is pending when the market is cleared.
        market = "";
    }

    @Override
    public void onResume() {
        super.onResume();
        // Polling starts here, and the timer's first tick issues the first request, since onCreate
        // only shows the loading dialog.
        openSocketTimer();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops polling while the activity is not visible; onResume starts it again.
        closeSocketTimer();
    }


    @Override
    public void onClick (View v) {
        int view = v.getId();
        // Each branch sets the request's sortField and the 1-based header position; for example
        // ll_cjl gives sortField 7 and type 4, which points changeSort at tvCjl.
        int type = 0;
        if (view == R.id.rels || view == R.id.market_codeName) {
            sortField = 0;
            type = 1;
        } else if (view == R.id.ll_zuixinjia) {
            sortField = 6;
            type = 2;
        } else if (view == R.id.ll_zdf) {
            sortField = 16;
            type = 3;
        } else if (view == R.id.ll_cjl) {
            sortField = 7;
            type = 4;
        } else if (view == R.id.ll_zf) {
            sortField = 19;
            type = 5;
        } else if (view == R.id.ll_lb) {
            sortField = 17;
            type = 6;
        } else if (view == R.id.ll_wb) {
            sortField = 13;
            type = 7;
        }

        changeSort(type);
        //要先清除
        dataList.clear();
        // The adapter is given the emptied list at once, so rows sorted the old way are not shown
        // while the new request is pending.
        adapter.setData(dataList, market);
        startIndex = 0;
        requestData();
    }

    /**
     * The extras keys written here are the ones initData reads; tradeType becomes blockId unless
     * the market is mkt_hk.
     */
    public static void start(Context context, String market, String tradeType, String tradeName) {
        Intent intent = new Intent(context, ETFBlockRankActivity.class);
        intent.putExtra("market", market);
        intent.putExtra("blockID", tradeType);
        intent.putExtra("blockName", tradeName);
        context.startActivity(intent);
    }


    private void initData() {

        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        // This local variable shadows the field; only mkt_hk and mkt_us assign the field, so any
        // other value leaves it null.
        String market = intent.getStringExtra("market");
        blockId = intent.getStringExtra("blockID");
        String blockName = intent.getStringExtra("blockName");

        if ("mkt_hk".equals(market)) {
            this.market = "E";
            // For mkt_hk the block id from the intent is replaced with "ETF".
            blockId = "ETF";
        } else if ("mkt_us".equals(market)) {
            this.market = "N";
        }

        binding.titleBar.setTitle(blockName);

        // The raw intent value, not the converted field, decides the authority prompt.
        boolean isAllow = MarketAuthorityUtils.isUSPromptByMarket(market);
        View include_authority_layout = findViewById(R.id.include_authority_layout);
        new MarketPromptViewHolder(include_authority_layout, isAllow, context);

    }

    private void initView() {
        binding.listView.setOnScrollListener(new ScrollStateListener());
        footerView = LayoutInflater.from(this).inflate(R.layout.pull_to_load_footer, null);
        footerHintView = footerView.findViewById(R.id.pull_to_load_footer_hint_textview);
        footerProgressBar = footerView.findViewById(R.id.pull_to_load_footer_progressbar);
        // The footer starts empty and hidden; the last-item listener fills and shows it, and
        // onReceiver hides it again.
        footerHintView.setText("");
        footerProgressBar.setVisibility(View.GONE);
        QuoteCommonUtils.showRefresh(binding.listView);
        binding.listView.getRefreshableView().addFooterView(footerView);
        binding.listView.getRefreshableView().setDivider(null);

        adapter = new MarketRankAdapter(this);
        binding.listView.setAdapter(adapter);
        // Through this callback each row scroll view is passed to onScrollViewBound and joins
        // scrollViews.
        adapter.setScrollCallback(this);
        scrollViews.add(binding.headerScrollView);
        binding.rels.setOnClickListener(this);
        binding.marketCodeName.setOnClickListener(this);
        binding.sortHeader.llZuixinjia.setOnClickListener(this);
        binding.sortHeader.llZdf.setOnClickListener(this);
        binding.sortHeader.llCjl.setOnClickListener(this);
        binding.sortHeader.llZf.setOnClickListener(this);
        binding.sortHeader.llLb.setOnClickListener(this);
        binding.sortHeader.llWb.setOnClickListener(this);
        binding.setIsNight(MarketTabConfig.isNightSkin);
    }

    private void addsTextviews() {
        sortTextViews.clear();
        sortTextViews.add(binding.marketCodeName);
        sortTextViews.add(binding.sortHeader.tvZuixinjia);
        sortTextViews.add(binding.sortHeader.tvZdf);
        sortTextViews.add(binding.sortHeader.tvCjl);
        sortTextViews.add(binding.sortHeader.tvZf);
        sortTextViews.add(binding.sortHeader.tvLb);
        sortTextViews.add(binding.sortHeader.tvWb);
    }

    private void setListeners() {
        binding.titleBar.ib_title_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 下拉刷新
        binding.listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshBase refreshView) {

                // A full reload: empties the list, shows the empty adapter and requests from row 0
                // with the current sort.
                dataList.clear();
                adapter.setData(dataList, market);
                startIndex = 0;
                requestData();
            }
        });

        binding.listView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {

                // Only the footer text and spinner change here; loading more rows is left to the
                // polling timer.
                if (isAllLoaded) {
                    footerHintView.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_LAST_DATA);
                    footerProgressBar.setVisibility(View.GONE);
                } else {
                    footerHintView.setText(LanguageTransferUtils.getInstance(MarketApplication.baseContext).BASE_LOAD_MORE);
                    footerProgressBar.setVisibility(View.VISIBLE);
                }

                footerView.setVisibility(View.VISIBLE);
            }
        });

        binding.headerScrollView.setScrollChangedListener(new LinkHorizontalScrollView.onListenerScrollChanged() {
            @Override
            public void onScrollChanged(int l, int t) {

                // The list includes the header itself at index 0, so every registered row follows
                // the header's offset.
                for (int i = 0; i < scrollViews.size(); i++) {
                    scrollViews.get(i).smoothScrollTo(l, t);
                }
            }
        });
    }


    public final void changeSort(int type) {

        // A new column always starts descending (-1) and its previous column's arrow is reset to
        // the neutral one; a repeated tap flips the direction. Example: tap tvCjl (4) after tvZdf
        // (3) gives tvZdf neutral and tvCjl down; tap tvCjl again gives 1 and the up arrow.
        if (lastSortColumn != type) {
            sortDirection = -1;

            // Guards the reset so a previous column below 1 never indexes position -1.
            if ((lastSortColumn - 1) >= 0) {
                sortTextViews.get(lastSortColumn - 1).setCompoundDrawablesWithIntrinsicBounds(null, null, centerArrow, null);
            }

        } else {
            sortDirection = switchSortDir(sortDirection);
        }

        sortColumn = type;

        sortTextViews.get(type - 1).setCompoundDrawablesWithIntrinsicBounds(null, null, getDirDrawable(sortDirection), null);
        lastSortColumn = type;
    }


    /**
     * 横向滚动
     *
     * @param i
     * @param i1
     */

    @Override
    public void onScrollChanged(int i, int i1) {
        // A row's horizontal scroll moves the header, which the header's listener spreads to the
        // other rows.
        binding.headerScrollView.smoothScrollTo(i, i1);
    }

    public class ScrollStateListener implements AbsListView.OnScrollListener {

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem,
                             int visibleItemCount, int totalItemCount) {
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

            // The timer stops while the list is dragged or flung and restarts when it settles, so
            // polls use the row position where scrolling ended.
            switch (scrollState) {
                case SCROLL_STATE_TOUCH_SCROLL:
                    closeSocketTimer();
                    LogUtil.i(TAG, "SCROLL_STATE_TOUCH_SCROLL");
                    break;
                case SCROLL_STATE_FLING:
                    LogUtil.i(TAG, "SCROLL_STATE_FLING");
                    closeSocketTimer();
                    break;
                case SCROLL_STATE_IDLE:
                    LogUtil.i(TAG, "SCROLL_STATE_IDLE");
                    openSocketTimer();
                    break;

            }
        }
    }

    @Override
    public void onScrollViewBound(LinkHorizontalScrollView view) {
        addScrollView(view);
    }

    public final void addScrollView(LinkHorizontalScrollView view) {
        scrollViews.add(view);
        // A newly bound row copies the header's current offset; the scroll is posted to the list
        // so it runs on a later main-thread pass, and nothing happens when the header is at 0.
        final int px = scrollViews.get(0).getScrollX();
        if (px != 0) {
            binding.listView.post(new Runnable() {
                @Override
                public void run() {
                    view.scrollTo(px, 0);
                }
            });
        }
    }

    /*------------------------------------------网络数据请求------------------------------------------*/

    /**
     * 简要说明:   接收排行数据推送
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiver(StockSocketByteEvent event) {

        // Loading, refresh and footer state are cleared, and isRequesting reset, before parsing,
        // so a reply that is empty or fails the checks still ends the pending request.
        closeLoadingDialog();
        binding.listView.onRefreshComplete();
        footerView.setVisibility(View.GONE);
        isRequesting = false;
        String jsonString = BaseRDSConfig.parseRDSToJson(event.receive);
        if (TextUtils.isEmpty(jsonString))
            return;
        ResponseMarketBlockRankInfo data;
        try {
            data = new Gson().fromJson(jsonString, ResponseMarketBlockRankInfo.class);
            if (data == null || data.getStext() == null || data.getStext().getData() == null || data.getStext().getData().getList() == null || data.getStext().getData() == null) {
                return;
            }
            if (!requestId.equals(data.getVerify())) {
                return;
            }
            List<ResponseMarketBlockRankInfo.StextBean.DataBean.ListBean> responseDtoList = data.getStext().getData().getList();
            // When the list already holds the reported total or more, the reply is not merged and
            // only isAllLoaded is set.
            if (dataList.size() >= data.getStext().getData().getTotal()) {
                isAllLoaded = true;
                return;
            }
            // Rows are merged into dataList at startIndex, the offset the matching request was
            // sent with.
            viewModel.mergeRankData(dataList, responseDtoList, startIndex);
            adapter.setData(dataList, market);
        } catch (Exception e) {
            LogUtil.e("RankStockSocketByteEvent", e.getMessage());
        }
    }

    /**
     * Picks the day or night arrow set from the current skin; changeSort and getDirDrawable use
     * these fields.
     */
    private void changeSkin() {
        if (MarketTabConfig.isNightSkin) {
            upArrow = ContextCompat.getDrawable(context, R.drawable.icon_paixu_up_night);
            downArrow = ContextCompat.getDrawable(context, R.drawable.icon_paixu_down_night);
            centerArrow = ContextCompat.getDrawable(context, R.drawable.icon_paixu_center_night);
        } else {
            upArrow = ContextCompat.getDrawable(context, R.drawable.icon_paixu_up);
            downArrow = ContextCompat.getDrawable(context, R.drawable.icon_paixu_down);
            centerArrow = ContextCompat.getDrawable(context, R.drawable.icon_paixu_center);
        }
    }

    private void closeSocketTimer() {
        if (socketTimer != null) {
            socketTimer.cancel();
            socketTimer = null;
        }
    }

    public void openSocketTimer() {
        // While a request is still waiting for its reply, neither onResume nor scroll idle starts
        // a new timer.
        if (isRequesting) return;
        LogUtil.i(TAG, "openSocketTimer");
        // Cancels any earlier timer so that only one polling task runs at a time.
        closeSocketTimer();
        socketTimer = new Timer();
        // The first tick comes after 100 ms and later ticks come every TimeoutConfig period. The
        // task runs on the Timer's own thread and hands each poll to the main thread.
        socketTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Each poll asks for rows starting at the first visible one, so the rows
                        // on screen are the ones refreshed.
                        int firstVisible = binding.listView.mRefreshableView.getFirstVisiblePosition();
                        startIndex = firstVisible;
                        requestData();
                    }
                });
            }
        }, 100, TimeoutConfig.getTimeout(context));

    }


    public void requestData() {
        isRequesting = true;
        // Any sortDirection other than 1, -1 or 0 leaves sortOrder at its previous value.
        switch (sortDirection) {
            case 1: // 升序
                sortOrder = 1;
                break;
            case -1: // 降序. ok
            case 0:  // 默认
                sortOrder = 0;
                break;
        }
        viewModel.requestBlockRank(market, blockId, sortField, sortOrder, startIndex, requestId);
    }


    private Drawable getDirDrawable(int dir) {
        // Any direction other than 1, including 0, shows the down arrow.
        if (dir == 1) {
            return upArrow;
        } else {
            return downArrow;
        }
    }

    private int switchSortDir(int oldDir) {
        // Cycles -1 to 1 and both 0 and 1 to -1; any other value gives 0.
        switch (oldDir) {
            case -1:
                return 1;
            case 0:
            case 1:
                return -1;
            default:
                return 0;
        }
    }
}
