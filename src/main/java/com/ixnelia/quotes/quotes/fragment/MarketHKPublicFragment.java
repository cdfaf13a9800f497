/*
 * Shows one ranked stock list for a market tab and keeps it refreshed over the shared stock socket
 * while the fragment is visible. onCreateView inflates the binding and caches views, initView
 * reads the arguments and wires the adapter and header, and onFirstUserVisible registers for
 * EventBus events, builds sortInfo in initData and starts a repeating timer. initData must run
 * before the first timer tick because requestData reads sortInfo. Each tick, requestData sends a
 * rank request tagged with a fresh requestId and keeps its emitter in rankEmitter. onReceiver
 * pushes the matching socket reply into that emitter, and the observer copies the rows into the
 * ten-slot items list. Hiding the fragment stops the timer, disposes the pending request and
 * unregisters, and showing it again reconnects and restarts the timer.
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
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.base.BaseAndroidXLazyFragment;
import com.evdevan.comm.base.BaseEmptyFrameView;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.rds.BaseRDSConfig;
import com.evdevan.comm.rds.StockSocketByteEvent;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.service.reportService.impl.IReportServiceParser;
import com.evdevan.comm.service.reportService.request.RequestBlockSortInfo;
import com.evdevan.comm.service.reportService.stockdata.BlockSort;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.utils.CommBuryingPointUtilsKTKt;
import com.evdevan.comm.utils.LogUtil;
import com.evdevan.comm.utils.buryingPoint.BuryingPointParam;
import com.evdevan.comm.utils.system.AppHelper;
import com.velverio.market.module.base.MarketActivityStartUtils;
import com.velverio.market.module.quotes.bean.MarketStockList;
import com.velverio.market.module.quotes.bean.ResponseMarketStockList;
import com.velverio.market.service.stockSocket.StockSocketManager;
import com.velverio.market.service.stockSocket.config.RDSRequestUtils;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.MarketHkPublicLayoutBinding;
import com.ixnelia.quotes.quotes.activity.MarketHKMoreActivity;
import com.ixnelia.quotes.quotes.adapter.MarketHKPublicAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import unnamed.MarketTabConfig;
import unnamed.MarketTitles;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import unnamed.RankJsonParser;
import unnamed.TimeoutConfig;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 港股 公共页面
 */
public class MarketHKPublicFragment extends BaseAndroidXLazyFragment implements MarketHKPublicAdapter.HKPublicItemClickListener {
    /**
     * Set in onCreateView; changeSkin returns early while it is still null.
     */
    public MarketHkPublicLayoutBinding binding;

    public TextView viewAllButton;

    public RecyclerView recyclerView;

    public LinearLayout headerLayout;

    public BaseEmptyFrameView emptyFrameView;

    /**
     * Header labels indexed by column number minus one, so onSortColumnClick finds column n at
     * index n-1; initSortHeader adds only sortLabel, which makes it column 1.
     */
    public ArrayList<TextView> sortLabels = new ArrayList<>();

    public TextView sortLabel;

    public TextView priceLabel;

    public TextView turnoverLabel;

    public View dividerView;

    public Drawable sortUpIcon;

    public Drawable sortDownIcon;

    public Drawable sortNeutralIcon;

    /**
     * Sort direction: 1 shows the up icon and sends order 1 in the request; -1 or 0 shows the down
     * icon and sends order 0.
     */
    public int sortState = -1;
    public int selectedColumn = 0;
    /**
     * Starts at 1, so a first click on column 1 cycles the sort state instead of resetting it to
     * -1.
     */
    public int previousColumn = 1;
    public MarketHKPublicAdapter adapter;


    public String marketType = "";
    public int listType = 0;
    public String exchangeCode = "E";
    /**
     * Offset of the first requested row; it is sent with each rank request and is also the slot in
     * items where the results start.
     */
    public int scrollPosition = 0;
    public int pageSize = 0;
    /**
     * Overwritten in initData from the block sort's m_code, and in onSortColumnClick by the
     * clicked column's code.
     */
    public int sortCode = 16; // 根据不同的页面用对应的type
    //列表总长度
    public int listSize = 0;
    //是否 需要loading 加载
    public boolean needsLoading = true;

    /**
     * Regenerated for each request; onReceiver accepts only replies whose verify field equals the
     * latest value, so replies to earlier requests are ignored.
     */
    public String requestId = "";
    public boolean isMaxSize;

    /**
     * Emitter of the most recent request Observable; onReceiver feeds the parsed reply into it and
     * then completes it.
     */
    public ObservableEmitter<ResponseMarketStockList> rankEmitter;
    public Disposable socketTimerDisposable;
    public Disposable requestDisposable;


    /**
     * After the first reply it holds exactly listSize rows, and placeholders stay in slots that no
     * reply has filled.
     */
    public ArrayList items = new ArrayList();
    public List pendingItems = new ArrayList();

    // 倒计时定时器
    public Handler timeoutHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            //获取不到数据  请求无果 显示暂无数据
            if (items == null || items.isEmpty()) {
               // Reached through the timeout fallback; it shows the empty state only if no rows
               // were ever filled, so a list that is already on screen stays there after a
               // timed-out refresh.
               showEmptyBlankView(context.getResources()
                        .getString(R.string.base_load_data_no_data4));
            }
        }
    };
    /**
     * Null until initData runs.
     */
    public RequestBlockSortInfo sortInfo;
    public boolean initialized = false;

    /**
     * Only state 1 maps to the up icon; both -1 and 0 map to the down icon.
     */
    private Drawable getSortIcon(int sortState) {
        return sortState == 1 ? sortUpIcon : sortDownIcon;
    }

    /**
     * initView reads these arguments back, and there isMaxSize defaults to true if the key is
     * absent.
     */
    public static MarketHKPublicFragment newInstance(String marketType, int type, boolean isMaxSize) {
        Bundle args = new Bundle();
        args.putString("marketType", marketType);
        args.putInt("type", type);
        args.putBoolean("isMaxSize", isMaxSize);
        MarketHKPublicFragment fragment = new MarketHKPublicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Maps -1 to 1, 0 or 1 to -1, and anything else to 0. Starting from -1, repeated clicks on one
     * column give 1, -1, 1, and so on, so the direction toggles between up and down.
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
     * Relies on the views cached by setViews, because initListener and changeSkin dereference them
     * directly.
     */
    @Override
    public void initView() {
        Bundle args = getArguments();
        marketType = args.getString("marketType");
        listType = args.getInt("type");
        isMaxSize = args.getBoolean("isMaxSize", true);

        initListener();
        changeSkin();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MarketHKPublicAdapter(context, marketType, isMaxSize);
        adapter.setItemClickListener(this);
        recyclerView.setAdapter(adapter);
        emptyFrameView.bindView(recyclerView);
        // The isMaxSize argument is passed here, but the label is chosen by listType.
        initSortHeader(isMaxSize);
    }

    /**
     * Feeds the night flag and the fragment to the layout's bindings, then caches the child views
     * before returning the root.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (MarketHkPublicLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.market_hk_public_layout, container, false);
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        binding.setFragment(this);
        setViews();
        return binding.getRoot();
    }

    @Override
    public void onFirstUserVisible() {
        // Registers before the timer starts so the reply to the first request can reach
        // onReceiver.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initData();
        startSocketTimerNow();
    }

    private void setViews() {
        viewAllButton = binding.tvTitle;
        recyclerView = binding.recyclerView;
        emptyFrameView = binding.emptyFrameView;
        dividerView = binding.stockRanckDivider1;
        sortLabel = binding.tvSort;
        priceLabel = binding.tvXj;
        turnoverLabel = binding.tvName;
        headerLayout = binding.llShare;

        viewAllButton.setVisibility(View.VISIBLE);
        needsLoading = true;
        // Ten rows per request, the same as the fixed listSize used when a reply arrives.
        pageSize = 10;
    }

    private void initData() {
        List<BlockSort> blockSorts = MarketTitles.getBlockSorts(marketType, context);
        // listType indexes the block sort list, so an index outside that list throws here.
        BlockSort blockSort = blockSorts.get(listType);

        sortInfo = new RequestBlockSortInfo();
        sortInfo.m_market = marketType;
        sortInfo.m_asc = blockSort.m_asc;
        sortInfo.m_group = blockSort.m_group;
        sortInfo.m_subsec = blockSort.subsec;
        sortInfo.security = blockSort.security;
        sortInfo.m_code = blockSort.m_code;
        // Throws NumberFormatException if the block sort code is not numeric.
        sortCode = Integer.parseInt(sortInfo.m_code);
        if (marketType.equals("mkt_hs")) {
            exchangeCode = "hs";
        } else if (marketType.equals("mkt_us")) {
            exchangeCode = "N";
        } else {
            exchangeCode = "E";
        }
    }

    private void initListener() {
        viewAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //打开更多页面
                MarketHKMoreActivity.start(context, listType, marketType, true);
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
                //滚动条停下的时候
                if (isMaxSize && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        int firstItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                        scrollPosition = firstItemPosition;
                        if (scrollPosition > 0) {
                            scrollPosition = scrollPosition - 1;
                        }
                        openSocketTimer(200);
                    }

                }
            }
        });

    }

    private void requestData() {
        // The loading view appears only on the first request or after a sort change; periodic
        // refreshes update the list in place.
        if (needsLoading) {
            showLoad();
        }
        needsLoading = false;
        Observer<ResponseMarketStockList> resultObserver = new Observer<ResponseMarketStockList>() {

            @Override
            public void onSubscribe(Disposable d) {
                requestDisposable = d;
            }

            @Override
            public void onNext(ResponseMarketStockList response) {
                List<MarketStockList> list = response.list;
                Integer.parseInt(response.total);
                // The list length is fixed at ten slots whatever total the server reports.
                listSize = 10;
                // Placeholders are rebuilt only when the size differs, so rows from earlier
                // replies stay in place between refreshes.
                if (items.size() != listSize) {
                    items.clear();
                    for (int j = 0; j < listSize; j++) {
                        MarketStockList data = new MarketStockList();
                        items.add(data);
                    }
                }
                int index = 0;
                if (list != null && !list.isEmpty()) {
                    for (MarketStockList temp : list) {
                        // Rows that would pass the last slot are dropped. Example: scrollPosition
                        // 4 with ten results fills slots 4 to 9, and the remaining four are
                        // skipped.
                        if (scrollPosition + index < listSize) {
                            items.set(scrollPosition + index, temp);
                            index++;
                        }
                    }
                }
                // An empty reply switches to the empty view even if items still holds rows from an
                // earlier reply.
                if (list == null || list.isEmpty()) {
                    showEmptyBlankView(context.getResources().getString(R.string.base_load_data_no_data4));
                } else {
                    showSuccess();
                    adapter.setData(items, listSize);
                }


            }

            @Override
            public void onError(Throwable e) {
                requestDisposable.dispose();
                Objects.toString(e);
            }

            @Override
            public void onComplete() {

            }
        };

        Observable<ResponseMarketStockList> observable = Observable.create(new ObservableOnSubscribe<ResponseMarketStockList>() {
            @Override
            public void subscribe(ObservableEmitter<ResponseMarketStockList> emitter) {
                // Runs on an io thread because of subscribeOn. The emitter is stored so that
                // onReceiver, on another thread, can complete this Observable when the socket
                // reply arrives.
                rankEmitter = emitter;
                // Converts the three-valued sortState into the request's 0 or 1 order flag.
                int sortOrder = sortState != 1 ? 0 : 1;
                String userInfo = "";
                // A new id is set before sending, so onReceiver matches the reply to this request
                // only.
                requestId = AppHelper.getUUID();
                RDSRequestUtils.getInstance().requestRank(requestId, sortInfo.m_group, sortInfo.security, sortInfo.m_subsec,
                        sortCode, sortOrder, pageSize, userInfo, scrollPosition, 1, 1, 0);
            }
        });

        // This is the fallback used when no reply arrives within the timeout. It schedules the
        // empty-state check 100 ms later and completes this request's observer.
        Observable<ResponseMarketStockList> timeOutResult = new Observable<ResponseMarketStockList>() {
            @Override
            public void subscribeActual(Observer<? super ResponseMarketStockList> observer) {
                timeoutHandler.sendEmptyMessageDelayed(0, 100);
                Observable.<ResponseMarketStockList>empty().subscribe(observer);
            }
        };

        // If onReceiver does not emit within 4500 ms of subscription, the timeout switches to
        // timeOutResult. observeOn delivers replies on the main thread even though onReceiver
        // emits from the posting thread.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .timeout(4500, TimeUnit.MILLISECONDS, timeOutResult).subscribe(resultObserver);

    }

    /**
     * Clearing the field makes repeated calls harmless.
     */
    private void closeSocketTimer() {
        if (socketTimerDisposable != null) {
            socketTimerDisposable.dispose();
            socketTimerDisposable = null;
        }
    }

    /**
     * The first tick comes after delay milliseconds, then one tick every TimeoutConfig.getTimeout
     * milliseconds. Each tick starts a new request, and closing the old timer first keeps only one
     * timer running.
     */
    private void openSocketTimer(int delay) {
        closeSocketTimer();
        socketTimerDisposable = Observable.interval(delay, TimeoutConfig.getTimeout(context), TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        //刷数据刷一遍
                        requestData();
                    }
                });
    }


    private void startSocketTimerNow() {
        openSocketTimer(0);
    }

    /**
     * The view-all button is hidden whenever the list is not showing data; showSuccess shows it
     * again.
     */
    private void showEmptyBlankView(String message) {
        emptyFrameView.setVisibility(View.VISIBLE);
        viewAllButton.setVisibility(View.GONE);
        emptyFrameView.showEmpty(message);
    }

    private void showLoad() {
        emptyFrameView.setVisibility(View.VISIBLE);
        emptyFrameView.showLoading();
        viewAllButton.setVisibility(View.GONE);
    }

    private void showSuccess() {
        emptyFrameView.setVisibility(View.GONE);
        viewAllButton.setVisibility(View.VISIBLE);
        emptyFrameView.showSuccess();
    }

    public final void initSortHeader(boolean isMaxSize) {
        // listType 3 and 4 use one header label string, and every other type uses the other.
        switch (listType) {
            case 3:
            case 4:
                sortLabel.setText(context.getString(R.string.stock_cje));
                break;
            default:
                sortLabel.setText(context.getString(R.string.zhang_die_fu));
                break;
        }
        sortLabels.add(sortLabel);
    }

    /**
     * Reapplies the skin and redraws the current items, for example after a theme change.
     */
    public void refreshAdapter() {
        if (context != null) {
            changeSkin();
        }
        if (adapter != null) {
            adapter.setData(items, listSize);
        }
    }

    public void onSortColumnClick(int columnIndex, int columnMax, int code) {
        // Types 3 and 4 always sort the last column by code 8, whichever column was clicked.
        if (listType == 3 || listType == 4) {
            columnIndex = columnMax;
            code = 8;
        }
        sortCode = code;

        // Clicking a different column starts from -1 and resets the old column's icon to neutral;
        // clicking the same column advances nextSortState. Example: the first click on column 1
        // keeps previousColumn 1, so state -1 becomes 1 and the up icon is shown.
        if (previousColumn != columnIndex) {
            sortState = -1;
            //把之前的顺便还原
            if (previousColumn - 1 >= 0) {
                sortLabels.get(previousColumn - 1).setCompoundDrawablesWithIntrinsicBounds(null, null, sortNeutralIcon, null);
            }
        } else {
            //更换状态
            sortState = nextSortState(sortState);
        }
        selectedColumn = columnIndex;
        // columnIndex - 1 must be a valid index in sortLabels.
        sortLabels.get(columnIndex - 1).setCompoundDrawablesWithIntrinsicBounds(null, null, getSortIcon(sortState), null);
        // Shows the loading view again and restarts the timer after 100 ms, so the re-sorted list
        // is fetched almost at once.
        needsLoading = true;
        closeSocketTimer();
        openSocketTimer(100);
        previousColumn = columnIndex;
    }

    /**
     * Registers on EventBus if needed, asks the socket to connect without acting on the result,
     * then reapplies the skin and restarts the timer at once.
     */
    public void registerAndConnect() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        StockSocketManager socketManager = StockSocketManager.getInstance(null);
        socketManager.connect(new StockSocketManager.SocketConnectListener() {
            @Override
            public void onSocketConnectListener(boolean connected) {

            }
        });
        changeSkin();
        startSocketTimerNow();
    }

    /**
     * Reloads the three sort icons for the current skin, then redraws sortLabel's icon from
     * sortState, so the icon always follows the active theme.
     */
    public void changeSkin() {
        if (binding == null) return;
        if (MarketTabConfig.isNightSkin) {
            binding.rootLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.color_night_bg));
            headerLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.color_night_bg));
            emptyFrameView.setmEmptyView(ContextCompat.getDrawable(context, R.drawable.base_empty_nodata_dark));
            sortUpIcon = context.getResources().getDrawable(R.drawable.icon_paixu_up_night);
            sortDownIcon = context.getResources().getDrawable(R.drawable.icon_paixu_down_night);
            sortNeutralIcon = context.getResources().getDrawable(R.drawable.icon_paixu_center_night);
            dividerView.setBackgroundColor(ContextCompat.getColor(context, R.color.pankou_itemdiver_night));
            priceLabel.setTextColor(ContextCompat.getColor(context, R.color.color_666B74));
            turnoverLabel.setTextColor(ContextCompat.getColor(context, R.color.color_666B74));
            sortLabel.setTextColor(ContextCompat.getColor(context, R.color.color_666B74));
            viewAllButton.setTextColor(ContextCompat.getColor(context, R.color.color_666B74));

        } else {
            binding.rootLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.jyb_base_white));
            headerLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.jyb_base_white));
            emptyFrameView.setmEmptyView(ContextCompat.getDrawable(context, R.drawable.base_empty_nodata_light));
            sortUpIcon = context.getResources().getDrawable(R.drawable.icon_paixu_up);
            sortDownIcon = context.getResources().getDrawable(R.drawable.icon_paixu_down);
            sortNeutralIcon = context.getResources().getDrawable(R.drawable.icon_paixu_center);
            dividerView.setBackgroundColor(ContextCompat.getColor(context, R.color.base_item_divide_color));
            priceLabel.setTextColor(ContextCompat.getColor(context, R.color.color_A6A9B6));
            turnoverLabel.setTextColor(ContextCompat.getColor(context, R.color.color_A6A9B6));
            sortLabel.setTextColor(ContextCompat.getColor(context, R.color.color_A6A9B6));
            viewAllButton.setTextColor(ContextCompat.getColor(context, R.color.color_A6A9B6));

        }

        sortLabel.setCompoundDrawablesWithIntrinsicBounds(null, null, getSortIcon(sortState), null);
    }


    /**
     * Wraps the tapped row in a one-element list and opens the stock detail page at index 0.
     */
    @Override
    public void onItemClick(int position, MarketStockList item, View view) {
        //用于 股票跳转
        ArrayList stockSocketList = new ArrayList();
        ItemBaseInfo baseItemInfo = new ItemBaseInfo(item.code, item.name, ReportBase.changeStock_footer_type(item.type), item.zdf);
        stockSocketList.add(baseItemInfo);
        MarketActivityStartUtils.startStockDetailActivity(context, 0, stockSocketList);
    }

    /**
     * POSTING runs this on the thread that posted the event. Replies are accepted only while the
     * fragment is visible, the payload parses to non-empty text, pkgtype is Rank and verify
     * matches requestId. Type 2 lists and markets other than mkt_hk never feed the emitter, so
     * their requests end through the timeout fallback.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onReceiver(StockSocketByteEvent event) {
        if (!isVisibleToUser()) return;
        String receive = BaseRDSConfig.parseRDSToJson(event.receive);
        if (!TextUtils.isEmpty(receive)) {
            new IReportServiceParser();
            //关闭loading 弹窗
            closeLoadingDialog();
            try {
                JSONObject jsonObject = new JSONObject(receive);
                String pkgtype = jsonObject.optString("pkgtype");
                String verifyId = jsonObject.optString("verify");
                if (pkgtype.equals("Rank") && verifyId.equals(requestId)) {
                    if (listType == 2) return;
                    RankJsonParser rankJsonParser = new RankJsonParser();
                    ResponseMarketStockList responseStockList = rankJsonParser.parse(receive);
                    if (rankEmitter != null && marketType.equals("mkt_hk")) {
                        rankEmitter.onNext(responseStockList);
                        // Completing ends this request; RxJava's create emitter drops any later
                        // values sent to it.
                        rankEmitter.onComplete();
                    }
                }

            } catch (Exception e) {
                // JSON and parser failures are logged and the reply is ignored.
                LogUtil.e("RankStockSocketByteEvent", e.getMessage());
            }
        }
    }

    /**
     * Stops all socket work while hidden: the timer, the pending request and the EventBus
     * subscription.
     */
    @Override
    public void onUserInVisible() {
        super.onUserInVisible();
        closeSocketTimer();
        if (requestDisposable != null) {
            requestDisposable.dispose();
            requestDisposable = null;
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Restarts through registerAndConnect without rerunning initData, so the earlier sortInfo,
     * sort state and scroll offset carry over.
     */
    @Override
    public void onUserVisible() {
        super.onUserVisible();
        registerAndConnect();
    }
}
