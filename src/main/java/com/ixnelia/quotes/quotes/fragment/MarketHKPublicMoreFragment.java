/*
 * Shows a ranked, horizontally scrollable stock list for one market and list type, refreshed from
 * a socket rank service on a timer. A repeating timer calls requestData, which sends a rank
 * request tagged with a fresh verify id and keeps the request handle. onReceiver parses the
 * matching StockSocketByteEvent and pushes it through that handle to the observer, which writes
 * the page into a fixed-size placeholder list for the adapter. Tapping a header column goes
 * through onSortChanged, which updates the arrow state and restarts the timer so the next request
 * uses the new sort. Visibility callbacks start the timer and EventBus registration; pause,
 * invisibility and destroy release them, while the header and row scroll views are kept at one
 * horizontal offset.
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

import com.apkfuns.logutils.LogUtils;
import com.evdevan.comm.base.BaseEmptyFrameView;
import com.evdevan.comm.base.LazyFragment;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.rds.BaseRDSConfig;
import com.evdevan.comm.rds.StockSocketByteEvent;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.service.reportService.impl.IReportServiceParser;
import com.evdevan.comm.service.reportService.request.RequestBlockSortInfo;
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
import com.ixnelia.quotes.databinding.MarketHkPublicNoScrollLayoutBinding;
import com.ixnelia.quotes.quotes.adapter.MarketHKPublicMoreAdapter;
import com.ixnelia.quotes.quotes.view.MarketHKCHScrollView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import unnamed.MarketTabConfig;
import unnamed.MarketTitles;
import unnamed.RankJsonParser;
import unnamed.TimeoutConfig;
import io.reactivex.disposables.Disposable;
import unnamed.Subscribable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observer;
import io.reactivex.Observable;
import unnamed.RequestHandle;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class MarketHKPublicMoreFragment extends LazyFragment implements MarketHKPublicMoreAdapter.MoreItemClickListener {
    private String marketType = "";
    private int listType = 0;
    /**
     * Start row of the page requested from the rank service, and the list index where returned
     * rows are written; set to one row above the first visible row when scrolling stops.
     */
    private int firstVisiblePosition = 0;
    private String marketCode = "E";
    private int pageSize = 0;
    /**
     * -1 shows a down arrow and requests sort 0, 1 shows an up arrow and requests sort 1;
     * nextSortState alternates between these two values.
     */
    private int sortState = -1;  //正排-》倒排-》正排
    /**
     * 1-based column currently sorted; changeSkin only redraws the arrow when this is still the
     * default column 2.
     */
    private int currentSortColumn = 2;
    /**
     * Sort code sent in each rank request; initData overwrites this default with the block sort's
     * code, and onSortChanged replaces it with the tapped column's code.
     */
    private int sortCode = 16;
    /**
     * 1-based column that last had the arrow, so onSortChanged can tell a repeat tap from a new
     * column and reset the old arrow.
     */
    private int lastSortColumn = 2;
    private boolean isMaxSize;

    private MarketHKPublicMoreAdapter adapter;
    /**
     * Handle of the pending request, stored when requestData subscribes, so onReceiver can push
     * the matching response into the Rx chain.
     */
    private RequestHandle<ResponseMarketStockList> emitter;
    private Disposable requestDisposable;
    private Disposable timerDisposable;
    /**
     * Random id of the latest rank request; responses carrying any other id are ignored, which
     * drops answers to superseded requests.
     */
    private String verifyId = "";
    RequestBlockSortInfo sortInfo;
    private int totalCount = 0;
    /**
     * One entry per row of the full result, or 10 when not max size; rows not yet loaded stay as
     * blank placeholder objects.
     */
    private ArrayList<MarketStockList> stockList = new ArrayList<>();
    private MarketHkPublicNoScrollLayoutBinding binding;
    private MarketHKCHScrollView headerScrollView;
    private RelativeLayout headerView;
    private LinearLayout headerContainer;
    private ListView listView;
    private BaseEmptyFrameView emptyFrameView;
    private Drawable sortUpDrawable, sortDownDrawable, sortNeutralDrawable;
    private TextView tvLowPrice, tvOpenPrice, tvHighPrice, tvVolume, tvPreClose, tvAmplitude, tvPeRatio;
    private TextView tvVolumeSort;
    private TextView tvChangeSort;
    private TextView tvStockName;
    private TextView tvStockCode;
    private TextView tvPrice;
    private TextView tvTurnover;
    private RelativeLayout sortHeaderLayout;
    private View itemDivider;
    /**
     * When true, the next requestData shows the loading view; it is cleared on every request so
     * periodic refreshes don't flash the loader.
     */
    private boolean needReload = true;
    /**
     * Posted from the timeout fallback with a 100 ms delay; shows the no-data view only if no rows
     * exist by then and leaves rows already loaded alone.
     */
    private Handler emptyHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (stockList == null || stockList.isEmpty()) {
                showEmptyBlankView(context.getResources().getString(R.string.base_load_data_no_data4));
            }
        }
    };

    /**
     * Header views in sortable column order: index sortType - 1 is the view whose arrow
     * onSortChanged updates; setupColumns fills it.
     */
    ArrayList<TextView> sortTextViews = new ArrayList<>();

    /**
     * 刷新注册数据
     */
    private void openSocketTimer(int delay) {
        // Only one timer runs at a time; restarting cancels any pending tick.
        closeSocketTimer();
        // First tick comes after delay ms, then one every TimeoutConfig interval, and each tick
        // issues a fresh request; for example a delay of 200 after a scroll requests the new
        // offset 200 ms later and then keeps refreshing it.
        timerDisposable = Observable.interval(delay, TimeoutConfig.getTimeout(context), TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        requestData();
                    }
                });
    }

    /**
     * 关闭定时器
     */
    private void closeSocketTimer() {
        if (timerDisposable != null) {
            timerDisposable.dispose();
            timerDisposable = null;
        }
    }

    /**
     * Makes sure socket events reach this fragment, asks the socket manager to connect with a
     * listener that ignores the result, and fires a request at once.
     */
    public void startSocketSubscription() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        StockSocketManager.getInstance(null).connect(new StockSocketManager.SocketConnectListener() {
            @Override
            public void onSocketConnectListener(boolean connected) {
            }
        });
        startImmediateTimer();
    }

    /**
     * Maps -1 to 1 and 1 to -1, so repeated taps on one column alternate the direction; 0 and
     * unknown values fall back into that cycle after one or two taps.
     */
    private int nextSortState(int state) {
        switch (state) {
            case -1:
                return 1;
            case 0:
                return -1;
            case 1:
                return -1;
            default:
                return 0;
        }
    }

    /**
     * initView reads these arguments back; isMaxSize false caps the list at 10 rows and turns off
     * scroll-driven paging.
     */
    public static MarketHKPublicMoreFragment newInstance(String marketType, int type,boolean isMaxSize) {
        MarketHKPublicMoreFragment fragment = new MarketHKPublicMoreFragment();
        Bundle bundle = new Bundle();
        bundle.putString("marketType", marketType);
        bundle.putInt("type", type);
        bundle.putBoolean("isMaxSize",isMaxSize);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void startImmediateTimer() {
        openSocketTimer(0);
    }

    /**
     * Only state 1 shows the up arrow; -1, 0 and any other value show down, matching requestData,
     * which sends sort 1 only for state 1.
     */
    private Drawable getSortArrow(int state) {
        switch (state) {
            case -1:
                return sortDownDrawable;
            case 0:
                return sortDownDrawable;
            case 1:
                return sortUpDrawable;
            default:
                return sortDownDrawable;
        }
    }

    private void showSuccess(){
    	emptyFrameView.setVisibility(View.GONE);
    	emptyFrameView.showSuccess();
	}

    private void showLoad() {
        emptyFrameView.setVisibility(View.VISIBLE);
        emptyFrameView.showLoading();
    }

    private void showEmptyBlankView(String emptyText){
        emptyFrameView.setVisibility(View.VISIBLE);
        emptyFrameView.showEmpty(emptyText);
    }

    /**
     * List types 3 and 4 use a nine-view order and hide four columns, while other types use twelve
     * views and hide the extra sort header; onSortChanged relies on this order and count, since a
     * sortType past the end would index beyond the list.
     */
    private void setupColumns(boolean isMaxSize) {
        if (listType != 3 && listType !=4) {
            binding.sortHeaderLayout.setVisibility(View.GONE);
            sortTextViews.add(tvStockCode);
            sortTextViews.add(tvChangeSort);
            sortTextViews.add(tvPrice);
            sortTextViews.add(tvHighPrice);
            sortTextViews.add(tvLowPrice);
            sortTextViews.add(tvOpenPrice);
            sortTextViews.add(tvPreClose);
            sortTextViews.add(tvTurnover);
            sortTextViews.add(tvVolume);
            sortTextViews.add(tvAmplitude);
            sortTextViews.add(tvPeRatio);
            sortTextViews.add(tvStockName);
        } else {
            sortTextViews.add(tvStockCode);
            sortTextViews.add(tvVolumeSort);
            sortTextViews.add(tvChangeSort);
            sortTextViews.add(tvPrice);
            sortTextViews.add(tvOpenPrice);
            sortTextViews.add(tvTurnover);
            sortTextViews.add(tvAmplitude);
            sortTextViews.add(tvPeRatio);
            sortTextViews.add(tvStockName);

            binding.sortHeaderLayout.setVisibility(View.VISIBLE);
            tvHighPrice.setVisibility(View.GONE);
            tvLowPrice.setVisibility(View.GONE);
            tvPreClose.setVisibility(View.GONE);
            tvVolume.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the block sort at index listType from the market's titles, so listType must be a valid
     * index there, and copies it into the request parameters; m_code must parse as an integer or
     * this throws.
     */
    private void initData() {
        List<BlockSort> blockSorts = MarketTitles.getBlockSorts(marketType, context);
        BlockSort blockSort = blockSorts.get(listType);
        sortInfo = new RequestBlockSortInfo();
        sortInfo.m_market = marketType;
        sortInfo.m_asc = blockSort.m_asc;
        sortInfo.m_group = blockSort.m_group;
        sortInfo.m_subsec = blockSort.subsec;
        sortInfo.security = blockSort.security;
        sortCode = Integer.parseInt(sortInfo.m_code = blockSort.m_code);

        // Any market other than mkt_hs and mkt_us, mkt_hk included, gets the code E.
        if (marketType.equals("mkt_hs")) {
            marketCode = "hs";
        } else if (marketType.equals("mkt_us")) {
            marketCode = "N";
        } else {
            marketCode = "E";
        }
    }

    private void initListener() {
        binding.headerScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Hides rightTitleView once the header has scrolled to scrollLimit and shows it
                // again when scrolled back.
                if (scrollX >= binding.headerScrollView.scrollLimit) {
                    binding.rightTitleView.setVisibility(View.GONE);
                } else {
                    binding.rightTitleView.setVisibility(View.VISIBLE);
                }
            }
        });

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                //滚动停止时，判断firstVisiblePosition,触发回调
                if (isMaxSize && (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE)) {
                    // Backs off one row so the requested page starts just above the first visible
                    // row; for example first visible 25 requests from index 24, while 0 stays 0.
                    firstVisiblePosition = absListView.getFirstVisiblePosition();
                    if (firstVisiblePosition > 0) {
                        firstVisiblePosition--;
                    }
                    // Restarting the timer fetches the page at the new offset 200 ms after
                    // scrolling stops, then keeps refreshing that offset.
                    openSocketTimer(200);
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {

            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Arguments come from newInstance; isMaxSize defaults to true when absent.
        marketType = getArguments().getString("marketType");
        listType = getArguments().getInt("type");
        isMaxSize = getArguments().getBoolean("isMaxSize",true);
        View rootView = LayoutInflater.from(context).inflate(R.layout.market_hk_public_no_scroll_layout, null);
        binding = DataBindingUtil.bind(rootView);
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);

        binding.setFragment(this);
        listView = binding.listView;
        binding.headerScrollView.setFragment(this);

        headerScrollView = binding.headerScrollView;
        // Registered first, so row scroll views created later can copy an offset from the last
        // registered view, and onScrollChanged skips it by identity.
        scrollViews.add(headerScrollView);

        emptyFrameView = binding.emptyView;
        itemDivider = binding.vline2;
        sortHeaderLayout = binding.sortHeaderLayout;
        // each column is the binding view whose listener case sorts it (onSortChanged)
        tvVolumeSort = binding.tvChange;
        tvChangeSort = binding.tvPeRatio;
        tvStockName = binding.tvLowPrice;
        tvStockCode = binding.tvVolume;
        tvPrice = binding.tvAmplitude;
        tvHighPrice = binding.tvPrice;
        tvLowPrice = binding.tvStockName;
        tvOpenPrice = binding.tvStockCode;
        tvPreClose = binding.tvOpenPrice;
        tvTurnover = binding.tvSortHeader;
        tvVolume = binding.tvPreClose;
        tvAmplitude = binding.tvHighPrice;
        tvPeRatio = binding.tvTurnover;
        headerView = binding.headerLayout;
        headerContainer = binding.headerContainer;

        // Rows per request; with firstVisiblePosition this gives the window of 20 rows that onNext
        // fills.
        pageSize = 20;
        // Order matters: the sort views must be assigned before setupColumns, and changeSkin needs
        // the header views and sets the arrow drawables that onSortChanged draws.
        setupColumns(isMaxSize);
        initView();
        initData();
        changeSkin();
        setContentView(rootView);
    }

    private void initView() {
        // The fragment is passed to the adapter and also set as its click listener, so row taps
        // arrive in onItemClick.
        adapter = new MarketHKPublicMoreAdapter(context, listType, marketType, this,isMaxSize);
        adapter.setItemClickListener(this);
        listView.setAdapter(adapter);
        emptyFrameView.bindView(listView);
    }

    private List<MarketHKCHScrollView> scrollViews = new ArrayList<>();

    /**
     * Aligns a new row scroll view with the offset of the most recently registered one, posted to
     * the list's queue so it runs after layout; a zero offset needs no scroll.
     */
    public void registerScrollView(MarketHKCHScrollView scrollView) {
        if (!scrollViews.isEmpty()) {
            int size = scrollViews.size();
            final int scrollX = scrollViews.get(size - 1).getScrollX();
            if (scrollX != 0) {
                listView.post(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.scrollTo(scrollX, 0);
                    }
                });
            }
        }

        scrollViews.add(scrollView);
    }

    @Override
    public void onScrollViewCreated(MarketHKCHScrollView scrollView) {
        this.registerScrollView(scrollView);
    }

    @Override
    public void onDestroy() {
        // Releases the timer, the pending request and the EventBus registration before
        // destruction.
        onUserInvisible();
        super.onDestroy();
    }

    /**
     * Example: last column 2, tap column 5: sortState resets to -1, column 2 goes neutral and
     * column 5 shows down with sort 0; tapping 5 again gives 1 (up, sort 1), then back to -1. For
     * types 3 and 4 defType replaces sortType as the column number.
     */
    public void onSortChanged(int sortType, int defType, int sortCode) {
        if (listType == 3 || listType == 4) {
            sortType = defType;
        }
        this.sortCode = sortCode;
        int sortColumn = sortType - 1;
        // This local shadows the field, which is only updated at the end of the method.
        int lastSortColumn = this.lastSortColumn - 1;
        if (lastSortColumn != sortColumn) {
            sortState = -1;
            // The local value is 0-based, so a negative value means there is no earlier arrow to
            // clear.
            if (lastSortColumn >= 0) {
                sortTextViews.get(lastSortColumn).setCompoundDrawablesWithIntrinsicBounds(null, null, sortNeutralDrawable, null);
            }
        } else {
            sortState = nextSortState(sortState);
        }
        currentSortColumn = sortType;
        Drawable startDrawable = getSortArrow(sortState);
        sortTextViews.get(sortType - 1).setCompoundDrawablesWithIntrinsicBounds(null, null, startDrawable, null);
        // Shows the loader and restarts polling 100 ms later so the next request carries the new
        // code and direction.
        needReload = true;
        closeSocketTimer();
        openSocketTimer(100);
        this.lastSortColumn = sortType;
    }

    /**
     * Each call cancels the previous request and sends a new one; the answer comes back through
     * onReceiver and the stored emitter, not from this call.
     */
    private void requestData() {
        if (needReload) {
            showLoad();
        }
        needReload = false;
        if (requestDisposable != null) {
            requestDisposable.dispose();
        }

        Observer<ResponseMarketStockList> observer =
                new Observer<ResponseMarketStockList>() {
                    @Override
                    public void onNext(ResponseMarketStockList response) {
                        List<MarketStockList> list = response.list;
                        // total must be numeric; when isMaxSize is false the list is capped at 10
                        // rows whatever the server reports.
                        int total = Integer.parseInt(response.total);
                        totalCount = !isMaxSize ? 10 : total;
                        // Placeholders are rebuilt only when the size changes, so rows loaded at
                        // other offsets survive a refresh with the same result size.
                        if (stockList.size() != totalCount) {

                            stockList.clear();
                            for (int i = 0; i < totalCount; i++) {
                                MarketStockList marketStockList = new MarketStockList();
                                stockList.add(marketStockList);
                            }
                        }
                        int count = 0;
                        if ((list != null) && (!list.isEmpty())) {
                            // Writes the page at its offset and drops rows past totalCount; for
                            // example total 50, offset 40 and 20 rows sets only indexes 40 to 49.
                            for (MarketStockList stock : list) {
                                if (firstVisiblePosition + count < totalCount) {
                                    stockList.set(firstVisiblePosition + count, stock);
                                    count++;
                                }
                            }
                        }
                        if (stockList == null || stockList.isEmpty()) {
                            showEmptyBlankView(context.getResources().getString(R.string.base_load_data_no_data4));
                        } else {
                            showSuccess();
                            adapter.setData(stockList, totalCount);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stops the current request; rows already shown stay, and the next timer
                        // tick sends a new request.
                        requestDisposable.dispose();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so the next requestData, the timeout fallback or releaseResources
                        // can cancel this request.
                        requestDisposable = d;
                    }
                };
        // fallback used when the socket does not answer in time
        Observable timeout = new Observable() {
            @Override
            public void subscribeActual(Observer timeoutObserver) {
                // Runs when no response arrives within 4500 ms: the no-data check follows 100 ms
                // later and the request is cancelled, while the polling timer keeps issuing new
                // requests.
                emptyHandler.sendEmptyMessageDelayed(0, 100);
                requestDisposable.dispose();

            }
        };
        Observable.create(new Subscribable<ResponseMarketStockList>() {
            @Override
            public void subscribe(final RequestHandle<ResponseMarketStockList> emitter) {
                // Stored so onReceiver can complete this request when its matching packet arrives.
                MarketHKPublicMoreFragment.this.emitter = emitter;
                // Only sortState 1 asks for sort 1; -1 and 0 both send 0.
                int sort = sortState != 1 ? 0 : 1;
                // A new id per request ties the answer to this request in onReceiver.
                verifyId = AppHelper.getUUID();
                RDSRequestUtils.getInstance().requestRank(verifyId, sortInfo.m_group, sortInfo.security, sortInfo.m_subsec, sortCode, sort, pageSize, "", firstVisiblePosition, 1, 1, 0);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .timeout(4500, TimeUnit.MILLISECONDS, timeout)
                .subscribe(observer);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onReceiver(StockSocketByteEvent e) {
        // Events are ignored while the fragment is not visible.
        if (!isVisible()) return;
        String json = BaseRDSConfig.parseRDSToJson(e.receive);
        if (TextUtils.isEmpty(json)) return;
        IReportServiceParser reportServiceParser = new IReportServiceParser();

        closeLoadingDialog();
        try {
            JSONObject jsonObject = new JSONObject(json);
            String pkgType = jsonObject.optString("pkgtype");
            String tempVerifyId = jsonObject.optString("verify");

            // Only Rank packets with the current verify id pass, so replies to cancelled or older
            // requests are dropped; list type 2 and markets other than mkt_hk never emit here.
            if (pkgType.equals("Rank") && tempVerifyId.equals(verifyId)) {
                LogUtils.v("onReceiver:" + json);
                if (listType != 2) {
                    ResponseMarketStockList response = new RankJsonParser().parse(json);
                    if (emitter != null && marketType.equals("mkt_hk")) {
                        emitter.onNext(response);
                        emitter.onComplete();
                    }
                }

            }
        } catch (Exception ex) {
            // Malformed JSON or parser failures are logged and the event is dropped; the request
            // then ends through the 4500 ms timeout.
            LogUtil.e("RankStockSocketByteEvent", ex.getMessage());
        }
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        // Resumes polling each time the fragment becomes visible again.
        startSocketSubscription();
    }


    //Fragment页面不可见-》释放
    @Override
    public void onUserInvisible() {
        super.onUserInvisible();
        releaseResources();
    }


    private boolean isUserVisible = false;

    @Override
    public void onFirstUserVisible() {
        // Listeners are attached only on first visibility; later returns go through onUserVisible.
        // needReload makes this first request show the loader.
        initListener();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        needReload = true;
        startImmediateTimer();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Polling also stops on pause, not only when the fragment becomes invisible.
        onUserInvisible();
        isUserVisible = false;
    }

    /**
     * The timer, request and EventBus steps each check their state first, so the repeated calls
     * from onPause, onUserInvisible and onDestroy leave them unchanged.
     */
    public void releaseResources() {
        super.onUserInvisible();
        closeSocketTimer();
        if (requestDisposable != null) {
            requestDisposable.dispose();
            requestDisposable = null;
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void changeSkin() {
        // Picks colors and the three sort arrow drawables for the night or day skin; the arrows
        // must exist before onSortChanged draws them.
        if (MarketTabConfig.isNightSkin){
            headerView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_night_bg));
            headerContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.color_night_bg));
            emptyFrameView.setmEmptyView(ContextCompat.getDrawable(context, R.drawable.base_empty_nodata_dark));

            sortUpDrawable = context.getResources().getDrawable(R.drawable.icon_paixu_up_night);
            sortDownDrawable = context.getResources().getDrawable(R.drawable.icon_paixu_down_night);
            sortNeutralDrawable = context.getResources().getDrawable(R.drawable.icon_paixu_center_night);
            itemDivider.setBackgroundColor(ContextCompat.getColor(context, R.color.pankou_itemdiver_night));
            tvStockName.setTextColor(ContextCompat.getColor(context, R.color.color_666B74));
            tvStockCode.setTextColor(ContextCompat.getColor(context, R.color.color_666B74));
            tvChangeSort.setTextColor(ContextCompat.getColor(context, R.color.color_666B74));
        } else {
            headerView.setBackgroundColor(ContextCompat.getColor(context, R.color.jyb_base_white));
            headerContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.jyb_base_white));
            emptyFrameView.setmEmptyView(ContextCompat.getDrawable(context, R.drawable.base_empty_nodata_light));

            sortUpDrawable = context.getResources().getDrawable(R.drawable.icon_paixu_up);
            sortDownDrawable = context.getResources().getDrawable(R.drawable.icon_paixu_down);
            sortNeutralDrawable = context.getResources().getDrawable(R.drawable.icon_paixu_center);
            itemDivider.setBackgroundColor(ContextCompat.getColor(context, R.color.base_item_divide_color));
            tvStockName.setTextColor(ContextCompat.getColor(context, R.color.color_A6A9B6));
            tvStockCode.setTextColor(ContextCompat.getColor(context, R.color.color_A6A9B6));
            tvChangeSort.setTextColor(ContextCompat.getColor(context, R.color.color_A6A9B6));
        }
        // Column 2 is index 1 in either column order, which is tvVolumeSort for types 3 and 4 and
        // tvChangeSort otherwise, so the default arrow is redrawn in the new skin.
        if (listType == 3 || listType == 4) {
            if (currentSortColumn == 2) {
                tvVolumeSort.setCompoundDrawablesWithIntrinsicBounds(null, null, getSortArrow(sortState), null);
            }
        } else {
            if (currentSortColumn == 2) {
                tvChangeSort.setCompoundDrawablesWithIntrinsicBounds(null, null, getSortArrow(sortState), null);
            }
        }
    }

    @Override
    public void onItemClick(int pos, MarketStockList data, View view) {
        // Opens the detail screen for the tapped stock alone, at index 0 of a one-item list.
        ArrayList<ItemBaseInfo> list = new ArrayList<>();
        ItemBaseInfo baseInfo = new ItemBaseInfo(data.code, data.name,
                ReportBase.changeStock_footer_type(data.type), data.zdf);
        list.add(baseInfo);
        MarketActivityStartUtils.startStockDetailActivity(context, 0, list);
    }


    /**
     * Moves every registered scroll view except the header to the given offset with a smooth
     * scroll.
     */
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // keep every row's scroll view aligned with the header
        Iterator<MarketHKCHScrollView> iterator = scrollViews.iterator();
        while (iterator.hasNext()) {
            MarketHKCHScrollView scrollView = iterator.next();
            if (headerScrollView != scrollView) {
                scrollView.smoothScrollTo(l, t);
            }
        }
    }

}
