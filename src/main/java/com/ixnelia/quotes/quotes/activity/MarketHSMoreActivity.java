/*
 * Shows a horizontally scrollable ranked stock list fed over a socket channel. A repeating timer
 * calls requestData, whose Observable sends an RDS rank request tagged with a fresh verifyId and
 * keeps its emitter. onReceiver, an EventBus subscriber, parses the matching "Rank" reply and
 * pushes it through that emitter. The observer then merges the rows into totalCount placeholders
 * starting at firstVisiblePosition and hands the list to the adapter. A list scroll coming to
 * rest, or a click on a sort header, restarts the timer; the timer and the EventBus registration
 * follow onResume and onPause, and all registered scroll views follow onScrollChanged.
 */
package com.ixnelia.quotes.quotes.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.apkfuns.logutils.LogUtils;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.rds.BaseRDSConfig;
import com.evdevan.comm.rds.StockSocketByteEvent;
import com.evdevan.comm.service.reportService.ReportBase;
import com.evdevan.comm.service.reportService.stockdata.ItemBaseInfo;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.system.AppHelper;
import com.velverio.market.module.base.MarketActivityStartUtils;
import com.velverio.market.module.base.ui.MarketBaseActivity;
import com.velverio.market.module.quotes.bean.MarketStockList;
import com.velverio.market.module.quotes.bean.ResponseMarketStockList;
import com.velverio.market.service.stockSocket.config.RDSRequestUtils;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.databinding.MarketHsMoreActivityBinding;
import com.ixnelia.quotes.quotes.adapter.MarketHSPublicMoreAdapter;
import com.ixnelia.quotes.quotes.view.MarketHKCHScrollView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import unnamed.RankJsonParser;
import unnamed.RequestHandle;
import unnamed.ResultObserver;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Consumer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import unnamed.Subscribable;
import unnamed.TimeoutConfig;

/**
 * 沪深更多 Activity
 */
public class MarketHSMoreActivity extends MarketBaseActivity implements MarketHSPublicMoreAdapter.MarketHSItemListener {
    public MarketHSMoreActivity self = this;
    public MarketHsMoreActivityBinding binding;
    public String marketType = "";
    public MarketHSPublicMoreAdapter adapter;
    /**
     * Entry i holds the header for column id i+1, which is why onSortColumnClick indexes it with
     * columnId - 1.
     */
    public ArrayList headerTextViews = new ArrayList<TextView>();
    public Disposable requestDisposable;

    /**
     * sortColumn is the sort direction (1 gives the up arrow and sort 1, anything else gives the
     * down arrow and sort 0), sortKey is the current column id, and lastSortKey is the column id
     * clicked before.
     */
    public int sortColumn = -1, sortKey = 2, lastSortKey = 2;
    public Drawable arrowUpDrawable, arrowDownDrawable, arrowCenterDrawable;
    /**
     * A new id is made for each request, and replies whose "verify" field differs are dropped, so
     * only the latest request can feed the emitter.
     */
    public String verifyId = "";
    /**
     * Emitter of the most recent request, overwritten on each subscribe and read by onReceiver.
     */
    public RequestHandle emitter;
    /**
     * Row offset sent with the request and also used as the write offset for the returned rows.
     */
    public int firstVisiblePosition = 0;
    /**
     * Each request asks for rankCount rows beginning at the first visible row. onSortColumnClick
     * replaces rankStart.
     */
    public int rankCount = 30;
    public int rankStart = 16;
    /**
     * When true, the next requestData shows the loading view; it is cleared there and set again by
     * onSortColumnClick.
     */
    public boolean firstLoad = true;
    /**
     * After a response it holds exactly totalCount entries, and rows not yet fetched are empty
     * MarketStockList placeholders.
     */
    public List stockList = new ArrayList<MarketStockList>();
    public int totalCount = 0;
    /**
     * The header scroll view, which is the first entry of scrollViews and is skipped when the
     * views are synced.
     */
    public MarketHKCHScrollView mainScrollView;
    public List scrollViews = new ArrayList<MarketHKCHScrollView>();
    /**
     * Interval subscription that drives requestData, null while stopped.
     */
    public Disposable socketTimerDisposable;

    /**
     * Posted by the timeout fallback 100 ms after a timeout, it shows the empty view only if no
     * rows were ever received.
     */
    public Handler timeoutHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (stockList == null || stockList.isEmpty()) {
                showEmptyBlankView(context.getResources().getString(R.string.base_load_data_no_data4));
            }
        }
    };

    /**
     * 跳转入口
     *
     * @param context    环境上下文
     * @param marketType 市场类型
     */
    public static void intentMe(Context context, String marketType) {
        Intent intent = new Intent(context, MarketHSMoreActivity.class);
        intent.putExtra("marketType", marketType);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent newIntent = getIntent();
        binding = DataBindingUtil.setContentView(this, R.layout.market_hs_more_activity);
        binding.setIsNight(BaseConfig.IS_NIGHT_SKIN);
        binding.setActivity(this);
        setTitleBackPress();
        // The value is passed to the adapter as read, and onReceiver forwards replies only when it
        // equals "mkt_hs".
        marketType = newIntent.getStringExtra("marketType");
        initView();
        initViewPage();
        // Has to run before any header click, because onSortColumnClick indexes this list.
        addsTextviews();
        changeSkin();
        initListener();
        initData();
        changeSkin();
    }

    private void addsTextviews() {
        headerTextViews.add(binding.tvHeader1);
        headerTextViews.add(binding.tvHeader2);
        headerTextViews.add(binding.tvHeader3);
        headerTextViews.add(binding.tvHeader4);
        headerTextViews.add(binding.tvHeader5);
        headerTextViews.add(binding.tvHeader6);
        headerTextViews.add(binding.tvHeader7);
        headerTextViews.add(binding.tvHeader8);
        headerTextViews.add(binding.tvHeader9);
        headerTextViews.add(binding.tvHeader10);
        headerTextViews.add(binding.tvHeader11);
        headerTextViews.add(binding.tvHeader12);
    }

    private void changeSkin() {
        setStatusBarTheme(top_titleview.getTvStatusBar());
        ChangeSkinUtils.getInstance().changeTitleBar_Share(top_titleview.ib_title_right);
        if (null == binding) {
            return;
        }
        if (BaseConfig.IS_NIGHT_SKIN) {
            arrowUpDrawable = context.getResources().getDrawable(R.drawable.icon_paixu_up_night);
            arrowDownDrawable = context.getResources().getDrawable(R.drawable.icon_paixu_down_night);
            arrowCenterDrawable = context.getResources().getDrawable(R.drawable.icon_paixu_center_night);
            binding.tvHeader12.setTextColor(ContextCompat.getColor(context, R.color.color_666B74));
            binding.tvHeader1.setTextColor(ContextCompat.getColor(context, R.color.color_666B74));
            binding.tvHeader2.setTextColor(ContextCompat.getColor(context, R.color.color_666B74));
        } else {
            arrowUpDrawable = context.getResources().getDrawable(R.drawable.icon_paixu_up);
            arrowDownDrawable = context.getResources().getDrawable(R.drawable.icon_paixu_down);
            arrowCenterDrawable = context.getResources().getDrawable(R.drawable.icon_paixu_center);
            binding.tvHeader12.setTextColor(ContextCompat.getColor(context, R.color.color_A6A9B6));
            binding.tvHeader1.setTextColor(ContextCompat.getColor(context, R.color.color_A6A9B6));
            binding.tvHeader2.setTextColor(ContextCompat.getColor(context, R.color.color_A6A9B6));
        }
        // Only the default column 2 gets its arrow here; with sortColumn at -1, getDirDrawable
        // supplies the down arrow.
        if (sortKey == 2) {
            binding.tvHeader2.setCompoundDrawablesWithIntrinsicBounds(null, null, getDirDrawable(sortColumn), null);
        }
    }

    private void initView() {
        binding.headerScrollView.setFragment(this);
        mainScrollView = binding.headerScrollView;
        scrollViews.add(mainScrollView);
        adapter = new MarketHSPublicMoreAdapter(context, marketType, this, true);
        adapter.setListener(this);
        binding.listView.setAdapter(adapter);
        // loadingLayout switches between the loading view, the empty view and the list.
        binding.loadingLayout.bindView(binding.listView);
    }

    private void initViewPage() {
    }

    private void initData() {
    }

    private void initListener() {
        binding.headerScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The scroll hint is hidden once the header is scrolled to scrollLimit or past it,
                // and shown again below that.
                if (scrollX >= binding.headerScrollView.scrollLimit) {
                    binding.scrollHintView.setVisibility(View.GONE);
                } else {
                    binding.scrollHintView.setVisibility(View.VISIBLE);
                }

            }
        });
        binding.listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Only when scrolling stops: the offset is recomputed and the timer restarted
                // after 200 ms, so the next request covers the visible rows. For example, first
                // visible 10 requests from 9.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    firstVisiblePosition = view.getFirstVisiblePosition();
                    // request from one row above the first visible item
                    if (firstVisiblePosition > 0) {
                        firstVisiblePosition = firstVisiblePosition - 1;
                    }
                    openSocketTimer(200);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping the timer and unregistering means no requests are sent and no replies handled
        // while paused.
        isActive = false;
        closeSocketTimer();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public boolean isActive = true;


    @Override
    public void onResume() {
        super.onResume();
        isActive = false;
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Delay 0 gives an immediate first request, and requests then repeat every TimeoutConfig
        // period.
        openSocketTimer(0);
    }

    private void requestData() {
        // 首次加载或重新排序后显示加载
        if (firstLoad) {
            showLoad();
        }
        firstLoad = false;
        ResultObserver observer = new ResultObserver() {
            @Override
            public void onSubscribe(Disposable disposable) {
                requestDisposable = disposable;
            }

            public void onResult(ResponseMarketStockList response) {
                List<MarketStockList> stocks = response.list;
                // total arrives as a string and sets the list length.
                totalCount = Integer.parseInt(response.total);
                // rebuild the placeholder rows when the total changes
                if (stockList.size() != totalCount) {
                    stockList.clear();
                    for (int i = 0; i < totalCount; i++) {
                        MarketStockList stock = new MarketStockList();
                        stockList.add(stock);
                    }
                }
                if (stocks != null && !stocks.isEmpty()) {
                    int index = 0;
                    for (MarketStockList stock : stocks) {
                        // index advances only on in-range writes. For example, with offset 45 and
                        // total 50, positions 45 to 49 are filled, and the later rows all map to
                        // 50 and are skipped.
                        int position = firstVisiblePosition + index;
                        if (position >= 0 && position < stockList.size()) {
                            stockList.set(position, stock);
                            index++;
                        }
                    }
                }

                // The list cannot be null here, and it is empty only when totalCount is 0.
                if (stockList == null || stockList.isEmpty()) {
                    showEmptyBlankView(context.getResources().getString(R.string.base_load_data_no_data4));
                } else {
                    showSuccess();
                    adapter.setData(stockList, totalCount);
                }

            }

            @Override
            public void onNext(Object o) {
                onResult((ResponseMarketStockList) o);
            }

            @Override
            public void onError(Throwable throwable) {
                requestDisposable.dispose();
                showEmptyBlankView(context.getResources().getString(R.string.base_load_data_no_data4));
                Objects.toString(throwable);
            }

            @Override
            public void onComplete() {
            }
        };

        // subscribe only sends the request, and the reply comes back through onReceiver, which
        // calls onNext and then onComplete on the stored emitter.
        Observable request = Observable.create(new Subscribable() {
            @Override
            public void subscribe(RequestHandle emitterLocal) {
                emitter = emitterLocal;
                int err = 0;
                // Only direction 1 maps to sort 1, while -1 and 0 both send 0.
                int sort = sortColumn == 1 ? 1 : 0;
                int limit = 1;
                verifyId = AppHelper.getUUID();
                String type = "A";
                String market = "hs";
                String exch = "";
                int pushKcb = 1, incstart = 0;
                RDSRequestUtils.getInstance().requestRank(verifyId, market, type, err, rankStart
                        , sort, rankCount, exch, firstVisiblePosition, limit, pushKcb, incstart);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

        // If no reply arrives within 4500 ms, the fallback schedules the empty-view check and
        // ends the observer's subscription; rows already shown stay.
        Observable fallBack = new Observable() {
            @Override
            public void subscribeActual(Observer observer) {
                timeoutHandler.sendEmptyMessageDelayed(0, 100);
                observer.onSubscribe(Disposables.disposed());
                observer.onComplete();
            }
        };
        request = request.timeout(4500, TimeUnit.MILLISECONDS, fallBack);
        request.subscribe(observer);
    }

    private void showEmptyBlankView(String textContent) {
        binding.loadingLayout.showEmpty(textContent);
    }


    private void showLoad() {
        binding.loadingLayout.showLoading();
    }

    private void showSuccess() {
        binding.loadingLayout.showSuccess();
    }


    /**
     * Cycles -1 to 1, 0 or 1 to -1, and anything else to 0. Because a new column starts at -1,
     * repeated clicks on it give 1, -1, 1 and so on.
     */
    private int switchSortDir(int dir) {
        switch (dir) {
            case -1:
                dir = 1;
                break;
            case 0:
            case 1:
                dir = -1;
                break;
            default:
                dir = 0;
        }
        return dir;
    }

    /**
     * Every direction other than 1, including 0 and -1, shows the down arrow.
     */
    private Drawable getDirDrawable(int dir) {
        Drawable drawable = null;
        if (dir == 1) {
            drawable = arrowUpDrawable;
        } else {
            drawable = arrowDownDrawable;
        }
        return drawable;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiver(StockSocketByteEvent socketEvent) {
        try {
            // Replies are ignored while isActive is true.
            if (isActive) return;
            String jsonMsg = BaseRDSConfig.parseRDSToJson(socketEvent.receive);
            if (TextUtils.isEmpty(jsonMsg)) {
                return;
            }
            JSONObject jsonObject = new JSONObject(jsonMsg);
            String pkgType = jsonObject.optString("pkgtype");
            String verifyIdLocal = jsonObject.optString("verify");
            // Matching verifyId ties the reply to the latest request, so older replies cannot
            // overwrite newer data.
            if (pkgType.equals("Rank") && verifyIdLocal.equals(verifyId)) {
                LogUtils.v("Rank:" + jsonMsg);

                ResponseMarketStockList wrap = new RankJsonParser().parse(jsonMsg);
                if (emitter != null) {
                    // For other market types no rows are pushed, so those requests end through the
                    // 4500 ms fallback.
                    if (marketType.equals("mkt_hs")) {
                        emitter.onNext(wrap);
                        emitter.onComplete();
                    }
                }
            }

        } catch (Exception e) {
            // Parse or JSON failures are logged and the reply is dropped, which leaves the timeout
            // to end the request.
            LogUtils.e(e.getMessage());
        }

    }

    private void openSocketTimer(int period) {
        // Closing first ensures only one interval runs, so ticks never double up.
        closeSocketTimer();
        // period is only the initial delay, and later ticks come every
        // TimeoutConfig.getTimeout(context) ms, each calling requestData on the main thread.
        socketTimerDisposable = Observable.interval(period, TimeoutConfig.getTimeout(context), TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer() {
                    public void onTick(Long aLong) {
                        requestData();
                    }

                    @Override
                    public void accept(Object o) {
                        onTick((Long) o);
                    }
                });
    }

    private void closeSocketTimer() {
        if (socketTimerDisposable != null) {
            socketTimerDisposable.dispose();
            socketTimerDisposable = null;
        }
    }

    /**
     * A newly registered row view adopts the last registered view's horizontal offset, posted to
     * the list so it is applied after layout, and nothing is posted when that offset is 0.
     */
    public void addScrollView(final MarketHKCHScrollView scrollView) {
        if (!scrollViews.isEmpty()) {
            int size = scrollViews.size();
            final int lastX = ((MarketHKCHScrollView) scrollViews.get(size - 1)).getScrollX();
            if (lastX != 0) {
                binding.listView.post(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.scrollTo(lastX, 0);
                    }
                });
            }
        }
        scrollViews.add(scrollView);
    }

    /**
     * Clicking the current column toggles its direction. Clicking a new column resets sortColumn
     * to -1, which gives the down arrow, and restores the old header's centre arrow. For example,
     * on default column 2 the first click gives switchSortDir(-1) = 1 with the up arrow, and the
     * next gives -1.
     */
    public void onSortColumnClick(int columnId, int topScrollX, int start) {
        rankStart = start;
        int dir = 0;
        if (lastSortKey != columnId) {
            sortColumn = -1;
            // reset the previous column's arrow
            if (lastSortKey - 1 >= 0) {
                ((TextView) headerTextViews.get(lastSortKey - 1)).setCompoundDrawablesWithIntrinsicBounds(null, null, arrowCenterDrawable, null);
            }
        } else {
            dir = switchSortDir(sortColumn);
            sortColumn = dir;

        }
        sortKey = columnId;
        ((TextView) headerTextViews.get(columnId - 1)).setCompoundDrawablesWithIntrinsicBounds(null, null, getDirDrawable(sortColumn), null);
        // Forces the loading view and restarts the timer so that a request in the new order goes
        // out after 100 ms.
        firstLoad = true;
        closeSocketTimer();
        openSocketTimer(100);
        lastSortKey = columnId;
    }

    @Override
    public void onItemClick(int position, final MarketStockList stock, View view) {
        ArrayList<ItemBaseInfo> listStock = new ArrayList<>();
        // The detail screen receives a one-item list, opened at index 0.
        listStock.add(new ItemBaseInfo(stock.code, stock.name, ReportBase.changeStock_footer_type(stock.type), stock.zdf));
        // 启动个股详情
        MarketActivityStartUtils.startStockDetailActivity(context, 0, listStock);
    }

    @Override
    public void onScrollViewReady(MarketHKCHScrollView scrollView) {
        addScrollView(scrollView);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Every registered view except the header is smooth-scrolled to (l, t), so the rows follow
        // the header's horizontal position.
        Iterator iterator = this.scrollViews.iterator();

        while (iterator.hasNext()) {
            HorizontalScrollView scrView = (MarketHKCHScrollView) iterator.next();
            if (this.mainScrollView != scrView) {
                scrView.smoothScrollTo(l, t);
            }
        }


    }
}
