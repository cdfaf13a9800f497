/*
 * Shows a sortable list of AH stock rows that refreshes itself by polling a socket service on an
 * Rx interval timer. initView(Bundle) reads the arguments written by newInstance, binds the views,
 * sets a page size of 20 when maxSize is set or 10 otherwise, and builds the adapter. Once the
 * fragment first becomes visible, every timer tick calls requestData, which sends a query starting
 * at firstVisiblePos when listType is 2 and writes the reply into a fixed-size placeholder list
 * that the adapter shows. Tab taps and scroll stops restart the timer. Hiding, pausing or
 * destroying the fragment disposes both the timer and the pending request.
 */
package com.ixnelia.quotes.quotes.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.base.BaseEmptyFrameView;
import com.evdevan.comm.base.LazyFragment;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.rds.TeletextGlobal;
import com.evdevan.comm.service.base.CommonRow;
import com.evdevan.comm.service.reportService.response.ResponseBlockSortInfo;
import com.evdevan.comm.service.reportService.stockdata.HGTRankRowUnit;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.velverio.market.module.base.MarketActivityStartUtils;
import com.velverio.market.module.portfolio.logic.MarketAuthorityUtils;
import com.velverio.market.service.marketSocketService.MarketSocketService;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.MarketAhNoScrollLayoutBinding;
import com.ixnelia.quotes.quotes.activity.MarketHKMoreActivity;
import com.ixnelia.quotes.quotes.adapter.MarketAHAdapter;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import unnamed.MarketTabConfig;
import io.reactivex.Observable;
import unnamed.RequestHandle;
import unnamed.ResultObserver;
import io.reactivex.schedulers.Schedulers;
import unnamed.Subscribable;
import unnamed.TimeoutConfig;

/**
 * Implements the adapter's click callback so that tapping a row opens the stock detail screen
 * through onItemClick.
 */
public class MarketAHMoreFragment extends LazyFragment implements MarketAHAdapter.MarketAHItemClickListener {
    public MarketAhNoScrollLayoutBinding binding;
    public RelativeLayout rootLayout;
    public LinearLayout headerLayout;
    public TextView moreButton;
    public RecyclerView recyclerView;
    public BaseEmptyFrameView emptyFrameView;
    public View divider;
    public TextView firstTab;
    public TextView secondTab;
    public TextView thirdTab;
    public TextView fourthTab;
    public RelativeLayout promptLayout;
    public TextView promptText;

    /**
     * Sort header views, indexed by tab number minus one. Only firstTab is ever added, by
     * addFirstTab.
     */
    public ArrayList<TextView> tabViews = new ArrayList<TextView>();
    /**
     * Takes the values -1, 0 or 1. A value of 1 shows the up arrow and sends desc = 1 in the
     * query; any other value shows the down arrow and sends 0.
     */
    public int sortState = -1;
    public int currentTab = 0;
    /**
     * Starts at 1, so the first switchTab(1) counts as a repeat tap on the same tab and toggles
     * the sort order instead of resetting it.
     */
    public int lastTab = 1;
    public String marketType = "";
    public int listType = 0;
    public MarketSocketService socketService;
    public Drawable sortUpDrawable;
    public Drawable sortDownDrawable;
    public Drawable sortNormalDrawable;
    public ResponseBlockSortInfo sortInfo = new ResponseBlockSortInfo();
    public String exchange = "E";
    /**
     * Set in onSubscribe for each request. Every tick overwrites it, so only the latest request
     * can be disposed by onError or onUserInvisible.
     */
    public Disposable requestDisposable;

    public MarketAHAdapter adapter;
    /**
     * Row offset sent as the query start, and the index where the reply's first row is written
     * into rows.
     */
    public int firstVisiblePos = 0;
    /**
     * Number of rows asked for per query: 20 in full mode and 10 in compact mode.
     */
    public int pageSize = 0;
    /**
     * Size of the placeholder list: the server total in full mode, and always 10 in compact mode.
     */
    public int totalCount = 0;
    public boolean maxSize;
    /**
     * When true, the next requestData shows the loading view. It is then cleared, so later polls
     * refresh silently.
     */
    public boolean needReload = true;

    /**
     * Handle of the latest request. It is also stored in callbacks, so a newer request replaces
     * the older one.
     */
    public RequestHandle emitter;
    /**
     * Cache of HGTRankRowUnit placeholders that is kept across polls. Rows fetched for earlier
     * scroll offsets stay in place until the total count changes.
     */
    public ArrayList rows = new ArrayList<HGTRankRowUnit>();

    public boolean paused = false;
    /**
     * Built with the no-argument Handler constructor, so it is bound to the looper of the thread
     * that creates the fragment. Both the timeout path and the error path post to it after 100 ms,
     * and it shows the empty view only if no rows have been cached by then.
     */
    public Handler noDataHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (rows == null || rows.isEmpty()) {
                showEmptyBlankView(context.getResources().getString(R.string.base_load_data_no_data4));
            }
        }
    };

    /**
     * Reply callbacks keyed by a fixed number. put replaces any earlier entry under that key.
     */
    public ConcurrentHashMap callbacks = new ConcurrentHashMap();

    /**
     * The argument keys written here must match the ones initView(Bundle) reads back.
     */
    public static MarketAHMoreFragment newInstance(String marketType, int type, boolean maxSize) {
        Bundle args = new Bundle();
        args.putString("marketType", marketType);
        args.putInt("type", type);
        args.putBoolean("isMaxSize", maxSize);
        MarketAHMoreFragment fragment = new MarketAHMoreFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void addFirstTab() {
        tabViews.add(firstTab);
    }

    /**
     * Example: with lastTab 1 and sortState -1, switchTab(1) moves sortState to 1 and shows the up
     * arrow. A second switchTab(1) moves it back to -1 and shows the down arrow. Switching to
     * another tab resets sortState to -1 and gives the old tab the neutral icon. Every call then
     * reloads with the loading view, after a 100 ms delay.
     */
    public void switchTab(int newTab) {
        if (lastTab != newTab) {
            sortState = -1;
            // Tab numbers are 1-based, so this guards against reading index -1.
            if (lastTab - 1 >= 0) {
                TextView lastTabView = tabViews.get(lastTab - 1);
                lastTabView.setCompoundDrawablesWithIntrinsicBounds(null, null, sortNormalDrawable, null);
            }
        } else {
            sortState = nextSortState(sortState);
        }
        currentTab = newTab;
        TextView tab = tabViews.get(newTab - 1);
        tab.setCompoundDrawablesWithIntrinsicBounds(null, null,
                getSortDrawable(sortState), null);
        // Restarts polling so that the new sort order is requested promptly rather than on the
        // next regular tick.
        needReload = true;
        closeSocketTimer();
        openSocketTimer(100);
        lastTab = newTab;
    }

    /**
     * Re-reads the skin, which also refreshes the sort arrows, and restarts polling with no delay.
     */
    public void applyTheme() {
        changeSkin();
        startSocketTimer();
    }

    /**
     * Only 1 maps to the up arrow. Both -1 and 0 map to the down arrow.
     */
    private Drawable getSortDrawable(int sortState) {
        if (sortState == 1) {
            return sortUpDrawable;
        } else {
            return sortDownDrawable;
        }
    }

    /**
     * -1 becomes 1; 0 and 1 become -1; any other value becomes 0.
     */
    private int nextSortState(int sortState) {
        switch (sortState) {
            case -1:
                return 1;
            case 0:
            case 1:
                return -1;
            default:
                return 0;
        }
    }

    /**
     * Gets the service only once and sets setAHStockMore(true) on it.
     */
    private void initData() {
        if (socketService == null) {
            socketService = MarketSocketService.getInstance();
            socketService.setAHStockMore(true);
        }
    }

    /**
     * The adapter starts with an empty ResponseBlockSortInfo and gets data later through setData,
     * which fills it from requestData.
     */
    private void initView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);

        adapter = new MarketAHAdapter(context, new ResponseBlockSortInfo(), listType, maxSize);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);

        emptyFrameView.bindView(recyclerView);
    }

    /**
     * Called from onFirstUserVisible, so the more button and scroll handling are only active after
     * the first time the fragment is shown.
     */
    private void initListener() {
        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MarketHKMoreActivity.start(context, 2, MarketAHMoreFragment.this.marketType, true);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Only the full list pages by scroll position. The compact list always queries
                // from its current offset.
                if (maxSize) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                        if (layoutManager instanceof LinearLayoutManager) {
                            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;

                            firstVisiblePos = linearLayoutManager.findFirstVisibleItemPosition();
                            // Starts the query one row above the first visible row. For example, a
                            // first visible row of 15 gives an offset of 14, while a first visible
                            // row of 0 stays at 0.
                            if (firstVisiblePos > 0) {
                                firstVisiblePos = firstVisiblePos - 1;
                            }

                            // Reschedules polling so the new offset is fetched 200 ms after
                            // scrolling stops.
                            openSocketTimer(200);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    private void startSocketTimer() {
        openSocketTimer(0);
    }

    public Disposable socketTimer;

    /**
     * The first tick fires after delay milliseconds and then repeats every
     * TimeoutConfig.getTimeout(context) milliseconds. Ticks are delivered on the main thread. A
     * tick starts a new request whether or not the previous one has answered.
     */
    private void openSocketTimer(int delay) {
        // Disposing any running timer first keeps at most one timer alive in this fragment.
        closeSocketTimer();
        socketTimer = Observable.interval(delay, TimeoutConfig.getTimeout(context), TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .forEach(new Consumer<Long>() {
                    @Override
                    public void accept(Long tick) {
                        requestData();
                    }
                });
    }

    private void closeSocketTimer() {
        if (socketTimer != null) {
            socketTimer.dispose();
            socketTimer = null;
        }
    }

    private void refreshPrompt() {
        showPrompt();
    }

    /**
     * One polling cycle. It refreshes the prompt, builds a one-shot request on the io scheduler
     * whose result comes back on the main thread, and falls back to mockResult if nothing is
     * emitted within 4500 ms.
     */
    private void requestData() {
        refreshPrompt();
        if (needReload) {
            showLoad();
        }
        needReload = false;

        // Net result observer
        ResultObserver<ResponseBlockSortInfo> netResultObserver = new ResultObserver<ResponseBlockSortInfo>() {
            @Override
            public void onNext(ResponseBlockSortInfo row) {
                ArrayList<CommonRow> result = row.m_rows;
                // m_total must be a decimal integer string, because Integer.parseInt throws
                // NumberFormatException on anything else.
                int total = Integer.parseInt(row.m_total);

                // Example: in full mode with m_total "57", totalCount becomes 57. In compact mode
                // it stays 10 whatever the total is.
                totalCount = maxSize ? total : 10;

                // The list is rebuilt only when its size changes. For a total of 0 in full mode it
                // becomes empty, and the empty view is shown below.
                if (rows.size() != totalCount) {
                    rows.clear();
                    for (int i = 0; i < totalCount; i++) {
                        HGTRankRowUnit rankUnit = new HGTRankRowUnit();
                        rows.add(rankUnit);
                    }
                }

                if (result != null && !result.isEmpty()) {
                    //socket 返回数据填充缓存数组
                    int inner = 0;
                    // Example: with firstVisiblePos 20, totalCount 57 and 20 rows returned,
                    // indexes 20 to 39 are overwritten. Rows that would land at totalCount or
                    // beyond are dropped.
                    for (CommonRow po : result) {
                        if (firstVisiblePos + inner < totalCount) {
                            rows.set(firstVisiblePos + inner, (HGTRankRowUnit) po);
                            inner++;
                        }
                    }
                }

                if (rows == null || rows.isEmpty()) {
                    showEmptyBlankView(context.getResources().getString(R.string.base_load_data_no_data4));
                } else {
                    showSuccess();

                    // 设置数据源
                    adapter.setData(rows, totalCount);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Disposes this request's subscription and lets noDataHandler decide, after 100
                // ms, whether to show the empty view.
                requestDisposable.dispose();
                Objects.toString(e);
                noDataHandler.sendEmptyMessageDelayed(0, 100);
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Gives requestData's observer a handle that onError and onUserInvisible can
                // dispose.
                requestDisposable = d;
            }

            @Override
            public void onComplete() {
            }
        };

        // Net request
        Subscribable netRequester = new Subscribable<ResponseBlockSortInfo>() {
            @Override
            public void subscribe(RequestHandle nexter) {
                emitter = nexter;
                // Registers the handle in the shared callbacks map, which is then passed to
                // sendCallBack.
                callbacks.put(19036, emitter);
                int desc = sortState == 1 ? 1 : 0;
                // For any other listType nothing is sent, so the request ends through the 4500 ms
                // timeout.
                if (listType == 2) {
                    byte[] bytes = socketService.queryAHStock2(desc, firstVisiblePos, pageSize, TeletextGlobal.getAHRDSLang());
                    socketService.sendCallBack(bytes, callbacks);
                }
            }
        };

        // Creating the request on the io scheduler keeps the send off the main thread, while
        // observing on the main thread lets onNext update the views directly.
        Observable<ResponseBlockSortInfo> observable = Observable.create(netRequester).subscribeOn(
                Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

        // Mock result on timeout
        Observable<ResponseBlockSortInfo> mockResult = new Observable<ResponseBlockSortInfo>() {
            @Override
            public void subscribeActual(io.reactivex.Observer n) {
                // This runs when no response arrives within 4500 ms. It schedules the empty-view
                // check and completes this request's observer.
                noDataHandler.sendEmptyMessageDelayed(0, 100);

                // Completes the downstream observer with no items, so the existing rows and the
                // current view state stay as they are.
                Observable.empty().subscribe(n);
            }
        };

        // 请求超时处理
        observable.timeout(4500L, TimeUnit.MILLISECONDS, mockResult).subscribe(netResultObserver);
    }

    /**
     * 显示无数据
     */
    private void showEmptyBlankView(String netType) {
        emptyFrameView.setVisibility(View.VISIBLE);
        // The more button is hidden whenever the empty view is shown. showSuccess restores it.
        moreButton.setVisibility(View.GONE);
        emptyFrameView.showEmpty(netType);
    }

    /**
     * 显示数据正在加载
     */
    private void showLoad() {
        // The more button stays hidden until a successful load calls showSuccess.
        emptyFrameView.setVisibility(View.VISIBLE);
        emptyFrameView.showLoading();
        moreButton.setVisibility(View.GONE);

    }

    /**
     * Runs on every poll. The prompt row is hidden when MarketAuthorityUtils returns an empty
     * prompt for marketType, and shown with a tappable permission text otherwise.
     */
    private void showPrompt() {
        if (promptLayout != null) {
            String prompt = MarketAuthorityUtils.getMarketFragment3USorHKPrompt(marketType, context);
            if (TextUtils.isEmpty(prompt)) {
                promptLayout.setVisibility(View.GONE);
                return;
            }
            promptLayout.setVisibility(View.VISIBLE);
            MarketAuthorityUtils.setPermissionJump(context, promptText, prompt, true);
        }
    }

    /**
     * 隐藏 BaseEmptyFrameView
     */
    private void showSuccess() {
        // The more button appears only in compact mode, where it opens the full list.
        emptyFrameView.setVisibility(View.GONE);
        if(maxSize) {
            moreButton.setVisibility(View.GONE);
        }else{
            moreButton.setVisibility(View.VISIBLE);
        }

        emptyFrameView.showSuccess();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Reads the same keys that newInstance wrote. isMaxSize defaults to false, which selects
        // compact mode.
        marketType = getArguments().getString("marketType");
        listType = getArguments().getInt("type");
        maxSize = getArguments().getBoolean("isMaxSize", false);
        // Inflated with no parent. setContentView then attaches the view.
        View rootView = LayoutInflater.from(context).inflate(R.layout.market_ah_no_scroll_layout,
                null);
        //下面做数据绑定
        binding = DataBindingUtil.bind(rootView);
        // The binding's night flag comes from BaseConfig.IS_NIGHT_SKIN, while changeSkin checks
        // MarketTabConfig.isNightSkin.
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        binding.setFragment(this);
        moreButton = binding.textViewPrimary;
        recyclerView = binding.recyclerView;
        emptyFrameView = binding.emptyFrameView;
        divider = binding.dividerView;
        firstTab = binding.sortTextView;
        secondTab = binding.tvStockNameTitle;
        thirdTab = binding.tvPriceATitle;
        fourthTab = binding.tvPriceHTitle;
        rootLayout = binding.rootLayout;
        headerLayout = binding.llShare;
        promptLayout = binding.rlContainer;
        promptText = binding.hkPromptText;
        if(maxSize) {
            moreButton.setVisibility(View.GONE);
            pageSize = 20;
        }
        else{
            moreButton.setVisibility(View.VISIBLE);
            pageSize = 10;
        }
        // firstTab has to be assigned from the binding above before it is added to tabViews.
        addFirstTab();
        initView();
        initData();

        // Loads the sort arrow drawables, which switchTab and getSortDrawable need before any tab
        // is tapped.
        changeSkin();
        setContentView(rootView);
    }

    /**
     * Chooses night or day colours, the empty-view image and the sort arrow drawables based on
     * MarketTabConfig.isNightSkin.
     */
    public void changeSkin() {
        if (MarketTabConfig.isNightSkin) {
            rootLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.color_night_bg));
            headerLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.color_night_bg));
            emptyFrameView.setmEmptyView(ContextCompat.getDrawable(context, R.drawable.base_empty_nodata_dark));
            sortUpDrawable = context.getResources().getDrawable(R.drawable.icon_paixu_up_night);
            sortDownDrawable = context.getResources().getDrawable(R.drawable.icon_paixu_down_night);
            sortNormalDrawable = context.getResources().getDrawable(R.drawable.icon_paixu_center_night);
            divider.setBackgroundColor(ContextCompat.getColor(context, R.color.pankou_itemdiver_night));
            secondTab.setTextColor(ContextCompat.getColor(context, R.color.color_666B74));
            thirdTab.setTextColor(ContextCompat.getColor(context, R.color.color_666B74));
            fourthTab.setTextColor(ContextCompat.getColor(context, R.color.color_666B74));
            firstTab.setTextColor(ContextCompat.getColor(context, R.color.color_666B74));
            moreButton.setTextColor(ContextCompat.getColor(context, R.color.color_666B74));
        } else {
            rootLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.jyb_base_white));
            headerLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.jyb_base_white));
            emptyFrameView.setmEmptyView(ContextCompat.getDrawable(context, R.drawable.base_empty_nodata_light));
            sortUpDrawable = context.getResources().getDrawable(R.drawable.icon_paixu_up);
            sortDownDrawable = context.getResources().getDrawable(R.drawable.icon_paixu_down);
            sortNormalDrawable = context.getResources().getDrawable(R.drawable.icon_paixu_center);
            divider.setBackgroundColor(ContextCompat.getColor(context, R.color.base_item_divide_color));
            secondTab.setTextColor(ContextCompat.getColor(context, R.color.color_A6A9B6));
            thirdTab.setTextColor(ContextCompat.getColor(context, R.color.color_A6A9B6));
            fourthTab.setTextColor(ContextCompat.getColor(context, R.color.color_A6A9B6));
            firstTab.setTextColor(ContextCompat.getColor(context, R.color.color_A6A9B6));
            moreButton.setTextColor(ContextCompat.getColor(context, R.color.color_A6A9B6));
        }
    }

    /**
     * Builds a one-item list from the row's A-side code, name and change ratio, tagged "A", and
     * opens the detail screen at index 0.
     */
    @Override
    public void onItemClick(int position, HGTRankRowUnit po, View view) {
        ArrayList<ItemBaseInfo> mStockList = new ArrayList<>();
        ItemBaseInfo item = new ItemBaseInfo(po.a.m_code, po.name, "A", po.a.m_chgRatio);
        mStockList.add(item);
        MarketActivityStartUtils.startStockDetailActivity(context, 0, mStockList);
    }

    /**
     * Stops polling and disposes the pending request, the same as when the fragment is hidden.
     */
    @Override
    public void onPause() {
        super.onPause();
        onUserInvisible();
        paused = false;
    }

    /**
     * Attaches the listeners and starts polling immediately, showing the loading view for the
     * first fetch.
     */
    @Override
    public void onFirstUserVisible() {
        initListener();
        // 加载数据
        needReload = true;
        startSocketTimer();
    }

    /**
     * Restarts polling with the current skin each time the fragment becomes visible again.
     */
    @Override
    public void onUserVisible() {
        super.onUserVisible();
        applyTheme();
    }

    /**
     * Cancels the timer and the latest request so that no replies update the views while the
     * fragment is hidden.
     */
    @Override
    public void onUserInvisible() {
        super.onUserInvisible();
        closeSocketTimer();
        if (requestDisposable != null) {
            requestDisposable.dispose();
            requestDisposable = null;
        }
    }

    /**
     * Stops polling and the pending request before the superclass tears the fragment down.
     */
    @Override
    public void onDestroy() {
        onUserInvisible();
        super.onDestroy();
    }

}
