/*
 * Shows a sortable ranking list of AH stocks that is polled over a socket, with an empty view, a
 * prompt area and a "more" button that opens the full list. When the fragment first becomes
 * visible it gets the shared MarketSocketService and starts an Rx interval timer. Each tick calls
 * requestData, which sends a ranking query and copies the returned rows into dataList at the
 * current startIndex before passing the list to MarketAHAdapter. Tapping the sort tab, a scroll
 * coming to rest in full-size mode, or becoming visible again restarts the timer; hiding the
 * fragment stops it and cancels the pending request. The isMaxSize argument chooses between a
 * ten-row preview and a full list fetched twenty rows per query.
 */
package com.ixnelia.quotes.quotes.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.base.BaseAndroidXLazyFragment;
import com.evdevan.comm.base.BaseEmptyFrameView;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.rds.TeletextGlobal;
import com.evdevan.comm.service.base.CommonRow;
import com.evdevan.comm.service.reportService.response.ResponseBlockSortInfo;
import com.evdevan.comm.service.reportService.stockdata.HGTRankRowUnit;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.utils.CommBuryingPointUtilsKTKt;
import com.evdevan.comm.utils.buryingPoint.BuryingPointParam;
import com.velverio.market.module.base.MarketActivityStartUtils;
import com.velverio.market.module.portfolio.logic.MarketAuthorityUtils;
import com.velverio.market.service.marketSocketService.MarketSocketService;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.MarketAhLayoutBinding;
import com.ixnelia.quotes.quotes.activity.MarketHKMoreActivity;
import com.ixnelia.quotes.quotes.adapter.MarketAHAdapter;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import unnamed.MarketTabConfig;
import unnamed.TimeoutConfig;
import io.reactivex.disposables.Disposable;
import unnamed.Subscribable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observer;
import io.reactivex.Observable;
import unnamed.RequestHandle;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class MarketAHFragment extends BaseAndroidXLazyFragment implements MarketAHAdapter.MarketAHItemClickListener {
    private RecyclerView recyclerView;
    private BaseEmptyFrameView emptyFrameView;
    private TextView moreButton;
    private View divider;

    private RelativeLayout rootLayout;
    private LinearLayout headerLayout;
    private TextView nameTab;
    private TextView lastPriceTab;
    private TextView changeRatioTab;
    private TextView turnoverTab;

    /**
     * Header tabs indexed by tab number minus one; after addNameTab only nameTab is here, so tab 1
     * is the only tab number that maps to a view.
     */
    private ArrayList<TextView> sortTabViews = new ArrayList<>();
    /**
     * Starts at -1, and a repeat tap flips it to 1 (up icon, query sort 1) and back to -1 (down
     * icon, query sort 0).
     */
    private int sortState = -1;  //0,1,-1
    private int selectedTab = 0;
    /**
     * Starts at 1, so the very first tap on tab 1 counts as a repeat tap and cycles sortState
     * instead of resetting it.
     */
    private int lastTab = 1;

    private RelativeLayout promptLayout;
    private TextView promptText;

    private MarketAHAdapter adapter;
    private Drawable sortUpDrawable;
    private Drawable sortDownDrawable;
    private Drawable sortNeutralDrawable;

    private String marketType = "";
    /**
     * Only the value 2 makes requestData send a query.
     */
    private int listType = 0;
    private ResponseBlockSortInfo sortInfo = new ResponseBlockSortInfo();

    /**
     * Handle of the request in flight, set in onSubscribe and disposed on error or when the
     * fragment is hidden.
     */
    private Disposable requestDisposable;
    private RequestHandle emitter;
    private String marketCode = "E";

    private MarketSocketService socketService;
    /**
     * First row position to request; it stays 0 in preview mode and is moved only by the scroll
     * listener in full-size mode.
     */
    private int startIndex = 0;
    /**
     * Rows asked for per query: 20 in full-size mode, 10 in preview, set in initView.
     */
    private int pageSize = 0;
    private int totalCount = 0;

    private boolean maxSize;

    private MarketAhLayoutBinding binding;

    private Disposable socketTimer;
    /**
     * One entry per ranking position, prefilled with placeholder HGTRankRowUnit objects; it is
     * kept across polls and overwritten where rows arrive.
     */
    private ArrayList dataList = new ArrayList();
    private boolean loaded = false;

    /**
     * Passed with every query to sendCallBack; requestData stores the newest emitter under key
     * 19036, replacing the previous one.
     */
    private ConcurrentHashMap callbacks = new ConcurrentHashMap();


    /**
     * Clears the list first, so repeated calls never add nameTab twice.
     */
    private void addNameTab() {
        sortTabViews.clear();
        sortTabViews.add(nameTab);
    }

    /**
     * Gives the state after a repeat tap: -1 becomes 1, 0 and 1 become -1, and any other value
     * becomes 0.
     */
    private int nextSortState(int currentState) {
        switch (currentState) {
            case -1:
                return 1;
            case 0:
                return -1;
            case 1:
                return -1;
        }
        return 0;
    }

    /**
     * Only state 1 gets the up icon; every other value gets the down icon. Both drawables are
     * loaded by changeSkin, which must already have run.
     */
    private Drawable getSortDrawable(int sortState) {
        if (sortState == 1) {
            return sortUpDrawable;
        }

        return sortDownDrawable;
    }


    /**
     * The keys written here are the ones initView reads back.
     */
    public static MarketAHFragment newInstance(String marketType, int type, boolean isMaxSize) {
        MarketAHFragment fragment = new MarketAHFragment();
        Bundle bundle = new Bundle();
        bundle.putString("marketType", marketType);
        bundle.putInt("type", type);
        bundle.putBoolean("isMaxSize", isMaxSize);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Check queued by the timeout path: the empty view appears only if dataList is still empty
     * when the message is handled.
     */
    private Handler emptyHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (dataList == null || dataList.isEmpty()) {
                showEmptyBlankView(context.getResources().getString(R.string.base_load_data_no_data4));
            }
        }
    };


    /**
     * The service is fetched and flagged with setAHStockMore(true) only once; later calls leave it
     * as it is.
     */
    private void initData() {
        if (socketService == null) {
            socketService = MarketSocketService.getInstance();
            socketService.setAHStockMore(true);
        }
    }

    private void startSocketTimer() {
        openSocketTimer(0);
    }

    /**
     * Replaces any running timer: the first tick comes after interval ms and later ones every
     * TimeoutConfig period. Ticks are observed on the main thread, so requestData can touch views.
     * For example, openSocketTimer(200) requests 200 ms after a scroll stops.
     */
    private void openSocketTimer(int interval) {
        closeSocketTimer();
        socketTimer = Observable.interval(interval, TimeoutConfig.getTimeout(context),
                        TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        requestData();

                    }
                });
    }

    /**
     * Nulling the field makes repeated calls harmless no-ops.
     */
    private void closeSocketTimer() {
        if (socketTimer != null) {
            socketTimer.dispose();
            socketTimer = null;
        }
    }

    /**
     * Each call builds a fresh observable. startIndex is copied into requestStartIndex, so a
     * scroll during the request does not move where its rows land.
     */
    private void requestData() {
        refreshPrompt();
        final int requestStartIndex = startIndex;

        Observer<ResponseBlockSortInfo> requestObserver = new Observer<ResponseBlockSortInfo>() {

            @Override
            public void onNext(ResponseBlockSortInfo o) {
                handleResponse(o);
            }

            @Override
            public void onError(Throwable e) {
                // Dropping the handle ends this request; the next timer tick still sends a new
                // one.
                requestDisposable.dispose();
                Objects.toString(e);
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                requestDisposable = disposable;
            }

            private void handleResponse(ResponseBlockSortInfo response) {
                ArrayList<CommonRow> rows = response.m_rows;

                // parseInt throws on a non-numeric total. In preview mode the total is forced to
                // 10, so a server total of 300 still gives ten slots, and rows beyond position 9
                // are dropped by the bound check below.
                totalCount = Integer.parseInt(response.m_total);
                totalCount = !maxSize ? 10 : totalCount;


                // Placeholders are rebuilt only when the slot count changes. Otherwise rows from
                // earlier pages stay in place between polls.
                if (dataList.size() != totalCount) {
                    dataList.clear();
                    for (int i = 0; i < totalCount; i++) {
                        HGTRankRowUnit unit = new HGTRankRowUnit();
                        dataList.add(unit);
                    }
                }

                int index = 0;
                if (rows != null && !rows.isEmpty()) {
                    for (CommonRow row : rows) {
                        if (requestStartIndex + index < totalCount) {
                            // Rows land at the requested start index and onward, so a page fetched
                            // from startIndex 11 fills positions 11 to 30 when 20 rows arrive. The
                            // cast requires every row to be an HGTRankRowUnit, or a
                            // ClassCastException is thrown.
                            dataList.set(requestStartIndex + (index++), (HGTRankRowUnit)row);
                        }
                    }
                }

                // The list is empty here only when totalCount is zero or less, because the
                // placeholder loop then adds nothing.
                if (dataList == null || dataList.isEmpty()) {
                    showEmptyBlankView(context.getResources().getString(R.string.base_load_data_no_data4));
                } else {
                    showSuccess();
                    adapter.setData(dataList, totalCount);
                }
            }
        };

        Observable<ResponseBlockSortInfo> observable = Observable.create(new Subscribable<ResponseBlockSortInfo>() {
                    @Override
                    public void subscribe(RequestHandle<ResponseBlockSortInfo> t) {
                        // Runs on an io thread because of subscribeOn. The map is concurrent, so
                        // this write can race with other requests.
                        emitter = t;
                        callbacks.put(19036, emitter);
                        // sortState 1 maps to query sort 1; -1 maps to 0.
                        int sort = (sortState == 1) ? 1 : 0;

                        // No other list type sends anything. For those types nothing is emitted,
                        // and the timeout path runs after 4500 ms on every poll.
                        if (listType == 2) {
                            socketService.sendCallBack(socketService.queryAHStock2(sort, requestStartIndex, pageSize, TeletextGlobal.getAHRDSLang()), callbacks);
                        }
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        // Used when no response arrives in time: reports the timeout and shows the empty view if nothing was loaded
        Observable timeoutObservable = new Observable() {

            @Override
            public void subscribeActual(Observer observer) {
                // The check is posted through emptyHandler, so the view change runs on the
                // handler's looper and not on the thread that fires the timeout. The observer then
                // completes with no rows.
                emptyHandler.sendEmptyMessageDelayed(0, 100L);
                Observable.empty().subscribe(observer);
            }
        };
        // The 4500 ms window counts from subscription and again after each response. When it
        // expires, the request switches to the fallback instead of failing.
        observable.timeout(4500L, TimeUnit.MILLISECONDS, timeoutObservable)
                .subscribe(requestObserver);
    }

    private void refreshPrompt() {
        showPrompt();
    }

    private void initListener() {
        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Always opens list type 2 in full-size mode, whatever this fragment's own
                // listType is.
                MarketHKMoreActivity.start(context, 2, marketType, true);
                CommBuryingPointUtilsKTKt.buildBuryingPoint3(BuryingPointParam.BuryingPointPlace.StockRankingsViewThemAll.INSTANCE);
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Only the full-size list pages by scrolling; the preview keeps startIndex at 0.
                if (maxSize && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager){
                        LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
                        // Example: if the first visible row is 12, the request starts at 11, so
                        // one row above the visible area is included. A first visible row of 0
                        // stays 0.
                        startIndex = manager.findFirstVisibleItemPosition();
                        if (startIndex > 0) {
                            startIndex = startIndex - 1;
                        }
                        // Restarting the timer fetches the new page 200 ms later and keeps polling
                        // that page.
                        openSocketTimer(200);
                    }

                }
            }
        });
    }


    /**
     * The skin is applied only while a context exists, then the adapter redraws with the current
     * rows.
     */
    public void refreshSkinAndList() {
        if (context != null) {
            changeSkin();
        }
        if (adapter != null) {
            adapter.setData(dataList, totalCount);
        }
    }

    /**
     * tabIndex is 1-based and indexes sortTabViews at tabIndex minus one. Switching to a different
     * tab resets its state to -1 and gives the previous tab the neutral icon. Tapping the same tab
     * again cycles the state: the first tap on tab 1 goes from -1 to 1 and sends sort 1, and the
     * next tap goes back to -1 and sends sort 0.
     */
    public void onSortTabSelected(int tabIndex) {
        int lastTabIndex = lastTab;

        if (lastTabIndex != tabIndex) {
            sortState = -1;
            if (lastTabIndex - 1 >= 0) {
                sortTabViews.get(lastTabIndex - 1).setCompoundDrawablesWithIntrinsicBounds(
                        null, null, sortNeutralDrawable, null);
            }
        } else {
            sortState = nextSortState(sortState);
        }

        selectedTab = tabIndex;
        TextView newSortTab = sortTabViews.get(selectedTab - 1);
        newSortTab.setCompoundDrawablesWithIntrinsicBounds(null, null,
                getSortDrawable(sortState), null);

        closeSocketTimer();
        // The short delay fetches the new order almost at once instead of waiting a whole polling
        // period.
        openSocketTimer(100);
        lastTab = tabIndex;
    }

    /**
     * Polls immediately, with no initial delay.
     */
    public void resumeRefresh() {
        changeSkin();
        startSocketTimer();
    }

    /**
     * Needs context and the bound views. It only reloads the sort drawables, so an icon already on
     * a tab keeps the old skin until the next tap sets it again.
     */
    public void changeSkin() {
        if (MarketTabConfig.isNightSkin) {
            rootLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.color_night_bg));
            headerLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.color_night_bg));
            emptyFrameView.setmEmptyView(ContextCompat.getDrawable(context, R.drawable.base_empty_nodata_dark));
            sortUpDrawable = context.getResources().getDrawable(R.drawable.icon_paixu_up_night);
            sortDownDrawable = context.getResources().getDrawable(R.drawable.icon_paixu_down_night);
            sortNeutralDrawable = context.getResources().getDrawable(R.drawable.icon_paixu_center_night);
            divider.setBackgroundColor(ContextCompat.getColor(context, R.color.pankou_itemdiver_night));
            lastPriceTab.setTextColor(ContextCompat.getColor(context, R.color.color_666B74));
            changeRatioTab.setTextColor(ContextCompat.getColor(context, R.color.color_666B74));
            turnoverTab.setTextColor(ContextCompat.getColor(context, R.color.color_666B74));
            nameTab.setTextColor(ContextCompat.getColor(context, R.color.color_666B74));
            moreButton.setTextColor(ContextCompat.getColor(context, R.color.color_666B74));
        } else {
            rootLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.jyb_base_white));
            headerLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.jyb_base_white));
            emptyFrameView.setmEmptyView(ContextCompat.getDrawable(context, R.drawable.base_empty_nodata_light));
            sortUpDrawable = context.getResources().getDrawable(R.drawable.icon_paixu_up);
            sortDownDrawable = context.getResources().getDrawable(R.drawable.icon_paixu_down);
            sortNeutralDrawable = context.getResources().getDrawable(R.drawable.icon_paixu_center);
            divider.setBackgroundColor(ContextCompat.getColor(context, R.color.base_item_divide_color));
            lastPriceTab.setTextColor(ContextCompat.getColor(context, R.color.color_A6A9B6));
            changeRatioTab.setTextColor(ContextCompat.getColor(context, R.color.color_A6A9B6));
            turnoverTab.setTextColor(ContextCompat.getColor(context, R.color.color_A6A9B6));
            nameTab.setTextColor(ContextCompat.getColor(context, R.color.color_A6A9B6));
            moreButton.setTextColor(ContextCompat.getColor(context, R.color.color_A6A9B6));
        }
    }

    @Override
    public void initView() {
        // Requires the arguments that newInstance sets. It also uses views assigned in setViews,
        // so onCreateView must have run first.
        marketType = getArguments().getString("marketType");
        listType = getArguments().getInt("type");
        maxSize = getArguments().getBoolean("isMaxSize");

        // The page size and the more button's visibility both follow the full-size flag.
        if (maxSize) {
            pageSize = 20;
            moreButton.setVisibility(View.GONE);
        } else {
            moreButton.setVisibility(View.VISIBLE);
            pageSize = 10;
        }

        addNameTab();

        initListener();

        changeSkin();

        // The scroll listener pages only with a LinearLayoutManager, which is installed here.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // The adapter starts with an empty response until the first rows arrive through setData.
        adapter = new MarketAHAdapter(context, new ResponseBlockSortInfo(), listType, maxSize);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);

        emptyFrameView.bindView(recyclerView);
    }

    @Override
    public void onItemClick(int position, HGTRankRowUnit unit, View itemView) {
        ArrayList<ItemBaseInfo> ls = new ArrayList<>();
        ls.add(new ItemBaseInfo(unit.a.m_code, unit.name, "A", unit.a.m_chgRatio));
        MarketActivityStartUtils.startStockDetailActivity(context, 0, ls);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // setViews must run right after inflation, because initView and changeSkin read the fields
        // it assigns.
        binding = DataBindingUtil.inflate(inflater, R.layout.market_ah_layout, container, false);
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        binding.setFragment(this);
        setViews();
        return binding.getRoot();
    }

    private void setViews() {
        moreButton = binding.titleTextView;
        recyclerView = binding.recyclerView;
        emptyFrameView = binding.emptyFrameView;
        divider = binding.dividerView;
        nameTab = binding.tvStockNameTitle;
        lastPriceTab = binding.tvPriceATitle;
        changeRatioTab = binding.sortTextView;
        turnoverTab = binding.tvPriceHTitle;
        rootLayout = binding.rootLayout;
        headerLayout = binding.llShare;
    }

    @Override
    public void onFirstUserVisible() {
        initData();
        startSocketTimer();
    }

    /**
     * Stopping the timer and disposing the request keep a hidden fragment from polling or updating
     * its views.
     */
    @Override
    public void onUserInVisible() {
        super.onUserInVisible();
        closeSocketTimer();
        if (requestDisposable != null) {
            requestDisposable.dispose();
            requestDisposable = null;
        }
    }

    /**
     * Restarts polling; socketService was already obtained in onFirstUserVisible.
     */
    @Override
    public void onUserVisible() {
        super.onUserVisible();
        resumeRefresh();
    }

    /**
     * The more button is hidden along with showing the empty view.
     */
    private void showEmptyBlankView(String message) {
        emptyFrameView.setVisibility(View.VISIBLE);
        moreButton.setVisibility(View.GONE);
        emptyFrameView.showEmpty(message);
    }

    /**
     * Does nothing while promptLayout is null. Otherwise an empty prompt hides the layout, and any
     * other prompt is shown with its permission link.
     */
    private void showPrompt() {
        if(null!=promptLayout) {
            String permissionPrompt = MarketAuthorityUtils.getMarketFragment3USorHKPrompt(
                    marketType, context);
            if (TextUtils.isEmpty(permissionPrompt)) {
                promptLayout.setVisibility(View.GONE);
            } else {
                promptLayout.setVisibility(View.VISIBLE);
                MarketAuthorityUtils.setPermissionJump(context, promptText, permissionPrompt, true);
            }
        }

    }

    /**
     * The more button comes back only in preview mode, undoing showEmptyBlankView.
     */
    private void showSuccess() {
        emptyFrameView.setVisibility(View.GONE);
        if(maxSize){
            moreButton.setVisibility(View.GONE);
        }else{
            moreButton.setVisibility(View.VISIBLE);
        }
        emptyFrameView.showSuccess();
    }
}
